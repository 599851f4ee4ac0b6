/*
 * Launches G6Proj under Robolectric and checks three things: what launch sets up, how pause and
 * resume move the wake lock and the channel's log calls, and that the back key opens a confirm
 * dialog instead of finishing.
 */
package org.cocos2dx.G6Proj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

/** Jobs 1, 2 and 6: launch, lifecycle and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class G6ProjTest {

    /**
     * Matches a substring of any message logged under the tag, so callers pass only a telling part
     * of it.
     */
    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void launchRegistersGoodsAndInitialisesChannel() {
        Robolectric.buildActivity(G6Proj.class).setup();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // A new order reads the product table, so these values show what launch registered for
        // g6_gold_300.
        OrderInfo order = new OrderInfo("g6_gold_300");
        assertEquals(30f, order.getProductPrice(), 0f);
        assertEquals("TOOL2", order.getSdkPids().get("play_telecom"));
        assertTrue(SdkMgr.getInst().hasFeature("FEATURE_HAS_MOREGAME_BTN"));
        assertTrue(logged("EgamePay", "init org.cocos2dx.G6Proj"));
    }

    @Test
    public void pauseDropsWakeLockAndResumeTakesItAgain() {
        ActivityController<G6Proj> controller = Robolectric.buildActivity(G6Proj.class).setup();
        controller.pause();
        // Pause releases the wake lock; the full stop, restart, start and resume sequence must
        // take it again.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(logged("EgameAgent", "onPause G6Proj"));
        controller.stop().restart().start().resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(logged("EgameAgent", "onResume G6Proj"));
    }

    private AlertDialog pressBack(G6Proj activity) {
        // Both down and up are sent, as a real key press would send them, and the activity must
        // still be running afterwards.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void backKeyAsksBeforeExit() {
        G6Proj activity = Robolectric.buildActivity(G6Proj.class).setup().get();
        pressBack(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the click's posted work run before checking whether the activity finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // A second back press opens a fresh dialog, and confirming that dialog finishes the
        // activity.
        pressBack(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
