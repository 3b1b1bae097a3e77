/*
 * Checks that starting AppActivity puts a loaded AdView at the bottom of its content.
 */
package com.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void startShowsLoadedBannerAtBottom() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The layout added to the content view, whose first child must be the banner.
		ViewGroup layout = (ViewGroup) content.getChildAt(0);
		View banner = layout.getChildAt(0);
		assertEquals(AdView.class, banner.getClass());
		// The stub AdView gets a background only from loadAd, so this proves the banner was
		// loaded.
		assertNotNull(banner.getBackground());
		// The banner's bottom, taken in content coordinates, meets the content's height, so the
		// banner sits at the bottom edge.
		assertEquals(content.getHeight(), layout.getTop() + banner.getBottom());
	}
}
