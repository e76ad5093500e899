/*
 * Passes banner setup, interstitial setup, showing and teardown straight through to AdmobUtils; if
 * init has not run, showSpotAd does nothing.
 */
package com.solberen.saga;

import android.app.Activity;

public class AdUtils {

	public static void init(Activity activity, boolean bottom) {
		AdmobUtils.initAdmob(activity, bottom);// init ad
	  	AdmobUtils.setupSpotAd(activity);
	}
	   
	public static void showSpotAd() {
		AdmobUtils.showSpotAd();
	}
	
	public static void destroy() {
		AdmobUtils.destroy();
	}
}
