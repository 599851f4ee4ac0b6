/*
 * Calls moreGame on each mapped instance and then on sdk, but only where that object's own
 * FEATURE_HAS_MOREGAME_BTN property reads nonzero.
 */
package com.netease.ntunisdk.base;

class MoreGameTask implements Runnable {
	final SdkBase sdk;

	MoreGameTask(SdkBase sdk) {
		this.sdk = sdk;
	}

	public void run() 
	{
		for(String key : sdk.sdkInstMap.keySet()) 
		{
			SdkBase sdkInst = sdk.sdkInstMap.get(key);
			int hasFeature = sdkInst.getPropInt("FEATURE_HAS_MOREGAME_BTN",0);
			if(hasFeature !=0)
			sdkInst.moreGame();
		}
		
		int hasFeature = sdk.getPropInt("FEATURE_HAS_MOREGAME_BTN",0);
		if(hasFeature !=0)
		sdk.moreGame();
	}
}
