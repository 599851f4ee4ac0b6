/*
 * Forwards left-stick x and y values with their PadEvent to sdk.padListener.onLeftStick when run,
 * after logging the running thread's id; values are captured at construction.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifyLeftStickCallbackTask implements Runnable {
    final SdkBase sdk;
    final float x;
    final float y;
    final PadEvent event;
    NotifyLeftStickCallbackTask(SdkBase sdk, float x, float y, PadEvent event) {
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
