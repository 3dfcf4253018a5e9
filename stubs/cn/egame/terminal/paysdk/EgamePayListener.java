//计费SDK的替身（stubs/）：真正的计费SDK不公开提供，不重写，这里只有游戏调用的回调
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map<String, String> params);
	void payFailed(Map<String, String> params, int errorInt);
	void payCancel(Map<String, String> params);
}
