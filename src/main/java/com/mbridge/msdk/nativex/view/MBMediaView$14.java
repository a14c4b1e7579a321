/*
 * Tracks the ad's redirection for an MBMediaView through a NativeTrackingListener. Only the three
 * redirection callbacks do work: each one calls two MBMediaView accessors and then a third that
 * receives the campaign and url. Failure and finish share the same first pair, access$11200 and
 * access$11300, and differ only in the final call. Start uses its own pair. The loading and
 * download callbacks are left empty.
 */
package com.mbridge.msdk.nativex.view;

import com.mbridge.msdk.foundation.tools.y;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.NativeListener;

final class MBMediaView$14 implements NativeListener.NativeTrackingListener {
    final MBMediaView mediaView;

    MBMediaView$14(MBMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public final boolean onInterceptDefaultLoadingDialog() {
        // Always returns true. The loading callbacks below ignore their campaign.
        return true;
    }

    @Override
    public final void onShowLoading(Campaign campaign) {
    }

    @Override
    public final void onDismissLoading(Campaign campaign) {
    }

    @Override
    public final void onStartRedirection(Campaign campaign, String url) {
        try {
            // The two calls before access$11000 take no arguments, so the campaign and url reach
            // only the last call.
            MBMediaView.access$10500(this.mediaView);
            MBMediaView.access$10600(this.mediaView);
            MBMediaView.access$11000(this.mediaView, campaign, url);
        } catch (Exception e) {
            // Only Exception is caught, and just its message is logged, without the stack trace.
            // An Error would still propagate.
            y.d("MBMediaView", e.getMessage());
        }
    }

    @Override
    public final void onRedirectionFailed(Campaign campaign, String url) {
        try {
            // This is the same pair that onFinishRedirection runs. Only the final campaign/url
            // call differs, access$11500 here against access$11700 there.
            MBMediaView.access$11200(this.mediaView);
            MBMediaView.access$11300(this.mediaView);
            MBMediaView.access$11500(this.mediaView, campaign, url);
        } catch (Exception e) {
            y.d("MBMediaView", e.getMessage());
        }
    }

    @Override
    public final void onDownloadProgress(int progress) {
    }

    @Override
    public final void onDownloadStart(Campaign campaign) {
    }

    @Override
    public final void onDownloadFinish(Campaign campaign) {
    }

    @Override
    public final void onFinishRedirection(Campaign campaign, String url) {
        try {
            MBMediaView.access$11200(this.mediaView);
            MBMediaView.access$11300(this.mediaView);
            MBMediaView.access$11700(this.mediaView, campaign, url);
        } catch (Exception e) {
            y.d("MBMediaView", e.getMessage());
        }
    }
}
