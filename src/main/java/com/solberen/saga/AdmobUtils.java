/*
 * Builds and holds one banner view and one interstitial ad in static fields shared by every
 * caller. initAdmob lays the banner over the activity's content and starts loading it. setupSpotAd
 * creates the interstitial and keeps it reloading through its listener, so showSpotAd can be
 * called again and again. setAdViewVisibility and destroy act on whichever banner was created
 * last.
 */
package com.solberen.saga;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobUtils {
    public static final String ADMOB_BANNER_ID = "<管理后台广告ID>";
    public static final String ADMOB_SPOT_ID = "<管理后台插屏广告ID>";

    private static AdView adView;
    private static InterstitialAd interstitial;

    public static void initAdmob(Activity activity, boolean isBottom) {
        adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);// 这是横幅广告，还有矩形的等
        adView.setAdUnitId(ADMOB_BANNER_ID);

        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // When isBottom is false the params keep their default gravity, so FrameLayout puts the
        // banner at the top.
        if (isBottom) {
            fl.bottomMargin = 0;
            fl.gravity = Gravity.BOTTOM;
        }

        activity.addContentView(adView, fl);// 把广告界面和游戏界面一起显示

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);// 生成一个广告请求并发送广告申请
    }

    public static void setupSpotAd(Activity activity) {
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(ADMOB_SPOT_ID);
        AdRequest request = new AdRequest.Builder().build();
        interstitial.loadAd(request);
        // The listener requests a new ad after each close and after each failed load, so a later
        // show has a fresh ad to use.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest request = new AdRequest.Builder().build();
                interstitial.loadAd(request);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                AdRequest request = new AdRequest.Builder().build();
                interstitial.loadAd(request);
            }
        });
    }

    public static void showSpotAd() {
        // The null check only covers calls made before setupSpotAd; it does not test whether
        // loading has finished.
        if (interstitial != null)
            interstitial.show();
    }

    public static void setAdViewVisibility(boolean flag) {
        if (flag) {
            adView.setVisibility(View.VISIBLE);
            adView.invalidate();
        }
        else {
            adView.setVisibility(View.GONE);
        }
    }

    public static AdView getAdView() {
        return adView;
    }

    /**
     * Only the banner is destroyed; the interstitial reference is left as it is.
     */
    public static void destroy() {
        if (adView != null)
            adView.destroy();
    }
}
