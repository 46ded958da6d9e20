/*
 * Answers integer configuration keys with string values for the platform layer. Most keys map to
 * fixed constants, while the login flags, user id and token are read live from
 * PlatformUser.mAdapter and PlatformWrapper at call time. The two login keys need a PlatformUser
 * to have been constructed first, since they dereference its static mAdapter. Unknown keys yield
 * an empty string.
 */
package com.quabezo.ddz;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformConfig{
    public static String getConfigInfo(int key) throws JSONException {
    	switch (key) {
		case CONFIG_KEY_PRODUCTID:			
			return "13051"; 
		case CONFIG_KEY_PRODUCTSIGN:
			return "1"; 
		case CONFIG_KEY_VERSION:
			return "1.17.0";
		case CONFIG_KEY_CHANNELID:
			return "8251";
		case CONFIG_KEY_SPID:
			return "8251";
		case CONFIG_KEY_XYZID:
			return "825101";
		case CONFIG_KEY_LOADINGID:
			return "32";
		case CONFIG_KEY_YKID:
			return "82";
		case CONFIG_KEY_PRIVATE_URL:
			return "http://privacy-host.example/privacy.html";
		case CONFIG_KEY_SERVERID:
			return "";
		case CONFIG_KEY_GAME_SERVER_URL:
			return getMainServerUrl();		
		case CONFIG_KEY_IS_USER_LOGIN_IN:
	  		// Booleans are encoded as "1" for true and "0" for false.
	  		return PlatformUser.mAdapter.getLogined()? "1":"0";
		case CONFIG_KEY_IS_LOGIN_ING:
			return PlatformUser.mAdapter.getShowingLogin()? "1":"0";
		case CONFIG_KEY_USERID:
			return PlatformWrapper.userId;
		case CONFIG_KEY_TOKEN:
			return PlatformWrapper.token;
		case CONFIG_KEY_MD5:
			return "1"; 
		case CONFIG_KEY_UNIQUEIDS:
			return "";
		case CONFIG_KEY_PINFO:
			return getPInfo();
		case CONFIG_KEY_S_PLATFORM_INFO: // 服务器列表个人信息扩展字段
			return getServerListPInfo();
		// Covers the unassigned numbers 19 to 23 and any key below 1 or above 24.
		default:
			return "";
		}
    }
    
    private static String getMainServerUrl()
    {
    	 	return  "http://login-host.example/client_login_api.php"; 
    }
    
    private static String getPInfo() throws JSONException
    {
	    return  "";
    }
    private static String getServerListPInfo() throws JSONException
    {
	    // Builds a one-field JSON object; if platformId held the int 7, the result would be
	    // {"platformId":7}.
	    JSONObject pInfoObj = new JSONObject();
	    pInfoObj.put("platformId", PlatformWrapper.platformId);
	    return pInfoObj.toString();
    }
    
    /**
     * These numbers form the contract with callers; key 24 stands apart from the run 1 to 18.
     */
    private static final int CONFIG_KEY_PRODUCTID= 1;
	private static final int CONFIG_KEY_VERSION= 2;
	private static final int CONFIG_KEY_PRODUCTSIGN= 3;
	private static final int CONFIG_KEY_CHANNELID= 4;
	private static final int CONFIG_KEY_SPID= 5;
	private static final int CONFIG_KEY_XYZID= 6;
	private static final int CONFIG_KEY_LOADINGID= 7;
	private static final int CONFIG_KEY_YKID= 8;
	private static final int CONFIG_KEY_PRIVATE_URL= 9;
	private static final int CONFIG_KEY_SERVERID= 10;
	
	private static final int CONFIG_KEY_GAME_SERVER_URL= 11;
	private static final int CONFIG_KEY_IS_USER_LOGIN_IN = 12;
	private static final int CONFIG_KEY_IS_LOGIN_ING = 13;
	private static final int CONFIG_KEY_USERID = 14;
	private static final int CONFIG_KEY_TOKEN = 15;
	private static final int CONFIG_KEY_MD5 = 16;
	private static final int  CONFIG_KEY_UNIQUEIDS = 17;	
	
	private static final int CONFIG_KEY_PINFO = 18;
	private static final int CONFIG_KEY_S_PLATFORM_INFO = 24;	
}
