/*
 * Passes eventId and incrementAmount to updateEvent on each instance in sdk.sdkInstMap and then on
 * sdk; running the task twice repeats every call.
 */
package com.netease.ntunisdk.base;

class UpdateEventTask implements Runnable {
	final SdkBase sdk;
	final String eventId;
	final int incrementAmount;

	UpdateEventTask(SdkBase sdk, String eventId, int incrementAmount) {
		this.sdk = sdk;
		this.eventId = eventId;
		this.incrementAmount = incrementAmount;
	}

	public void run() {
		for(String key : sdk.sdkInstMap.keySet()) {
			SdkBase sdkInst = sdk.sdkInstMap.get(key);
			sdkInst.updateEvent(eventId, incrementAmount);
		}
		
		sdk.updateEvent(eventId, incrementAmount);
	}
}
