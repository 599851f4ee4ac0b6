/*
 * Shows one leaderboard on each instance in sdk.sdkInstMap and then on sdk, passing the same
 * leaderboardId to every call.
 */
package com.netease.ntunisdk.base;

class DisplayLeaderboardTask implements Runnable {
	final SdkBase sdk;
	final String leaderboardId;

	DisplayLeaderboardTask(SdkBase sdk, String leaderboardId) {
		this.sdk = sdk;
		this.leaderboardId = leaderboardId;
	}

	public void run() {
		for(String key : sdk.sdkInstMap.keySet()) {
			SdkBase sdkInst = sdk.sdkInstMap.get(key);
			sdkInst.displayLeaderboard(leaderboardId);
		}

		sdk.displayLeaderboard(leaderboardId);
	}
}
