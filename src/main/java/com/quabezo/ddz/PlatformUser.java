/*
 * Acts as the user and login adapter behind InterfaceUser, forwarding requests to PlatformWrapper
 * with a shared static context. login sets mShowingLogin and starts the wrapper's login. The
 * outcome comes back through loginSuccess, loginCancel or loginFailed, which update both flags and
 * report to UserWrapper. Logout, account switching and the anti-addiction query return early
 * unless the user is logged in. The static mAdapter points to the latest instance and is read by
 * PlatformConfig.
 */
package com.quabezo.ddz;

import android.content.Context;
import android.util.Log;

import com.quabezo.ddz.sdks.InterfaceUser;
import com.quabezo.ddz.sdks.SDKWrapper;
import com.quabezo.ddz.sdks.UserWrapper;

import java.util.Hashtable;

public class PlatformUser implements InterfaceUser {
	/**
	 * Shared by all instances; the no-argument constructor resets it to null, so later wrapper
	 * calls receive a null context.
	 */
	private static Context mContext = null;
	protected static String TAG = "UserTencent";
	public static PlatformUser mAdapter = null;
	private static boolean isDebug = false;
	private boolean mLogined = false;
	private boolean mShowingLogin = false;

	/**
	 * Package-private accessors that PlatformConfig turns into "1" or "0".
	 */
	boolean getLogined() {
		return this.mLogined;
	}

	boolean getShowingLogin() {
		return this.mShowingLogin;
	}

	void setShowingLogin(boolean showingLogin) {
		this.mShowingLogin = showingLogin;
	}

	protected static void LogE(String msg, Exception e) {
		Log.e(TAG, msg, e);
		e.printStackTrace();
	}

	protected static void LogD(String msg) {
		Log.d(TAG, msg);
	}

	public PlatformUser() {
		mContext = null;
		mAdapter = this;
	}

	public PlatformUser(Context context) {
		mContext = context;
		mAdapter = this;
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
		LogD("Developer info should configed in AndroidManifest.xml");
		SDKWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
            PlatformWrapper.initSDK(mContext);
			}
		});
	}

	@Override
	public void login() {
		// This blocks a second login while one is showing. The flag is cleared only by
		// loginSuccess, loginCancel, loginFailed or setShowingLogin(false).
		if (!mShowingLogin) {
			mShowingLogin = true;
			Log.d(TAG, "loginByType:login");
			PlatformWrapper.userLogin(mContext);
		}
	}

	@Override
	public void loginByType(int type){
		Log.d(TAG, "userLoginByType:"+type);
		PlatformWrapper.userLoginByType(mContext,type);
	}
	
	@Override
	public void logout() {
		// Logging out is skipped unless loginSuccess has set mLogined.
		if (!isLogined()) {
			LogD("User not logined!");
			return;
		}
		PlatformWrapper.userLogout(mContext);
	}

	@Override
	public boolean isLogined() {
		return mLogined;
	}

	@Override
	public String getSessionID() {
		// The session id is the wrapper's current auth code.
		return PlatformWrapper.getAuthCode();
	}

	@Override
	public void setDebugMode(boolean debug) {
		isDebug = debug;
	}

	@Override
	public String getProductVersion() {
		return "0.2.0";
	}

	@Override
	public String getSDKVersion() {
		return PlatformWrapper.getSDKVersion();
	}

	@Override
	public void switchAccount() {
		if (!isLogined()) {
			LogD("User not logined!");
			return;
		}
		PlatformWrapper.userSwitchAccount(mContext);
	}

	@Override
	public void openUrl() {

	}

	@Override
	public void antiAdditionQuery(String accessToken, String qihooUserId, long logoutTime, long popFCMTime) {
		// The query runs only for a logged-in user; the wrapper call takes no arguments.
		if (!isLogined()) {
			LogD("User not logined!");
			return;
		}
		PlatformWrapper.doSdkAntiAddictionQuery();
	}

	@Override
	public void doOperate(int actionCode, Hashtable<String, String> info) {
		PlatformWrapper.doOperate(actionCode,info);
	}

	@Override
	public String getValueBy(String key) {
		return PlatformWrapper.getValueBy(key);
	}
	
	@Override
	public void TestInSDK(Hashtable<String, String> info) {
		Log.e("DDZ", "TestInSDK  alpen");
		PlatformWrapper.TestInSDK(info);
	}

	/**
	 * Reports result code 0 with "OK" and unlocks the GL view; only this outcome sets mLogined to
	 * true.
	 */
	public void loginSuccess() {
		mLogined = true;
		mShowingLogin = false;
		UserWrapper.onActionResult(mAdapter, 0, "OK");
		SDKWrapper.setGLViewUnLocked();
	}

	public void loginCancel() {
		mLogined = false;
		mShowingLogin = false;
		// Cancel and failure both report code 1 and differ only in the message string.
		UserWrapper.onActionResult(mAdapter, 1, "cancel");
	}

	public void loginFailed(String msg) {
		mLogined = false;
		mShowingLogin = false;
		// The caller's msg is logged nowhere; UserWrapper receives the fixed text "fail".
		UserWrapper.onActionResult(mAdapter, 1, "fail");
	}
}
