// Stand-in for the push SDK's PushClientReceiver: turns the push broadcasts (device id, push message,
// fired local alarm) into callbacks, and shows messages as notifications.
package com.netease.pushclient;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.netease.push.utils.NotifyMessage;

public class PushClientReceiver extends BroadcastReceiver {
    private static final String TAG = "PushClientReceiver";
    public static final String ACTION_NEW_DEV_ID = "com.netease.pushclient.NEW_DEV_ID";
    public static final String ACTION_MESSAGE = "com.netease.pushclient.MESSAGE";
    public static final String ACTION_ALARM = "com.netease.pushclient.ALARM";
    public static final String EXTRA_DEV_ID = "com.netease.pushclient.DEV_ID";

    /** Title and text of the last notification shown, for repeat protection. */
    private static String sLastShown;

    @Override
    public void onReceive(Context ctx, Intent intent) {
        String action = intent.getAction();
        if (ACTION_NEW_DEV_ID.equals(action)) {
            onGetNewDevId(ctx, intent.getStringExtra(EXTRA_DEV_ID));
            return;
        }
        if (ACTION_ALARM.equals(action)) {
            NativePushManager.scheduleNext(ctx, intent);
        } else if (!ACTION_MESSAGE.equals(action)) {
            return;
        }
        NotifyMessage msg = NotifyMessage.getFrom(intent);
        if (msg != null) {
            onReceiveNotifyMessage(ctx, msg);
        }
    }

    public void onGetNewDevId(Context ctx, String devId) {
    }

    /** Shows the message as a notification whose tap launches the app with the message. */
    public void onReceiveNotifyMessage(Context ctx, NotifyMessage msg) {
        String key = msg.mTitle + "\n" + msg.mMsg;
        if (msg.mMsg == null || PushManager.sRepeatProtect && key.equals(sLastShown)) {
            Log.d(TAG, "not shown: " + key);
            return;
        }
        sLastShown = key;
        Intent tap = msg.putInto(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ctx.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        Notification n = new Notification.Builder(ctx)
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(msg.mTitle)
                .setContentText(msg.mMsg)
                .setAutoCancel(true)
                .setDefaults((PushManager.sSound ? Notification.DEFAULT_SOUND : 0)
                        | (PushManager.sVibrate ? Notification.DEFAULT_VIBRATE : 0))
                .setContentIntent(PendingIntent.getActivity(ctx, key.hashCode(), tap,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).notify(key.hashCode(), n);
    }
}
