/*
 * Forwards ad setup, interstitial display and teardown to AdmobUtils, logging setup and catching
 * any exception from showing the interstitial so it never reaches the caller.
 */
package com.solberen.puzzle.bubble;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Locale;

public class AdUtils {
	
	private static final String TAG = "AdUtils";
	private static boolean blChina = false;
		
	public static void init(Activity act, boolean isBottom){
		Log.i(TAG, "Init Ads");
		AdmobUtils.init(act, isBottom);
		AdmobUtils.setupSpotAd(act);
	}
	
	public static void showSpotAd(){
		try {
			AdmobUtils.showSpotAd();
		} catch (Exception e) {
			Log.e(TAG, "showSpotAd error",e);
		}
	}
	public static void destroy(){
		AdmobUtils.destroy();
	}
	public static void onApplicationPause(boolean isPause){
	}
	/**
	 * Compares only the country part of the configured locale with China's; a null locale or any
	 * thrown exception gives false.
	 */
	private static boolean isChina(Context ctx){
		boolean blChina = false;
		try {
			 Locale locale = ctx.getResources().getConfiguration().locale;    
			 
			 if( locale != null && locale.getCountry().equals(Locale.CHINA.getCountry()) ){
				 blChina = true;
			 }
		} catch (Exception e) {
			blChina = false;
		}
		return blChina;
	}
}
