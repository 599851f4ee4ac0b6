/*
 * Lifecycle callbacks of a view the channel shows: opened, rewarded, failed and closed.
 */
package com.netease.ntunisdk.base;

public interface OnShowViewListener {
    void onRewarded();

    void onOpened();

    void onFailed();

    void onClosed();
}
