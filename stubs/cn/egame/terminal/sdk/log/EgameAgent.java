// Stand-in for the Egame analytics agent: it logs the calls it gets.
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

public class EgameAgent {
    static final String TAG = "EgameAgent";

    public static void onPause(Context ctx) {
        Log.i(TAG, "onPause " + ctx.getClass().getSimpleName());
    }

    public static void onResume(Context ctx) {
        Log.i(TAG, "onResume " + ctx.getClass().getSimpleName());
    }
}
