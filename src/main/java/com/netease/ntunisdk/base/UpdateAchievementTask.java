package com.netease.ntunisdk.base;

class UpdateAchievementTask implements Runnable {
	final SdkBase sdk;
	final String achievenmentId;
	final int step;

	UpdateAchievementTask(SdkBase sdk, String achievenmentId, int step) {
		this.sdk = sdk;
		this.achievenmentId = achievenmentId;
		this.step = step;
	}

	/**
	 * Each mapped instance and then sdk receives the same achievenmentId and step exactly once per
	 * run.
	 */
	public void run() {
		for(String key : sdk.sdkInstMap.keySet()) {
			SdkBase sdkInst = sdk.sdkInstMap.get(key);
			sdkInst.updateAchievement(achievenmentId, step);
		}
		
		sdk.updateAchievement(achievenmentId, step);
	}
}
