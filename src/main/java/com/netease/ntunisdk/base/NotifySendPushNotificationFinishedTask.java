/*
 * Same steps as NotifySendPushNotificationFinishedCallbackTask: logs the thread id, then passes
 * the stored result to sdk.pushListener.onSendPushNotificationFinished.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifySendPushNotificationFinishedTask implements Runnable {
	final SdkBase sdk;
	final boolean result;

	NotifySendPushNotificationFinishedTask(SdkBase sdk, boolean result) {
		this.sdk = sdk;
		this.result = result;
	}

	public void run() {
		Log.i ("UniSDK Base", "onSendPushNotificationFinished, current thread=" + Thread.currentThread().getId());
		sdk.pushListener.onSendPushNotificationFinished(result);
	}
}
