/*
 * Calls G6UniSdk's static entry points as native code would and reads the results from log lines
 * under the G6Native, G6Proj and channel tags. Channel results are posted to the main looper, so
 * each test idles it before checking that native was reached. EgamePay.answerNext presets the
 * outcome of the next payment, which drives the order status and error reason that native
 * receives.
 */
package org.cocos2dx.G6Proj;

import static org.cocos2dx.G6Proj.G6ProjTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import cn.egame.terminal.paysdk.EgamePay;

import com.netease.ntunisdk.SdkPlaySingle;
import com.netease.ntunisdk.base.OnPadListener;
import com.netease.ntunisdk.base.PadEvent;
import com.netease.ntunisdk.base.SdkBase;
import com.netease.ntunisdk.base.SdkMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Jobs 3, 4, 5, 7 and 8: the calls that the game's native code makes, through G6Proj. */
@RunWith(RobolectricTestRunner.class)
public class G6UniSdkTest {
    G6Proj activity;

    @Before
    public void launch() {
        // Set before launch because the channel copies ANDROID_ID into DEVICE_ID only when it is
        // constructed.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
        activity = Robolectric.buildActivity(G6Proj.class).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is where UI-thread listener callbacks
        // land.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean reachedNative(String call) {
        return logged("G6Native", call);
    }

    @Test
    public void loginReachesNativeWithUidSessionAndDevice() {
        // Before login, the channel reports its not-logged-in values.
        assertEquals("", SdkMgr.getInst().getLoginUid());
        assertEquals("not_login", SdkMgr.getInst().getLoginSession());
        G6UniSdk.sdkShowLogin();
        // Nothing reaches native until the posted login result runs.
        assertFalse(reachedNative("nativeLoginSuc"));
        idle();
        // The device id at the end of the call is the ANDROID_ID set in launch.
        assertTrue(reachedNative("nativeLoginSuc(PlayTelecomUid, PlayTelecomSession, dev42)"));
        assertEquals("PlayTelecomUid", SdkMgr.getInst().getLoginUid());
        assertEquals("PlayTelecomSession", SdkMgr.getInst().getLoginSession());
    }

    @Test
    public void logoutOnlyWithTheFeature() {
        G6UniSdk.sdkLogout();
        idle();
        // sdkLogout alone does not report to native, but a logoutDone from the channel does.
        assertFalse(reachedNative("nativeLogoutSuc"));
        SdkMgr.getInst().logoutDone(0);
        idle();
        assertTrue(reachedNative("nativeLogoutSuc()"));
    }

    @Test
    public void purchaseAnswers() {
        G6UniSdk.sdkCheckOrder("g6_gold_60", "60 gold", "o1");
        idle();
        // g6_gold_60 pays with its registered pay id, TOOL1.
        assertTrue(logged("UniSDK play_telecom single 3n", "payCode=TOOL1"));
        // With no preset answer the payment fails, giving status 0, and the price 6.0 comes from
        // the product table.
        assertTrue(reachedNative("nativeOrderCheck(o1, play_telecom, g6_gold_60, 6.0, 0)"));
        assertTrue(logged("G6Proj", "orderId: o1 res: 0 errreason:pay failed"));

        // Each preset answer is set right before the order it is meant for.
        EgamePay.answerNext(EgamePay.CANCEL);
        G6UniSdk.sdkCheckOrder("g6_gold_60", "60 gold", "o2");
        idle();
        assertTrue(logged("G6Proj", "orderId: o2 res: 0 errreason:user cancel"));

        EgamePay.answerNext(EgamePay.SUCCESS);
        G6UniSdk.sdkCheckOrder("g6_gold_60", "60 gold", "o3");
        idle();
        assertTrue(reachedNative("nativeOrderCheck(o3, play_telecom, g6_gold_60, 6.0, 1)"));

        // An unregistered product has no pay ids, so its own id shows as the pay code and the
        // price stays at the default of 0.
        G6UniSdk.sdkCheckOrder("no_such_good", "?", "o4");
        idle();
        assertTrue(logged("UniSDK play_telecom single 3n", "payCode=no_such_good"));
        assertTrue(reachedNative("nativeOrderCheck(o4, play_telecom, no_such_good, 0.0, 0)"));
    }

    @Test
    public void moreGameFansOutToInstancesWithTheButton() {
        SdkBase withButton = new SdkPlaySingle(activity);
        withButton.setPropInt("FEATURE_HAS_MOREGAME_BTN", 1);
        // The launched channel already has the feature from launch, so the two dialogs come from
        // it and from "with"; "without" adds none.
        SdkMgr.getInst().sdkInstMap.put("with", withButton);
        SdkMgr.getInst().sdkInstMap.put("without", new SdkPlaySingle(activity));
        SdkMgr.getInst().ntMoreGame();
        idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void padKeyReachesListenerOnUiThread() throws InterruptedException {
        List<Thread> threads = new ArrayList<>();
        // Registered with thread code 1, so callbacks go to the UI handler.
        SdkMgr.getInst().setPadListener(new OnPadListener() {
            public void onKeyDown(int keyCode, PadEvent event) {
                threads.add(Thread.currentThread());
            }

            public void onKeyUp(int keyCode, PadEvent event) {
            }

            public void onKeyPressure(int keyCode, float pressure, PadEvent event) {
            }

            public void onLeftStick(float x, float y, PadEvent event) {
            }
        }, 1);
        // Reported from a separate thread, as a channel's own thread would report it.
        Thread channel = new Thread(() -> SdkMgr.getInst().notifyKeyDown(96, new PadEvent()));
        channel.start();
        channel.join();
        // After join the event has only been posted, not yet delivered.
        assertTrue(threads.isEmpty());
        idle();
        // The event is delivered on the main looper's thread once the looper idles.
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
    }
}
