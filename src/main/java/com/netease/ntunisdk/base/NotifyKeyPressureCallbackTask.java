/*
 * Forwards a key's keyCode, pressure value and PadEvent to sdk.padListener.onKeyPressure when run,
 * after logging the id of the running thread; all three are fixed at construction.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifyKeyPressureCallbackTask implements Runnable {
    final SdkBase sdk;
    final int keyCode;
    final float pressure;
    final PadEvent event;
    NotifyKeyPressureCallbackTask(SdkBase sdk, int keyCode, float pressure, PadEvent event) {
        this.sdk = sdk;
        this.keyCode = keyCode;
        this.pressure = pressure;
        this.event = event;
    }

    public void run() {
        Log.i ("UniSDK Base", "onKeyPressure, current thread=" + Thread.currentThread().getId());
        sdk.padListener.onKeyPressure(keyCode, pressure, event);
    }
}
