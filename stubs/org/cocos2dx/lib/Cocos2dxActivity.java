// Stand-in for the Cocos2d-x engine's host activity: it shows the view from onCreateView(); no native library, no renderer.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    /**
     * Abstract here, while the engine's class supplies a default that builds the view.
     */
    public abstract Cocos2dxGLSurfaceView onCreateView();

    public Context getContext() {
        return this;
    }
}
