/*
 * Static bridge from game code to the SdkMgr singleton: login, logout, exit, pay-channel lookup
 * and order checks all go through SdkMgr.getInst(). Logout is skipped when the channel does not
 * report FEATURE_HAS_LOGOUT. Three native methods carry results the other way into native code.
 */
package org.cocos2dx.G6Proj;

import android.util.Log;

import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkMgr;

public class G6UniSdk {

	public static String getSdkName() {
		return SdkMgr.getInst().getChannel();
	}
	
	public static void sdkShowLogin() {
		SdkMgr.getInst().ntLogin();
	}
	
	public static void sdkLogout() {
		if (SdkMgr.getInst().hasFeature("FEATURE_HAS_LOGOUT")) {
			SdkMgr.getInst().ntLogout();
		}
	}
	
	public static void sdkExit() {
		SdkMgr.getInst().exit();
	}
	
	public static void sdkCheckOrder(String productid, String orderdesc, String order_id) {
		Log.i("asdf", "asdf:"+productid+":"+orderdesc+":"+order_id);
		OrderInfo info = new OrderInfo(productid);
		info.setOrderId(order_id);
		info.setOrderDesc(orderdesc);
		// The product's pay channel selects the extra order field: "mm_10086" sets "single",
		// "g_10086" sets "2", and any other channel leaves it unset.
		String payChannel = SdkMgr.getInst().getPayChannelByPid(productid);
		Log.i("asdf", "payChannel:"+payChannel);
		if (payChannel.equals("mm_10086")) {
			info.setOrderEtc("single");
		}
		else if (payChannel.equals("g_10086")) {
			info.setOrderEtc("2");
		}
		SdkMgr.getInst().ntCheckOrder(info);
	}
	
	public static String getPayChannelByPid(String productid) {
		return SdkMgr.getInst().getPayChannelByPid(productid);
	}

	/**
	 * Bodies live in native code, so names and parameter types must match the native side exactly
	 * or the call fails to link at run time.
	 */
	public native static void nativeLogoutSuc();
	public native static void nativeLoginSuc(String g6_acc_token, String token, String sdkext);
	public native static void nativeOrderCheck(String trade_type, String order_no, String uni_orderno, float money, int status);
	
}
