/*
 * Shows FAQs on each instance in sdk.sdkInstMap, then on sdk itself.
 */
package com.netease.ntunisdk.base;

class ShowFAQsTask implements Runnable {
	final SdkBase sdk;

	ShowFAQsTask(SdkBase sdk) {
		this.sdk = sdk;
	}

	public void run() {
		for(String key : sdk.sdkInstMap.keySet()) {
			SdkBase sdkInst = sdk.sdkInstMap.get(key);
			sdkInst.showFAQs();
		}
		
		sdk.showFAQs();
	}
}
