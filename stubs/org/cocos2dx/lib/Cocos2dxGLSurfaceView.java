// Stand-in for the Cocos2d-x engine's GL view. It has no renderer, so there is no GL thread:
// queued events run on the view's own thread, which stands for it.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * Touches are not forwarded, unlike the engine's view.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    @Override
    public void queueEvent(Runnable r) {
        post(r);
    }
}
