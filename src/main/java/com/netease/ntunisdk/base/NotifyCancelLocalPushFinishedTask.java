/*
 * Same steps as NotifyCancelLocalPushFinishedCallbackTask: logs the current thread id, then passes
 * result to sdk.pushListener.onCancelLocalPushFinished.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifyCancelLocalPushFinishedTask implements Runnable {
	final SdkBase sdk;
	final boolean result;

	NotifyCancelLocalPushFinishedTask(SdkBase sdk, boolean result) {
		this.sdk = sdk;
		this.result = result;
	}

	public void run() {
		Log.i ("UniSDK Base", "onCancelLocalPushFinished, current thread=" + Thread.currentThread().getId());
		sdk.pushListener.onCancelLocalPushFinished(result);
	}
}
