// Stand-in for the ad SDK's media view: it joins its click and tracking listeners, and each step
// that they call only logs its own name and arguments.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.view.View;

import com.iab.omid.library.mmadbridge.adsession.media.MediaEvents;
import com.mbridge.msdk.foundation.tools.y;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.NativeListener;

import java.util.Arrays;

public class MBMediaView extends View {
    boolean h_3, d;
    View E;
    Context al;
    MediaPlayerView w;
    MediaEvents u_2;
    final NativeListener.NativeTrackingListener trackingListener;

    public MBMediaView(Context context) {
        super(context);
        w = new MediaPlayerView();
        setOnClickListener(new MBMediaView$11(this));
        trackingListener = new MBMediaView$14(this);
    }

    private static void step(String name, Object... args) {
        y.b("MBMediaView", name + Arrays.toString(args));
    }

    static void access$9000(MBMediaView view) { step("access$9000"); }
    static void access$9100(MBMediaView view) { step("access$9100"); }
    static void access$10400(MBMediaView view) { step("access$10400"); }
    static void access$6000(MBMediaView view, Context context) { step("access$6000", context); }
    static void access$10500(MBMediaView view) { step("access$10500"); }
    static void access$10600(MBMediaView view) { step("access$10600"); }
    static void access$11000(MBMediaView view, Campaign campaign, String url) { step("access$11000", campaign, url); }
    static void access$11200(MBMediaView view) { step("access$11200"); }
    static void access$11300(MBMediaView view) { step("access$11300"); }
    static void access$11500(MBMediaView view, Campaign campaign, String url) { step("access$11500", campaign, url); }
    static void access$11700(MBMediaView view, Campaign campaign, String url) { step("access$11700", campaign, url); }
}
