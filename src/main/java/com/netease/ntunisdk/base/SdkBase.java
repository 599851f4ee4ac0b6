/*
 * Ties the game to one channel SDK in both directions. Some game-facing nt* calls run a channel
 * hook directly: init, login, logout, checkOrder and the exit view. The others post a task to the
 * main looper, so their work runs on the UI thread whatever thread made the call. Results come
 * back from the channel through the *Done and notify* methods, which read the listener and thread
 * code stored by the matching set*Listener call. They then hand the callback to the UI handler, or
 * to the GL view for code 2. A listener must therefore be set before the channel reports, and for
 * code 2 the GL view must be set as well.
 */
package com.netease.ntunisdk.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of a channel. The game calls the nt* methods and registers each listener with the thread
 * its callbacks run on: 1 the UI thread, 2 the GL thread. The channel overrides the hooks and
 * reports back through the *Done and notify* methods.
 */
public abstract class SdkBase {
    protected Context myCtx;
    /** Further SDK instances that every fan-out call reaches before this channel. */
    public final Map<String, SdkBase> sdkInstMap = new HashMap<>();
    /**
     * Two separate tables: a key set with setPropStr is never seen by getPropInt, and the reverse
     * also holds.
     */
    private final Map<String, String> strProps = new HashMap<>();
    private final Map<String, Integer> intProps = new HashMap<>();
    /**
     * Bound to the main looper, so every post runs on the UI thread no matter which thread posts
     * it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * The target of code-2 deliveries; it stays null until setGlView is called.
     */
    private GLSurfaceView glView;

    private OnLoginDoneListener loginListener;
    private OnLogoutDoneListener logoutListener;
    private OnContinueListener continueListener;
    private OnExitListener exitListener;
    /**
     * Package-private, unlike the four listeners above, so other classes in this package can read
     * these listeners.
     */
    OnOrderCheckListener orderListener;
    OnShowViewListener showViewListener;
    OnPadListener padListener;
    OnPushListener pushListener;
    OnQueryFriendListener queryFriendListener;
    OnQuerySkuDetailsListener querySkuDetailsListener;
    /**
     * Thread codes stored by the set*Listener calls. Code 2 means the GL thread, and every other
     * value means the UI thread, including the default 0 of a listener that was never set.
     */
    private int loginThread, logoutThread, continueThread, exitThread, orderThread, showViewThread,
            padThread, pushThread, queryFriendThread, querySkuDetailsThread;

