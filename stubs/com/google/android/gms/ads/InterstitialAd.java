// Stand-in for the AdMob ad service's interstitial: a load completes on the main thread and never fails;
// show() puts up a plain full-screen placeholder, whose closing calls the listener's onAdClosed().
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        Log.i(TAG, "setAdUnitId " + adUnitId);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The load ignores the request, always succeeds on the main looper and never calls
     * onAdFailedToLoad; a real load may fail.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd: interstitial requested");
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            Log.i(TAG, "interstitial loaded");
        });
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        Log.i(TAG, "show");
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View placeholder = new View(context);
        placeholder.setBackgroundColor(Color.rgb(0, 64, 160));
        placeholder.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> {
            if (listener != null)
                listener.onAdClosed();
        });
        dialog.show();
    }
}
