/*
 * Pays through the payment plugin after setting an exchange ratio through the account plugin's
 * doOperate. It checks the price and fields the SDK receives and the toast shown for the SDK's
 * answer. The ratio in PlatformWrapper and the SDK's paid flag are both static, so unpaid restores
 * them after each test.
 */
package com.quabezo.ddz;

import static com.quabezo.ddz.DDZAndroidTest.logged;
import static org.junit.Assert.assertEquals;

import com.quabezo.ddz.define.OperateDefine;
import com.quabezo.ddz.sdks.SDKWrapper;
import com.sy.framework.platform.SYSDKPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Hashtable;

@RunWith(RobolectricTestRunner.class)
public class PlatformIAPTest {

    @After
    public void unpaid() {
        // Runs after every test, so a ratio or paid flag set here cannot carry into a later test.
        PlatformWrapper.mExchRation = 0;
        SYSDKPlatform.getInstance().setPaid(false);
    }

    /**
     * The SDK logs the pay map it receives, so the checks find its fields as key=value text.
     */
    private static void pay(String exchRation, String price) {
        Hashtable<String, String> ratio = new Hashtable<String, String>();
        ratio.put("ExchRation", exchRation);
        PlatformUser.mAdapter.doOperate(OperateDefine.SOO_SET_EXCH_RATION, ratio);

        Hashtable<String, String> info = new Hashtable<String, String>();
        info.put("productPrice", price);
        info.put("cashIndex", "c7");
        info.put("productName", "金币礼包");
        info.put("PayItemIndex", "i3");
        info.put("userId", "r1");
        info.put("RoleName", "r1");
        info.put("ServerId", "s1");
        info.put("RoleLevel", "9");
        SDKWrapper.mIAP.payForProduct(info);
    }

    @Test
    public void paysAtTheExchangeRatio() {
        Robolectric.buildActivity(DDZAndroid.class).setup();

        pay("100", "600");
        // Price 600 at ratio 100 reaches the SDK as 6.0 (600 / 100); cashIndex is sent as
        // productId and PayItemIndex as extendInfo, and the unpaid answer gives the failure toast.
        assertEquals(1, logged("SYSDKPlatform", "productPrice=6.0"));
        assertEquals(1, logged("SYSDKPlatform", "productId=c7"));
        assertEquals(1, logged("SYSDKPlatform", "extendInfo=i3"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        SYSDKPlatform.getInstance().setPaid(true);
        pay("0", "600");
        // Ratio 0 leaves the price undivided, so 600 is sent as 600.0, and the paid answer gives
        // the success toast.
        assertEquals(1, logged("SYSDKPlatform", "productPrice=600.0"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
