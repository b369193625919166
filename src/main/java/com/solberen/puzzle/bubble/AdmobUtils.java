/*
 * Holds one banner view and one interstitial in static fields shared by every caller. init must
 * run first: it creates the banner, lays it over the activity's content and requests an ad, while
 * setupSpotAd creates the interstitial and keeps it reloading. setAdViewVisibility and getAdView
 * work on the banner that init stored.
 */
package com.solberen.puzzle.bubble;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobUtils {
	public static final String ADMOB_BANNER_ID = "ca-app-pub-0000000000000000/1111111111";
	public static final String ADMOB_SPOT_ID = "ca-app-pub-0000000000000000/2222222222";
	public static final String ADMOB_VIDEO_ID = "ca-app-pub-0000000000000000/3333333333";
	private static AdView adView;
	private static InterstitialAd interstitial;
	
	public static void init(Activity act, boolean isBottom){
		adView = new AdView(act);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(ADMOB_BANNER_ID);
		// Full width and ad height; when isBottom is false the gravity stays unset, so the banner
		// sits at the top.
		FrameLayout.LayoutParams lf = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		if( isBottom ){
			lf.gravity = Gravity.BOTTOM;
			lf.bottomMargin = 0;
		}
		act.addContentView(adView, lf);
		adView.loadAd(new AdRequest.Builder().build());
	}
	
	public static void setupSpotAd(Activity act){
		interstitial = new InterstitialAd(act);
		interstitial.setAdUnitId(AdmobUtils.ADMOB_SPOT_ID);
		interstitial.loadAd(new AdRequest.Builder().build());
		// Reloads after each close or failed load so the next show has a fresh ad; a failed load
		// retries immediately.
		interstitial.setAdListener(new AdListener(){
			public void onAdClosed() {
				super.onAdClosed();
				interstitial.loadAd(new AdRequest.Builder().build());
			}
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				interstitial.loadAd(new AdRequest.Builder().build());
			}
		});
	}
	
	public static void showSpotAd(){
		 // A null check covers calls made before setupSpotAd.
		 if (interstitial != null) {
	        	interstitial.show();
	        }
	}
	
	public static void setAdViewVisibility(boolean isShow){
		if(isShow){
			adView.setVisibility(View.VISIBLE);
			adView.invalidate();
		}else{
			adView.setVisibility(View.GONE);
		}
	}
	public static AdView getAdView(){
		return adView;
	}
	
	/**
	 * Releases only the banner; the interstitial field is left as it is.
	 */
	public static void destroy(){
		if( adView != null )adView.destroy();
	}
	
}
