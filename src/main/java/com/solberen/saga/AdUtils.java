package com.solberen.saga;

import android.app.Activity;

public class AdUtils {

	public static void init(Activity context, boolean bottom) {
		// The bottom flag is ignored; the banner is always added without bottom gravity, so it
		// sits at the top.
		AdmobUtils.initAdmob(context, false);// init ad
	  	AdmobUtils.stepSpotAd(context);
	}
	   
	public static void showSpotAd() {
		AdmobUtils.showSpotAd();
	}
	
	public static void destroy() {
		AdmobUtils.destroy();
	}
}
