/*
 * Runs in-game purchases through the EgamePay SDK. initPay initialises the SDK with
 * YayoGameMidlet.ygm. Paying maps an item id from 1 to 7 to an alias and a description and sends
 * them as the pay request. On success the listener reports the sale through UMGameAgent.pay and
 * then passes 1 to systools.sstl.yayoCallback; on failure or cancel it passes 0.
 */
package tangram.engine.tools;

import android.os.Handler;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.umeng.analytics.game.UMGameAgent;
import com.zdkj.yanyu.egame.YayoGameMidlet;

import java.util.HashMap;
import java.util.Map;

//支付模块
public class YayoPay {

	public static String UserId;
	private static String GameId;
	private static String Price;
	private static String SpInfo;
	
	
	private static String titleInfo;
	private static String contentInfo;
	private static int payid;
	private static YayoPay payInstance;
	public static String propId;
	static public Handler yayoPay_Handler =new Handler(){
		 @Override
		 public void handleMessage(Message msg) {
		 }
	};
	public static void initPay(){
		EgamePay.init(YayoGameMidlet.ygm);
		payInstance = new YayoPay();
	}
	
	public static void Paying( int id){
		// Kept in a static field because the listener reads it only when the payment finishes, so
		// a second Paying call before then changes which id gets reported.
		payid = id;
		
		 // An id outside 1 to 7 matches no case, so the request reuses the alias and description
		 // left from the previous call, or null on the first call.
		 switch(id){
		 case 1:
			 //定义计费代码
			 titleInfo="TOOL1";
			 contentInfo="2元可购买100元宝。";
			 break;
		 case 2:
			 //定义计费代码
			 titleInfo="TOOL2";
			 contentInfo="4元可购买200元宝。";
			 break;
		 case 3:
			 //定义计费代码
			 titleInfo="TOOL3";
			 contentInfo="8元可购买400元宝。";
			 break;
		 case 4:
			 //定义计费代码
			 titleInfo="TOOL4";
			 contentInfo="购买拼酒搞定，可顺利通过拼酒胜利。";
			 break;
		 case 5:
			 //定义计费代码
			 titleInfo="TOOL5";
			 contentInfo="购买强攻搞定，可顺利通过强攻胜利";
			 break;
		 case 6:
			 //定义计费代码
			 titleInfo="TOOL6";
			 contentInfo="购买艳遇节礼包，可获得风骚玫瑰*100，催情首饰*100，葵花宝典*100。";
			 break;
		 case 7:
			 //定义计费代码
			 titleInfo="TOOL7";
			 contentInfo="购买酒量大礼包，酒量值*400。";
			 break;
		 }
		 
		 HashMap<String,String> exInfo = new HashMap<String,String>();
		 exInfo.put("toolsAlias", titleInfo);
		 exInfo.put("toolsDesc", contentInfo);
		 
		 EgamePay.pay(YayoGameMidlet.ygm, exInfo, new EgamePayListener() {
			public void paySuccess(Map<String, String> params) {
				// 上报支付统计
				switch (payid) {
				case 1:
					UMGameAgent.pay(2,"01",1,100,5);
					break;
				case 2:
					UMGameAgent.pay(4,"02",1,200,5);
					break;
				case 3:
					UMGameAgent.pay(8,"03",1,400,5);
					break;
				case 4:
					UMGameAgent.pay(6,"04",1,0,5);
					break;
				case 5:
					UMGameAgent.pay(10,"05",1,0,5);
					break;
				case 6:
					UMGameAgent.pay(20,"06",1,0,5);
					break;
				case 7:
					UMGameAgent.pay(8,"07",1,0,5);
					break;
				}
				
				systools.sstl.yayoCallback(1);
			}
			
			public void payFailed(Map<String, String> params, int errorInt) {
				//购买道具失败.
				systools.sstl.yayoCallback(0);
			}
			
			public void payCancel(Map<String, String> params) {
				//取消购买道具
				systools.sstl.yayoCallback(0);
			}
		});
		
	}
}
