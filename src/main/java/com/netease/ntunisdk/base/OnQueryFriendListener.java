/*
 * Receives the inviter list that the channel reports after a query, as a raw list.
 */
package com.netease.ntunisdk.base;

import java.util.List;

public interface OnQueryFriendListener {
    void onInviterListFinished(List friends);
}
