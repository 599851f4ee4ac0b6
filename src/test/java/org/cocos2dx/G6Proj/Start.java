/*
 * Sets the crash log folder from a system property before the game activity is created, then
 * alternates draining the main looper with short sleeps so that work posted from other threads
 * during launch still runs.
 */
package org.cocos2dx.G6Proj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts G6Proj under Robolectric and prints its log: mvn test -Dtest=Start. Not a test; the
 * normal run leaves it out. -Dg6proj.log.dir sets the crash log folder whose files are uploaded
 * at launch, -Dg6proj.dump.url and -Dg6proj.crash.url the servers they go to.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        // The current value of mLogSaveDir is the fallback, so without the property the folder is
        // unchanged.
        ReportCrashActivity.mLogSaveDir = System.getProperty("g6proj.log.dir", ReportCrashActivity.mLogSaveDir);
        Robolectric.buildActivity(G6Proj.class).setup();
        // Lets the uploads, the push registration and the other queued work finish.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Twenty rounds of 100 ms give other threads about two seconds in all.
            Thread.sleep(100);
        }
    }
}
