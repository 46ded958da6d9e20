/*
 * Shows the game's exit confirmation and keeps the latest dialog in a static field, so destroy can
 * dismiss it. init stores the activity and theme in static fields; it must run on some instance
 * before the static exitWarnByAlertDialog is called. After destroy the activity is null.
 */
package com.quabezo.ddz.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quabezo.ddz.ddzandroidlibrary.R;

/*
 * 退出游戏的提示框
 */
public class ExitGameFunc {
    private static Activity mActivity = null;
    /**
     * Theme resource id for AlertDialog.Builder; 0 makes the builder use the activity's default
     * alert dialog theme.
     */
    private static int mTheme = 0;

    // The exit dialog last shown.
    public static AlertDialog dialog = null;

    public void init(Activity activity, int theme) {
        mActivity = activity;
        mTheme = theme;
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared so a second destroy does not dismiss the same dialog again.
            dialog = null;
        }
        mActivity = null;
    }

    /**
     * With a null sureListener, the sure button leaves the game.
     */
    public static void exitWarnByAlertDialog(DialogInterface.OnClickListener sureListener,
            DialogInterface.OnClickListener cancelListener) {
        if (sureListener == null) {
            sureListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    mActivity.finish();
                }
            };
        }
        // Each call builds and shows a new dialog and replaces the field without dismissing an
        // earlier one; with a null cancelListener the cancel button only dismisses the dialog.
        dialog = new AlertDialog.Builder(mActivity, mTheme)
                .setTitle(R.string.app_tip_title)
                .setMessage(R.string.app_exit_tip_message)
                .setPositiveButton(R.string.button_sure_exit, sureListener)
                .setNegativeButton(R.string.button_cancel_exit, cancelListener)
                .show();
    }
}
