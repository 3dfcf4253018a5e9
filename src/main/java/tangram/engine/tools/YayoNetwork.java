/*
 * Sends an XML body by HTTP POST and leaves the UTF-8 reply in the static backStr, which the game
 * polls; a failed request leaves it null.
 */
package tangram.engine.tools;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//联网模块
public class YayoNetwork {
	public static volatile String backStr;//服务器返回内容，游戏读取
	//POST请求，isThread：在新线程中请求
	public static void postStr(final String putXml, final String httpUrl, boolean isThread){
		// The method reruns itself on a new thread with isThread false and returns at once, so
		// backStr changes only after that thread runs.
		if(isThread){
			new Thread(){
				public void run(){
					postStr(putXml, httpUrl, false);
				}
			}.start();
			return;
		}
		// Cleared first because a failed request only prints its exception, which leaves null
		// rather than an earlier reply.
		backStr = null;
		try {
			HttpURLConnection conn = (HttpURLConnection)new URL(httpUrl).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(putXml.getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			backStr = new String(in.readAllBytes(), "UTF-8");
			in.close();
		} catch (Exception e) {e.printStackTrace();}
	}
}
