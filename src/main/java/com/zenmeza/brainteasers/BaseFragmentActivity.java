package com.zenmeza.brainteasers;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The launcher activity. Its layout holds the header (timer, result indicators, score), the
 * footer (home and next buttons) and content_frame, where every screen's fragment is put.
 */
public class BaseFragmentActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.header);
		// A recreated activity gets its fragment back from the fragment manager.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new StartActivity()).commit();
		}
	}
}
