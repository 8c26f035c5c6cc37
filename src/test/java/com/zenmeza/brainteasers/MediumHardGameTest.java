/*
 * Plays the medium and hard difficulties through Host: full runs to the end screen, leaving
 * mid-game, the points each target pays, the turns a level allows and the grid's reshuffle. The
 * tall screen qualifier gives the grid room, so its cells exist as child views for Host.cell and
 * for the loops over getChildAt. Every test goes through open, which first stores the bests that
 * unlock both difficulties.
 */
package com.zenmeza.brainteasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.zenmeza.brainteasers.utils.StoreHighScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MediumHardGameTest {
	/** Opens the difficulty with the best score that unlocks it already stored. */
	private BaseFragmentActivity open(int button) {
		return open(Host.start(), button);
	}

	private BaseFragmentActivity open(ActivityController<BaseFragmentActivity> app, int button) {
		// 70 and 60 are the lowest bests that open medium and hard.
		new StoreHighScore(RuntimeEnvironment.getApplication(), "easy").createHighScore("70");
		new StoreHighScore(RuntimeEnvironment.getApplication(), "medium").createHighScore("60");
		BaseFragmentActivity activity = app.get();
		Host.click(activity, R.id.bStart);
		Host.click(activity, button);
		return activity;
	}

	private void playTenLevels(int button, String difficulty, int type) {
		BaseFragmentActivity activity = open(button);
		for (int level = 1; level <= 10; level++) {
			Host.playLevel(activity, level, 0);
		}
		// Ten levels with no misses reach 100, and with nothing stored before, 100 also becomes
		// the stored best.
		assertEquals("100", Host.text(activity, R.id.score2));
		assertEquals("100", new StoreHighScore(activity, difficulty).getUserDetails().get("email"));
		Intent end = shadowOf(activity).getNextStartedActivity();
		assertEquals(EndActivity.class.getName(), end.getComponent().getClassName());
		// The end screen learns the difficulty from the "type" extra: 2 for medium, 3 for hard.
		assertEquals(type, end.getIntExtra("type", 0));
	}

	@Test
	public void mediumPlaysTenLevelsToTheEndScreen() {
		playTenLevels(R.id.txt_med, "medium", 2);
	}

	@Test
	public void hardPlaysTenLevelsToTheEndScreen() {
		playTenLevels(R.id.txt_hard, "hard", 3);
	}

	@Test
	public void leavingALevelWithBackStopsItsCountdown() {
		ActivityController<BaseFragmentActivity> app = Host.start();
		open(app, R.id.txt_hard);
		Host.idle();
		// Host.leave lets ten seconds pass after the activity is destroyed, so a countdown tick
		// still scheduled would run and fail the test; hard is left on its first level, medium
		// below on level 5.
		Host.leave(app);
		app = Host.start();
		BaseFragmentActivity activity = open(app, R.id.txt_med);
		for (int level = 1; level < 5; level++) {
			Host.playLevel(activity, level, 0);
		}
		Host.idle();
		Host.leave(app);
	}

	@Test
	public void mediumLevelTenKeepsAllFourMissesThroughAReshuffle() {
		BaseFragmentActivity activity = open(R.id.txt_med);
		for (int level = 1; level < 10; level++) {
			Host.playLevel(activity, level, 0);
		}
		Host.idle();
		List<Integer> targets = Host.targets(activity);
		List<Integer> misses = new ArrayList<Integer>();
		GridView grid = (GridView) activity.findViewById(R.id.mainListView);
		// Walks the grid's cells in order and taps the first four that show no target, so none of
		// these taps scores.
		for (int i = 0; misses.size() < 4; i++) {
			int picture = Integer.parseInt(grid.getChildAt(i).findViewById(R.id.CheckBox01).getTag().toString());
			if (!targets.contains(picture)) {
				misses.add(picture);
				Host.tap(activity, picture);
			}
		}
		ListAdapter before = grid.getAdapter();
		// Two seconds on, the grid holds a new adapter, yet each missed picture must still wear
		// the delete mark.
		Host.seconds(2);
		assertNotSame(before, grid.getAdapter());
		for (int picture : misses) {
			assertEquals(R.drawable.delete, Host.mark(activity, picture));
		}
	}

	@Test
	public void hardLevelsPayPerTargetAndAllowAsManyTurnsAsTargets() {
		BaseFragmentActivity activity = open(R.id.txt_hard);
		Host.idle();
		List<Integer> targets = Host.targets(activity);
		assertEquals(2, targets.size());
		// A wrong tap, then both targets in reverse order: each target still counts, giving 2.
		Host.tap(activity, Host.wrong(activity));
		Host.tap(activity, targets.get(1));
		Host.tap(activity, targets.get(0));
		assertEquals("2", Host.text(activity, R.id.score2));
		Host.seconds(10);
		Host.click(activity, R.id.next_game);
		Host.idle();
		targets = Host.targets(activity);
		assertEquals(3, targets.size());
		// On level two the first target adds one point (2 to 3) and the second adds two (3 to 5).
		Host.tap(activity, targets.get(0));
		assertEquals("3", Host.text(activity, R.id.score2));
		Host.tap(activity, targets.get(1));
		assertEquals("5", Host.text(activity, R.id.score2));
	}

	@Test
	public void hardGridReshufflesOnEvenTicksAndKeepsItsMarks() {
		BaseFragmentActivity activity = open(R.id.txt_hard);
		Host.idle();
		int found = Host.targets(activity).get(0);
		Host.tap(activity, found);
		GridView grid = (GridView) activity.findViewById(R.id.mainListView);
		ListAdapter before = grid.getAdapter();
		// One second on, the adapter has been replaced and the found picture keeps its clean mark.
		Host.seconds(1);
		assertNotSame(before, grid.getAdapter());
		assertEquals(R.drawable.clean, Host.mark(activity, found));
	}

	@Test
	public void mediumLevelOneHasOneTurnAndNoReshuffle() {
		BaseFragmentActivity activity = open(R.id.txt_med);
		Host.idle();
		List<Integer> targets = Host.targets(activity);
		assertEquals(1, targets.size());
		// The miss uses the level's single turn, so the target tap after it adds nothing and the
		// score stays 0.
		Host.tap(activity, Host.wrong(activity));
		Host.tap(activity, targets.get(0));
		assertEquals("0", Host.text(activity, R.id.score2));
		GridView grid = (GridView) activity.findViewById(R.id.mainListView);
		ListAdapter before = grid.getAdapter();
		Host.seconds(2);
		// The same adapter after two seconds shows that this level does not reshuffle.
		assertSame(before, grid.getAdapter());
	}
}
