/*
 * Hosts a Cocos2d-x game and keeps only the task-root instance, which it registers in a static
 * field. The lifecycle hooks act only for that registered instance, so a duplicate that was
 * finished early does nothing beyond logging. Immersive mode is applied in onCreate, onStart and
 * onResume, and a visibility listener applies it again when the status bar returns. The GL surface
 * gets a fixed RGB565 configuration with depth and stencil buffers. Notifications are scheduled in
 * onPause and cancelled in onResume.
 */
package com.synero.android;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.ee.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainActivity extends Cocos2dxActivity
{
    /**
     * Set in onCreate only for a task-root instance. onDestroy clears it only if it still points
     * at that same activity.
     */
    private static MainActivity _sharedInstance;
    private static final Logger logger = new Logger(MainActivity.class.getName());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the task root instance is kept; duplicates are closed right away.
        if (!isTaskRoot()) {
            logger.warn("[Workaround] Ignore the activity started from icon!");
            // finish() followed by return skips all window setup and leaves _sharedInstance
            // unchanged.
            finish();
            return;
        }

        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        _sharedInstance = this;

        // The layout extends under both system bars, both bars are hidden, and IMMERSIVE_STICKY
        // lets them reappear only briefly after a swipe.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);

        final View decorView = getWindow().getDecorView();

        // Re-apply immersive mode whenever the system bars come back.
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            // A cleared FULLSCREEN bit means the status bar has come back. Changes that keep that
            // bit set are ignored.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        });
        // setSystemUiVisibility replaces the whole bitmask instead of merging it, so
        // FullscreenCall leaves only HIDE_NAVIGATION and IMMERSIVE_STICKY set.
        FullscreenCall();
        logMessage("onCreate: end");
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        logMessage("onCreateView: begin");
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this.getContext());
        // Arguments in order are red 5, green 6, blue 5, alpha 0, a 16-bit depth buffer and an
        // 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // Asks to keep the EGL context across pause so GL resources need not be rebuilt on resume,
        // although the platform may still drop it.
        glSurfaceView.setPreserveEGLContextOnPause(true);
        logMessage("onCreateView:end");
        return glSurfaceView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("MainActivity", "RequestCode = " + requestCode);
        Log.e("MainActivity", "ResultCode = " + resultCode);
        // A null data is printed as "null" by string concatenation.
        Log.e("MainActivity", "Data = " + data);
        Log.i("MainActivity", "Main onActivityResult triggered");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        logMessage("onDestroy begin");
        super.onDestroy();
        // An older instance destroyed later does not unregister a newer registered one.
        if (this == _sharedInstance) {
            _sharedInstance = null;
        }
        logMessage("onDestroy: end");
    }

    @Override
    protected void onStart() {
        logMessage("onStart: begin");
        super.onStart();
        if (this == _sharedInstance) {
            // Applies the reduced flag set again each time the activity becomes visible.
            FullscreenCall();
        }
        logMessage("onStart: end");
    }

    @Override
    protected void onStop() {
        logMessage("onStop: begin");
        super.onStop();
        logMessage("onStop: end");
    }

    @Override
    protected void onPause() {
        logMessage("onPause: begin");
        super.onPause();
        if (this == _sharedInstance) {
            // Paired with the cancel in onResume, so notifications are pending only while the
            // activity is not in the foreground.
            NotificationManager.getInstance().scheduleAllNotifications(this);
        }
        logMessage("onPause: end");
    }

    @Override
    protected void onResume() {
        logMessage("onResume: begin");
        super.onResume();
        // Only the registered instance touches notifications, so a finished duplicate cannot
        // cancel them.
        if (this == _sharedInstance) {
            FullscreenCall();
            // Notifications are cancelled when the game resumes and scheduled again in onPause.
            NotificationManager.getInstance().cancelAllNotifications(this);
        }
        logMessage("onResume: end");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void FullscreenCall() {
        // The layout and FULLSCREEN flags set in onCreate are cleared by this call.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    public void logMessage(String message) {
        logger.debug(message);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        logMessage("onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // level is the platform's trim constant and is logged as its raw integer.
        logMessage("onTrimMemory:" + level);
    }
}
