/*
 * Defers sdk.queryInviterList until the task runs.
 */
package com.netease.ntunisdk.base;

class QueryInviterListTask implements Runnable {
	final SdkBase sdk;
	
	QueryInviterListTask(SdkBase sdk) {
		this.sdk = sdk;
	}

	public void run() {
		sdk.queryInviterList();
	}
}
