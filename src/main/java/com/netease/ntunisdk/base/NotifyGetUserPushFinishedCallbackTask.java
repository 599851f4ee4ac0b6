/*
 * Passes result to sdk.pushListener.onGetUserPushFinished when run, after logging the id of the
 * thread doing the delivery.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifyGetUserPushFinishedCallbackTask implements Runnable {
	final SdkBase sdk;
	final boolean result;

	NotifyGetUserPushFinishedCallbackTask(SdkBase sdk, boolean result) {
		this.sdk = sdk;
		this.result = result;
	}

	public void run() {
		Log.i ("UniSDK Base", "onGetUserPushFinished, current thread=" + Thread.currentThread().getId());
		sdk.pushListener.onGetUserPushFinished(result);
	}
}
