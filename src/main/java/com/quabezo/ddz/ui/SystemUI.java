/*
 * Puts a view or window into sticky immersive full screen, hiding the status and navigation bars
 * while content is laid out behind them. setSystemUIListenerByView re-applies those flags whenever
 * the status bar's full-screen flag is found cleared.
 */
package com.quabezo.ddz.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;

/*
 * 隐藏导航栏和状态栏
 */
public class SystemUI {

    /**
     * A device without a permanent menu key shows a navigation bar.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public static void hideSystemUI(Activity activity) {
        hideSystemUIByView(activity.getWindow().getDecorView());
    }

    public static void hideSystemUIByView(View view) {
        // The LAYOUT_* flags lay content out as if the bars were already hidden, so it does not
        // jump when they reappear; IMMERSIVE_STICKY lets a swipe show the bars briefly without
        // clearing these flags.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Hides the bars again whenever they come back.
     */
    public static void setSystemUIListenerByView(final View view) {
        view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // A cleared FULLSCREEN bit means the bars are showing again: for example,
                // visibility 0 fails this test and every flag is set again.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    hideSystemUIByView(view);
                }
            }
        });
    }
}
