// Stand-in for the crash-handler SDK entry point: keeps the versions sent with every post and posts
// uncaught Java exceptions before handing them on to the previous default handler.
package com.netease.androidcrashhandler;

import android.app.Activity;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AndroidCrashHandler {
    private static final AndroidCrashHandler INSTANCE = new AndroidCrashHandler();
    private final MyNetworkUtils networkUtils = new MyNetworkUtils(this);
    volatile String resVersion = "";
    volatile String engineVersion = "";
    private Thread.UncaughtExceptionHandler previous;
    private final Thread.UncaughtExceptionHandler handler = (thread, e) -> {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        MyPostEntity entity = new MyPostEntity(networkUtils.getDefaultPostEntity());
        entity.setParam("error_type", "JAVA");
        entity.setFile(trace.toString(), "java_crash.txt", "text/plain");
        networkUtils.post(entity);
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    };

    public static AndroidCrashHandler getInstance() {
        return INSTANCE;
    }

    public MyNetworkUtils getNetworkUtils() {
        return networkUtils;
    }

    public void setResVersion(String version) {
        resVersion = version;
    }

    public void setEngineVersion(String version) {
        engineVersion = version;
    }

    // Installed once; a second call while ours is still the default handler changes nothing.
    public synchronized void startCrashHandle(Activity activity) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != handler) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
