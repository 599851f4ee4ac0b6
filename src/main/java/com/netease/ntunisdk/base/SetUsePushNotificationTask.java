/*
 * Passes the use flag chosen at construction to sdk.setUsePushNotification when run.
 */
package com.netease.ntunisdk.base;

class SetUsePushNotificationTask implements Runnable {
	final SdkBase sdk;
	final boolean use;

	SetUsePushNotificationTask(SdkBase sdk, boolean use) {
		this.sdk = sdk;
		this.use = use;
	}

	public void run() {
		sdk.setUsePushNotification(use);
	}
}
