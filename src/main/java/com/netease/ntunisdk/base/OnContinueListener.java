/*
 * Callback the channel fires through continueDone so the game carries on.
 */
package com.netease.ntunisdk.base;

public interface OnContinueListener {
    void continueGame();
}
