// Stand-in for the push SDK's PushManager: no push service or server; the device is registered with a
// locally made id, and the notification settings are kept for PushClientReceiver.
package com.netease.pushclient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static final String TAG = "PushManager";

    static Context sContext;
    static boolean sSound = true;
    static boolean sVibrate = true;
    static boolean sRepeatProtect = false;

    public static void init(Context ctx) {
        sContext = ctx.getApplicationContext();
    }

    /** Sends the app's receiver the device id, made once and kept in SharedPreferences. */
    public static void startService() {
        if (sContext == null) {
            Log.e(TAG, "startService before init");
            return;
        }
        SharedPreferences prefs = sContext.getSharedPreferences("com.netease.pushclient", Context.MODE_PRIVATE);
        String devId = prefs.getString("devId", null);
        if (devId == null) {
            devId = UUID.randomUUID().toString();
            prefs.edit().putString("devId", devId).apply();
        }
        sContext.sendBroadcast(new Intent(PushClientReceiver.ACTION_NEW_DEV_ID)
                .setPackage(sContext.getPackageName()).putExtra(PushClientReceiver.EXTRA_DEV_ID, devId));
    }

    public static void enableSound(boolean enable) {
        sSound = enable;
    }

    public static void enableVibrate(boolean enable) {
        sVibrate = enable;
    }

    /** When on, a message with the same title and text as the last one shown is not shown again. */
    public static void enableRepeatProtect(boolean enable) {
        sRepeatProtect = enable;
    }
}
