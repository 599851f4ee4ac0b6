/*
 * Same steps as NotifySendLocalNotificationFinishedCallbackTask: logs the thread id, then gives
 * the stored localPushID to sdk.pushListener.onSendLocalNotificationFinished.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifySendLocalNotificationFinishedTask implements Runnable {
	final SdkBase sdk;
	final int localPushID;

	NotifySendLocalNotificationFinishedTask(SdkBase sdk, int localPushID) {
		this.sdk = sdk;
		this.localPushID = localPushID;
	}

	public void run() {
		Log.i ("UniSDK Base", "onSendLocalNotificationFinished, current thread=" + Thread.currentThread().getId());
		sdk.pushListener.onSendLocalNotificationFinished(localPushID);
	}
}
