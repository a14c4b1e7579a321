// Stand-in for the ad measurement SDK's media events: a reported interaction is only logged.
package com.iab.omid.library.mmadbridge.adsession.media;

import android.util.Log;

/**
 * Created with new here, whereas the OMID SDK gets MediaEvents from createMediaEvents(AdSession).
 */
public final class MediaEvents {
    public void adUserInteraction(InteractionType type) {
        Log.d("MediaEvents", "adUserInteraction " + type);
    }
}
