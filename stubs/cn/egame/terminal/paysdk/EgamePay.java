//计费SDK的替身（stubs/）：真正的计费SDK不公开提供，不重写。
//它把所购道具写入日志，如支付界面所示，并一律回答未支付。
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	private static boolean paid = false;//只有测试可改为已支付
	public static void init(Activity act){
		Log.i("EgamePay", "init " + act.getPackageName());
	}
	public static void pay(Activity act, Map<String, String> params, EgamePayListener listener){
		Log.i("EgamePay", params.get("toolsAlias") + " " + params.get("toolsDesc"));
		if(paid){
			listener.paySuccess(params);
		}else{
			listener.payFailed(params, -1);
		}
	}
}
