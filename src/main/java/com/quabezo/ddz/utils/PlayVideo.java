/*
 * Tracks the video the game is playing, where null means finished. skipVideo stops playback and
 * detaches the view from its parent, so it needs a current video that is attached to a parent.
 */
package com.quabezo.ddz.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.VideoView;

/*
 * 游戏播放的视频
 */
public class PlayVideo {
    private static Activity mActivity = null;
    // The video the game is playing, or null when none is.
    private static VideoView mVideoView = null;

    public static void SetActivity(Activity activity) {
        mActivity = activity;
    }

    public static boolean isVideoFinished() {
        return mVideoView == null;
    }

    public static void skipVideo() {
        mVideoView.stopPlayback();
        ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
        mVideoView = null;
    }
}
