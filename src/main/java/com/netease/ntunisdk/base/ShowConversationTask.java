/*
 * Opens the conversation view on each instance in sdk.sdkInstMap and then on sdk itself.
 */
package com.netease.ntunisdk.base;

class ShowConversationTask implements Runnable {
	final SdkBase sdk;

	ShowConversationTask(SdkBase sdk) {
		this.sdk = sdk;
	}

	public void run() {
		for(String key : sdk.sdkInstMap.keySet()) {
			SdkBase sdkInst = sdk.sdkInstMap.get(key);
			sdkInst.showConversation();
		}
		
		sdk.showConversation();
	}
}
