// Stand-in for the ad SDK's log tool, onto android.util.Log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class y {
    public static void b(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public static void d(String tag, String message) {
        Log.e(tag, message);
    }
}
