// Stand-in for the Google Mobile Ads SDK: reaches no ad network (see README).
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
