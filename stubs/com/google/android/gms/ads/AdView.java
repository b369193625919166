// Stand-in for the Google Mobile Ads SDK: reaches no ad network. A loaded banner is a plain
// placeholder of one solid colour (see README).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		View ad = new View(getContext());
		ad.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
		// An unset adSize throws NullPointerException here, whereas the SDK throws
		// IllegalStateException when the size or unit ID is unset.
		int height = Math.round(adSize.heightDp * getResources().getDisplayMetrics().density);
		removeAllViews();
		addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
		Log.i("Ads", "Banner " + adUnitId + " shows an ad");
	}

	public void destroy() {
		removeAllViews();
		Log.i("Ads", "Banner " + adUnitId + " destroyed");
	}
}
