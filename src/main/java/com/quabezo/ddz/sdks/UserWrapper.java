/*
 * Logs each account plugin result, then hands the code, the message and the adapter's class name
 * to the native game library.
 */
package com.quabezo.ddz.sdks;

import android.util.Log;

/*
 * 把用户插件的结果交给游戏
 */
public class UserWrapper {
    private static final String TAG = "UserWrapper";

    public static void onActionResult(InterfaceUser adapter, int ret, String msg) {
        Log.d(TAG, "onActionResult " + ret + " " + msg);
        nativeOnActionResult(adapter.getClass().getName(), ret, msg);
    }

    /**
     * Implemented in the "game" library.
     */
    private static native void nativeOnActionResult(String className, int ret, String msg);
}
