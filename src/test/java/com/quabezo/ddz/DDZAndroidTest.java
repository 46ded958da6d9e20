/*
 * Robolectric tests that start the DDZAndroid activity and check what reaches the account SDK
 * classes, which log each call they receive. The tests cover start-up configuration, lifecycle
 * forwarding, hiding of the system bars and the two ways out of the game. Most assertions count
 * log lines with logged. ShadowLog keeps entries for the whole test, so counts grow within one
 * test. System.exit is trapped by ExitTrap.exitStatus, which gives the status passed to exit, or
 * -1 when nothing exits.
 */
package com.quabezo.ddz;

import static com.quabezo.ExitTrap.exitStatus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quabezo.ddz.utils.ExitGameFunc;
import com.sy.framework.platform.SYSDKPlatform;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowViewConfiguration;

@RunWith(RobolectricTestRunner.class)
public class DDZAndroidTest {

    /**
     * Counts substring matches, so a text such as "release" also matches any longer message that
     * contains it.
     */
    static int logged(String tag, String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Runs every task already due on the main looper; tasks posted with a delay that has not
     * passed stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first child of the content frame is the layout the engine activity builds around its GL
     * view; starts checks that the GL view is inside it.
     */
    private static View gameView(DDZAndroid activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void starts() {
        // setup() runs create, start, resume and makes the activity visible.
        DDZAndroid activity = Robolectric.buildActivity(DDZAndroid.class).setup().get();

        assertSame(Cocos2dxGLSurfaceView.getInstance(), ((ViewGroup) gameView(activity)).getChildAt(0));
        // SYSDK.init logs its app-info map, so each key=value pair appears once; init's action-1
        // answer produces the PlatformIAP line.
        assertEquals(1, logged("SYSDK", "name=大富豪2超V版"));
        assertEquals(1, logged("SYSDK", "shortName=dfh2cvb"));
        assertEquals(1, logged("SYSDK", "direction=1"));
        assertEquals(1, logged("PlatformIAP", "msg:初始化成功回调"));
        assertNotNull(PlatformUser.mAdapter);
        assertEquals("大富豪2超V版", activity.getString(com.quabezo.ddz.ddzandroidlibrary.R.string.app_name));
    }

    @Test
    public void lifecycleReachesTheSdk() throws JSONException {
        ActivityController<DDZAndroid> controller = Robolectric.buildActivity(DDZAndroid.class).setup();
        DDZAndroid activity = controller.get();
        // A cancelled login opens the exit warning, which the stop below must dismiss.
        PlatformUser.mAdapter.login();
        PlatformWrapper.loginCancel();
        assertTrue(ExitGameFunc.dialog.isShowing());

        // Key 13, which login sets to "1" in PlatformUserTest, reads "0" again after the stop.
        controller.pause().stop().restart();
        assertFalse(ExitGameFunc.dialog.isShowing());
        assertEquals("0", PlatformConfig.getConfigInfo(13));

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // ORIENTATION_LANDSCAPE is 2, which is why the log line below expects
        // "onConfigurationChanged 2".
        controller.resume().newIntent(new Intent()).configurationChange(landscape)
                .windowFocusChanged(true).saveInstanceState(new Bundle());
        activity.onActivityResult(1, 2, null);
        // These use > 0 because some hooks, such as onStart and onResume, run both in setup and
        // again here.
        for (String call : new String[] {"onStart", "onPause", "onResume", "onStop", "onRestart", "onNewIntent",
                "onConfigurationChanged 2", "onWindowFocusChanged true", "onSaveInstanceState", "onActivityResult 1 2"}) {
            assertTrue(call, logged("SPluginWrapper", call) > 0);
        }
        // Without a navigation bar the system bars stay.
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility());

        // Destroying the activity ends in System.exit(0), caught by the trap, and onDestroy
        // reaches the SDK exactly once.
        assertEquals(0, exitStatus(controller::destroy));
        assertEquals(1, logged("SPluginWrapper", "onDestroy"));
    }

    @Test
    public void hidesTheSystemBarsWhereTheDeviceHasANavigationBar() {
        // Without a permanent menu key, SystemUI treats the device as having a navigation bar; the
        // finally block restores the value the other tests rely on.
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        try {
            ActivityController<DDZAndroid> controller = Robolectric.buildActivity(DDZAndroid.class).setup();
            View view = gameView(controller.get());
            assertTrue((view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
            // Clearing every flag and dispatching the change stands for the bars coming back; the
            // listener then sets FULLSCREEN again.
            view.setSystemUiVisibility(0);
            view.dispatchSystemUiVisibilityChanged(0);
            assertTrue((view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

            // Regaining focus hides the bars on the window's decor view too.
            controller.windowFocusChanged(true);
            assertTrue((controller.get().getWindow().getDecorView().getSystemUiVisibility()
                    & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        } finally {
            ShadowViewConfiguration.setHasPermanentMenuKey(true);
        }
    }

    @Test
    public void backKeyAsksBeforeLeaving() {
        final DDZAndroid activity = Robolectric.buildActivity(DDZAndroid.class).setup().get();
        // The last argument is a repeat count of 1; a repeated key-up opens no dialog, while the
        // plain key-up below does.
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs any work the button posted before the checks.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        final AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        // The sure button ends in System.exit(0), finishes the activity and releases the SDK once.
        assertEquals(0, exitStatus(() -> {
            sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }));
        assertTrue(activity.isFinishing());
        assertEquals(1, logged("SYSDK", "release"));
    }

    @Test
    public void sdkExitLeavesAtOnce() {
        DDZAndroid activity = Robolectric.buildActivity(DDZAndroid.class).setup().get();
        // SDK action 9 leaves at once without a dialog: exit status 0, a finishing activity and
        // one release.
        assertEquals(0, exitStatus(() -> SYSDKPlatform.getInstance().callBack(9, null)));
        assertTrue(activity.isFinishing());
        assertEquals(1, logged("SYSDK", "release"));
    }
}
