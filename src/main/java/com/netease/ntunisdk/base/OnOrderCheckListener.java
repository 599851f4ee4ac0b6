/*
 * Receives a checked order from checkOrderDone, and a consumed order from orderConsumeDone when
 * the channel reports consumption.
 */
package com.netease.ntunisdk.base;

public interface OnOrderCheckListener {
    void orderCheckDone(OrderInfo order);

    /**
     * Only channels with consumable orders report this, so listeners need not implement it.
     */
    default void orderConsumeDone(OrderInfo order) {
    }
}
