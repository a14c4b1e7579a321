// Stand-in for the ad SDK's campaign: the media view's listeners only pass it on.
package com.mbridge.msdk.out;

public class Campaign {
}
