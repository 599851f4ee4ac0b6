/*
 * Passes one questSelectors array to displayQuests on each mapped instance and then on sdk; the
 * array is held by reference, not copied.
 */
package com.netease.ntunisdk.base;

class DisplayQuestsTask implements Runnable {
	final SdkBase sdk;
	final int[] questSelectors;

	DisplayQuestsTask(SdkBase sdk, final int[] questSelectors) {
		this.sdk = sdk;
		this.questSelectors = questSelectors;
	}

	public void run() {
		for(String key : sdk.sdkInstMap.keySet()) {
			SdkBase sdkInst = sdk.sdkInstMap.get(key);
			sdkInst.displayQuests(questSelectors);
		}
		
		sdk.displayQuests(questSelectors);
	}
}
