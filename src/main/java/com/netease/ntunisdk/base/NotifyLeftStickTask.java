/*
 * Same steps as NotifyLeftStickCallbackTask: logs the thread id, then passes the x and y captured
 * at construction, with event, to sdk.padListener.onLeftStick.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifyLeftStickTask implements Runnable {
    final SdkBase sdk;
    final float x;
    final float y;
    final PadEvent event;
    NotifyLeftStickTask(SdkBase sdk, float x, float y, PadEvent event) {
        this.sdk = sdk;
        this.x = x;
        this.y = y;
        this.event = event;
    }

    public void run() {
        Log.i ("UniSDK Base", "onLeftStick, current thread=" + Thread.currentThread().getId());
        sdk.padListener.onLeftStick(x, y, event);
    }
}
