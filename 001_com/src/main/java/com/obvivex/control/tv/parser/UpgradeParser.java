/*
 * Turns an XML upgrade description into an UpdateInfo by copying the type, changes, url,
 * newversion and contents attributes of an upgrade element. domParseData builds a DOM tree,
 * catches its own failures and then returns null. pullParseData walks the events of Android's pull
 * parser and lets its exceptions propagate; it returns a non-null object even when no upgrade tag
 * appears, with the fields left unset. The two methods are independent of each other.
 */
package com.obvivex.control.tv.parser;

import android.util.Xml;

import com.obvivex.control.tv.model.UpdateInfo;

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

public class UpgradeParser {
	public static UpdateInfo domParseData(String data) {
		UpdateInfo sc = null;
		try {
			// 创建一个 DocumentBuilderFactory 的实例
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// 禁止 DOCTYPE 声明以防止外部实体注入；不支持该特性的解析器忽略此设置
			try {
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException ignored) {
			}
			// 创建一个 DocumentBuilder 的实例，之后就可以解析 XML 文档了
			DocumentBuilder builder = factory.newDocumentBuilder();
			// 解析给定输入流的内容，返回一个新的 Document 对象
			Document document = builder.parse(new ByteArrayInputStream(data.getBytes("UTF-8")));
			// 按文档顺序返回所有具有给定tagname的后代Element元素的列表
			NodeList nodeList = document.getDocumentElement().getElementsByTagName("upgrade");
			// Every upgrade element below the root is visited, and each pass builds a fresh
			// UpdateInfo, so with several matches only the last one is returned; the root element
			// itself is never matched, because getElementsByTagName searches descendants only.
			for (int i = 0, j = nodeList.getLength(); i < j; i++) {
				Element entry = (Element) nodeList.item(i);
				sc = new UpdateInfo();
				// getAttribute gives an empty string for an absent attribute, whereas the pull
				// variant gives null.
				sc.setType(entry.getAttribute("type"));
				sc.setChanges(entry.getAttribute("changes"));
				sc.setUrl(entry.getAttribute("url"));
				sc.setNewVersion(entry.getAttribute("newversion"));
				sc.setContents(entry.getAttribute("contents"));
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
		// Still null when the root has no upgrade descendant or when one of the caught exceptions
		// occurred.
		return sc;
	}

	public static UpdateInfo pullParseData(String data) throws IOException, XmlPullParserException {
		UpdateInfo updateInfo = new UpdateInfo();
		// 获得XmlPullParser解析器
		XmlPullParser xmlParser = Xml.newPullParser();
		// 设置输入，并设置编码方式
		xmlParser.setInput(new StringReader(new String(data.getBytes(), "UTF-8")));
		// 获得事件类型，为下面的开始进行预备
		int evtType = xmlParser.getEventType();
		// 一直循环，直到文档结束
		while (evtType != XmlPullParser.END_DOCUMENT) {
			switch (evtType) {
			case XmlPullParser.START_DOCUMENT:
				break;
			case XmlPullParser.START_TAG:
				// Unlike the DOM path, a root element named upgrade matches here, and a later
				// upgrade tag overwrites the fields set by an earlier one.
				if (xmlParser.getName().equals("upgrade")) {
					// A null namespace looks the attribute up by its plain name, and the result is
					// null when the attribute is absent.
					updateInfo.setType(xmlParser.getAttributeValue(null, "type"));
					updateInfo.setChanges(xmlParser.getAttributeValue(null, "changes"));
					updateInfo.setUrl(xmlParser.getAttributeValue(null, "url"));
					updateInfo.setNewVersion(xmlParser.getAttributeValue(null, "newversion"));
					updateInfo.setContents(xmlParser.getAttributeValue(null, "contents"));
				}
				break;
			}
			// Text, end tags and the other event types fall through the switch untouched until
			// END_DOCUMENT ends the loop.
			evtType = xmlParser.next();
		}
		return updateInfo;
	}
}
