/*
 * Drives the account plugin through login, cancel, failure, logout, kick-off, account switch, role
 * reports, the anti-addiction query and a fresh SDK setup. A test plays the person in the SDK's
 * login screen by sending SDK callbacks. Results are checked through config keys, SDK log counts
 * and UserWrapper results. A login answer stores the credentials at once and locks touches on the
 * GL view. The OK result, session "1" and the unlock arrive about 100 ms later on the main looper.
 */
package com.quabezo.ddz;

import static com.quabezo.ddz.DDZAndroidTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;

import com.quabezo.ddz.define.OperateDefine;
import com.quabezo.ddz.sdks.SDKWrapper;
import com.sy.framework.platform.SYSDKPlatform;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlatformUserTest {

    private DDZAndroid activity;
    private PlatformUser user;

    @Before
    public void start() {
        // Logout and the logout mark are static, and a set mark swallows the next login, so both
        // are reset before each test.
        PlatformWrapper.logout();
        PlatformWrapper.mIsLogout = false;
        activity = Robolectric.buildActivity(DDZAndroid.class).setup().get();
        user = PlatformUser.mAdapter;
    }

    /**
     * Advances the main looper's clock by millis, running every task that falls due by then.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Acts as the person in the SDK's login screen. */
    static void answerLogin(String userId) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("userId", userId);
        result.put("token", "token-" + userId);
        result.put("platformId", "p-" + userId);
        // Action 3 carries a successful login's user id, token and platform id.
        SYSDKPlatform.getInstance().callBack(3, result);
    }

    private void logIn(String userId) {
        user.login();
        // login posts the SDK call to the main thread, so idle(0) must run before the answer;
        // idle(100) lets the delayed result arrive.
        idle(0);
        answerLogin(userId);
        idle(100);
    }

    private static boolean touchTaken() {
        return Cocos2dxGLSurfaceView.getInstance().dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void logsIn() throws JSONException {
        user.login();
        idle(0);
        assertEquals(1, logged("SYSDKPlatform", "doLogin"));

        answerLogin("u1");
        assertEquals("u1", PlatformConfig.getConfigInfo(14));
        assertEquals("token-u1", PlatformConfig.getConfigInfo(15));
        // Key 24 holds the platform id as a JSON object.
        assertEquals("{\"platformId\":\"p-u1\"}", PlatformConfig.getConfigInfo(24));
        assertEquals(1, logged("SYSDKPlatform", "setHoverButtonHidden true"));
        // The GL view stays locked until the delayed result; key 12 reads "0" until then and "1"
        // afterwards.
        assertTrue(touchTaken());
        assertEquals("0", PlatformConfig.getConfigInfo(12));

        idle(100);
        assertEquals("1", PlatformConfig.getConfigInfo(12));
        assertEquals("0", PlatformConfig.getConfigInfo(13));
        assertEquals("1", user.getSessionID());
        assertEquals(1, logged("UserWrapper", "onActionResult 0 OK"));
        assertFalse(touchTaken());
    }

    @Test
    public void loginOpensOnceAndReopensAfterCancelOrFailureAndReportsStoredCredentials() {
        user.login();
        // A second request while the screen is open opens nothing more.
        user.login();
        idle(0);
        assertEquals(1, logged("SYSDKPlatform", "doLogin"));

        // Cancel reports result 1 and allows login to open again.
        user.loginCancel();
        assertEquals(1, logged("UserWrapper", "onActionResult 1 cancel"));
        user.login();
        idle(0);
        assertEquals(2, logged("SYSDKPlatform", "doLogin"));

        // Action 4, a failed login, reopens the screen once idle runs and shows the hover button
        // again.
        SYSDKPlatform.getInstance().callBack(4, null);
        idle(0);
        assertEquals(3, logged("SYSDKPlatform", "doLogin"));
        assertEquals(1, logged("SYSDKPlatform", "setHoverButtonHidden false"));

        answerLogin("u1");
        idle(100);
        // Once logged in, login opens nothing and reports OK again after the same delay.
        user.login();
        idle(100);
        assertEquals(3, logged("SYSDKPlatform", "doLogin"));
        assertEquals(2, logged("UserWrapper", "onActionResult 0 OK"));
    }

    @Test
    public void logsOutSwitchesAccountAndLogsInByType() throws JSONException {
        // Before any login, logout and switch only log "User not logined!" and never reach the
        // SDK.
        user.logout();
        user.switchAccount();
        assertEquals(2, logged("UserTencent", "User not logined!"));
        assertEquals(0, logged("SYSDKPlatform", "doLogout"));
        assertEquals(0, logged("SYSDKPlatform", "doSwitchAccount"));

        logIn("u1");
        // The answer to the switch replaces the stored user id, here u1 becoming u2.
        user.switchAccount();
        assertEquals(1, logged("SYSDKPlatform", "doSwitchAccount"));
        answerLogin("u2");
        idle(100);
        assertEquals("u2", PlatformConfig.getConfigInfo(14));

        // Logout clears the user id and token and reports result 10 with "cancel".
        user.logout();
        assertEquals("", PlatformConfig.getConfigInfo(14));
        assertEquals("", PlatformConfig.getConfigInfo(15));
        assertEquals(1, logged("UserWrapper", "onActionResult 10 cancel"));
        // The first login after the logout is swallowed.
        user.login();
        idle(0);
        assertEquals(1, logged("SYSDKPlatform", "doLogin"));

        // With the swallowed login used up, the next request, here by type, opens the screen
        // again.
        user.loginByType(1);
        idle(0);
        assertEquals(2, logged("SYSDKPlatform", "doLogin"));
    }

    @Test
    public void kickOffClearsCredentialsWithoutSwallowingTheNextLogin() throws JSONException {
        logIn("u1");
        // Kick-off clears the credentials and reports like logout, but the following login still
        // opens the screen.
        user.doOperate(OperateDefine.KICK_OFF_LINE, new Hashtable<String, String>());
        assertEquals("", PlatformConfig.getConfigInfo(14));
        assertEquals(1, logged("UserWrapper", "onActionResult 10 cancel"));

        user.login();
        idle(0);
        assertEquals(2, logged("SYSDKPlatform", "doLogin"));
    }

    @Test
    public void roleInfoReachesTheSdk() {
        // Both key spellings carry different values, so the counts show that one of the three sent
        // events reads roleId and two read roleid; only the created role is marked new, and each
        // event takes serverId as zoneId.
        Hashtable<String, String> info = new Hashtable<String, String>();
        info.put("serverId", "s1");
        info.put("roleId", "r1");
        info.put("roleid", "r2");
        user.doOperate(OperateDefine.SOO_ENTER_GAME, info);
        user.doOperate(OperateDefine.SOO_CREATE_ROLE, info);
        // The enter-game event that follows a created role is not sent again.
        user.doOperate(OperateDefine.SOO_ENTER_GAME, info);
        user.doOperate(OperateDefine.SOO_COMPANY_LV, info);

        assertEquals(1, logged("SYSDKPlatform", "roleId=r1"));
        assertEquals(2, logged("SYSDKPlatform", "roleId=r2"));
        assertEquals(3, logged("SYSDKPlatform", "zoneId=s1"));
        assertEquals(1, logged("SYSDKPlatform", "isNewRole=1"));
        assertEquals(2, logged("SYSDKPlatform", "isNewRole=0"));
    }

    @Test
    public void antiAddictionQueryRunsOnlyWhenLoggedIn() {
        // Without a login the query never reaches the SDK; after login, the SDK's action-13 answer
        // logs PlatformIAP's success line.
        user.antiAdditionQuery("", "", 0, 0);
        assertEquals(0, logged("PlatformIAP", "msg:防成谜查询成功回调"));

        logIn("u1");
        user.antiAdditionQuery("", "", 0, 0);
        assertEquals(1, logged("PlatformIAP", "msg:防成谜查询成功回调"));
    }

    @Test
    public void developerInfoInitialisesTheSdkAgainOnTheMainThread() {
        // Each configDeveloperInfo posts a fresh SDK init to the main thread; the first count
        // comes from the activity's own start-up, and the two posted inits add theirs only after
        // idle.
        user.configDeveloperInfo(new Hashtable<String, String>());
        SDKWrapper.mIAP.configDeveloperInfo(new Hashtable<String, String>());
        assertEquals(1, logged("PlatformIAP", "msg:初始化成功回调"));
        idle(0);
        assertEquals(3, logged("PlatformIAP", "msg:初始化成功回调"));
    }

    @Test
    public void cancelledLoginWarnsOfExit() throws JSONException {
        user.login();
        // Key 13 turns "1" while the login screen is open; cancelling from the warning's cancel
        // button sets it back to "0".
        assertEquals("1", PlatformConfig.getConfigInfo(13));
        PlatformWrapper.loginCancel();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("确定要退出游戏吗?", shadowOf(dialog).getMessage().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals("0", PlatformConfig.getConfigInfo(13));
        assertFalse(activity.isFinishing());

        // A second cancel opens a new warning, and its sure button finishes the activity.
        PlatformWrapper.loginCancel();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }
}
