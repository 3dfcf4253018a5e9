//平台“更多游戏”服务的替身（stubs/）：真正的服务不公开提供，不重写，这里只提示玩家
package cn.play.dserv;

import android.content.Context;
import android.widget.Toast;

public class CheckTool {
	public static void more(Context con){
		Toast.makeText(con, "更多游戏由平台提供", Toast.LENGTH_SHORT).show();
	}
}
