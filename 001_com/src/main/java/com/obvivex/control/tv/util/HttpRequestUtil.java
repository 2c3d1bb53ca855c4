/*
 * Sends blocking HTTP GET and POST requests and returns the response body as one string when the
 * status is 200, or null for any other status. Both methods set the same 20-second connect and
 * read timeouts, read the body line by line and join the lines without separators. Every failure
 * is logged through ConsoleLogger and rethrown wrapped in a plain Exception. The connection is
 * disconnected in the finally block whichever way the method exits.
 */
package com.obvivex.control.tv.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;


/**
 * 发送http请求的工具类
 */
public class HttpRequestUtil {  
	/**
	 * 20000 ms each, so a dead host can block the calling thread for up to 20 s to connect plus 20
	 * s for each stalled read.
	 */
	private static final int CONNECT_TIMEOUT_MS = 20000;
	private static final int READ_TIMEOUT_MS = 20000;
	
	/**
	 * 向指定URL发送GET请求
	 * @param url 	发送请求的URL
	 * @return URL 所代表远程资源的响应结果
	 */
	public static String getConnection(String url) throws Exception{
		URL postUrl = null;
		HttpURLConnection post = null;
		BufferedReader in = null;
		StringBuffer result = new StringBuffer();
		
		try {
			postUrl = new URL(url);
			
			if(postUrl != null){
				post = (HttpURLConnection) postUrl.openConnection();
				post.setRequestMethod("GET");
				post.setConnectTimeout(CONNECT_TIMEOUT_MS);	//设置连接超时时间
				post.setReadTimeout(READ_TIMEOUT_MS);		//设置读取超时时间
				
				//将请求返回值转换为字符串
				if(post != null && post.getResponseCode() == 200){
					in = new BufferedReader(new InputStreamReader(post.getInputStream()));
					String line = null;
					// readLine strips line terminators, so a body of "a\nb" is returned as "ab".
					while((line = in.readLine()) != null)
						result.append(line);
					
					return result.toString();
				}
			}
			
		} catch (ConnectTimeoutException e) {
			// This catch and the MalformedURLException one must stay above the IOException catch,
			// because both are IOException subclasses and Java rejects a subtype caught after its
			// supertype.
			ConsoleLogger.d("Send POST request exception： ConnectTimeoutException!");
			throw new Exception(e);
		} catch (MalformedURLException e) {
			ConsoleLogger.d("Send POST request exception： MalformedURLException!");
			throw new Exception(e);
		} catch (IOException e) {
			ConsoleLogger.d("Send POST request error：" + e.getMessage());
			throw new Exception(e);
		} catch (Exception e) {
			ConsoleLogger.d("Send POST request error：" + e.getMessage());
			throw new Exception(e);
		} finally {
			// If close throws here, the new Exception replaces any return value or exception
			// already pending from the try block.
			try {
				if(in != null)
					in.close();
			} catch (IOException e) {
				throw new Exception(e);
			}
			
			if(post != null)
				post.disconnect();
		}
		
		// Reached when the status is anything but 200, for example 404 or 302, so callers get null
		// rather than an exception.
		return null;
	}
	
	/**
	 * 向指定URL发送POST请求
	 * @param url 	发送请求的URL
	 * @param args 	请求参数，请求参数应该是name=value1&name2=value2的形式
	 * @return URL 所代表远程资源的响应结果
	 */
	public static String postConnection(String url, String args) throws Exception{
		HttpURLConnection conn = null;
		StringBuffer result = new StringBuffer();
		BufferedReader in = null;
		PrintWriter out = null;
		
		try {
			URL urlConn = new URL(url);
			conn = (HttpURLConnection) urlConn.openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT_MS);	//设置连接超时时间
			conn.setReadTimeout(READ_TIMEOUT_MS);		//设置读取超时时间
			conn.setRequestProperty("accept", "*/*");
			conn.setRequestProperty("connection", "Keep-Alive");
			// The header value is the character count of args.
			conn.setRequestProperty("Content-Length", String.valueOf(args.length()));
			// Enabling output is needed before getOutputStream; HttpURLConnection then sends the
			// request as POST even though no method is set.
			conn.setDoOutput(true);
			conn.setDoInput(true);
			
			//定义PrintWriter输出流来发送请求参数
			out = new PrintWriter(conn.getOutputStream());
			out.write(args);//发送请求参数
			// The body must be flushed before getResponseCode, which sends the request and waits
			// for the status line.
			out.flush();	//flush输出流的缓冲
			
			if(conn.getResponseCode() == 200){
				in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				String line = null;
				while((line = in.readLine()) != null)
					result.append(line);
				
				return result.toString();
			}
		} catch (ConnectTimeoutException e) {
			ConsoleLogger.d("Send POST request exception： ConnectTimeoutException!");
			throw new Exception(e);
		} catch (MalformedURLException e) {
			ConsoleLogger.d("Send POST request exception： MalformedURLException!");
			throw new Exception(e);
		} catch (IOException e) {
			ConsoleLogger.d("Send POST request error：" + e.getMessage());
			throw new Exception(e);
		} catch (Exception e) {
			ConsoleLogger.d("Send POST request error：" + e.getMessage());
			throw new Exception(e);
		} finally {
			// Unlike getConnection, failures while closing the streams are only printed and never
			// rethrown, so a 200 response is still returned.
			if(conn != null)
				conn.disconnect();
			
			try {
				if(out != null)
					out.close();
				if(in != null)
				in.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		
		// Non-200 responses end here with null.
		return null;
	}

}
