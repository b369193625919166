// Stand-in for the Google Mobile Ads SDK: reaches no ad network (see README).
package com.google.android.gms.ads;

public class AdSize {

	/** Full width, 50dp high. */
	public static final AdSize SMART_BANNER = new AdSize(50);

	/**
	 * Fixed at 50dp, unlike the SDK's smart banner, whose height varies with screen height.
	 */
	final int heightDp;

	AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
