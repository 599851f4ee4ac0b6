/*
 * Passes the JSON string, not parsed here, to sdk.sendLocalNotification when the task runs.
 */
package com.netease.ntunisdk.base;

class SendLocalNotificationTask implements Runnable {
	final SdkBase sdk;
	final String strJson;

	SendLocalNotificationTask(SdkBase sdk, String strJson) {
		this.sdk = sdk;
		this.strJson = strJson;
	}

	public void run() {
		sdk.sendLocalNotification(strJson);
	}
}
