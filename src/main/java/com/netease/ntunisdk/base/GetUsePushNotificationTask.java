/*
 * Defers a call to sdk.getUsePushNotification until the task runs.
 */
package com.netease.ntunisdk.base;

class GetUsePushNotificationTask implements Runnable {
	final SdkBase sdk;

	GetUsePushNotificationTask(SdkBase sdk) {
		this.sdk = sdk;
	}

	public void run() {
		sdk.getUsePushNotification();
	}
}
