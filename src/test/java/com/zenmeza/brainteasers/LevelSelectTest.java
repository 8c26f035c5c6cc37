/*
 * Robolectric tests of the home screen's buttons and of the difficulty chooser's locks. Best
 * scores are written through StoreHighScore before the app is launched. The tests expect medium to
 * open at an easy best of 70 but not at 69, and hard at a medium best of 60 but not at 59; a
 * locked choice shows a dialog naming the score it needs.
 */
package com.zenmeza.brainteasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenmeza.brainteasers.easy.MainActivity;
import com.zenmeza.brainteasers.hard.Level_hard_1_to_10;
import com.zenmeza.brainteasers.medium.Level_medium_1_to_10;
import com.zenmeza.brainteasers.utils.StoreHighScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	/**
	 * Each call launches a new activity over the same stored values, so a later call in one test
	 * overwrites the bests written by an earlier one.
	 */
	private BaseFragmentActivity levelSelect(String bestEasy, String bestMedium) {
		new StoreHighScore(RuntimeEnvironment.getApplication(), "easy").createHighScore(bestEasy);
		new StoreHighScore(RuntimeEnvironment.getApplication(), "medium").createHighScore(bestMedium);
		BaseFragmentActivity activity = Host.launch();
		Host.click(activity, R.id.bStart);
		assertTrue(Host.shown(activity) instanceof Select_Game_Level);
		return activity;
	}

	@Test
	public void homeStartAndEasyOpenTheFirstLevel() {
		BaseFragmentActivity activity = Host.launch();
		Host.click(activity, R.id.bHigh);
		// getNextStartedActivity takes the intent off Robolectric's queue, so the next check sees
		// only the activity started by the click that follows.
		assertEquals(HighScore.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		Host.click(activity, R.id.bSettings);
		assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		Host.click(activity, R.id.bStart);
		TextView title = (TextView) activity.findViewById(R.id.txt_puzzle);
		// assertSame holds only if the title's font came from the Typefaces cache for this asset
		// path, which hands out one object per path.
		assertSame(Typefaces.get(activity, "Satisfy-Regular.ttf"), title.getTypeface());
		Host.click(activity, R.id.txt_easy);
		assertTrue(Host.shown(activity) instanceof MainActivity);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.header).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fotter).getVisibility());
		assertEquals("Level : 1", Host.text(activity, R.id.level_no));
	}

	/**
	 * A locked button leaves the chooser in place and shows a dialog whose middle text is the
	 * needed score; a click on the dialog's layout closes it.
	 */
	private void assertLocked(BaseFragmentActivity activity, int button, int before, String needed, int after) {
		Host.click(activity, button);
		assertTrue(Host.shown(activity) instanceof Select_Game_Level);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(before), ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
		assertEquals(needed, ((TextView) dialog.findViewById(R.id.textView2)).getText().toString());
		assertEquals(activity.getString(after), ((TextView) dialog.findViewById(R.id.textView3)).getText().toString());
		dialog.findViewById(R.id.dialog_main_layout).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void mediumOpensAtSeventyAndHardAtSixty() {
		// 69 and 59 sit one below each threshold, so both buttons stay locked.
		BaseFragmentActivity activity = levelSelect("69", "59");
		assertLocked(activity, R.id.txt_med, R.string.please_clean1_1, "70", R.string.please_clean1_2);
		assertLocked(activity, R.id.txt_hard, R.string.please_clean2_1, "60", R.string.please_clean2_2);

		activity = levelSelect("70", "59");
		Host.click(activity, R.id.txt_med);
		assertTrue(Host.shown(activity) instanceof Level_medium_1_to_10);
		assertEquals(1, Level_medium_1_to_10.level_no);

		// An easy best of 0 does not block hard: only the medium best is expected to count for it.
		activity = levelSelect("0", "60");
		Host.click(activity, R.id.txt_hard);
		assertTrue(Host.shown(activity) instanceof Level_hard_1_to_10);
		assertEquals(1, Level_hard_1_to_10.level_no);
	}
}
