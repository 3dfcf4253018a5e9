/*
 * Robolectric tests that build YayoGameMidlet through onCreate, check the static fields it fills,
 * the channel name and stored user data, then show the exit dialog and click each of its two
 * buttons.
 */
package com.zdkj.yanyu.egame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import tangram.engine.tools.systools;
import tangram.engine.tools.systoolsex;

//启动游戏，用户数据与渠道，退出提示框
@RunWith(RobolectricTestRunner.class)
public class YayoGameMidletTest {
	@Test
	public void start(){
		YayoGameMidlet act = Robolectric.buildActivity(YayoGameMidlet.class).setup().get();
		System.out.println("started " + act.getPackageName() + ", resource folder " + systools.tt_tfPath + ", channel " + systoolsex.GAME_GetQudao(0));
		// onCreate stores the activity in ygm, so ygm is the same object as the built one.
		assertSame(act, YayoGameMidlet.ygm);
		assertNotNull(systools.sstl);
		assertNotNull(systoolsex.sstl_ex);
		assertNotNull(YayoGameMidlet.syssound);
		assertEquals(act.getFilesDir().getAbsolutePath() + "/", systools.tt_tfPath);
		assertEquals("egame", systoolsex.GAME_GetQudao(0));
		// The two arguments are expected back in userID and dingnum, in that order.
		systoolsex.GAME_InitUserData(12, 3);
		assertEquals(12, systoolsex.userID);
		assertEquals(3, systoolsex.dingnum);
	}

	/**
	 * Builds a new activity so ygm points at it, asks systoolsex to exit, and idles the main
	 * looper before taking the latest dialog, which must already be showing.
	 */
	private AlertDialog exitDialog(){
		Robolectric.buildActivity(YayoGameMidlet.class).setup();
		systoolsex.GAME_sysExitGame();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void exitConfirmed(){
		// The positive listener calls SDK_ExitGame_ex and then finish, so ygm reports isFinishing.
		exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(YayoGameMidlet.ygm.isFinishing());
	}

	@Test
	public void exitCancelled(){
		AlertDialog dialog = exitDialog();
		// The negative button has a null listener, so it only closes the dialog and the activity
		// keeps running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(YayoGameMidlet.ygm.isFinishing());
	}
}
