/*
 * Same steps as NotifySetUserPushFinishedCallbackTask: logs the thread id, then passes result to
 * sdk.pushListener.onSetUserPushFinished.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifySetUserPushFinishedTask implements Runnable {
	final SdkBase sdk;
	final boolean result;

	NotifySetUserPushFinishedTask(SdkBase sdk, boolean result) {
		this.sdk = sdk;
		this.result = result;
	}

	public void run() {
		Log.i ("UniSDK Base", "onSetUserPushFinished, current thread=" + Thread.currentThread().getId());
		sdk.pushListener.onSetUserPushFinished(result);
	}
}
