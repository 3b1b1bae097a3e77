// Stand-in for the Google Mobile Ads SDK: a banner that measures to its AdSize and, once loaded,
// shows as a plain solid placeholder. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A plain View here, while the real AdView is a ViewGroup holding the rendered ad as a child.
 */
public class AdView extends View {

	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	public void setAdUnitId(String adUnitId) {
		// The placeholder is the same for every ad unit, so the id is not kept.
	}

	public void loadAd(AdRequest request) {
		// Succeeds at once by painting a solid color; the real loadAd fetches over the network and
		// reports later to an AdListener.
		setBackgroundColor(Color.rgb(255, 193, 7));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
				resolveSize((int) (adSize.height * density), heightMeasureSpec));
	}
}
