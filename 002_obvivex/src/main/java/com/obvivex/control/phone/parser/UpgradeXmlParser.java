package com.obvivex.control.phone.parser;

import android.util.Xml;

import com.obvivex.control.phone.model.VersionInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UpgradeXmlParser {

	public static VersionInfo domParseData(String versionXml){
		VersionInfo versionInfo = null;
        try {  
        	ByteArrayInputStream in = new ByteArrayInputStream( versionXml.getBytes( "UTF-8" ));
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                // the platform parser does not support this feature
            }
            DocumentBuilder dombuilder = factory.newDocumentBuilder();
            Document doc = dombuilder.parse(in);
            Element root = doc.getDocumentElement();
            NodeList books = root.getElementsByTagName("upgrade");
            for (int i = 0; i < books.getLength(); i++) {
                Element book = (Element) books.item(i);
                versionInfo = new VersionInfo();
                versionInfo.setType(book.getAttribute("type"));
                versionInfo.setChanges(book.getAttribute("changes"));
                versionInfo.setUrl(book.getAttribute("url"));
                versionInfo.setNewVersion(book.getAttribute("newversion"));
                versionInfo.setContents(book.getAttribute("contents"));
            }
        } catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
        } catch (IOException e) {
			e.printStackTrace();
		}
        
        return versionInfo;
	}
	
	
	public static VersionInfo pullParseData(String xmlString) throws IOException, XmlPullParserException{
		VersionInfo versionInfo = new VersionInfo();
        XmlPullParser xmlpullparser = Xml.newPullParser();
        xmlpullparser.setInput(new StringReader(new String(xmlString.getBytes(),"UTF-8")));
        int eventType = xmlpullparser.getEventType();
        
        while (eventType != XmlPullParser.END_DOCUMENT) {
	    	switch(eventType){
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
						String tmType= xmlpullparser.getName();
						if ("upgrade".equals(tmType)) {
							versionInfo.setType(xmlpullparser.getAttributeValue(null, "type"));
							versionInfo.setChanges(xmlpullparser.getAttributeValue(null, "changes"));
							versionInfo.setUrl(xmlpullparser.getAttributeValue(null, "url"));
							versionInfo.setNewVersion(xmlpullparser.getAttributeValue(null, "newversion"));
							versionInfo.setContents(xmlpullparser.getAttributeValue(null, "contents"));
						}
					break;
				case XmlPullParser.END_TAG:
					break;
			}
	    	eventType = xmlpullparser.next();
       }
        return versionInfo;
	}
	
	
	
	
}
