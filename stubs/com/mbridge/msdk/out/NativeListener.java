// Stand-in for the ad SDK's native listener: the tracking callbacks.
package com.mbridge.msdk.out;

public interface NativeListener {
    interface NativeTrackingListener {
        boolean onInterceptDefaultLoadingDialog();
        void onShowLoading(Campaign campaign);
        void onDismissLoading(Campaign campaign);
        void onStartRedirection(Campaign campaign, String url);
        void onRedirectionFailed(Campaign campaign, String url);
        void onDownloadProgress(int progress);
        void onDownloadStart(Campaign campaign);
        void onDownloadFinish(Campaign campaign);
        void onFinishRedirection(Campaign campaign, String url);
    }
}
