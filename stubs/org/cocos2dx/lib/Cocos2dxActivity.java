// Stand-in for the Cocos2d-x engine's activity: only what G6Proj uses. It shows the GL view and
// starts no renderer or native engine.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private Cocos2dxGLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
        mGLSurfaceView = onCreateGLSurfaceView();
        // Sets the GL view itself as the content, without the engine's surrounding layout and
        // text-edit field.
        setContentView(mGLSurfaceView);
        mGLSurfaceView.requestFocus();
    }

    public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    public Cocos2dxGLSurfaceView getGLSurfaceView() {
        return mGLSurfaceView;
    }
}
