/*
 * Defers sending one message to the players in playerIDList through sdk.sendPushNotification; both
 * values are fixed at construction.
 */
package com.netease.ntunisdk.base;

import java.util.List;

class SendPushNotificationTask implements Runnable {
	final SdkBase sdk;
	final String message;
	final List playerIDList;

	SendPushNotificationTask(SdkBase sdk, String message, List playerIDList) {
		this.sdk = sdk;
		this.message = message;
		this.playerIDList = playerIDList;
	}

	public void run() {
		sdk.sendPushNotification(message, playerIDList);
	}
}
