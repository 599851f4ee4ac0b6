/*
 * Adapts a single-player carrier payment SDK to the SdkBase interface, so the game reaches login,
 * orders, pause/resume, exit and "more games" through one API. Login is handled locally with fixed
 * UIN and SESSION values. checkOrder hands each order to EgamePay and maps its three payment
 * outcomes onto the order status before calling checkOrderDone. init must run before checkOrder,
 * since init is what calls EgamePay.init on the stored context.
 */
package com.netease.ntunisdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;

import java.util.HashMap;
import java.util.Map;

public class SdkPlaySingle extends SdkBase {

    private static final String TAG = "UniSDK play_telecom single 3n";
    
    public SdkPlaySingle(Context ctx) {
        super(ctx);
    }
    
    /**
     * Sets flags for an exit view, a "more games" button and HAS_3N, initializes EgamePay, then
     * reports code 0 to the listener at once without waiting on any SDK callback.
     */
    @Override
    public void init(OnFinishInitListener listener) {
        setPropInt("FEATURE_EXIT_VIEW", 1);
        setPropInt("FEATURE_HAS_MOREGAME_BTN", 1);
        setPropInt("HAS_3N", 1);

        Log.i(TAG, "try play_telecom single 3n init");
		EgamePay.init(myCtx);
        listener.finishInit(0);
    }

    @Override
    public void login() {
    	// 单机游戏，模拟登陆
        setPropStr("UIN", "PlayTelecomUid");
        setPropStr("SESSION", "PlayTelecomSession");
        setPropInt("LOGIN_STAT", 1);
        
        // Reports code 0 synchronously, so login here always succeeds.
        loginDone(0);
    }
    
    @Override
    public String getLoginSession(){
    	// Returns the SESSION property only once hasLogin is true, otherwise "not_login";
    	// getLoginUid returns an empty string in the same case.
    	if(hasLogin()){
    		return getPropStr("SESSION");
    	}
        return "not_login";    	
    }

    @Override
    public String getLoginUid() {
    	if(hasLogin()){
    		return getPropStr("UIN");
    	}
        return "";    	
    }    
    
    @Override
    public void checkOrder(final OrderInfo order) {
    	// Looks up the charge code under this adapter's channel name, "play_telecom". If the
    	// order's id map has no such key, or maps it to an empty string, the order is charged
    	// under its own product id instead.
    	String payCode= order.getSdkPids().get(getChannel());
    	if (TextUtils.isEmpty(payCode)) {
    	    payCode = order.getProductId();
    	}
        Log.i(TAG, String.format("try play_telecom single 3n order, payCode=%s, orderId=%s, productName=%s", payCode, order.getOrderId(), order.getProductName()));

    	HashMap<String,String> params = new HashMap<String, String>();
        params.put("toolsAlias", payCode); // 计费点代码
        params.put("toolsDesc", order.getProductName());
        EgamePay.pay(myCtx, params, new EgamePayListener() {

            @Override
            public void paySuccess(Map<String, String> params) {
                Log.i(TAG, String.format("play_telecom single 3n order succ, payCode=%s, productName=%s", params.get("toolsAlias"), params.get("toolsDesc")));
                // Status 2 marks success; the G6Proj activity's orderCheckDone turns only this
                // value into a success flag for native code.
                order.setOrderStatus(2);
                checkOrderDone(order);
            }

            @Override
            public void payFailed(Map<String, String> params, int errorInt) {
                Log.i(TAG, String.format("play_telecom single 3n order failed, payCode=%s, productName=%s, errorInt=%d", params.get("toolsAlias"), params.get("toolsDesc"), errorInt));
                // Failure and cancel both use status 3 and differ only in the error reason text.
                order.setOrderStatus(3);
                order.setOrderErrReason("pay failed");
                checkOrderDone(order);
            }

            @Override
            public void payCancel(Map<String, String> params) {
                Log.i(TAG, String.format("play_telecom single 3n order cancel, payCode=%s, productName=%s", params.get("toolsAlias"), params.get("toolsDesc")));
                order.setOrderStatus(3);
                order.setOrderErrReason("user cancel");
                checkOrderDone(order);
            }
        });
    }
	
    @Override
    public void logout() {
    	// 单机游戏，暂不实现
    }
   
	@Override
    public void openManager() {
	}
	
    @Override
    public String getChannel() {
        return getChannelSts();
    }
    
    public static String getChannelSts() {
        return "play_telecom";
    }
    
    @Override
    public void upLoadUserInfo() {
    }
	
    @Override
    public void sdkOnPause() {
        if(myCtx!=null) {
            EgameAgent.onPause(myCtx);
        }
    }
    
    @Override
    public void sdkOnResume() {
        if(myCtx!=null) {
            EgameAgent.onResume(myCtx);
        }
    }
    
    @Override
    public void moreGame() {
        if(myCtx!=null) {
            CheckTool.more(myCtx);
        }
    }
    
    @Override
    public boolean openExitView() {
        // The dialog's result arrives later through the callback: only exit calls exitDone, cancel
        // leaves the game running, and true is returned straight away, before the user chooses.
        CheckTool.exit(myCtx, new ExitCallBack() {

            @Override
            public void exit() {
                exitDone();
            }

            @Override
            public void cancel() {
            }
        });
        return true;
    }
    
    @Override
    public String getSDKVersion() {
        return "4.0.7.0";
    }

    @Override
    public String getUniSDKVersion() {
        return "4.0.7.0";
    }
}
