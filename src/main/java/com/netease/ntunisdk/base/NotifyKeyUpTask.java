/*
 * Same steps as NotifyKeyUpCallbackTask: logs the thread id, then forwards keyCode and event to
 * sdk.padListener.onKeyUp.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifyKeyUpTask implements Runnable {
    final SdkBase sdk;
    final int keyCode;
    final PadEvent event;
    NotifyKeyUpTask(SdkBase sdk, int keyCode, PadEvent event) {
        this.sdk = sdk;
        this.keyCode = keyCode;
        this.event = event;
    }

    public void run() {
        Log.i ("UniSDK Base", "onKeyUp, current thread=" + Thread.currentThread().getId());
        sdk.padListener.onKeyUp(keyCode, event);
    }
}
