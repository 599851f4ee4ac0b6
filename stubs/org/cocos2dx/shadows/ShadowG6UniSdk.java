// Stand-in for the game's native code behind G6UniSdk (a Robolectric shadow): it logs each call
// that reaches the native side, with its arguments.
package org.cocos2dx.shadows;

import android.util.Log;

import org.cocos2dx.G6Proj.G6UniSdk;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = G6UniSdk.class, isInAndroidSdk = false)
public class ShadowG6UniSdk {
    public static final String TAG = "G6Native";

    @Implementation
    protected static void nativeLogoutSuc() {
        Log.i(TAG, "nativeLogoutSuc()");
    }

    @Implementation
    protected static void nativeLoginSuc(String g6_acc_token, String token, String sdkext) {
        Log.i(TAG, "nativeLoginSuc(" + g6_acc_token + ", " + token + ", " + sdkext + ")");
    }

    @Implementation
    protected static void nativeOrderCheck(String trade_type, String order_no, String uni_orderno, float money, int status) {
        Log.i(TAG, "nativeOrderCheck(" + trade_type + ", " + order_no + ", " + uni_orderno + ", " + money + ", " + status + ")");
    }
}
