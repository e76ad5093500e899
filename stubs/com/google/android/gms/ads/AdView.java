// Stand-in for the AdMob ad service's banner: a solid-colour bar of the banner's height; calls are logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private static final String TAG = "AdView";
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 200, 0));
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        Log.i(TAG, "setAdUnitId " + adUnitId);
    }

    /**
     * The request is ignored and only logged; the real AdView fetches an ad over the network.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd: banner requested");
        new Handler(Looper.getMainLooper()).post(() -> Log.i(TAG, "banner loaded"));
    }

    public void destroy() {
        Log.i(TAG, "destroy: banner released");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
    }
}
