// Stand-in for the ad SDK's media player view: plain state, no player.
package com.mbridge.msdk.nativex.view;

public class MediaPlayerView {
    boolean soundIndicatorShown, progressViewShown, loading, playing;

    public void showSoundIndicator(boolean show) {
        soundIndicatorShown = show;
    }

    public void showProgressView(boolean show) {
        progressViewShown = show;
    }

    public boolean halfLoadingViewisVisible() {
        return loading;
    }

    public boolean isPlaying() {
        return playing;
    }
}
