// Stand-in for Tencent's stats service: logs each call.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";

    /**
     * Only the event name is logged; args are dropped and nothing is sent.
     */
    public static void trackCustomEvent(Context context, String event, String args) {
        Log.i(TAG, "trackCustomEvent " + event);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }
}
