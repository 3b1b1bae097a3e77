/*
 * Shows ads, a rate prompt and an exit dialog for a single activity through static helpers. Ad and
 * exit requests are posted as message codes to one shared Handler: 0 shows a Google Mobile Ads
 * interstitial, 4 opens the exit dialog and 5 finishes the activity. Several show methods use call
 * counters, so only every other call posts a request. The activity and interstitial are shared
 * static state, so init must run before any message is handled.
 */
package com.android.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.cpp.AppActivity;

public class AdManager{

	private static Activity mActivity;

	/**
	 * Built with the no-argument Handler constructor when the class loads, so it is bound to the
	 * Looper of the thread that first loads AdManager; codes other than 0, 4 and 5 are ignored.
	 */
	public static Handler handler = new AdHandler();

	/**
	 * Replaced by a new, unloaded instance after each show and whenever a request finds none
	 * loaded or loading.
	 */
	private static InterstitialAd mInterstitialAd;
	private static AdView adView;

	
	//广告计数
	private static int mAdmob = 0;
	/**
	 * Counts showFullFB2 calls; only even counts post a request, so calls 0, 2, 4 post and 1, 3 do
	 * not.
	 */
	private static int mFull2 = 0;
	private static int mMBCB = 0;
	private static int mMBFB = 0;
	private static int mMBFB2 = 0;
	//广告状态标记
	public static int mShowAdFlag = 0;
	public static int mShowNumber = 0;
	
	/**
	 * Call this first: every handler case uses mActivity, which is null until set here.
	 */
	public static void init(final Activity activity) {
		mActivity = activity;
		
		initInterstitialAd(activity);
	}
	
	public static void initCharboost(Activity activity){
	}

	public static void initFBInterstitialAd(Context context){
	}

	public static void initFBAdBottom(Activity context){
	}

	/**
	 * Builds a full-width bottom banner inside a new RelativeLayout; calling it again adds a
	 * second banner and repoints adView to the newest one.
	 */
	public static void initAdBottom(final AppActivity context) {
		adView = new AdView(context);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		RelativeLayout layout = new RelativeLayout(context);
		RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		relLayoutParams.setMargins(0, 0, 0, 0);

		layout.addView(adView, relLayoutParams);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// addContentView layers the banner layout over the existing content instead of replacing
		// it.
		context.addContentView(layout, relLayoutParams);
	}

	/**
	 * Each call drops the previous instance and starts an asynchronous load, so isLoaded stays
	 * false until that load completes.
	 */
	public static void initInterstitialAd(Context context) {
		mInterstitialAd = new InterstitialAd(context);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
	
	public static void initUnity(Activity context){
	}

	public static void showFullFB() {
		AdManager.showMyLog("show face full");
		// A zero delay still queues the message, so it is handled after the current message
		// finishes.
		AdManager.handler.sendEmptyMessageDelayed(1,0);
	}

	public static void showFullFB2(){
		if (mFull2%2 == 0){
			AdManager.handler.sendEmptyMessageDelayed(1,0);
		}
		mFull2++;
	}

	public static void showFullCB(){
		AdManager.showMyLog("show chart full");
	}
	
	// admob Full
	public static void showMobFullAd() {
		AdManager.showMyLog("show admob full");
		AdManager.handler.sendEmptyMessageDelayed(0, 0);
	}
	
	public static void showMobFullAd2(){
		AdManager.showMyLog("showMobFullAd2");
		if(mAdmob %2 ==0){
			AdManager.handler.sendEmptyMessageDelayed(0, 0);
		}
		mAdmob++;
	}

	public static void showMobAndFB(){
		if (mMBFB %2 == 0){
			AdManager.handler.sendEmptyMessageDelayed(0,0);
		} else {
			AdManager.handler.sendEmptyMessageDelayed(0,0);
		}
		mMBFB++;
	}

	public static void showMobAndFB2(){
		// The outer counter lets only every other call through, and the inner counter is mMBFB,
		// which showMobAndFB also advances.
		if (mMBFB2 %2 == 0){
			if(mMBFB %2 == 0){
				AdManager.handler.sendEmptyMessageDelayed(0,0);
			} else {
				AdManager.handler.sendEmptyMessageDelayed(0,0);
			}
			mMBFB++;
		}

		mMBFB2++;
	}
	
	public static void showMobAndCB(){
		if(mMBCB %2 ==0){
			AdManager.handler.sendEmptyMessageDelayed(0, 0);
		}
		mMBCB++;
	}
	
	public static void showVideo(){
		
	}

	public static void showCBVideo(){
	}

	public static void gotoRate() {
		// If no app handles the market scheme, startActivity throws and the browser URL is tried;
		// the fallback has no catch, so its exception reaches the caller.
		Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW , uri);
			mActivity.startActivity(intent);
		} catch (Exception e) {
			Intent intent = new Intent(Intent.ACTION_VIEW ,Uri.parse("https://play.google.com/store/apps/details?id=" + mActivity.getPackageName()));
			mActivity.startActivity(intent);
		}
	}

	public static void showExit() {
		AdManager.handler.sendEmptyMessage(4);
	}

	public static void finish() {
		AdManager.handler.sendEmptyMessage(5);
	}

	public static void showmyDialog(){
	}

	public static void showToast(){
		// Runs on the caller's thread rather than through the handler, so the caller needs a
		// Looper thread.
		Toast.makeText(mActivity,"Network Error,Please Try It Again",Toast.LENGTH_LONG).show();
	}
	
	static class AdHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
					//Admob
				case 0:
					// A freshly created ad is not loaded yet, so a call that finds none ready or loading
					// only starts a reload and shows nothing.
					if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading())
						initInterstitialAd(mActivity);
					// After a reload started just above, this is still false, so that call shows
					// nothing.
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
						// Starts loading the next ad right after showing, so a later request can
						// find one ready.
						initInterstitialAd(mActivity);
					}
					break;
				//Exit
				case 4:
					// Both buttons finish the activity; Yes opens the store listing first.
					new AlertDialog.Builder(mActivity)
							.setTitle("Exit")
							.setMessage("Do you want to give me a good rate before exit?")
							.setNegativeButton("No", new ExitFinishListener())
							.setPositiveButton("Yes", new ExitRateListener()).show();
					break;
				case 5:
					mActivity.finish();
					break;
				default:
					break;
			}
		}

		class ExitRateListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The store activity is launched before finishing, so the rating page opens as
				// this activity closes.
				AdManager.gotoRate();
				mActivity.finish();
			}
		}

		class ExitFinishListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				mActivity.finish();
			}
		}
	}

	public static void showMyLog(String msg){
		// Logs at error level under the tag AdManager.
		Log.e("AdManager",msg);
	}

}
