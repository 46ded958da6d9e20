/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is served by no registry): it builds
 * the content view holding the GL view and hands it to b4SetContentView before showing it.
 * No renderer, no GL.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(new Cocos2dxGLSurfaceView(this));
        b4SetContentView(frameLayout);
        setContentView(frameLayout);
    }

    protected void b4SetContentView(View view) {
    }
}
