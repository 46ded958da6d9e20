/*
 * Creates the account and payment plugins for the game's activity, keeps them in static fields,
 * and moves work onto the Android main thread, optionally after a delay. init must run before
 * mUser or mIAP are read and before runOnUiThread, which uses the stored activity. A delayed post
 * can also lock the GL view; from then on its touch listener consumes touches until
 * setGLViewUnLocked clears the single shared flag.
 */
package com.quabezo.ddz.sdks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.quabezo.ddz.PlatformIAP;
import com.quabezo.ddz.PlatformUser;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/*
 * 插件的创建和线程切换
 */
public class SDKWrapper {
    private static Activity mActivity = null;
    public static InterfaceUser mUser = null;
    public static InterfaceIAP mIAP = null;
    // While the GL view is locked, its touches are dropped.
    private static boolean mGLViewLocked = false;

    public static void init(Activity activity) {
        mActivity = activity;
        mUser = new PlatformUser(activity);
        mIAP = new PlatformIAP(activity);
    }

    public static void setGLSurfaceView(Cocos2dxGLSurfaceView view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the engine view never sees it; the flag is
                // read on each event, so a later lock still applies.
                return mGLViewLocked;
            }
        });
    }

    public static void setGLViewUnLocked() {
        mGLViewLocked = false;
    }

    public static void runOnMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void runOnUiThread(Runnable r) {
        mActivity.runOnUiThread(r);
    }

    public static void runOnMainThreadDelay(Runnable r, boolean lockGLView, long delayMillis) {
        if (lockGLView) {
            mGLViewLocked = true;
        }
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }
}
