/*
 * Robolectric tests that start MainActivity and check the ads it sets up, using
 * AdmobUtils.getAdView for the banner and ShadowDialog for the interstitial. The interstitial stub
 * answers each load in a task posted to the main looper. Each test must therefore run that looper
 * before an ad can be shown. Loads are made to fail by clearing the active network through the
 * shadow ConnectivityManager.
 */
package com.solberen.puzzle.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {

	/**
	 * setup() runs create, start and resume, so onCreate has already called AdUtils.init when this
	 * returns.
	 */
	private ActivityController<MainActivity> start() {
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	private static Dialog showSpotAd() {
		AdUtils.showSpotAd();
		// Returns the newest dialog, or null when none exists, because the stub's show creates no
		// dialog without a loaded ad.
		return ShadowDialog.getLatestDialog();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void launchShowsBannerAtBottomAndInterstitial() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("com.solberen.puzzle.bubble", context.getPackageName());
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Resolves the launcher activity from the manifest rather than naming MainActivity, so the
		// checks apply to whatever activity actually launches.
		Class<? extends Activity> launched = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity act = Robolectric.buildActivity(launched, launch).setup().get();

		AdView banner = AdmobUtils.getAdView();
		assertSame(act.findViewById(android.R.id.content), banner.getParent());
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// The stub's loadAd adds exactly one placeholder child, so one child means the banner was
		// loaded.
		assertEquals(1, banner.getChildCount());
		// Runs the posted interstitial load; until it runs, the stub's show returns without a
		// dialog.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(showSpotAd().isShowing());
	}

	@Test
	public void initWithoutBottomKeepsTopPlacement() {
		// start() has already called init with true, so this second call must leave the banner
		// with no gravity.
		AdUtils.init(start().get(), false);
		assertEquals(FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY, ((FrameLayout.LayoutParams) AdmobUtils.getAdView().getLayoutParams()).gravity);
	}

	@Test
	public void closedSpotAdIsReloaded() {
		start();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog first = showSpotAd();
		first.dismiss();
		// The second show finds an ad only if closing the first requested a new load, whose posted
		// task this idle runs.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog second = showSpotAd();
		assertNotSame(first, second);
		assertTrue(second.isShowing());
	}

	@Test
	public void failedSpotAdLoadIsRetried() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network, every posted interstitial load fails with
		// ERROR_CODE_NETWORK_ERROR.
		shadowOf(cm).setActiveNetworkInfo(null);
		Robolectric.buildActivity(MainActivity.class).create();
		// runOneTask runs queued tasks one at a time, so a retry posted by the last task stays
		// pending.
		for (int i = 0; i < 3; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertNull(showSpotAd());

		shadowOf(cm).setActiveNetworkInfo(network);
		// With the network restored, the pending load task succeeds.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertTrue(showSpotAd().isShowing());
	}

	@Test
	public void showSpotAdOffMainThreadIsLogged() throws Exception {
		start();
		final Throwable[] reached = new Throwable[1];
		Thread worker = new Thread(new Runnable() {
			public void run() {
				try {
					AdUtils.showSpotAd();
				} catch (Throwable t) {
					reached[0] = t;
				}
			}
		});
		worker.start();
		worker.join();
		// Nothing reached the worker, so the stub's off-main-thread IllegalStateException was
		// caught inside showSpotAd.
		assertNull(reached[0]);
		// Takes the second entry under the AdUtils tag, so adding or removing an earlier log call
		// shifts this index.
		ShadowLog.LogItem logged = ShadowLog.getLogsForTag("AdUtils").get(1);
		assertEquals(Log.ERROR, logged.type);
		assertTrue(logged.throwable instanceof IllegalStateException);
	}

	@Test
	public void setAdViewVisibilityHidesAndShowsBanner() {
		start();
		AdmobUtils.setAdViewVisibility(false);
		assertEquals(View.GONE, AdmobUtils.getAdView().getVisibility());
		AdmobUtils.setAdViewVisibility(true);
		assertEquals(View.VISIBLE, AdmobUtils.getAdView().getVisibility());
	}

	@Test
	public void destroyReleasesBanner() {
		start().destroy();
		// The stub's destroy removes the placeholder, so zero children shows AdView.destroy ran.
		assertEquals(0, AdmobUtils.getAdView().getChildCount());
	}
}
