package com.quabezo.ddz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DDZAndroidTest {

    static int logged(String tag, String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void starts() {
        DDZAndroid activity = Robolectric.buildActivity(DDZAndroid.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(Cocos2dxGLSurfaceView.getInstance(), ((ViewGroup) content.getChildAt(0)).getChildAt(0));
        assertEquals(1, logged("SYSDK", "name=大富豪2超V版"));
        assertEquals(1, logged("SYSDK", "shortName=dfh2cvb"));
        assertEquals(1, logged("SYSDK", "direction=1"));
        assertEquals(1, logged("PlatformIAP", "msg:初始化成功回调"));
        assertNotNull(PlatformUser.mAdapter);
        assertEquals("大富豪2超V版", activity.getString(com.quabezo.ddz.ddzandroidlibrary.R.string.app_name));
    }
}
