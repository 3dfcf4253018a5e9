/*
 * Tests YayoPay.Paying against EgamePay, which logs the item under the tag EgamePay and calls back
 * success or failure by its private paid flag; each test checks payResult and the logged text.
 */
package tangram.engine.tools;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cn.egame.terminal.paysdk.EgamePay;

import com.zdkj.yanyu.egame.YayoGameMidlet;

//购买道具：计费替身、统计上报、通知游戏
@RunWith(RobolectricTestRunner.class)
public class YayoPayTest {
	//计费替身最后显示的道具
	private String lastLog(){
		java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EgamePay");
		// Takes the newest message for the tag; if nothing was logged, get(-1) throws.
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void unpaid(){
		Robolectric.buildActivity(YayoGameMidlet.class).setup();
		YayoPay.Paying(1);
		assertEquals(0, systools.payResult);
		// Item 1 is expected to be sent as alias TOOL1 with this description.
		assertEquals("TOOL1 2元可购买100元宝。", lastLog());
	}

	@Test
	public void paid() throws Exception {
		// The flag is private and static, so it is set through reflection with a null target, and
		// the finally block resets it so later tests still see unpaid.
		Field paid = EgamePay.class.getDeclaredField("paid");
		paid.setAccessible(true);
		paid.set(null, true);
		try {
			Robolectric.buildActivity(YayoGameMidlet.class).setup();
			YayoPay.Paying(3);
			assertEquals(1, systools.payResult);
			assertEquals("TOOL3 8元可购买400元宝。", lastLog());
		} finally {
			paid.set(null, false);
		}
	}
}
