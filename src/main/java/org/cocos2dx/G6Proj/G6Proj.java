/*
 * Serves as the game's main activity: it loads the native libraries, starts crash reporting,
 * uploads saved crash logs, registers products from an XML asset and initializes SdkMgr with
 * itself as the listener for login, logout, order, continue and exit events. SDK results are
 * passed on to native code through G6UniSdk. Most lifecycle callbacks are forwarded to SdkMgr
 * after the superclass runs. A screen-bright wake lock is held only while the activity is in the
 * foreground. Static helpers schedule and cancel local push alarms through NativePushManager, each
 * gated by EnablePushService.
 */
package org.cocos2dx.G6Proj;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import com.netease.ntunisdk.base.OnContinueListener;
import com.netease.ntunisdk.base.OnExitListener;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OnLoginDoneListener;
import com.netease.ntunisdk.base.OnLogoutDoneListener;
import com.netease.ntunisdk.base.OnOrderCheckListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.push.utils.NotifyMessage;
import com.netease.push.utils.PushConstants;
import com.netease.pushclient.NativePushManager;
import com.netease.pushclient.PushManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class G6Proj extends Cocos2dxActivity implements OnContinueListener, OnExitListener, OnLoginDoneListener, OnLogoutDoneListener, OnOrderCheckListener {
    public static final String NGPUSH_TAG = "NGPush_" + G6Proj.class.getSimpleName();
    static String TAG = "G6Proj";
    static String PayConfigFile = "g6_charge.xml";
    static boolean EnablePushService = true;
    /**
     * Null whenever the lock is not held; onResume treats null as the signal to acquire a new one.
     */
    PowerManager.WakeLock mWakeLock;

    @Override
    public void onOpenExitViewFailed() {
    }

    static {
        // Runs when the class is initialized, before any activity callback, so the native
        // libraries are loaded before onCreate starts the crash handler and the game.
        System.loadLibrary("com_netease_androidcrashhandler_AndroidCrashHandler");
        System.loadLibrary("fmodex");
        System.loadLibrary("fmodevent");
        System.loadLibrary("G6Proj");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first onResume sees this non-null field and does not take a second lock.
        this.mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
        this.mWakeLock.acquire();
        CrashHandler.init(this);
        File dir = new File(ReportCrashActivity.mLogSaveDir);
        // Each file found in the crash log directory is passed by absolute path to
        // UploadUtil.uploadFile before the SDK starts; nothing is uploaded unless that path is a
        // directory.
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            UploadUtil uu = new UploadUtil();
            for (int i = 0; i < files.length; i++) {
                uu.uploadFile(files[i].getAbsolutePath());
            }
        }
        // SdkMgr.init comes first because every later line goes through SdkMgr.getInst(); products
        // and all five listeners are in place before ntInit is called, and the code it reports is
        // not acted on.
        SdkMgr.init(this);
        regProductInfo();
        SdkMgr.getInst().setPropStr("APP_NAME", "G6Proj");
        SdkMgr.getInst().setLoginListener(this, 2);
        SdkMgr.getInst().setLogoutListener(this, 2);
        SdkMgr.getInst().setOrderListener(this, 2);
        SdkMgr.getInst().setContinueListener(this, 2);
        SdkMgr.getInst().setExitListener(this, 2);
        SdkMgr.getInst().setGlView(getGLSurfaceView());
        SdkMgr.getInst().ntInit(new OnFinishInitListener() {
            @Override
            public void finishInit(int code) {
            }
        });
        if (EnablePushService) {
            // A notification that opened the activity is checked for before the push service is
            // initialized; ones arriving while it runs come through onNewIntent.
            NotifyMessage msg = NotifyMessage.getFrom(this);
            if (msg != null) {
                onPushNotification(msg);
            }
            PushManager.init(this);
            PushManager.startService();
            enableSound4PushSystem(false);
            PushManager.enableVibrate(true);
            PushManager.enableRepeatProtect(false);
        }
    }

    public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
        return new LuaGLSurfaceView(this);
    }

    /**
     * Parses g6_charge.xml from the assets and registers each Good element through
     * OrderInfo.regProduct, using the text of its first GoodId, GoodName and Price children. Its
     * PayChannel children fill a map from ChannelName to PayId, and a repeated channel name keeps
     * the last PayId. A missing element, empty text or unparseable price throws and is caught
     * outside the loop, so the remaining goods are skipped while those already registered stay.
     */
    private void regProductInfo() {
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder docBuilder = builderFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(getAssets().open(PayConfigFile));
            NodeList list = doc.getElementsByTagName("Good");
            for (int i = 0; i < list.getLength(); i++) {
                Element product = (Element) list.item(i);
                String goodId = product.getElementsByTagName("GoodId").item(0).getFirstChild().getNodeValue();
                String goodName = product.getElementsByTagName("GoodName").item(0).getFirstChild().getNodeValue();
                float price = Float.parseFloat(product.getElementsByTagName("Price").item(0).getFirstChild().getNodeValue());
                float egamePrice = price + 10.0f;
                Log.i(TAG, "asdf " + goodId + " name: " + goodName + "price: " + egamePrice);
                Map<String, String> sdkPids = new HashMap<>();
                NodeList payChannels = product.getElementsByTagName("PayChannel");
                for (int j = 0; j < payChannels.getLength(); j++) {
                    Element channel = (Element) payChannels.item(j);
                    String channelName = channel.getElementsByTagName("ChannelName").item(0).getFirstChild().getNodeValue();
                    String payId = channel.getElementsByTagName("PayId").item(0).getFirstChild().getNodeValue();
                    Log.i(TAG, "asdf channel name:" + channelName + " payId:" + payId);
                    sdkPids.put(channelName, payId);
                }
                OrderInfo.regProduct(goodId, goodName, price, 1, sdkPids);
            }
        } catch (Exception e) {
            Log.i(TAG, "asdf error: reg product info failed");
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mWakeLock != null) {
            this.mWakeLock.release();
            this.mWakeLock = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkMgr.getInst().handleOnPause();
        // Releasing on every pause keeps the screen on only in the foreground; the null check
        // stops a second release when onDestroy follows a pause.
        if (this.mWakeLock != null) {
            this.mWakeLock.release();
            this.mWakeLock = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkMgr.getInst().handleOnStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkMgr.getInst().handleOnStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkMgr.getInst().handleOnResume();
        if (this.mWakeLock == null) {
            this.mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
            this.mWakeLock.acquire();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkMgr.getInst().handleOnRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkMgr.getInst().handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SdkMgr.getInst().handleOnWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        SdkMgr.getInst().handleOnConfigurationChanged(config);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkMgr.getInst().handleOnNewIntent(intent);
        Log.d(NGPUSH_TAG, "[Robin] onNewIntent() called");
        // Runs after SdkMgr has seen the intent; onPushNotification only logs the message's title,
        // text and extra fields.
        NotifyMessage msg = NotifyMessage.getFrom(intent);
        if (msg != null) {
            onPushNotification(msg);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SdkMgr.getInst().handleOnSaveInstanceState(outState);
    }

    @Override
    public void continueGame() {
    }

    @Override
    public void orderCheckDone(OrderInfo order) {
        String productId = order.getProductId();
        String payChannel = order.getPayChannel();
        float productPrice = order.getProductPrice();
        String orderId = order.getOrderId();
        int res = 0;
        // res is 1 only for status 2, which SdkPlaySingle sets in paySuccess; any other status,
        // such as 3 for a failed or cancelled payment, gives 0.
        if (order.getOrderStatus() == 2) {
            res = 1;
        }
        Log.i(TAG, "asdf product id " + productId + " payChannel: " + payChannel + " productPrice: " + productPrice + " orderId: " + orderId + " res: " + res + " errreason:" + order.getOrderErrReason());
        G6UniSdk.nativeOrderCheck(orderId, payChannel, productId, productPrice, res);
    }

    @Override
    public void logoutDone(int code) {
        // Only code 0 reaches native code; any other result is dropped, here and in loginDone.
        if (code == 0) {
            G6UniSdk.nativeLogoutSuc();
        }
    }

    @Override
    public void loginDone(int code) {
        if (code == 0) {
            G6UniSdk.nativeLoginSuc(SdkMgr.getInst().getPropStr("UIN"), SdkMgr.getInst().getPropStr("SESSION"), SdkMgr.getInst().getPropStr("DEVICE_ID"));
        }
    }

    @Override
    public void exitApp() {
        // Native code is told to shut down before finish() closes the activity.
        G6UniSdk.sdkExit();
        finish();
    }

    private void onPushNotification(NotifyMessage msg) {
        Log.d(NGPUSH_TAG, "new intent title:" + msg.mTitle + " msg:" + msg.mMsg + " ext:" + msg.mExt);
    }

    /**
     * Each step stops the method when it fails: a failure to create the alarm or to set its first
     * time is logged and nothing more runs. A failed repeat setup returns before startAlarm, so
     * that alarm is not started.
     */
    public static void nativePush(String title, String msg, String alarmID, long unixTime, int alarmType) {
        if (EnablePushService) {
            if (!NativePushManager.newAlarm(alarmID, title, msg, alarmID)) {
                Log.e(NGPUSH_TAG, "nativePush newAlarm err");
            } else if (!NativePushManager.setOnceUnixtime(alarmID, unixTime)) {
                Log.e(NGPUSH_TAG, "nativePush setAlarmTime err");
            } else {
                // low byte: repeat kind, higher bits: day parameter
                switch (alarmType & 0xff) {
                    case 1:
                        break;
                    case 2:
                        // 127 has the seven low bits set, while case 3 passes a single bit.
                        if (!NativePushManager.setWeekRepeat(alarmID, 127)) {
                            Log.e(NGPUSH_TAG, "nativePush setWeekRepeat err");
                            return;
                        }
                        break;
                    case 4:
                        // The day comes from the bits above the low byte: alarmType 0x304 gives
                        // kind 4 and day 3, passed through PushConstants.MONTH_DAY.
                        if (!NativePushManager.setMonthRepeat(alarmID, PushConstants.MONTH_DAY(alarmType >> 8))) {
                            Log.e(NGPUSH_TAG, "nativePush setMonthRepeat error");
                            return;
                        }
                        break;
                    case 3:
                        int d = 1;
                        // Maps day n from 1 to 5 onto the bit 1 << (n - 1), so alarmType 0x203
                        // gives kind 3 and mask 2. Any other day leaves d at 1, because with
                        // assertions disabled, the JVM default, the assert does nothing.
                        switch (alarmType >> 8) {
                            case 1:
                                d = 1;
                                break;
                            case 2:
                                d = 2;
                                break;
                            case 3:
                                d = 4;
                                break;
                            case 4:
                                d = 8;
                                break;
                            case 5:
                                d = 16;
                                break;
                            default:
                                assert false : "Passing invalid day specification to NGPush sytem";
                                break;
                        }
                        if (!NativePushManager.setWeekRepeat(alarmID, d)) {
                            Log.e(NGPUSH_TAG, "nativePush setWeekRepeat error");
                            return;
                        }
                        break;
                    default:
                        // With assertions disabled an unknown kind goes on to startAlarm with no
                        // repeat set.
                        assert false : "Passing invalid alarmType specification to NGPush system";
                        break;
                }
                if (!NativePushManager.startAlarm(alarmID)) {
                    Log.e(TAG, "nativePush startAlarm err");
                }
            }
        }
    }

    /**
     * stopPush and stopAlarm make the same NativePushManager.stopPush call for the given id.
     */
    public static void stopPush(String alarmID) {
        if (EnablePushService) {
            NativePushManager.stopPush(alarmID);
        }
    }

    public static void enableSound4PushSystem(boolean enable) {
        if (EnablePushService) {
            PushManager.enableSound(enable);
        }
    }

    public static void stopAlarm(String alarm_id) {
        if (EnablePushService) {
            NativePushManager.stopPush(alarm_id);
        }
    }
}
