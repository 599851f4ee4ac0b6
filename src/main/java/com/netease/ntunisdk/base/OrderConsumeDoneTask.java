/*
 * Hands one OrderInfo to sdk.orderListener.orderConsumeDone when the task runs.
 */
package com.netease.ntunisdk.base;

class OrderConsumeDoneTask implements Runnable {
	final SdkBase sdk;
	final OrderInfo oi;

	OrderConsumeDoneTask(SdkBase sdk, OrderInfo oi) {
		this.sdk = sdk;
		this.oi = oi;
	}

	public void run() {
		sdk.orderListener.orderConsumeDone(oi);
	}
}
