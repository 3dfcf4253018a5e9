/*
 * Tests systoolsex calls on a fresh YayoGameMidlet: GAME_HttpGet_ex posting to a local HttpServer
 * or to a closed port, GAME_inMoregame showing a toast, and GAME_deleteDir removing downloaded
 * folders while keeping save.
 */
package tangram.engine.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zdkj.yanyu.egame.YayoGameMidlet;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

//引擎调用：联网POST、更多游戏、删除下载资源
@RunWith(RobolectricTestRunner.class)
public class systoolsexTest {
	@Before
	public void start(){
		Robolectric.buildActivity(YayoGameMidlet.class).setup();
	}

	//发出POST并等待结果替换旧的回复
	private void post(int port, String xml, String old) throws Exception {
		// Seeds backStr with old, then checks it by reference every 50 ms, up to 100 times (about
		// 5 seconds), until the background request writes a new value; on timeout it returns
		// without failing.
		YayoNetwork.backStr = old;
		systoolsex.GAME_HttpGet_ex("http://127.0.0.1:" + port + "/", xml);
		shadowOf(Looper.getMainLooper()).idle();
		for(int i = 0; i < 100 && YayoNetwork.backStr == old; i++){
			Thread.sleep(50);
		}
	}

	@Test
	public void httpPost() throws Exception {
		// Capacity 2 fits the two posts; a third request would make add throw inside the handler.
		ArrayBlockingQueue<String> got = new ArrayBlockingQueue<String>(2);
		// Port 0 lets the system pick a free port, read back later through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			got.add(ex.getRequestMethod() + " " + new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
			byte[] reply = "<r>好</r>".getBytes("UTF-8");
			ex.sendResponseHeaders(200, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		server.start();
		try {
			//两个请求排队时各自发出
			systoolsex.GAME_HttpGet_ex("http://127.0.0.1:" + server.getAddress().getPort() + "/", "<u>甲</u>");
			post(server.getAddress().getPort(), "<u>玩家</u>", null);
			String a = got.poll(5, TimeUnit.SECONDS), b = got.poll(5, TimeUnit.SECONDS);
			assertEquals(new HashSet<String>(Arrays.asList("POST <u>甲</u>", "POST <u>玩家</u>")), new HashSet<String>(Arrays.asList(a, b)));
			// Both requests get the same reply, so backStr is the same whichever finishes last.
			assertEquals("<r>好</r>", YayoNetwork.backStr);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void httpPostNoServer() throws Exception {
		// Opening and closing a socket on port 0 yields a port that is most likely unbound, so the
		// connection should fail.
		ServerSocket free = new ServerSocket(0);
		free.close();
		post(free.getLocalPort(), "<u/>", "old");
		// The failure must replace old with null, because postStr clears backStr before
		// connecting, and the caught exception must not finish the activity.
		assertNull(YayoNetwork.backStr);
		assertFalse(YayoGameMidlet.ygm.isFinishing());
	}

	@Test
	public void moreGames(){
		systoolsex.GAME_inMoregame();
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteDir() throws Exception {
		// Each folder gets a nested file, so only a recursive delete can remove it; under
		// resource/ only save is expected to remain.
		String[] dirs = {"save", "resource", "img", "dat"};
		for(String d : dirs){
			File f = new File(systools.tt_tfPath + "resource/" + d + "/sub/a.dat");
			f.getParentFile().mkdirs();
			f.createNewFile();
		}
		systoolsex.GAME_deleteDir();
		for(String d : dirs){
			assertEquals(d.equals("save"), new File(systools.tt_tfPath + "resource/" + d).exists());
		}
	}
}
