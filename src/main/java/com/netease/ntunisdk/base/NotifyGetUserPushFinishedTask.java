/*
 * Same steps as NotifyGetUserPushFinishedCallbackTask: logs the thread id, then passes result to
 * sdk.pushListener.onGetUserPushFinished.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifyGetUserPushFinishedTask implements Runnable {
	final SdkBase sdk;
	final boolean result;

	NotifyGetUserPushFinishedTask(SdkBase sdk, boolean result) {
		this.sdk = sdk;
		this.result = result;
	}

	public void run() {
		Log.i ("UniSDK Base", "onGetUserPushFinished, current thread=" + Thread.currentThread().getId());
		sdk.pushListener.onGetUserPushFinished(result);
	}
}
