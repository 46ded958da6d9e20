/*
 * Contract for an account plugin: developer configuration, login, logout and account switching,
 * session queries, and a generic doOperate entry taking an action code with string parameters.
 * Most methods return nothing; outcomes such as a finished login are reported later through
 * UserWrapper.onActionResult.
 */
package com.quabezo.ddz.sdks;

import java.util.Hashtable;

/*
 * 用户插件接口
 */
public interface InterfaceUser {

    public void configDeveloperInfo(Hashtable<String, String> cpInfo);

    public void login();

    public void loginByType(int type);

    public void logout();

    public boolean isLogined();

    public String getSessionID();

    public void setDebugMode(boolean debug);

    public String getProductVersion();

    public String getSDKVersion();

    public void switchAccount();

    public void openUrl();

    public void antiAdditionQuery(String accessToken, String qihooUserId, long logoutTime, long popFCMTime);

    /**
     * actionCode takes one of the OperateDefine constants; info carries that operation's named
     * string parameters.
     */
    public void doOperate(int actionCode, Hashtable<String, String> info);

    public String getValueBy(String key);

    public void TestInSDK(Hashtable<String, String> info);
}
