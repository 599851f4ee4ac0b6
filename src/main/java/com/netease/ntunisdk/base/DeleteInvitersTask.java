/*
 * Keeps the inviter player id list by reference and hands that same list to sdk.deleteInviters
 * when run.
 */
package com.netease.ntunisdk.base;

import java.util.List;

class DeleteInvitersTask implements Runnable {
	final SdkBase sdk;
	final List inviterPlayerIDList;
	
	DeleteInvitersTask(SdkBase sdk, List inviterPlayerIDList) {
		this.sdk = sdk;
		this.inviterPlayerIDList = inviterPlayerIDList;
	}

	public void run() {
		sdk.deleteInviters(inviterPlayerIDList);
	}
}
