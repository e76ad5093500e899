package com.solberen.saga;

import android.app.Activity;

public class AdUtils {

	public static void init(Activity context, boolean bottom) {
		AdmobUtils.initAdmob(context, bottom);// init ad
	  	AdmobUtils.setupSpotAd(context);
	}
	   
	public static void showSpotAd() {
		AdmobUtils.showSpotAd();
	}
	
	public static void destroy() {
		AdmobUtils.destroy();
	}
}
