/*
 * Same steps as NotifyInviterListFinishedCallbackTask: logs the thread id, then gives the friends
 * list to sdk.queryFriendListener.onInviterListFinished.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

import java.util.List;

class NotifyInviterListFinishedTask implements Runnable {
	final SdkBase sdk;
	final List friends;

	NotifyInviterListFinishedTask(SdkBase sdk, List friends) {
		this.sdk = sdk;
		this.friends = friends;
	}

	public void run() {
		Log.i ("UniSDK Base", "onInviterListFinished, current thread=" + Thread.currentThread().getId());
		sdk.queryFriendListener.onInviterListFinished(friends);
	}
}
