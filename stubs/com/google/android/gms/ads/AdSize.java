// Stand-in for the AdMob ad service's banner size: only the smart banner, 50dp high.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Fixed at 50dp here; AdMob's smart banner is 32, 50 or 90dp depending on screen height.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
