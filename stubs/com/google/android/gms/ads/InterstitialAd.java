// Stand-in for the Google Mobile Ads SDK: a full-screen ad. Its load completes later, on the main
// looper; show() opens a plain full-screen dialog naming the ad unit and uses the ad up. No network.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private boolean loaded;
	private boolean loading;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loading = true;
		// Every load succeeds on the next main-looper pass; the real one fetches over the network,
		// may fail, and reports to an AdListener.
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			loading = false;
		});
	}

	public boolean isLoading() {
		return loading;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Shows a dialog even when nothing is loaded, unlike the real show(), which then only logs a
	 * warning and displays nothing.
	 */
	public void show() {
		loaded = false;
		new AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
				.setMessage("Ad: " + adUnitId).show();
	}
}
