/*
 * init builds the single SdkPlaySingle channel and getInst hands it out; getInst returns null
 * until init has run, and a second init replaces the instance.
 */
package com.netease.ntunisdk.base;

import android.content.Context;

import com.netease.ntunisdk.SdkPlaySingle;

/**
 * Holds the one channel of this build.
 */
public class SdkMgr {
    private static SdkBase inst;

    public static void init(Context ctx) {
        inst = new SdkPlaySingle(ctx);
    }

    public static SdkBase getInst() {
        return inst;
    }
}
