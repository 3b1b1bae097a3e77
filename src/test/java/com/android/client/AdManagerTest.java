/*
 * Robolectric tests that call AdManager's static methods after an AppActivity is set up. Each test
 * then idles the main looper, so the stub InterstitialAd's posted loads finish, before it counts
 * dialogs or checks the finishing state, the next started intent or the latest toast.
 */
package com.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(AppActivity.class);
		idle();
	}

	/**
	 * Runs the tasks posted to the main looper; a stub interstitial only becomes loaded here.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int shownAds() {
		return ShadowDialog.getShownDialogs().size();
	}

	/**
	 * Consumes the next started intent, so each later check sees a later one.
	 */
	private void assertRateIntent() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
	}

	@Test
	public void interstitialShowsLoadedAdThenReloads() {
		// The second call comes before idle(), while no ad has finished loading, so it must add no
		// dialog; after idling, the third call shows the second.
		AdManager.showMobFullAd();
		AdManager.showMobFullAd();
		idle();
		assertEquals(1, shownAds());
		AdManager.showMobFullAd();
		idle();
		assertEquals(2, shownAds());
	}

	@Test
	public void interstitialEveryOtherCall() {
		// Dialog totals after each of three calls; the second call adds none even though idle()
		// has run before it.
		int[] expected = {1, 1, 2};
		for (int shown : expected) {
			AdManager.showMobFullAd2();
			idle();
			assertEquals(shown, shownAds());
		}
	}

	private AlertDialog exitDialog() {
		AdManager.showExit();
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void exitDialogAndFinish() {
		exitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());

		// A new activity, since the last one is already finishing.
		start();
		exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertRateIntent();
		assertTrue(activity.isFinishing());

		start();
		AdManager.finish();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateOpensStorePageElseWebPage() {
		AdManager.gotoRate();
		assertRateIntent();

		// From here startActivity throws for intents that nothing resolves; only the https page is
		// registered, so the market intent fails and the web page must open instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		AdManager.gotoRate();
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void toastSaysNetworkError() {
		AdManager.showToast();
		assertEquals("Network Error,Please Try It Again", ShadowToast.getTextOfLatestToast());
	}
}
