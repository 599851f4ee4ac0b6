package com.netease.ntunisdk.base;

class UpdateAchievementTask implements Runnable {
	final SdkBase sdk;
	final String achievementId;
	final int step;

	UpdateAchievementTask(SdkBase sdk, String achievementId, int step) {
		this.sdk = sdk;
		this.achievementId = achievementId;
		this.step = step;
	}

	/**
	 * Each mapped instance and then sdk receives the same achievementId and step exactly once per
	 * run.
	 */
	public void run() {
		for(String key : sdk.sdkInstMap.keySet()) {
			SdkBase sdkInst = sdk.sdkInstMap.get(key);
			sdkInst.updateAchievement(achievementId, step);
		}
		
		sdk.updateAchievement(achievementId, step);
	}
}
