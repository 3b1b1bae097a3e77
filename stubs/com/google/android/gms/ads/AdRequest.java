// Stand-in for the Google Mobile Ads SDK: an ad request, built by its Builder. No network.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		/**
		 * Builds an empty request; the real Builder also takes keywords and extras.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
