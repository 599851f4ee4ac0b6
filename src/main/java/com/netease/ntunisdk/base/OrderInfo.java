/*
 * Orders take their name, price and channel pay ids from a class-wide product table keyed by
 * product id, which regProduct fills. The rest is plain order state that the game and the channel
 * set while a purchase is checked: the id, description, extra data, pay channel, status and error
 * reason. ntCheckOrder stamps the pay channel, and the channel fills status and error reason
 * before the order goes back to the listener.
 */
package com.netease.ntunisdk.base;

import java.util.HashMap;
import java.util.Map;

/**
 * An order for one registered product. The product table is filled once by regProduct; an
 * unknown product has no name, price 0 and no pay ids.
 */
public class OrderInfo {
    /**
     * A second regProduct call with the same product id replaces the earlier entry.
     */
    private static final Map<String, OrderInfo> products = new HashMap<>();

    private String productId;
    private String productName;
    private float productPrice;
    /**
     * Starts empty, so an order for an unknown product returns an empty map from getSdkPids.
     */
    private Map<String, String> sdkPids = new HashMap<>();
    private String orderId;
    private String orderDesc;
    private String orderEtc;
    private String payChannel;
    private int orderStatus;
    private String orderErrReason;

    /**
     * Used only for table entries, which keep no product id of their own.
     */
    private OrderInfo() {
    }

    public OrderInfo(String productId) {
        this.productId = productId;
        // The lookup happens once, here, so a regProduct call made after this order exists never
        // changes it.
        OrderInfo product = products.get(productId);
        if (product != null) {
            productName = product.productName;
            productPrice = product.productPrice;
            // The order holds the registered map itself, not a copy of it.
            sdkPids = product.sdkPids;
        }
    }

    /**
     * sdkPids maps a channel name to that channel's pay id for the product. No channel of this
     * build sells a product in more than one unit, so productCount is not kept.
     */
    public static void regProduct(String productId, String productName, float productPrice, int productCount, Map<String, String> sdkPids) {
        OrderInfo product = new OrderInfo();
        product.productName = productName;
        product.productPrice = productPrice;
        product.sdkPids = sdkPids;
        products.put(productId, product);
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public Map<String, String> getSdkPids() {
        return sdkPids;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrderEtc(String orderEtc) {
        this.orderEtc = orderEtc;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderErrReason() {
        return orderErrReason;
    }

    public void setOrderErrReason(String orderErrReason) {
        this.orderErrReason = orderErrReason;
    }
}
