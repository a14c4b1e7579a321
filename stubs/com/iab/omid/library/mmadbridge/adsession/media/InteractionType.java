// Stand-in for the ad measurement SDK's interaction types.
package com.iab.omid.library.mmadbridge.adsession.media;

/**
 * Holds only CLICK, unlike the OMID SDK, which also defines INVITATION_ACCEPTED.
 */
public enum InteractionType {
    CLICK
}
