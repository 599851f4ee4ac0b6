/*
 * Defers cancelling one local notification: the id is fixed at construction and passed to sdk when
 * the task runs.
 */
package com.netease.ntunisdk.base;

class CancelLocalNotificationTask implements Runnable {
	final SdkBase sdk;
	final int localPushID;

	CancelLocalNotificationTask(SdkBase sdk, int localPushID) {
		this.sdk = sdk;
		this.localPushID = localPushID;
	}

	public void run() {
		sdk.cancelLocalNotification(localPushID);
	}
}
