/*
 * Passes result to sdk.pushListener.onSendPushNotificationFinished when run, after logging the id
 * of the running thread; result is fixed at construction.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifySendPushNotificationFinishedCallbackTask implements Runnable {
	final SdkBase sdk;
	final boolean result;

	NotifySendPushNotificationFinishedCallbackTask(SdkBase sdk, boolean result) {
		this.sdk = sdk;
		this.result = result;
	}

	public void run() {
		Log.i ("UniSDK Base", "onSendPushNotificationFinished, current thread=" + Thread.currentThread().getId());
		sdk.pushListener.onSendPushNotificationFinished(result);
	}
}
