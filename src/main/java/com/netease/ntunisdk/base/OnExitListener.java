/*
 * Callbacks for the exit flow: exitApp comes from exitDone, and onOpenExitViewFailed comes when
 * the channel has no exit view.
 */
package com.netease.ntunisdk.base;

public interface OnExitListener {
    void exitApp();

    void onOpenExitViewFailed();
}
