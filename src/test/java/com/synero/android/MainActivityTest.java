/*
 * Launches MainActivity through the package's own launcher intent under Robolectric and checks its
 * window flags, its GL view configuration, the handling of a duplicate launch, the return of
 * immersive mode, its diagnostic logs, and the reminder alarms across pause and resume. Helpers
 * read ShadowLog messages per tag and the shadow AlarmManager's scheduled alarms, and
 * ShadowLog.stream also echoes every log line to stdout.
 */
package com.synero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Lifecycle messages are logged under the fully qualified class name, while the
     * onActivityResult lines use the plain tag "MainActivity", so both tags are checked.
     */
    private static final String TAG = MainActivity.class.getName();
    /**
     * These are the immersive flags the activity is expected to apply at launch and after pause
     * and resume.
     */
    private static final int CALL_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    private Intent launcher;

    @Before
    public void setUp() {
        ShadowLog.stream = System.out;
        // Resolved from the manifest, so the tests also check that MainActivity is the launcher
        // activity.
        launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.synero.android");
    }

    private ActivityController<MainActivity> launch() {
        // setup() runs create, start, postCreate, resume and visible in order.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    @Test
    public void launchKeepsScreenOnAndShowsTheGlView() {
        MainActivity activity = launch().get();

        assertEquals(TAG, launcher.getComponent().getClassName());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(CALL_FLAGS, activity.getWindow().getDecorView().getSystemUiVisibility());
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((org.cocos2dx.lib.Cocos2dxGLSurfaceView) view).getPreserveEGLContextOnPause());
        // Reads GLSurfaceView's private config chooser and its size fields by reflection. The
        // expected "5 6 5 0 16 8" means RGB 565 with no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        Object chooser = ReflectionHelpers.getField(view, "mEGLConfigChooser");
        String bits = "";
        for (String size : new String[] {"Red", "Green", "Blue", "Alpha", "Depth", "Stencil"}) {
            bits += ReflectionHelpers.getField(chooser, "m" + size + "Size") + " ";
        }
        assertEquals("5 6 5 0 16 8 ", bits);
        // Only the first four messages are compared, and they must come in this order.
        assertEquals(List.of("onCreateView: begin", "onCreateView:end", "onCreate: end", "onStart: begin"),
                log(TAG).subList(0, 4));
    }

    @Test
    public void secondLaunchFinishesAndLeavesTheLiveInstance() {
        MainActivity live = launch().get();
        ActivityController<MainActivity> duplicate = Robolectric.buildActivity(MainActivity.class, launcher);
        // Marked as not the task root before setup, so onCreate already sees this state.
        shadowOf(duplicate.get()).setIsTaskRoot(false);

        // Runs the duplicate through its whole lifecycle. Pausing it must schedule no alarms, and
        // destroying it must leave the first instance registered in _sharedInstance.
        duplicate.setup().pause().stop().destroy();

        assertTrue(duplicate.get().isFinishing());
        assertTrue(log(TAG).contains("[Workaround] Ignore the activity started from icon!"));
        assertEquals(0, duplicate.get().getWindow().getDecorView().getSystemUiVisibility());
        assertTrue(alarms().isEmpty());
        assertSame(live, ReflectionHelpers.getStaticField(MainActivity.class, "_sharedInstance"));
    }

    @Test
    public void immersiveModeComesBack() {
        ActivityController<MainActivity> controller = launch();
        View decorView = controller.get().getWindow().getDecorView();

        // A visibility change with FULLSCREEN set is expected to be answered by re-applying
        // exactly CALL_FLAGS.
        decorView.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(CALL_FLAGS, decorView.getSystemUiVisibility());
        // A change to 0, with the bars shown, is expected to be answered with CALL_FLAGS plus the
        // fullscreen and layout flags.
        decorView.dispatchSystemUiVisibilityChanged(0);
        assertEquals(CALL_FLAGS | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
                decorView.getSystemUiVisibility());
        // After pause and resume the flags are back to just CALL_FLAGS.
        controller.pause().resume();
        assertEquals(CALL_FLAGS, decorView.getSystemUiVisibility());
    }

    @Test
    public void diagnosticsAreLogged() {
        MainActivity activity = launch().get();
        // Null data is expected to be logged as the text "Data = null".
        activity.onActivityResult(7, 3, null);
        activity.onLowMemory();
        activity.onTrimMemory(15);

        assertEquals(List.of("RequestCode = 7", "ResultCode = 3", "Data = null", "Main onActivityResult triggered"),
                log("MainActivity"));
        assertTrue(log(TAG).containsAll(List.of("onLowMemory", "onTrimMemory:15")));
    }

    @Test
    public void remindersArePendingOnlyWhileTheGameIsAway() throws Exception {
        ActivityController<MainActivity> controller = launch();
        // A resumed game has no reminders pending.
        assertTrue(alarms().isEmpty());

        controller.pause();
        // Two alarms, one per entry of the delay array in the app's resources.
        assertEquals(2, alarms().size());
        // Fires the alarm directly through its PendingIntent in the ScheduledAlarm field
        // "operation". Notification id 1 then shows that this alarm carries index 1.
        ReflectionHelpers.<PendingIntent>getField(alarms().get(1), "operation").send();
        // Idles the main looper so the broadcast reaches the receiver and the notification is
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        var notifications = shadowOf(controller.get().getSystemService(android.app.NotificationManager.class));
        assertEquals("It has been a while. Time for another round!",
                shadowOf(notifications.getNotification(1)).getContentText());

        // Resuming cancels both alarms and also removes the reminder that was already posted.
        controller.resume();
        assertTrue(alarms().isEmpty());
        assertEquals(0, notifications.size());
    }
}
