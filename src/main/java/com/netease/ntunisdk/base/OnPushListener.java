/*
 * Push results: a local send reports its push id, and every other request reports a success flag.
 */
package com.netease.ntunisdk.base;

public interface OnPushListener {
    void onSendLocalNotificationFinished(int localPushID);

    void onCancelLocalPushFinished(boolean result);

    void onSendPushNotificationFinished(boolean result);

    void onSetUserPushFinished(boolean result);

    void onGetUserPushFinished(boolean result);
}
