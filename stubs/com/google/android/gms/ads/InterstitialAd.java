// Stand-in for the Google Mobile Ads SDK: reaches no ad network. An ad loads while the device has
// an active network connection and shows as a full-screen plain placeholder (see README).
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/** Answers later on the main thread: an ad is ready, or the listener hears of a network error. */
	public void loadAd(AdRequest request) {
		// Success depends only on device connectivity and never calls onAdLoaded, unlike the SDK,
		// which requests an ad and calls onAdLoaded.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo network = cm.getActiveNetworkInfo();
				if (network != null && network.isConnected()) {
					loaded = true;
					Log.i("Ads", "Interstitial " + adUnitId + " loaded");
				} else if (adListener != null) {
					Log.i("Ads", "Interstitial " + adUnitId + " failed to load: no network");
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
				}
			}
		});
	}

	/** Shows a loaded ad once; does nothing while none is loaded. */
	public void show() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("show must be called on the main UI thread.");
		}
		if (!loaded) {
			return;
		}
		loaded = false;
		View ad = new View(context);
		ad.setBackgroundColor(Color.rgb(0xfb, 0x8c, 0x00));
		// Shows a Dialog in the given context instead of the SDK's own ad activity, and calls no
		// onAdOpened.
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(ad);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				if (adListener != null) {
					adListener.onAdClosed();
				}
			}
		});
		dialog.show();
		Log.i("Ads", "Interstitial " + adUnitId + " shown");
	}
}
