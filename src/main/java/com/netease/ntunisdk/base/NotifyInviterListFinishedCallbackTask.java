/*
 * Hands the friends list, unchanged and by reference, to
 * sdk.queryFriendListener.onInviterListFinished when run, after logging the running thread's id.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

import java.util.List;

class NotifyInviterListFinishedCallbackTask implements Runnable {
	final SdkBase sdk;
	final List friends;

	NotifyInviterListFinishedCallbackTask(SdkBase sdk, List friends) {
		this.sdk = sdk;
		this.friends = friends;
	}

	public void run() {
		Log.i ("UniSDK Base", "onInviterListFinished, current thread=" + Thread.currentThread().getId());
		sdk.queryFriendListener.onInviterListFinished(friends);
	}
}
