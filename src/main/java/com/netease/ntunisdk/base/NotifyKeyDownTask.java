/*
 * Same steps as NotifyKeyDownCallbackTask: logs the thread id, then forwards keyCode and event to
 * sdk.padListener.onKeyDown.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifyKeyDownTask implements Runnable {
    final SdkBase sdk;
    final int keyCode;
    final PadEvent event;
    NotifyKeyDownTask(SdkBase sdk, int keyCode, PadEvent event) {
        this.sdk = sdk;
        this.keyCode = keyCode;
        this.event = event;
    }

    public void run() {
        Log.i ("UniSDK Base", "onKeyDown, current thread=" + Thread.currentThread().getId());
        sdk.padListener.onKeyDown(keyCode, event);
    }
}
