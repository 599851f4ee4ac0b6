/*
 * Turns a callback name string into a call on the matching sdk.showViewListener method when run,
 * after logging the thread id.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifyShowViewFinishedTask implements Runnable {
	final SdkBase sdk;
	final String cb;

	NotifyShowViewFinishedTask(SdkBase sdk, String cb) {
		this.sdk = sdk;
		this.cb = cb;
	}

	public void run() {
		Log.i("UniSDK Base", "showViewFinished, current thread=" + Thread.currentThread().getId());
		// Names must match exactly, parentheses included; a null or unknown cb calls no listener
		// method at all.
		if("onRewarded()".equals(cb)) {
			sdk.showViewListener.onRewarded();
		}
		if("onOpened()".equals(cb)) {
			sdk.showViewListener.onOpened();
		}
		if("onFailed()".equals(cb)) {
			sdk.showViewListener.onFailed();
		}
		if("onClosed()".equals(cb)) {
			sdk.showViewListener.onClosed();
		}
	}
}
