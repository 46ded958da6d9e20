/*
 * Stand-in for the account-and-payment SDK (a sign-in and billing service, not rebuilt here):
 * init answers action 1 through the listener given to SYSDKPlatform; release is logged.
 */
package com.sy.framework;

import android.app.Activity;
import android.util.Log;

import com.sy.framework.platform.SYSDKPlatform;

import java.util.Map;

public class SYSDK {
    private static final String TAG = "SYSDK";
    private static final SYSDK mInstance = new SYSDK();

    public static SYSDK getInstance() {
        return mInstance;
    }

    public void setDebug(boolean debug) {
        Log.d(TAG, "setDebug " + debug);
    }

    public void init(Activity activity, Map<String, String> appInfo) {
        Log.d(TAG, "init " + appInfo);
        SYSDKPlatform.getInstance().callBack(1, null);
    }

    public void release() {
        Log.d(TAG, "release");
    }
}
