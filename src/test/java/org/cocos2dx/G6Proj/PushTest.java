/*
 * Drives G6Proj's push and local-alarm code under Robolectric and checks the results only through
 * Android's shadowed services. Each test starts from a fresh launch in launch(), calls G6Proj's
 * static entry points or sends broadcasts, and idles the main looper so queued receivers run
 * before asserting. Alarms are found in ShadowAlarmManager by the ALARM_ID extra of their
 * PendingIntent's saved intent, notifications through ShadowNotificationManager and log lines
 * through ShadowLog. AT is given in seconds and compared as milliseconds.
 */
package org.cocos2dx.G6Proj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.netease.push.utils.NotifyMessage;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final long AT = 1_900_000_000L; // seconds: 17 Mar 2030, no DST change on the next day
    private Application app;

    @Before
    public void launch() {
        // The dev id field is static, so a value left by an earlier test in the same JVM could
        // pass the registration check; clearing it makes that check depend on this launch.
        G6PushClientReceiver.m_ngpush_dev_id = null;
        app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume. NativePushManager arms
        // nothing until PushManager.init has stored a context, so every test launches first and
        // expects the launch to prepare that.
        Robolectric.buildActivity(G6Proj.class).setup();
    }

    @Test
    public void nativePushSchedulesEachKindAndStopCancels() {
        G6Proj.nativePush("t", "m", "once", AT, 1);
        G6Proj.nativePush("t", "m", "daily", AT, 2);
        // The expected masks below trace through the push SDK classes: MONTH_DAY(15) gives 1 <<
        // (15 - 1), and 4 is bit 2 in the Monday-first week bits.
        G6Proj.nativePush("t", "m", "wed", AT, 0x0303);
        G6Proj.nativePush("t", "m", "day15", AT, 0x0F04);
        G6Proj.nativePush("t", "m", "day0", AT, 0x0004); // MONTH_DAY(0) names no day: setMonthRepeat fails
        // Five alarms were requested, but the day0 one is expected to stay unarmed, so four
        // remain.
        assertEquals(4, alarmManager().getScheduledAlarms().size());
        for (String id : new String[] {"once", "daily", "wed", "day15"}) {
            // setOnceUnixtime stores seconds times 1000 and schedule() arms with RTC_WAKEUP at
            // that value, so 1_900_000_000 s becomes 1_900_000_000_000 ms for every kind.
            assertEquals(AlarmManager.RTC_WAKEUP, alarm(id).type);
            assertEquals(AT * 1000, alarm(id).triggerAtTime);
        }
        // Masks are stored as long extras, so getLongExtra reads them; an absent mask reads as the
        // default 0, which is what a one-shot alarm expects.
        assertEquals(0, saved("once").getLongExtra("com.netease.pushclient.WEEK_MASK", 0));
        // 127 is 0x7f, all seven week bits, so a daily alarm may repeat on any day.
        assertEquals(127, saved("daily").getLongExtra("com.netease.pushclient.WEEK_MASK", 0));
        assertEquals(4, saved("wed").getLongExtra("com.netease.pushclient.WEEK_MASK", 0));
        assertEquals(1 << 14, saved("day15").getLongExtra("com.netease.pushclient.MONTH_MASK", 0));
        // alarm() gives null when no armed alarm carries the id.
        assertNull(alarm("day0"));

        // Cancelling matches by request code (the id's hashCode) and the intent's action and
        // package, so the armed alarm is dropped; stopAlarm is expected to do the same.
        G6Proj.stopPush("once");
        G6Proj.stopAlarm("daily");
        assertNull(alarm("once"));
        assertNull(alarm("daily"));
        // Only wed and day15 should be left.
        assertEquals(2, alarmManager().getScheduledAlarms().size());
    }

    @Test
    public void deviceIsRegisteredAndPushMessagesAreShownUnlessGameIsOnTop() {
        assertNotNull(G6PushClientReceiver.getNGPushDevID());

        push("hello");
        assertEquals(1, notifications().size());
        assertEquals("hello", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        // G6Proj turns push sound off and vibration on.
        assertEquals(Notification.DEFAULT_VIBRATE, notifications().get(0).defaults);

        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, G6Proj.class);
        // Makes G6Proj the top activity of the only running task that ActivityManager reports.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        push("while playing");
        // Each distinct title and text gets its own notification id, so a shown message would
        // raise the count; staying at 1 means it was dropped.
        assertEquals(1, notifications().size());

        // The top task is still G6Proj, so a second notification here shows that a locked screen
        // is expected to override the on-top check.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setInRestrictedInputMode(true);
        push("while locked");
        assertEquals(2, notifications().size());
    }

    @Test
    public void firedAlarmShowsNotificationAndRearmsItsRepeat() throws Exception {
        G6Proj.nativePush("Daily gift", "Come back", "daily", AT, 2);
        fire("daily");
        assertEquals(1, notifications().size());
        assertEquals("Daily gift", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        // Week mask 127 accepts the very next day, so scheduleNext adds one calendar day:
        // 1_900_000_000_000 + 86_400_000 ms.
        assertEquals(AT * 1000 + 24 * 3600 * 1000, alarm("daily").triggerAtTime);
    }

    @Test
    public void tappingNotificationLogsMessage() throws Exception {
        G6Proj.nativePush("T", "M", "tap", AT, 1);
        fire("tap");
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        // The tap intent names only MAIN, LAUNCHER and the package, so it must resolve to G6Proj
        // as the launcher activity.
        assertEquals(G6Proj.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        // The ext part is expected to be the alarm id given to nativePush.
        String logged = "new intent title:T msg:M ext:tap";

        ShadowLog.clear();
        // Cold start: the tap intent is the launching intent.
        ActivityController<G6Proj> game = Robolectric.buildActivity(G6Proj.class, tap).setup();
        assertTrue(logged(logged));

        ShadowLog.clear();
        // Warm start: the running activity gets the intent through onNewIntent; the log was
        // cleared first, so the earlier line cannot pass this check.
        game.newIntent(tap);
        assertTrue(logged(logged));
    }

    private void push(String text) {
        // setPackage limits the broadcast to this app's receivers; idle() then runs them on the
        // main looper before the caller checks.
        app.sendBroadcast(new NotifyMessage("News", text, "x").putInto(
                new Intent("com.netease.pushclient.MESSAGE").setPackage(app.getPackageName())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fire(String id) throws Exception {
        // send() delivers the alarm's saved broadcast as AlarmManager would at the trigger time.
        alarm(id).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private ScheduledAlarm alarm(String id) {
        // Returns the first scheduled alarm whose saved intent has this ALARM_ID, or null.
        for (ScheduledAlarm a : alarmManager().getScheduledAlarms()) {
            if (id.equals(shadowOf(a.operation).getSavedIntent().getStringExtra("com.netease.pushclient.ALARM_ID"))) {
                return a;
            }
        }
        return null;
    }

    private Intent saved(String id) {
        // Throws NullPointerException for an id with no armed alarm, so it is used only where one
        // is expected.
        return shadowOf(alarm(id).operation).getSavedIntent();
    }

    private boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(G6Proj.NGPUSH_TAG)) {
            // Exact match over every line logged under NGPUSH_TAG.
            if (item.msg.equals(text)) {
                return true;
            }
        }
        return false;
    }
}
