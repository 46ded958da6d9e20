/*
 * Holds the activity that an in-game web page uses; init only stores it.
 */
package com.quabezo.ddz.ui;

import android.app.Activity;

/*
 * 游戏内的网页
 */
public class CommonWebView {
    private Activity mActivity = null;

    public void init(Activity activity) {
        mActivity = activity;
    }
}
