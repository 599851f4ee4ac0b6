/*
 * Exercises crash reporting under Robolectric against a local dump server on a free port, with the
 * upload URLs pointed at it through system properties. Each test writes a dump into a temporary
 * log directory, drives ReportCrashActivity or G6Proj, and waits for the background work. It then
 * reads what the server saved: one directory per request and one file per multipart field. The
 * tests pin down four rules: the dialog answer chooses between upload and removal, a non-200 reply
 * keeps the dump, a path leading out of the log directory is ignored, and CrashHandler posts carry
 * fallback fields until app and user info are set.
 */
package org.cocos2dx.G6Proj;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import dumpserver.DumpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Crash dump upload (ReportCrashActivity, UploadUtil, G6Proj launch) and CrashHandler posts. */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {
    /**
     * Fresh for each test, so dumps and received requests never carry over from one test to the
     * next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File logDir;
    private File received;
    private HttpServer server;
    /**
     * Restored in tearDown, so a default handler installed during a test does not outlive that
     * test.
     */
    private Thread.UncaughtExceptionHandler savedHandler;

    @Before
    public void setUp() throws IOException {
        // Fails early, with the install hint as the message, when /system/bin/toolbox is not
        // executable on the host.
        assertTrue("install stubs/toolbox as /system/bin/toolbox", new File("/system/bin/toolbox").canExecute());
        logDir = tmp.newFolder("g6proj");
        received = tmp.newFolder("received");
        // Makes the temporary folder the activity's static log directory, which is the boundary
        // the ".." test crosses.
        ReportCrashActivity.mLogSaveDir = logDir.getPath();
        // Port 0 lets the OS pick a free port, and the real port is read back for the URLs.
        server = DumpServer.start(0, received);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Dump uploads and crash posts go to different paths on the same server.
        System.setProperty("g6proj.dump.url", base + "/upload/");
        System.setProperty("g6proj.crash.url", base + "/crash/");
        savedHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() {
        // The default handler and system properties are global to the JVM, so they are reset here
        // for the next test.
        Thread.setDefaultUncaughtExceptionHandler(savedHandler);
        System.clearProperty("g6proj.dump.url");
        System.clearProperty("g6proj.crash.url");
        server.stop(0);
    }

    @Test
    public void yesUploadsTheDumpAndRemovesItAfter200() throws Exception {
        File dmp = dump("yes.dmp");
        // isFinishing shows that the activity closed itself after the positive answer.
        assertTrue(answer(dmp.getPath(), DialogInterface.BUTTON_POSITIVE).isFinishing());
        Map<String, String> upload = request("file", "dump of yes.dmp");
        // Exactly these five multipart fields are sent, and no more.
        assertEquals(Set.of("game", "basicinfo", "encode", "userdesc", "file"), upload.keySet());
        assertEquals("g6", upload.get("game"));
        // The dump is removed only after the server has accepted it.
        assertFalse(dmp.exists());
    }

    @Test
    public void dumpIsKeptWhenTheServerDoesNotAnswer200() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // A second server that drains the body, counts the hit and answers 500 with no response
        // body.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            hits.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // Overrides the dump URL from setUp for this test only; tearDown clears it afterwards.
            System.setProperty("g6proj.dump.url", "http://127.0.0.1:" + failing.getAddress().getPort() + "/upload/");
            File dmp = dump("kept.dmp");
            answer(dmp.getPath(), DialogInterface.BUTTON_POSITIVE);
            // A single hit after the wait shows the upload was tried once and not repeated.
            assertEquals(1, hits.get());
            assertTrue(dmp.exists());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void noRemovesTheDumpWithoutUpload() throws Exception {
        File dmp = dump("no.dmp");
        assertTrue(answer(dmp.getPath(), DialogInterface.BUTTON_NEGATIVE).isFinishing());
        assertFalse(dmp.exists());
        // No request directory at all means nothing reached the server.
        assertEquals(0, requests().size());
    }

    @Test
    public void pathOutsideTheLogDirIsLeftAlone() throws Exception {
        // Created in the temporary root, as a sibling of the log directory.
        File outside = tmp.newFile("outside.dmp");
        // Textually under the log dir, but ".." leads out of it.
        answer(logDir.getPath() + "/../outside.dmp", DialogInterface.BUTTON_POSITIVE);
        assertTrue(outside.exists());
        // The file is neither removed nor uploaded.
        assertEquals(0, requests().size());
    }

    @Test
    public void withoutExtrasTheActivityStaysOpen() {
        // Built without a file extra, the activity does not finish itself.
        assertFalse(Robolectric.buildActivity(ReportCrashActivity.class).setup().get().isFinishing());
    }

    @Test
    public void launchUploadsSavedDumpsAndCrashPostsCarryTheDefaults() throws Exception {
        File dmp = dump("saved.dmp");
        // Launching the game is enough to upload dumps already in the log directory; the wait
        // below covers the background task.
        Robolectric.buildActivity(G6Proj.class).setup();
        awaitAsyncTasks();
        assertEquals("g6", request("file", "dump of saved.dmp").get("game"));
        assertFalse(dmp.exists());

        // No setAppInfo or setUserInfo call has been made yet, so the post carries the fallback
        // values asserted below.
        CrashHandler.postOtherDump("later", "msg");
        Map<String, String> post = request("identify", "later");
        String udid = Cocos2dxHelper.getUDID();
        // The expected uid is the device UDID, or G6BeforeLogin when the UDID is empty.
        String uid = "".equals(udid) ? "G6BeforeLogin" : udid;
        assertEquals("g6", post.get("project"));
        assertEquals(uid, post.get("uid"));
        assertEquals(uid, post.get("username"));
        assertEquals("G6BeforeServerConnection", post.get("server_name"));
        assertEquals("0", post.get("res_version"));
        assertEquals("0", post.get("engine_version"));
    }

    @Test
    public void scriptAndOtherDumpsCarryTheLatestAppAndUserInfo() throws Exception {
        Robolectric.buildActivity(G6Proj.class).setup();
        // Values set after launch must appear in both of the later posts.
        CrashHandler.setAppInfo("1.2.3", "s1", "3.0");
        // The non-ASCII user name and stack text check that the UTF-8 fields survive the round
        // trip.
        CrashHandler.setUserInfo("u42", "玩家");
        CrashHandler.postScriptDump("lua_err", "stack 栈");
        CrashHandler.postOtherDump("oom", "low memory");

        Map<String, String> script = request("identify", "lua_err");
        assertEquals("SCRIPT", script.get("error_type"));
        assertEquals("stack 栈", script.get("file"));
        Map<String, String> other = request("identify", "oom");
        assertEquals("OTHER", other.get("error_type"));
        assertEquals("low memory", other.get("file"));
        // Both kinds of post share the same app and user fields; only error_type and file differ.
        for (Map<String, String> post : List.of(script, other)) {
            assertEquals("g6", post.get("project"));
            assertEquals("1.2.3", post.get("res_version"));
            assertEquals("3.0", post.get("engine_version"));
            assertEquals("s1", post.get("server_name"));
            assertEquals("u42", post.get("uid"));
            assertEquals("玩家", post.get("username"));
        }
    }

    private File dump(String name) throws IOException {
        File file = new File(logDir, name);
        // The content names the file, so request can find its upload by the file field.
        Files.write(file.toPath(), ("dump of " + name).getBytes(UTF_8));
        return file;
    }

    /** Starts ReportCrashActivity for path, clicks button in its dialog and waits for the upload or removal. */
    private static ReportCrashActivity answer(String path, int button) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportCrashActivity.class).putExtra("file", path);
        ReportCrashActivity activity = Robolectric.buildActivity(ReportCrashActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Runs the click's posted main-thread work first, so any background task it starts is
        // already queued before the wait.
        shadowOf(Looper.getMainLooper()).idle();
        awaitAsyncTasks();
        return activity;
    }

    /** UploadUtil's tasks run on AsyncTask's serial executor, so a marker queued behind them runs once they are done. */
    private static void awaitAsyncTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue("background tasks still running", done.await(30, TimeUnit.SECONDS));
    }

    /** Every request DumpServer saved, as part name to content. */
    private List<Map<String, String>> requests() throws IOException {
        List<Map<String, String>> all = new ArrayList<>();
        // Each subdirectory of received is one request, and each file in it is one field named
        // after that file.
        for (File dir : received.listFiles()) {
            Map<String, String> parts = new HashMap<>();
            for (File part : dir.listFiles()) {
                parts.put(part.getName(), new String(Files.readAllBytes(part.toPath()), UTF_8));
            }
            all.add(parts);
        }
        return all;
    }

    private Map<String, String> request(String part, String value) throws IOException {
        for (Map<String, String> parts : requests()) {
            if (value.equals(parts.get(part))) {
                return parts;
            }
        }
        // fail throws, so the null return is never reached.
        fail("no request with " + part + "=" + value + " among " + requests());
        return null;
    }
}
