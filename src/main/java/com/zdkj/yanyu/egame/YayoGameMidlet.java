/*
 * Starts the game as an Activity: onCreate publishes itself in ygm, sets the files-directory path
 * on systools, builds systools, systoolsex and the shared sysSound, sets the channel name, then
 * initializes analytics and payment. Pause, resume and destroy pass on to that sysSound, and pause
 * also sets systoolsex.isbackToRepc. The static onShowHintDialog builds its dialog on ygm, so
 * onCreate must have run before it is called.
 */
package com.zdkj.yanyu.egame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.umeng.analytics.game.UMGameAgent;

import tangram.engine.tools.YayoPay;
import tangram.engine.tools.sysSound;
import tangram.engine.tools.systools;
import tangram.engine.tools.systoolsex;

//游戏主界面，创建并连接各工具模块
public class YayoGameMidlet extends Activity {
	public static YayoGameMidlet ygm;
	public static sysSound syssound;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ygm = this;
		// The path ends in a slash so callers can append a relative name directly, as the tests do
		// with "resource/".
		systools.tt_tfPath = getFilesDir().getAbsolutePath()+"/";
		new systools();
		new systoolsex();
		syssound = new sysSound(this);
		systoolsex.qudaoname = "egame";//本包渠道
		UMGameAgent.init(this);
		YayoPay.initPay();
	}
	//切换到后台
	@Override
	protected void onPause() {
		super.onPause();
		syssound.stopThisSound();
		systoolsex.isbackToRepc = true;
	}
	//返回游戏
	@Override
	protected void onResume() {
		super.onResume();
		syssound.startThisSound();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		syssound.release();
	}
	//退出游戏提示框
	public static void onShowHintDialog(){
		new AlertDialog.Builder(ygm).setTitle("退出游戏").setMessage("确定要退出游戏吗？")
		.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				systoolsex.SDK_ExitGame_ex();
				ygm.finish();
			}
		}).setNegativeButton("继续游戏", null).show();
	}
}
