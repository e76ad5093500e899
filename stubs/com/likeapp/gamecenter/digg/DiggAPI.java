// Stand-in for the Digg "more games" service: logs each call.
package com.likeapp.gamecenter.digg;

import android.content.Context;
import android.util.Log;

public class DiggAPI {
    private static final String TAG = "DiggAPI";

    public static void startDiggApp(Context context) {
        Log.i(TAG, "startDiggApp");
    }

    public static void openMoreBoard(Context context) {
        Log.i(TAG, "openMoreBoard");
    }
}
