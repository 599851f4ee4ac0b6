// Stand-in for the push SDK's NotifyMessage: a push or local-alarm message, carried in Intent extras
// (broadcasts to the receiver and the notification's tap intent).
package com.netease.push.utils;

import android.app.Activity;
import android.content.Intent;

public class NotifyMessage {
    static final String EXTRA_TITLE = "com.netease.push.TITLE";
    static final String EXTRA_MSG = "com.netease.push.MSG";
    static final String EXTRA_EXT = "com.netease.push.EXT";

    public String mTitle;
    public String mMsg;
    public String mExt;

    public NotifyMessage(String title, String msg, String ext) {
        mTitle = title;
        mMsg = msg;
        mExt = ext;
    }

    public static NotifyMessage getFrom(Activity activity) {
        return getFrom(activity.getIntent());
    }

    /** Null when the intent carries no message. */
    public static NotifyMessage getFrom(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_MSG)) {
            return null;
        }
        return new NotifyMessage(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_MSG),
                intent.getStringExtra(EXTRA_EXT));
    }

    public Intent putInto(Intent intent) {
        return intent.putExtra(EXTRA_TITLE, mTitle).putExtra(EXTRA_MSG, mMsg).putExtra(EXTRA_EXT, mExt);
    }

    /** A cleared message has no text, so it is not shown. */
    public void clear() {
        mTitle = null;
        mMsg = null;
        mExt = null;
    }
}
