/*
 * Passes localPushID to sdk.pushListener.onSendLocalNotificationFinished when run, after logging
 * the running thread's id; the id is fixed when the task is built.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifySendLocalNotificationFinishedCallbackTask implements Runnable {
	final SdkBase sdk;
	final int localPushID;

	NotifySendLocalNotificationFinishedCallbackTask(SdkBase sdk, int localPushID) {
		this.sdk = sdk;
		this.localPushID = localPushID;
	}

	public void run() {
		Log.i ("UniSDK Base", "onSendLocalNotificationFinished, current thread=" + Thread.currentThread().getId());
		sdk.pushListener.onSendLocalNotificationFinished(localPushID);
	}
}
