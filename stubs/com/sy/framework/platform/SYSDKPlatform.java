/*
 * Stand-in for the account-and-payment SDK's platform calls (a sign-in and billing service, not
 * rebuilt here). It answers through the listener as the SDK's screens would: exit answers 10 (no
 * exit screen of its own), logout 5, the anti-addiction query 13, and pay 8 (unpaid) unless a
 * test's own setPaid(true) has been called (then 7). Login and account switch open nothing and
 * answer nothing: a test acts as the person in the login screen with callBack(3, ...) or 4.
 * Hover button and role info are logged.
 */
package com.sy.framework.platform;

import android.util.Log;

import com.sy.framework.SYSDKListener;

import java.util.Map;

public class SYSDKPlatform {
    private static final String TAG = "SYSDKPlatform";
    private static final SYSDKPlatform mInstance = new SYSDKPlatform();
    private SYSDKListener mListener = null;
    private boolean mPaid = false;

    public static SYSDKPlatform getInstance() {
        return mInstance;
    }

    public void setListener(SYSDKListener listener) {
        mListener = listener;
    }

    public void callBack(int action, Map<String, String> result) {
        Log.d(TAG, "callBack " + action);
        mListener.onCallBack(action, result);
    }

    public void setPaid(boolean paid) {
        mPaid = paid;
    }

    public void doLogin() {
        Log.d(TAG, "doLogin");
    }

    public void doLogout() {
        Log.d(TAG, "doLogout");
        callBack(5, null);
    }

    public void doSwitchAccount() {
        Log.d(TAG, "doSwitchAccount");
    }

    public void doExit() {
        Log.d(TAG, "doExit");
        callBack(10, null);
    }

    public void doAntiAddictionQuery() {
        Log.d(TAG, "doAntiAddictionQuery");
        callBack(13, null);
    }

    public void doPay(Map<String, String> payInfo) {
        Log.d(TAG, "doPay " + payInfo);
        callBack(mPaid ? 7 : 8, payInfo);
    }

    public void setRoleInfo(Map<String, String> roleInfo) {
        Log.d(TAG, "setRoleInfo " + roleInfo);
    }

    public void setHoverButtonHidden(boolean hidden) {
        Log.d(TAG, "setHoverButtonHidden " + hidden);
    }
}