    public SdkBase(Context ctx) {
        myCtx = ctx;
        // Read only once, here, so DEVICE_ID holds the ANDROID_ID value at construction; a later
        // change to it is not picked up.
        setPropStr("DEVICE_ID", Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    // Channel hooks.
    public abstract void init(OnFinishInitListener listener);

    public abstract void login();

    public abstract void logout();

    /**
     * Called by ntCheckOrder only after the order's pay channel has been set.
     */
    public abstract void checkOrder(OrderInfo order);

    public abstract String getLoginSession();

    public abstract String getLoginUid();

    public abstract void openManager();

    public abstract String getChannel();

    public abstract void upLoadUserInfo();

    public abstract String getSDKVersion();

    public abstract String getUniSDKVersion();

    /**
     * Pause and resume hooks, reached through handleOnPause and handleOnResume; they do nothing
     * unless a channel overrides them.
     */
    public void sdkOnPause() {
    }

    public void sdkOnResume() {
    }

    /**
     * The optional hooks from here on are no-ops by default, and the game reaches them through the
     * tasks that the nt* methods post.
     */
    public void moreGame() {
    }

    /**
     * Returns false when the channel has no exit view of its own.
     */
    public boolean openExitView() {
        // With this default, ntOpenExitView always reports a failed exit view to the exit
        // listener.
        return false;
    }

    public void displayLeaderboard(String leaderboardId) {
    }

    public void displayAchievement() {
    }

    public void displayQuests(int[] questSelectors) {
    }

    public void updateAchievement(String achievementId, int step) {
    }

    public void updateEvent(String eventId, int incrementAmount) {
    }

    public void querySkuDetails(String itemType, List sku) {
    }

    public void sendLocalNotification(String strJson) {
    }

    public void cancelLocalNotification(int localPushID) {
    }

    public void sendPushNotification(String message, List playerIDList) {
    }

    public void setUsePushNotification(boolean use) {
    }

    public void getUsePushNotification() {
    }

    public void queryInviterList() {
    }

    public void deleteInviters(List inviterPlayerIDList) {
    }

    public void presentQRCodeScanner() {
    }

    public void showConversation() {
    }

    public void showFAQs() {
    }

    public void prePay() {
    }

    /**
     * The SDK's own teardown when the game quits; a channel releases its SDK here.
     */
    public void exit() {
    }

    // Properties.
    public void setPropStr(String key, String value) {
        strProps.put(key, value);
    }

    public String getPropStr(String key) {
        return strProps.get(key);
    }

    public void setPropInt(String key, int value) {
        intProps.put(key, value);
    }

    /**
     * A stored value always wins over the default, even zero: after setPropInt("K", 0),
     * getPropInt("K", 5) returns 0.
     */
    public int getPropInt(String key, int defaultValue) {
        Integer value = intProps.get(key);
        return value == null ? defaultValue : value;
    }

    public boolean hasFeature(String key) {
        // Any nonzero value counts as on: a flag set to 1 or -1 is on, while a flag that is unset
        // or 0 is off.
        return getPropInt(key, 0) != 0;
    }

    public boolean hasLogin() {
        // Same rule as hasFeature, applied to the LOGIN_STAT key.
        return getPropInt("LOGIN_STAT", 0) != 0;
    }

    public String getPayChannelByPid(String productId) {
        // The product id is ignored here, so every product pays through getChannel() unless a
        // channel overrides this method.
        return getChannel();
    }

    // Listeners.
    public void setGlView(GLSurfaceView view) {
        glView = view;
    }

    /**
     * A later call replaces both the listener and its thread code; each event type keeps only one
     * listener.
     */
    public void setLoginListener(OnLoginDoneListener listener, int thread) {
        loginListener = listener;
        loginThread = thread;
    }

    public void setLogoutListener(OnLogoutDoneListener listener, int thread) {
        logoutListener = listener;
        logoutThread = thread;
    }

    public void setOrderListener(OnOrderCheckListener listener, int thread) {
        orderListener = listener;
        orderThread = thread;
    }

    public void setContinueListener(OnContinueListener listener, int thread) {
        continueListener = listener;
        continueThread = thread;
    }

    public void setExitListener(OnExitListener listener, int thread) {
        exitListener = listener;
        exitThread = thread;
    }

    public void setShowViewListener(OnShowViewListener listener, int thread) {
        showViewListener = listener;
        showViewThread = thread;
    }

    public void setPadListener(OnPadListener listener, int thread) {
        padListener = listener;
        padThread = thread;
    }

    public void setPushListener(OnPushListener listener, int thread) {
        pushListener = listener;
        pushThread = thread;
    }

    public void setQueryFriendListener(OnQueryFriendListener listener, int thread) {
        queryFriendListener = listener;
        queryFriendThread = thread;
    }

    public void setQuerySkuDetailsListener(OnQuerySkuDetailsListener listener, int thread) {
        querySkuDetailsListener = listener;
        querySkuDetailsThread = thread;
    }

    /**
     * Hands uiTask to the UI thread, or glTask to the GL thread when thread is 2.
     */
    private void deliver(int thread, Runnable uiTask, Runnable glTask) {
        // queueEvent runs the task on the GL render thread, so setGlView must be called before any
        // listener is registered with code 2.
        if (thread == 2) {
            glView.queueEvent(glTask);
        } else {
            // post returns at once and the callback runs later on the main looper, never inside
            // the caller's own call, even when the caller is on the UI thread.
            uiHandler.post(uiTask);
        }
    }

    private void deliver(int thread, Runnable task) {
        // Used for callbacks whose body is the same on either thread.
        deliver(thread, task, task);
    }

    // Game-facing calls.
    public void ntInit(OnFinishInitListener listener) {
        // ntInit, ntLogin, ntLogout and ntCheckOrder call their hooks on the caller's own thread;
        // the posting methods further down do not.
        init(listener);
    }

    public void ntLogin() {
        login();
    }

    public void ntLogout() {
        logout();
    }

    public void ntCheckOrder(OrderInfo order) {
        // The pay channel is stamped before the hook runs, so the channel already sees it on the
        // order; with the default getPayChannelByPid that value is getChannel().
        order.setPayChannel(getPayChannelByPid(order.getProductId()));
        checkOrder(order);
    }

    public void ntOpenExitView() {
        // A channel with its own exit view returns true and reports the outcome itself; otherwise
        // the exit listener is told on its own thread that no view opened.
        if (!openExitView()) {
            deliver(exitThread, () -> exitListener.onOpenExitViewFailed());
        }
    }

    public void ntMoreGame() {
        // Posted even when called from the UI thread. The methods from here through ntPrePay
        // follow the same pattern, each with its own task class.
        uiHandler.post(new MoreGameTask(this));
    }

    public void ntDisplayLeaderboard(String leaderboardId) {
        uiHandler.post(new DisplayLeaderboardTask(this, leaderboardId));
    }

    public void ntDisplayAchievement() {
        uiHandler.post(new DisplayAchievementTask(this));
    }

    public void ntDisplayQuests(int[] questSelectors) {
        uiHandler.post(new DisplayQuestsTask(this, questSelectors));
    }

    public void ntUpdateAchievement(String achievementId, int step) {
        uiHandler.post(new UpdateAchievementTask(this, achievementId, step));
    }

    public void ntUpdateEvent(String eventId, int incrementAmount) {
        uiHandler.post(new UpdateEventTask(this, eventId, incrementAmount));
    }

    public void ntQuerySkuDetails(String itemType, List sku) {
        uiHandler.post(new QuerySkuDetailsTask(this, itemType, sku));
    }

    public void ntPresentQRCodeScanner() {
        uiHandler.post(new PresentQRCodeScannerTask(this));
    }

    public void ntShowConversation() {
        uiHandler.post(new ShowConversationTask(this));
    }

    public void ntShowFAQs() {
        uiHandler.post(new ShowFAQsTask(this));
    }

    public void ntSendLocalNotification(String strJson) {
        uiHandler.post(new SendLocalNotificationTask(this, strJson));
    }

    public void ntCancelLocalNotification(int localPushID) {
        uiHandler.post(new CancelLocalNotificationTask(this, localPushID));
    }

    public void ntSendPushNotification(String message, List playerIDList) {
        uiHandler.post(new SendPushNotificationTask(this, message, playerIDList));
    }

    public void ntSetUsePushNotification(boolean use) {
        uiHandler.post(new SetUsePushNotificationTask(this, use));
    }

    public void ntGetUsePushNotification() {
        uiHandler.post(new GetUsePushNotificationTask(this));
    }

    public void ntQueryInviterList() {
        uiHandler.post(new QueryInviterListTask(this));
    }

    public void ntDeleteInviters(List inviterPlayerIDList) {
        uiHandler.post(new DeleteInvitersTask(this, inviterPlayerIDList));
    }

    public void ntPrePay() {
        uiHandler.post(new PrePayTask(this));
    }

    // Channel-facing results, each on its listener's thread.
    public void loginDone(int code) {
        // The lambda captures code, so the listener receives the value passed here even if the
        // channel reports again before the task runs.
        deliver(loginThread, () -> loginListener.loginDone(code));
    }

    public void logoutDone(int code) {
        deliver(logoutThread, () -> logoutListener.logoutDone(code));
    }

    public void checkOrderDone(OrderInfo order) {
        // Checked orders and consumed orders share orderListener and orderThread.
        deliver(orderThread, () -> orderListener.orderCheckDone(order));
    }

    public void orderConsumeDone(OrderInfo order) {
        // A task object rather than a lambda, and the same task serves both threads.
        deliver(orderThread, new OrderConsumeDoneTask(this, order));
    }

    public void continueDone() {
        deliver(continueThread, () -> continueListener.continueGame());
    }

    public void exitDone() {
        deliver(exitThread, () -> exitListener.exitApp());
    }

    public void notifyShowViewFinished(String cb) {
        // The first task is used on the UI path and the second when the listener was registered
        // with code 2; the other notify* methods follow the same order.
        deliver(showViewThread, new NotifyShowViewFinishedTask(this, cb), new NotifyShowViewListenerTask(this, cb));
    }

    public void notifyKeyDown(int keyCode, PadEvent event) {
        deliver(padThread, new NotifyKeyDownTask(this, keyCode, event), new NotifyKeyDownCallbackTask(this, keyCode, event));
    }

    public void notifyKeyUp(int keyCode, PadEvent event) {
        deliver(padThread, new NotifyKeyUpTask(this, keyCode, event), new NotifyKeyUpCallbackTask(this, keyCode, event));
    }

    public void notifyKeyPressure(int keyCode, float pressure, PadEvent event) {
        deliver(padThread, new NotifyKeyPressureTask(this, keyCode, pressure, event), new NotifyKeyPressureCallbackTask(this, keyCode, pressure, event));
    }

    public void notifyLeftStick(float x, float y, PadEvent event) {
        deliver(padThread, new NotifyLeftStickTask(this, x, y, event), new NotifyLeftStickCallbackTask(this, x, y, event));
    }

    public void notifySendLocalNotificationFinished(int localPushID) {
        deliver(pushThread, new NotifySendLocalNotificationFinishedTask(this, localPushID), new NotifySendLocalNotificationFinishedCallbackTask(this, localPushID));
    }

    public void notifyCancelLocalPushFinished(boolean result) {
        deliver(pushThread, new NotifyCancelLocalPushFinishedTask(this, result), new NotifyCancelLocalPushFinishedCallbackTask(this, result));
    }

    public void notifySendPushNotificationFinished(boolean result) {
        deliver(pushThread, new NotifySendPushNotificationFinishedTask(this, result), new NotifySendPushNotificationFinishedCallbackTask(this, result));
    }

    public void notifySetUserPushFinished(boolean result) {
        deliver(pushThread, new NotifySetUserPushFinishedTask(this, result), new NotifySetUserPushFinishedCallbackTask(this, result));
    }

    public void notifyGetUserPushFinished(boolean result) {
        deliver(pushThread, new NotifyGetUserPushFinishedTask(this, result), new NotifyGetUserPushFinishedCallbackTask(this, result));
    }

    public void notifyInviterListFinished(List friends) {
        deliver(queryFriendThread, new NotifyInviterListFinishedTask(this, friends), new NotifyInviterListFinishedCallbackTask(this, friends));
    }

    public void notifyQuerySkuDetailsFinished(List skuDetailsList) {
        // One task serves both threads here.
        deliver(querySkuDetailsThread, new NotifyQuerySkuDetailsFinishedTask(this, skuDetailsList));
    }

    // Activity lifecycle, passed on by the game's activity.
    public void handleOnPause() {
        // Only pause and resume reach channel hooks; the other lifecycle handlers below do nothing
        // in this base class.
        sdkOnPause();
    }

    public void handleOnResume() {
        sdkOnResume();
    }

    public void handleOnStart() {
    }

    public void handleOnStop() {
    }

    public void handleOnRestart() {
    }

    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void handleOnWindowFocusChanged(boolean hasFocus) {
    }

    public void handleOnConfigurationChanged(Configuration config) {
    }

    public void handleOnNewIntent(Intent intent) {
    }

    public void handleOnSaveInstanceState(Bundle outState) {
    }
}
