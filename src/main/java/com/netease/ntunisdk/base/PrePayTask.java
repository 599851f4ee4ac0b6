/*
 * Defers a call to sdk.prePay until the task runs.
 */
package com.netease.ntunisdk.base;

class PrePayTask implements Runnable {
	final SdkBase sdk;
	
	PrePayTask(SdkBase sdk) {
		this.sdk = sdk;
	}

	public void run() {
		sdk.prePay();
	}
}
