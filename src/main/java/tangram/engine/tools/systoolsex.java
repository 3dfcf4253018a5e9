/*
 * Holds static entry points for channel SDK and game calls, plus native methods implemented
 * outside Java. The constructor stores the instance in sstl_ex. GAME_HttpGet_ex and
 * GAME_sysExitGame post messages to that instance's handler, so an object must be constructed
 * before either is called. The work then runs on the thread whose looper the handler was bound to.
 * The class also keeps the user id, the order count and a one-shot flag for returning from the
 * background.
 */
package tangram.engine.tools;

import android.os.Handler;
import android.os.Message;

import cn.play.dserv.CheckTool;

import com.zdkj.yanyu.egame.YayoGameMidlet;

import java.io.File;

//SDK接口模块
public class systoolsex {
	public native void yayoSetInitSdk(boolean status);
	public native int yayoGetDingdanNum();
	public native void ucsendPhpLogin(String passPort);
	public native void ucPaycheck();
	public static int userID;
	public static systoolsex sstl_ex;
	public static String qudaoname;
	public static boolean isbackToRepc = false;
	public systoolsex(){
		sstl_ex = this;
	};
	public static int dingnum;
	
	public static void SDK_Init(int qudao){
		
	};

	//悬浮框显示
	public static void SDK_Float(boolean flag){
		
	};
	//登录接口
	public static void SDK_Login(int qudao){
		
	};
	//获取用户信息
	public static String SDK_GetUser(int qudao){
		return null;
	};
	//初始化用户数据
	public static void GAME_InitUserData(int id,int dingnum){
		userID = id;
		systoolsex.dingnum = dingnum;      
	};
	//更新角色信息
	public static void GAME_GetUserMessage(String actorName,int level,int moeny,String serverName){
		
	};
	//获取渠道名
	public static String GAME_GetQudao(int qudao){
		return qudaoname;
	};
	//退出游戏
	public static void SDK_ExitGame_ex(){
		
	};
	//切换到后台游戏接收标记
	public static boolean GAME_isBackstageToRece_ex(){
		// Returns true once each time isbackToRepc is set and then clears it, so the next call
		// returns false until the flag is set again.
		if (isbackToRepc) {
			isbackToRepc = false;
			return true;
		}
		return false;
	};
	private static void deleteDir_ex(File dirFile){
		if(dirFile.exists()){
			if(dirFile.isFile()){
				dirFile.delete();
			}else if(dirFile.isDirectory()){
				File[] files = dirFile.listFiles();
				// Children are deleted before the directory itself, because File.delete fails on a
				// directory that still holds entries.
				for(int i =0;i<files.length;i++){
					deleteDir_ex(files[i]);
				}				
			}
			dirFile.delete();
		}
	};
	public static void GAME_deleteDir(){
		File checkResFile = new File(systools.tt_tfPath+"resource");
		if(checkResFile.exists()){
			// Only the resource, img and dat subfolders are removed; the outer resource folder
			// itself stays.
			File subDir = new File(systools.tt_tfPath+"resource"+"/"+"resource");
			deleteDir_ex(subDir);
			subDir = new File(systools.tt_tfPath+"resource"+"/"+"img");
			deleteDir_ex(subDir);
			subDir = new File(systools.tt_tfPath+"resource"+"/"+"dat");
			deleteDir_ex(subDir);
		}
	};

	//联网POST请求
	public static void GAME_HttpGet_ex(String httpUrl, String putXml){
		Message msg = new Message();
		msg.what = 10;
		// The body goes first and the URL second, because the handler reads index 0 and then index
		// 1 when calling postStr.
		msg.obj = new String[]{putXml, httpUrl};
		sstl_ex.systools_ex_Handler.sendMessage(msg);
	};
	
	protected  Handler systools_ex_Handler = new Handler() {
		@Override
	     public void handleMessage(Message msg) {
	    	 switch (msg.what) {
		         case 10: //联网POST
		        	 YayoNetwork.postStr(((String[])msg.obj)[0], ((String[])msg.obj)[1],true);
	    	    	 break;
		         case 11:  //退出游戏
		        	 YayoGameMidlet.onShowHintDialog();
	    	    	 break;
	    		}
	     }
	};
	public static void GAME_inMoregame(){
		CheckTool.more(YayoGameMidlet.ygm);
	};
	public static void GAME_sysExitGame(){
		Message msg = new Message();
		msg.what = 11;
		sstl_ex.systools_ex_Handler.sendMessage(msg);
	};
	public static boolean GAME_IsMusicEnabled(){
		return true;
	};
}
