/*
 * Receives the SKU details list that the channel reports after a query, as a raw list.
 */
package com.netease.ntunisdk.base;

import java.util.List;

public interface OnQuerySkuDetailsListener {
    void querySkuDetailsFinished(List skuDetailsList);
}
