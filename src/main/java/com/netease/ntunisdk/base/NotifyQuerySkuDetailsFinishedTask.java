/*
 * Delivers a SKU details list to sdk.querySkuDetailsListener.querySkuDetailsFinished when run; the
 * list reference is passed on unchanged and nothing is logged.
 */
package com.netease.ntunisdk.base;

import java.util.List;

class NotifyQuerySkuDetailsFinishedTask implements Runnable {
    final SdkBase sdk;
    final List skuDetailsList;

    NotifyQuerySkuDetailsFinishedTask(SdkBase sdk, List skuDetailsList) {
        this.sdk = sdk;
        this.skuDetailsList = skuDetailsList;
    }

    public void run() {
        sdk.querySkuDetailsListener.querySkuDetailsFinished(skuDetailsList);
    }
}
