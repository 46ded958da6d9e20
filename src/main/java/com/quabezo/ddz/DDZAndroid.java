/*
 * Hosts the Cocos2d-x game in an activity and ties the native "game" library to the platform
 * layer. onCreate wires SDKWrapper to the GL surface view, registers the activity with PlayVideo,
 * publishes it in a static field, and builds the web view and exit-dialog helpers. Each later
 * lifecycle, key, intent, focus, configuration and result callback first calls the base class and
 * is then forwarded to a matching static PlatformWrapper method. The back key asks PlatformWrapper
 * to start the exit flow, and onDestroy ends the whole process.
 */
package com.quabezo.ddz;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.quabezo.ddz.sdks.SDKWrapper;
import com.quabezo.ddz.ui.CommonWebView;
import com.quabezo.ddz.ui.SystemUI;
import com.quabezo.ddz.utils.ExitGameFunc;
import com.quabezo.ddz.utils.PlayVideo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class DDZAndroid extends Cocos2dxActivity {

    private static final String TAG = DDZAndroid.class.getSimpleName();

    /**
     * Set in onCreate so other code can reach the running activity; it is null until then.
     */
    public static DDZAndroid shareDDZAndroid = null;

    public ExitGameFunc exitGameFunc = null;
    public static CommonWebView commonWebView;
    
    /**
     * Runs when the class is loaded, before any instance exists, so the native method
     * jniShowThirdPartyLogin can be bound.
     */
    static
    {
        // 加打载so库
        System.loadLibrary("game");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

    	super.onCreate(savedInstanceState);
    	
        PlatformWrapper.initSDK(this);
        SDKWrapper.init(this);
        SDKWrapper.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
        
        // 设置播放成功回调对像
        PlayVideo.SetActivity(this);
        
        shareDDZAndroid = this;
        
        commonWebView = new CommonWebView();
        commonWebView.init(this);
        
        exitGameFunc = new ExitGameFunc();
        exitGameFunc.init(this, AlertDialog.THEME_TRADITIONAL);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        
        PlatformWrapper.start();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	
    	Log.e("DDZ", "DDZAndroid onKeyUp");
        // Only the first event of a held back key counts; events with a repeat count above zero
        // are ignored. The method returns true for every key, so all key-up events are reported as
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PlatformWrapper.exitgame();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
    	
    	Log.e("DDZ", "DDZAndroid onDestroy");
    	
    	if(exitGameFunc != null)
    		exitGameFunc.destroy();
    	
        PlatformWrapper.destroy();
        super.onDestroy();
        
        // Ending the process stops static state (shareDDZAndroid, commonWebView, loaded native
        // code) from carrying over into the next launch.
        System.exit(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
    	
        super.onNewIntent(intent);

        PlatformWrapper.newIntent(intent);
    }

    @Override
    protected void onPause() {
    	
    	Log.e("DDZ", "DDZAndroid onPause");
    	
        super.onPause();

        //如果当前时没有播放完成，需要跳过视频
        if(!PlayVideo.isVideoFinished())
        	PlayVideo.skipVideo();
        
        PlatformWrapper.pause();
    }

    @Override
    protected void onResume() {
    	
    	Log.e("DDZ", "DDZAndroid onResume");
    	
        super.onResume();

        PlatformWrapper.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
 
        PlatformWrapper.stop();
    }

    @Override
    protected void onRestart() {
    	super.onRestart();
    	
    	PlatformWrapper.restart();
    	
    	// dialog is static on ExitGameFunc; dismissing it here stops an exit prompt that was open
    	// when the activity stopped from still showing on return.
    	if( null != ExitGameFunc.dialog )
    		ExitGameFunc.dialog.dismiss();
    } 

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hide system UI on devices with a navigation bar
        if(hasFocus && SystemUI.checkDeviceHasNavigationBar(this)){
            SystemUI.hideSystemUI(this);
        }
        
        PlatformWrapper.windowFocusChanged(hasFocus);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
		super.onActivityResult(requestCode, resultCode, data);
		
		PlatformWrapper.activityResult(requestCode, resultCode, data);
	}

    /**
     * Receives the view before it becomes content, applying the same navigation-bar check and
     * attaching a listener to the view itself.
     */
    @Override
    protected void b4SetContentView(View view) {
        if(SystemUI.checkDeviceHasNavigationBar(this)) {
            SystemUI.hideSystemUIByView(view);
            SystemUI.setSystemUIListenerByView(view);
        }
    }
	
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        PlatformWrapper.configurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        PlatformWrapper.saveInstanceState(outState);
    }
    
    /**
     * Implemented in the native library loaded by the static initializer.
     */
    public native void jniShowThirdPartyLogin(int type);
}
