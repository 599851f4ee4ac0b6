/*
 * Passes result to sdk.pushListener.onSetUserPushFinished when run, after logging the id of the
 * thread that delivers it.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifySetUserPushFinishedCallbackTask implements Runnable {
	final SdkBase sdk;
	final boolean result;

	NotifySetUserPushFinishedCallbackTask(SdkBase sdk, boolean result) {
		this.sdk = sdk;
		this.result = result;
	}

	public void run() {
		Log.i ("UniSDK Base", "onSetUserPushFinished, current thread=" + Thread.currentThread().getId());
		sdk.pushListener.onSetUserPushFinished(result);
	}
}
