/*
 * Connects the game to the SYSDK platform SDK. initSDK stores the Activity, registers one SDK
 * listener and then starts the SDK. Lifecycle calls are passed on to SPluginWrapper, while login,
 * logout, pay, exit and role-info calls go to SYSDKPlatform. The SDK replies through the
 * listener's onCallBack, which sets or clears the static userId, token and platformId, tells
 * PlatformUser.mAdapter about a login, shows pay toasts or ends the process. initSDK must run
 * before any method that touches mContext.
 */
package com.quabezo.ddz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quabezo.ddz.define.OperateDefine;
import com.quabezo.ddz.sdks.SDKWrapper;
import com.quabezo.ddz.sdks.UserWrapper;
import com.quabezo.ddz.utils.ExitGameFunc;
import com.sy.framework.SPluginWrapper;
import com.sy.framework.SYSDK;
import com.sy.framework.SYSDKListener;
import com.sy.framework.platform.SYSDKPlatform;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class PlatformWrapper {
	private static String appName = "大富豪2超V版";
	private static String appShortName = "dfh2cvb";
	/**
	 * Set only by initSDK. showText, setUserInfo and both exit paths dereference it, so they need
	 * initSDK to have run first.
	 */
	static Activity mContext = null;
	
	/**
	 * Zero means unset, and doPay then uses a rate of 1. Only doOperate sets a real value.
	 */
	static public int mExchRation = 0;
	
	/**
	 * Set by the logout callback. userLogin uses it once: it skips one loginSDK call and resets
	 * the flag to false.
	 */
	static public boolean mIsLogout = false;
	
	/**
	 * These three are filled by the login callback and cleared by the logout callback, by
	 * KICK_OFF_LINE and by logout(). userLogin treats a non-empty userId and token as an existing
	 * session.
	 */
	static public String userId = "";
	static public String token = "";
	static public String platformId = "";
	
	/**
	 * Set by a create-role report, so that the next enter-game report is dropped once.
	 */
	static public boolean isCreate = false;
	
	/**
	 * ctx must be an Activity, or the cast throws ClassCastException. The listener is set before
	 * init, so any callback init produces already has a receiver.
	 */
	public static void initSDK(Context ctx){
		mContext = (Activity) ctx;
		
		Map<String, String> appInfo = new HashMap<String, String>();
		appInfo.put("name",appName);
	 	appInfo.put("shortName", appShortName);
	 	appInfo.put("direction", "1");
	 	
	 	addSdkListener();
	 	
	 	SYSDK.getInstance().setDebug(false);
	 	
	 	SYSDK.getInstance().init(mContext, appInfo);
	}
	
	public static void start() {
		SPluginWrapper.onStart();
	}

	public static void pause() {
		SPluginWrapper.onPause();
	}

	public static void resume() {
		SPluginWrapper.onResume();
	}

	public static void stop() {
		SPluginWrapper.onStop();
	}

	public static void restart() {
		// Clears the adapter's showing-login flag before forwarding the restart.
		PlatformUser.mAdapter.setShowingLogin(false);
		SPluginWrapper.onRestart();
	}

	public static void destroy() {
		SPluginWrapper.onDestroy();
	}

	public static void activityResult(int requestCode, int resultCode, Intent data) {
		SPluginWrapper.onActivityResult(requestCode, resultCode, data);
	}

	public static void newIntent(Intent intent) {
		SPluginWrapper.onNewIntent(intent);
	}

	public static void configurationChanged(Configuration newConfig) {
		SPluginWrapper.onConfigurationChanged(newConfig);
	}

	public static void windowFocusChanged(boolean hasFocus) {
		SPluginWrapper.onWindowFocusChanged(hasFocus);
	}

	public static void saveInstanceState(Bundle outState) {
		SPluginWrapper.onSaveInstanceState(outState);
	}
	
	public static String getSDKVersion(){
		return "";
	}
	
	public static void addSdkListener(){
		// Each action code gets its own handling. msg is used only by the log line at the end.
		SYSDKPlatform.getInstance().setListener(new SYSDKListener() {
			
			@Override
			public void onCallBack(int action, Map<String, String> result) {
				String msg = null;
				switch (action) {
				case 1:
					msg = "初始化成功回调";
					break;
				case 2:
					msg = "初始化失败回调";
					break;
				case 3:
					msg = "登录成功回调";
					// A login result stores the credentials, hides the hover button and reports
					// success to the adapter.
					userId = result.get("userId");
					token = result.get("token");
					platformId = result.get("platformId");
					
					SYSDKPlatform.getInstance().setHoverButtonHidden(true);
					letUserLogin();
					break;
				case 4:
					msg = "登录失败回调";
					// A failed login reopens the SDK login at once and shows the hover button
					// again.
					loginSDK();
					SYSDKPlatform.getInstance().setHoverButtonHidden(false);
					break;
				case 5:
					msg = "账号注销成功回调";
					PlatformIAP.LogD("注销成功");
					// Clears the session and sets mIsLogout, so the next userLogin call does not
					// reopen the SDK login.
					PlatformUser.mAdapter.setShowingLogin(false);
					userId = "";
					token = "";
					platformId = "";
					mIsLogout = true;
					UserWrapper.onActionResult(PlatformUser.mAdapter, 10, "cancel");
					break;
				case 6:
					msg = "帐号切换失败回调";
					break;
				case 7:
					msg = "支付成功回调";
					showText("支付成功");
					break;
				case 8:
					msg = "支付失败回调";
					showText("支付失败");
					break;
				case 9:
					msg = "第三方平台退出，请直接退出游戏";
					// Releases the SDK, finishes the Activity and exits without asking. The next
					// case asks first in a dialog, and its null cancel listener only dismisses the
					// dialog.
					SYSDK.getInstance().release();
					mContext.finish();
					System.exit(0);
					break;
				case 10:
					msg = "游戏自己退出，请调起自己的退出框";
					new AlertDialog.Builder(mContext)
					.setTitle("提示").setMessage("是否退出游戏?")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface,
								int which) {
							SYSDK.getInstance().release();
							mContext.finish();
							System.exit(0);
						}
					})
					.setNegativeButton("取消", null).show();
					break;
				case 13:
					msg = "防成谜查询成功回调";
					break;
				case 14:
					msg = "防成谜查询失败回调";
					break;
				default:
					break;
				}
				// result can be null, in which case "null" is logged.
				Log.d("PlatformIAP", "msg:" + msg + "\t" + " result:"+ (result != null ? result.toString() : null));
			}
		});
	}
	
	/**
	 * Three paths. With stored credentials, success is reported again without the SDK. With none
	 * and no pending logout, the SDK login opens. With none and a pending logout, nothing opens
	 * and the flag is cleared.
	 */
	public static void userLogin(Context ctx) {
		if(!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)){
			//已经登录了，直接回调
			letUserLogin();
		}else{
			//如果没有点击过注销
			if(!mIsLogout){
				loginSDK();
			}else{
				mIsLogout = false;
			}
		}
	}
	
	public static void loginSDK(){
		Log.d("PlatformIAP", "调用loginSDK登录");
		SDKWrapper.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				SYSDKPlatform.getInstance().doLogin();
			}
		});
	}
	
	public static void letUserLogin(){
		// Does nothing when the adapter is null. Otherwise loginSuccess is posted to the main
		// thread after a 100 ms delay.
		if (PlatformUser.mAdapter != null) {
			SDKWrapper.runOnMainThreadDelay(new Runnable() {
				
				@Override
				public void run() {
					PlatformUser.mAdapter.loginSuccess();
				}
			}, true, 100);
		}
	}
	
	public static void userLoginByType(Context ctx, int type) {
		loginSDK();
	}
		
	public static void userLogout(Context ctx) {
		SYSDKPlatform.getInstance().doLogout();
	}

	
	public static void userSwitchAccount(Context ctx) {
		SYSDKPlatform.getInstance().doSwitchAccount();
	}
	
	public static void doSdkAntiAddictionQuery() {
		SYSDKPlatform.getInstance().doAntiAddictionQuery();
	}
	
	public static void doSdkRealNameRegister(boolean isLandScape, String qihooUserId) {

	}
	
	public static void doPay(PlatformIAP IAPAdapter, Hashtable<String, String> curInfo) {
		// Example: productPrice "600" with mExchRation 100 gives 6.0, sent as "6.0". With
		// mExchRation 0 or 1 it stays 600.0. A missing or non-numeric productPrice makes
		// parseFloat throw.
		int exchRation = 1;
		
		if (mExchRation > 0) {
			exchRation = mExchRation;
		}
				
		float fPrice = Float.parseFloat(curInfo.get("productPrice"));
		if (exchRation > 1) {
			fPrice = fPrice / exchRation;
		}
		
		Map<String, String> payInfo = new HashMap<String, String>();
		// productId comes from cashIndex, and roleId comes from curInfo's userId entry, not from
		// the static userId.
		payInfo.put("productId", curInfo.get("cashIndex"));
		payInfo.put("productName", curInfo.get("productName"));								
		payInfo.put("productDesc", curInfo.get("productName"));								
		payInfo.put("productPrice", Float.toString(fPrice));
		payInfo.put("productCount", "1");
		payInfo.put("productType", "0");
		payInfo.put("coinName", "金币");
		payInfo.put("coinRate", "10");
		payInfo.put("extendInfo", curInfo.get("PayItemIndex"));
		payInfo.put("roleId", curInfo.get("userId"));
		payInfo.put("roleName", curInfo.get("RoleName"));
		payInfo.put("zoneId", curInfo.get("ServerId"));
		payInfo.put("zoneName", curInfo.get("ServerId"));
		payInfo.put("partyName", "无");
		payInfo.put("roleLevel", curInfo.get("RoleLevel"));
		payInfo.put("roleVipLevel", "0");
		payInfo.put("balance", "0");
				
		PlatformIAP.LogD(payInfo.toString());
		
		SYSDKPlatform.getInstance().doPay(payInfo);
	}
			
	public static void doOperate(int actionCode, Hashtable<String, String> info) {
		// The checks are independent ifs. parseInt throws if ExchRation is missing or not an
		// integer.
		if (actionCode == OperateDefine.SOO_SET_EXCH_RATION) {
			PlatformWrapper.mExchRation = Integer.parseInt(info.get("ExchRation"));
		}
		if (actionCode == OperateDefine.KICK_OFF_LINE) {
			// Clears the credentials like the logout callback does, but leaves mIsLogout
			// unchanged.
			PlatformWrapper.userId = "";
			PlatformWrapper.token = "";
			PlatformWrapper.platformId = "";
			UserWrapper.onActionResult(PlatformUser.mAdapter, 10, "cancel");
		}
		if (actionCode == OperateDefine.SOO_CREATE_ROLE || actionCode == OperateDefine.SOO_ENTER_GAME || actionCode == OperateDefine.SOO_COMPANY_LV) {
			setUserInfo(info, actionCode);
		}
	}
				
	public static String getValueBy(String key) {
		return "";
	}
		
	public static String getAuthCode() {
		// Returns "1" when the adapter reports a login and "" otherwise. PlatformUser.mAdapter
		// must be non-null.
		String ret = "";
		if (PlatformUser.mAdapter.getLogined()) {
			ret = "1";
		}
		
		return ret;
	}
	
	public static void logout() {
		// Clears only the local credentials. The SDK and the adapter are not told.
		PlatformWrapper.userId = "";
		PlatformWrapper.token = "";
		PlatformWrapper.platformId = "";
	}
	
	public static void exitgame() {
		SYSDKPlatform.getInstance().doExit();
	}

	public static void loginCancel() {
		// Clears the showing-login flag when the exit-warning dialog's button is clicked.
		ExitGameFunc.exitWarnByAlertDialog(null, new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				PlatformUser.mAdapter.setShowingLogin(false);
			}			
		});
	}
	
	@SuppressLint("DefaultLocale")
	public static void setUserInfo(Hashtable<String, String> info, int actionCode) {
		
		PlatformIAP.LogD(info.toString());
		
		String roleName, serverId, serverName, roleId;
		
		serverId = "";
		serverName = "";
		roleId = "";
		roleName = "";
		
		String roleLevel = "1";
		
		if (actionCode == OperateDefine.SOO_CREATE_ROLE) {
			serverId = info.get("serverId");
			roleId = info.get("roleId");
			
			roleName = roleId;
			serverName = serverId;
			
			isCreate = true;
		}
		else if (actionCode == OperateDefine.SOO_ENTER_GAME) {
			// An enter-game report that follows a create-role report returns early, clears
			// isCreate and sends nothing. So isNewRole is "1" for a create-role report, or for any
			// report sent while isCreate is still set.
			if (isCreate) {
				isCreate = false;
				return;
			}
			serverId = info.get("serverId");
			roleId = info.get("roleid");
			
			roleName = roleId;
			serverName = serverId;
		}
		else if (actionCode == OperateDefine.SOO_COMPANY_LV) {
			serverId = info.get("serverId");
			roleId = info.get("roleid");
			
			roleName = roleId;
			serverName = serverId;
		}
				
		Map<String, String> roleInfo = new HashMap<String, String>();
		roleInfo.put("roleId",roleId);
		roleInfo.put("roleName", roleName);
		roleInfo.put("zoneId", serverId);
		roleInfo.put("zoneName", serverName);
		roleInfo.put("partyName", "无");
		roleInfo.put("roleLevel", roleLevel);
		roleInfo.put("roleVipLevel", "0");
		roleInfo.put("balance", "0");
		roleInfo.put("isNewRole", isCreate ? "1" : "0");
		
		// Holds the map so that setRoleInfo runs on the UI thread of mContext.
		class UserInfoThread implements Runnable {

			private Map<String, String> info;

			public void setUserInfo(Map<String, String> roleInfo) {
				this.info = roleInfo;
			}
			
			@Override
			public void run() {				
				SYSDKPlatform.getInstance().setRoleInfo(info);
			}
	     }

		UserInfoThread userRunnable = new UserInfoThread();
		userRunnable.setUserInfo(roleInfo);
		
		mContext.runOnUiThread(userRunnable);
	}
			
	public static void TestInSDK(Hashtable<String, String> info) {
		
	}
	
	public static void showText(final String str) {
		// Posts the toast to the UI thread, so it can be called from SDK callback threads.
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public static native void jniShowThirdPartyLogin(int type);
}
