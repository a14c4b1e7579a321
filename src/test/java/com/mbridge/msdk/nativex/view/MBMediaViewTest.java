/*
 * Drives MBMediaView under Robolectric through clicks and tracking callbacks, and checks from the
 * messages logged under its tag which steps run and in what order. Each click first clears all
 * logs, so its result holds only that click's steps. Between clicks the test sets package-private
 * fields (u_2, al, d, w, E, h_3) to move the view from one click mode to the next.
 */
package com.mbridge.msdk.nativex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.iab.omid.library.mmadbridge.adsession.media.MediaEvents;
import com.mbridge.msdk.out.Campaign;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MBMediaViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MBMediaView view = new MBMediaView(activity);

    /**
     * Returns just the message text of log entries under one tag, in the order they were logged.
     */
    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private List<String> click() {
        ShadowLog.clear();
        view.performClick();
        return log("MBMediaView");
    }

    @Test
    public void clickRunsTheStepsOfItsMode() {
        // With u_2 set, a click in the default mode is expected to report CLICK to MediaEvents and
        // to pass the activity to access$6000.
        view.u_2 = new MediaEvents();
        assertEquals(List.of("access$9000[]", "access$6000[" + activity + "]"), click());
        // The default-mode click also switches on the sound indicator and progress view of w.
        assertTrue(view.w.soundIndicatorShown && view.w.progressViewShown);
        assertEquals(List.of("adUserInteraction CLICK"), log("MediaEvents"));
        // Once al is set, access$6000 receives al instead of the view's own context.
        view.al = activity.getApplication();
        assertEquals("access$6000[" + view.al + "]", click().get(1));

        // With d set, the click stops after access$9000 unless w is playing and not loading.
        // Playing alone leads to access$9100.
        view.d = true;
        assertEquals(List.of("access$9000[]", "is loading or no playing return;"), click());
        view.w.playing = true;
        assertEquals(List.of("access$9000[]", "access$9100[]"), click());
        view.w.loading = true;
        assertEquals("is loading or no playing return;", click().get(1));
        // Adding E to a throwaway FrameLayout gives it a parent, which sends the click back to
        // access$6000 even though loading is still set.
        new FrameLayout(activity).addView(view.E = new View(activity));
        assertEquals("access$6000[" + view.al + "]", click().get(1));

        // In h_3 mode the click logs fullScreenShowUI and access$10400, and reports nothing to
        // MediaEvents even though u_2 is still set.
        view.h_3 = true;
        assertEquals(List.of("fullScreenShowUI", "access$10400[]"), click());
        assertTrue(log("MediaEvents").isEmpty());
        view.w = null;
        // With w null, the click is expected to log a single message.
        assertEquals(1, click().size());
    }

    @Test
    public void redirectionRunsItsTrackingSteps() {
        Campaign campaign = new Campaign();
        // Matches Arrays.toString of the arguments, as the steps log them.
        String args = "[" + campaign + ", url]";

        view.trackingListener.onStartRedirection(campaign, "url");
        view.trackingListener.onRedirectionFailed(campaign, "url");
        view.trackingListener.onFinishRedirection(campaign, "url");

        // Start logs 10500, 10600, 11000; failure logs 11200, 11300, 11500; finish logs 11200,
        // 11300, 11700. Each call's list is appended in call order.
        assertEquals(List.of("access$10500[]", "access$10600[]", "access$11000" + args, "access$11200[]",
                "access$11300[]", "access$11500" + args, "access$11200[]", "access$11300[]", "access$11700" + args),
                log("MBMediaView"));
        assertTrue(view.trackingListener.onInterceptDefaultLoadingDialog());
    }
}
