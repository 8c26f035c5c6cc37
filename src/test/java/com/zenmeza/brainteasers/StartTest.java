/*
 * Checks that launching the app shows the home fragment with the activity's header and footer set
 * to GONE, and prints the three home button labels.
 */
package com.zenmeza.brainteasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherOpensTheHomeScreenWithTheHeaderHidden() {
		BaseFragmentActivity activity = Host.launch();
		assertTrue(Host.shown(activity) instanceof StartActivity);
		assertEquals(View.GONE, activity.findViewById(R.id.header).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.fotter).getVisibility());
		// The labels are only printed, not asserted.
		System.out.println("Home screen: " + Host.text(activity, R.id.bStart) + " | " + Host.text(activity, R.id.bHigh)
				+ " | " + Host.text(activity, R.id.bSettings));
	}
}
