/*
 * Same dispatch as NotifyShowViewFinishedTask, with its own log text: the cb string picks one
 * sdk.showViewListener method.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

class NotifyShowViewListenerTask implements Runnable {
	final SdkBase sdk;
	final String cb;

	NotifyShowViewListenerTask(SdkBase sdk, String cb) {
		this.sdk = sdk;
		this.cb = cb;
	}

	public void run() {
		Log.i("UniSDK Base", "showViewListener, current thread=" + Thread.currentThread().getId());
		// Each check uses equals on the literal, so a null cb matches none; "onClosed" without
		// parentheses also matches none.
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
