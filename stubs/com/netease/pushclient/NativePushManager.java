// Stand-in for the push SDK's NativePushManager: local alarms kept by id, each fired through the
// device's AlarmManager as a broadcast to the app's PushClientReceiver.
package com.netease.pushclient;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.netease.push.utils.NotifyMessage;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class NativePushManager {
    private static final String TAG = "NativePushManager";
    static final String EXTRA_ID = "com.netease.pushclient.ALARM_ID";
    static final String EXTRA_TIME = "com.netease.pushclient.ALARM_TIME";
    static final String EXTRA_WEEK = "com.netease.pushclient.WEEK_MASK";
    static final String EXTRA_MONTH = "com.netease.pushclient.MONTH_MASK";

    /** Each alarm is kept as the intent its firing broadcasts. */
    private static final Map<String, Intent> sAlarms = new HashMap<>();

    public static synchronized boolean newAlarm(String id, String title, String msg, String ext) {
        sAlarms.put(id, new NotifyMessage(title, msg, ext).putInto(
                new Intent(PushClientReceiver.ACTION_ALARM).putExtra(EXTRA_ID, id)));
        return true;
    }

    public static synchronized boolean setOnceUnixtime(String id, long seconds) {
        return put(id, EXTRA_TIME, seconds * 1000);
    }

    /** Bit 0 is Monday ... bit 6 is Sunday. */
    public static synchronized boolean setWeekRepeat(String id, int weekMask) {
        return (weekMask & 0x7f) != 0 && put(id, EXTRA_WEEK, weekMask);
    }

    /** Bit d-1 is day d of the month. */
    public static synchronized boolean setMonthRepeat(String id, int monthMask) {
        return (monthMask & 0x7fffffff) != 0 && put(id, EXTRA_MONTH, monthMask);
    }

    public static synchronized boolean startAlarm(String id) {
        Intent alarm = sAlarms.get(id);
        Context ctx = PushManager.sContext;
        if (alarm == null || ctx == null || !alarm.hasExtra(EXTRA_TIME)) {
            return false;
        }
        schedule(ctx, alarm);
        return true;
    }

    /** Also cancels an alarm armed before this process started; false for an id not created here. */
    public static synchronized boolean stopPush(String id) {
        Context ctx = PushManager.sContext;
        if (ctx != null) {
            alarmManager(ctx).cancel(pending(ctx, new Intent(PushClientReceiver.ACTION_ALARM).putExtra(EXTRA_ID, id)));
        }
        return sAlarms.remove(id) != null;
    }

    /** Called by the receiver for a fired alarm: arms the next day matching its masks, if any. */
    static void scheduleNext(Context ctx, Intent fired) {
        long week = fired.getLongExtra(EXTRA_WEEK, 0);
        long month = fired.getLongExtra(EXTRA_MONTH, 0);
        if (week == 0 && month == 0) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(fired.getLongExtra(EXTRA_TIME, 0));
        do {
            c.add(Calendar.DAY_OF_MONTH, 1);
        } while ((week >> ((c.get(Calendar.DAY_OF_WEEK) + 5) % 7) & 1) == 0
                && (month >> (c.get(Calendar.DAY_OF_MONTH) - 1) & 1) == 0);
        schedule(ctx, new Intent(fired).putExtra(EXTRA_TIME, c.getTimeInMillis()));
    }

    /** Masks are kept as longs too, so one helper serves all three setters. */
    private static boolean put(String id, String key, long value) {
        Intent alarm = sAlarms.get(id);
        if (alarm == null) {
            return false;
        }
        alarm.putExtra(key, value);
        return true;
    }

    private static void schedule(Context ctx, Intent alarm) {
        long at = alarm.getLongExtra(EXTRA_TIME, 0);
        Log.d(TAG, "alarm " + alarm.getStringExtra(EXTRA_ID) + " at " + at);
        alarmManager(ctx).set(AlarmManager.RTC_WAKEUP, at, pending(ctx, alarm));
    }

    private static PendingIntent pending(Context ctx, Intent alarm) {
        return PendingIntent.getBroadcast(ctx, alarm.getStringExtra(EXTRA_ID).hashCode(),
                new Intent(alarm).setPackage(ctx.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static AlarmManager alarmManager(Context ctx) {
        return (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
    }
}
