/*
 * Forwards a key-up keyCode and its PadEvent to sdk.padListener.onKeyUp when run, logging the id
 * of the thread that delivers it.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifyKeyUpCallbackTask implements Runnable {
    final SdkBase sdk;
    final int keyCode;
    final PadEvent event;
    NotifyKeyUpCallbackTask(SdkBase sdk, int keyCode, PadEvent event) {
        this.sdk = sdk;
        this.keyCode = keyCode;
        this.event = event;
    }

    public void run() {
        Log.i ("UniSDK Base", "onKeyUp, current thread=" + Thread.currentThread().getId());
        sdk.padListener.onKeyUp(keyCode, event);
    }
}
