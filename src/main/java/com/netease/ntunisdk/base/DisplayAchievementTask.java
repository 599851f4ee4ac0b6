/*
 * Shows achievements on every instance in sdk.sdkInstMap, then on sdk itself, each time the task
 * runs.
 */
package com.netease.ntunisdk.base;

class DisplayAchievementTask implements Runnable {
	final SdkBase sdk;

	DisplayAchievementTask(SdkBase sdk) {
		this.sdk = sdk;
	}

	public void run() {
		for(String key : sdk.sdkInstMap.keySet()) {
			SdkBase sdkInst = sdk.sdkInstMap.get(key);
			sdkInst.displayAchievement();
		}
		
		sdk.displayAchievement();
	}
}
