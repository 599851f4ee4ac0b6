// Stand-in for the Cocos2d-x engine's helper: only the device id that CrashHandler reads.
package org.cocos2dx.lib;

import android.content.Context;
import android.provider.Settings;

public class Cocos2dxHelper {
    private static Context sContext;

    /**
     * Only stores the context, unlike the engine's fuller setup.
     */
    public static void init(Context context) {
        sContext = context;
    }

    /**
     * The device's Android id, or "" when it has none.
     */
    public static String getUDID() {
        String id = Settings.Secure.getString(sContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
