/*
 * Initialises ads with the banner placed at the bottom when created, and releases them before
 * destruction.
 */
package com.solberen.puzzle.bubble;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdUtils.init(this, true);
	}

	@Override
	protected void onDestroy() {
		AdUtils.destroy();
		super.onDestroy();
	}
}
