/*
 * Takes the back key on the game's GL view and hands it to the channel's exit-view flow.
 */
package org.cocos2dx.G6Proj;

import android.content.Context;
import android.view.KeyEvent;

import com.netease.ntunisdk.base.SdkMgr;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game's GL view. The back key opens the channel's exit view instead of leaving at once.
 */
public class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {

    public LuaGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the parent view never handles back; every other key
        // goes to the parent unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Needs SdkMgr.init to have run first; the channel decides whether a view opens or the
            // exit listener is told it failed.
            SdkMgr.getInst().ntOpenExitView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
