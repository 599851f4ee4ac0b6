/*
 * Forwards a key-down keyCode and its PadEvent to sdk.padListener.onKeyDown when run, logging the
 * id of the thread that delivers it.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifyKeyDownCallbackTask implements Runnable {
    final SdkBase sdk;
    final int keyCode;
    final PadEvent event;
    NotifyKeyDownCallbackTask(SdkBase sdk, int keyCode, PadEvent event) {
        this.sdk = sdk;
        this.keyCode = keyCode;
        this.event = event;
    }

    public void run() {
        Log.i ("UniSDK Base", "onKeyDown, current thread=" + Thread.currentThread().getId());
        sdk.padListener.onKeyDown(keyCode, event);
    }
}
