/*
 * Creates the app screen, then passes it to AdManager.init and afterwards to
 * AdManager.initAdBottom.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.android.client.AdManager;

public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdManager.init(this);
		AdManager.initAdBottom(this);
	}
}
