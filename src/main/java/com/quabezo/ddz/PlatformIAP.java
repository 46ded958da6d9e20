/*
 * Acts as the payment adapter behind InterfaceIAP, forwarding requests to PlatformWrapper. The
 * constructor stores the activity and the instance itself in static fields, so the most recently
 * built instance is the one every pay request refers to. SDK initialisation is posted to the main
 * thread, and payments to the UI thread, through SDKWrapper.
 */
package com.quabezo.ddz;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quabezo.ddz.sdks.InterfaceIAP;
import com.quabezo.ddz.sdks.SDKWrapper;

import java.util.Hashtable;

/*
 * 支付Adapter
 */
public class PlatformIAP implements InterfaceIAP {

    private static final String LOG_TAG = "PlatformIAP";
    /**
     * Static and overwritten by each construction; the constructor casts its Context, so anything
     * other than an Activity fails with ClassCastException.
     */
    private static Activity mContext = null;
    private static PlatformIAP mAdapter = null;
    private static boolean bDebug = false;
    
    protected static void LogE(String msg, Exception e) {
        Log.e(LOG_TAG, msg, e);
        e.printStackTrace();
    }
    
    protected static void LogD(String msg) {
        Log.d(LOG_TAG, msg);
    }

    public PlatformIAP(Context context) {
        mContext = (Activity)context;
        mAdapter = this;
    }
    
    @Override
    public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
        // Initialisation is posted rather than run inline, so it happens later on the main thread.
        SDKWrapper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PlatformWrapper.initSDK(mContext);
            }
        });
    }

    @Override
    public void payForProduct(  final Hashtable<String, String> info) {
        // info must be non-null, because it is printed before the work is posted.
        LogD("payForProduct invoked " + info.toString());
        SDKWrapper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	// mAdapter, the last constructed instance, is passed so PlatformWrapper reports
            	// the payment result against it.
            	PlatformWrapper.doPay(mAdapter, info);
            }
        });
    }

    @Override
    public void setDebugMode(boolean debug) {
        bDebug = debug;
    }

    @Override
    public String getSDKVersion() {
        return PlatformWrapper.getSDKVersion();
    }

    @Override
    public String getProductVersion() {
        return "1.0.0";
    }


	@Override
	public String getChannelID() {
		return null;
	}
    
}
