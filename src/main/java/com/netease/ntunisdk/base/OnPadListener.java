/*
 * Receives the game pad key, pressure and left stick events that the channel forwards through its
 * notify methods.
 */
package com.netease.ntunisdk.base;

public interface OnPadListener {
    void onKeyDown(int keyCode, PadEvent event);

    void onKeyUp(int keyCode, PadEvent event);

    void onKeyPressure(int keyCode, float pressure, PadEvent event);

    void onLeftStick(float x, float y, PadEvent event);
}
