/*
 * Handles a View callback for an MBMediaView. It first runs access$9000 unless h_3 is set, then
 * shows w's sound indicator and progress view. Next, depending on d, h_3, E's attachment and w's
 * playback state, it takes one of three paths: it calls access$9100, it runs the access$10400
 * full-screen path, or it passes a context to access$6000 and reports a CLICK interaction.
 */
package com.mbridge.msdk.nativex.view;

import android.view.View;

import com.iab.omid.library.mmadbridge.adsession.media.InteractionType;
import com.mbridge.msdk.foundation.tools.y;
import com.mbridge.msdk.widget.a_2;

final class MBMediaView$11 extends a_2 {
    final MBMediaView mediaView;

    MBMediaView$11(MBMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    protected final void a(View view) {
        try {
            if (!this.mediaView.h_3) {
                MBMediaView.access$9000(this.mediaView);
            }
            this.mediaView.w.showSoundIndicator(true);
            this.mediaView.w.showProgressView(true);
            if (this.mediaView.d && !this.mediaView.h_3 && (this.mediaView.E == null || this.mediaView.E.getParent() == null)) {
                // The branch stops while the half loading view is visible or nothing is playing,
                // so access$9100 runs only during active playback.
                if (this.mediaView.w.halfLoadingViewisVisible() || !this.mediaView.w.isPlaying()) {
                    y.b("MBMediaView", "is loading or no playing return;");
                    return;
                }
                MBMediaView.access$9100(this.mediaView);
            } else {
                // This branch is reached when d is false, h_3 is set, or E has a parent. With h_3
                // set it only logs and calls access$10400, and it skips the CLICK report below.
                if (this.mediaView.h_3) {
                    y.b("MBMediaView", "fullScreenShowUI");
                    MBMediaView.access$10400(this.mediaView);
                    return;
                }
                // The stored al is preferred over the clicked view's context as the argument to
                // access$6000.
                if (this.mediaView.al != null) {
                    MBMediaView.access$6000(this.mediaView, this.mediaView.al);
                } else {
                    MBMediaView.access$6000(this.mediaView, view.getContext());
                }
                if (this.mediaView.u_2 != null) {
                    this.mediaView.u_2.adUserInteraction(InteractionType.CLICK);
                }
            }
        } catch (Throwable th) {
            // Every Throwable is caught and logged here, so a failure never leaves this callback.
            y.b("MBMediaView", th.getMessage(), th);
        }
    }
}
