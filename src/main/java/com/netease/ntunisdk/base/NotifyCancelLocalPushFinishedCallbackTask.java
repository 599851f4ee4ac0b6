/*
 * Reports a cancel result to sdk.pushListener.onCancelLocalPushFinished when run, first logging
 * the running thread's id so the delivering thread can be traced.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifyCancelLocalPushFinishedCallbackTask implements Runnable {
	final SdkBase sdk;
	final boolean result;

	NotifyCancelLocalPushFinishedCallbackTask(SdkBase sdk, boolean result) {
		this.sdk = sdk;
		this.result = result;
	}

	public void run() {
		Log.i ("UniSDK Base", "onCancelLocalPushFinished, current thread=" + Thread.currentThread().getId());
		sdk.pushListener.onCancelLocalPushFinished(result);
	}
}
