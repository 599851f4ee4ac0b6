/*
 * Sends one SKU query, with the same itemType and sku list, to each instance in sdk.sdkInstMap and
 * then to sdk.
 */
package com.netease.ntunisdk.base;

import java.util.List;

class QuerySkuDetailsTask implements Runnable {
    final SdkBase sdk;
    final String itemType;
    final List sku;

    QuerySkuDetailsTask(SdkBase sdk, String itemType, List sku) {
        this.sdk = sdk;
        this.itemType = itemType;
        this.sku = sku;
    }

    public void run() {
        for(String key : sdk.sdkInstMap.keySet()) {
            SdkBase sdkInst = sdk.sdkInstMap.get(key);
            sdkInst.querySkuDetails(itemType, sku);
        }

        // sdk is queried last, after every mapped instance.
        sdk.querySkuDetails(itemType, sku);
    }
}
