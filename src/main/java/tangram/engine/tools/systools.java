/*
 * Holds the download path and the payment result; payResult stays -1 until yayoCallback first
 * stores a result.
 */
package tangram.engine.tools;

//系统工具模块
public class systools {
	public static systools sstl;
	public static String tt_tfPath;//下载资源的存放路径
	public static int payResult = -1;//支付结果，1成功，0失败，游戏读取
	public systools(){
		sstl = this;
	}
	//支付结果回调
	public void yayoCallback(int result){
		payResult = result;
	}
}
