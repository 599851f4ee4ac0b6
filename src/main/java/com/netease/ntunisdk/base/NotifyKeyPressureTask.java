/*
 * Same steps as NotifyKeyPressureCallbackTask: logs the thread id, then passes keyCode, pressure
 * and event unchanged to sdk.padListener.onKeyPressure when the task runs.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifyKeyPressureTask implements Runnable {
    final SdkBase sdk;
    final int keyCode;
    final float pressure;
    final PadEvent event;
    NotifyKeyPressureTask(SdkBase sdk, int keyCode, float pressure, PadEvent event) {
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
