/*
 * Plays the easy difficulty through Host, from single taps up to the end screen. Levels 1 to 4 run
 * in MainActivity, 5 to 9 in NextActivity and level 10 in Level_10_Activity, all inside the
 * launcher's content_frame. The tests cover the points a tap earns, marks and result indicators,
 * the turns a level allows, the countdown running out or being stopped by home or back, which
 * sound players stay alive, and the sound setting.
 */
package com.zenmeza.brainteasers.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.zenmeza.brainteasers.BaseFragmentActivity;
import com.zenmeza.brainteasers.EndActivity;
import com.zenmeza.brainteasers.Host;
import com.zenmeza.brainteasers.R;
import com.zenmeza.brainteasers.StartActivity;
import com.zenmeza.brainteasers.utils.StoreHighScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class EasyGameTest {
	/**
	 * Opens easy from home and idles, so the first level's intro has run before any tap.
	 */
	private BaseFragmentActivity startEasy(BaseFragmentActivity activity) {
		Host.click(activity, R.id.bStart);
		Host.click(activity, R.id.txt_easy);
		Host.idle();
		return activity;
	}

	/**
	 * The drawable resource an indicator shows, such as green or red.
	 */
	private int indicator(BaseFragmentActivity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void tenLevelsPlayThroughToTheEndScreen() {
		BaseFragmentActivity activity = startEasy(Host.launch());
		for (int level = 1; level <= 10; level++) {
			Class<?> expected = level <= 4 ? MainActivity.class : level <= 9 ? NextActivity.class : Level_10_Activity.class;
			assertEquals(expected, Host.shown(activity).getClass());
			// level 2 starts with a miss, which uses one of its two turns
			Host.playLevel(activity, level, level == 2 ? 1 : 0);
		}
		// 4 + 3 + 6 + 8 + 9 + 12 + 12 + 12 + 15 + 16
		assertEquals("97", Host.text(activity, R.id.score2));
		// With no best stored before, the run's 97 is stored as the best.
		assertEquals("97", new StoreHighScore(activity, "easy").getUserDetails().get("email"));
		Intent end = shadowOf(activity).getNextStartedActivity();
		assertEquals(EndActivity.class.getName(), end.getComponent().getClassName());
		assertEquals(1, end.getIntExtra("type", 0));
	}

	@Test
	public void aBetterStoredScoreStaysAndALowerOneIsReplaced() {
		// 200 is above the 100 that ten clean levels give, so it must survive the run.
		new StoreHighScore(RuntimeEnvironment.getApplication(), "easy").createHighScore("200");
		BaseFragmentActivity activity = startEasy(Host.launch());
		for (int level = 1; level <= 10; level++) {
			Host.playLevel(activity, level, 0);
		}
		assertEquals("200", new StoreHighScore(activity, "easy").getUserDetails().get("email"));
	}

	@Test
	public void tapsScoreOnceUseTurnsAndStopWhenTurnsAreUsed() {
		// without known media every player is missing: taps still count
		BaseFragmentActivity activity = startEasy(Robolectric.setupActivity(BaseFragmentActivity.class));
		// After level 1 the score is 4, so the first level-2 target tapped next adds 3, giving 7.
		Host.playLevel(activity, 1, 0);
		Host.idle();
		assertNull(Host.rightSound());
		List<Integer> targets = Host.targets(activity);
		Host.tap(activity, targets.get(0));
		assertEquals("7", Host.text(activity, R.id.score2));
		assertEquals(R.drawable.clean, Host.mark(activity, targets.get(0)));
		assertEquals(R.drawable.green, indicator(activity, R.id.radio0));
		// A second tap on the same target scores nothing more.
		Host.tap(activity, targets.get(0));
		assertEquals("7", Host.text(activity, R.id.score2));
		int wrong = Host.wrong(activity);
		Host.tap(activity, wrong);
		assertEquals(R.drawable.delete, Host.mark(activity, wrong));
		assertEquals(R.drawable.red, indicator(activity, R.id.radio1));
		// The hit and the miss used both turns, so the second target adds nothing and the stored
		// current score stays 4 + 3.
		Host.tap(activity, targets.get(1));
		assertEquals("7", Host.text(activity, R.id.score2));
		assertEquals(4 + 3, activity.getSharedPreferences("easy_prefid", 0).getInt("score_prefkey", 0));
	}

	@Test
	public void atZeroTheTargetsLightUpAndTapsDoNothing() {
		BaseFragmentActivity activity = startEasy(Host.launch());
		int target = Host.targets(activity).get(0);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.next_game).getVisibility());
		// Ten seconds run the countdown out: the timer shows 0, Next appears and target cells get
		// an animated background.
		Host.seconds(10);
		assertEquals("0", Host.text(activity, R.id.timer));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.next_game).getVisibility());
		assertTrue(Host.cell(activity, target).getBackground() instanceof AnimationDrawable);
		Host.tap(activity, target);
		assertEquals("0", Host.text(activity, R.id.score2));
	}

	@Test
	public void homeButtonStopsTheCountdownAndShowsTheHomeScreen() {
		BaseFragmentActivity activity = startEasy(Host.launch());
		Host.playLevel(activity, 1, 0);
		Host.playLevel(activity, 2, 0);
		Host.playLevel(activity, 3, 0);
		Host.playLevel(activity, 4, 0);
		Host.idle();
		// Two seconds into level 5 the timer text is recorded; had home not stopped the countdown,
		// ten more seconds would change it.
		Host.seconds(2);
		String left = Host.text(activity, R.id.timer);
		Host.click(activity, R.id.play_again);
		assertTrue(Host.shown(activity) instanceof StartActivity);
		assertEquals(View.GONE, activity.findViewById(R.id.header).getVisibility());
		Host.seconds(10);
		assertEquals(left, Host.text(activity, R.id.timer));
	}

	@Test
	public void leavingALevelWithBackStopsItsCountdown() {
		// Leaves on level 5 and on level 10, the first levels run by NextActivity and by
		// Level_10_Activity, each time in a fresh app.
		for (int leaveAt : new int[] { 5, 10 }) {
			ActivityController<BaseFragmentActivity> app = Host.start();
			BaseFragmentActivity activity = startEasy(app.get());
			for (int level = 1; level < leaveAt; level++) {
				Host.playLevel(activity, level, 0);
			}
			Host.idle();
			Host.leave(app);
		}
	}

	@Test
	public void eachLevelReleasesThePlayersThatItDoesNotKeep() {
		List<MediaPlayer> created = new ArrayList<MediaPlayer>();
		// Every MediaPlayer created from here on is recorded; release moves a Robolectric player
		// to the END state, so the loop counts the players still alive after level 1 and a pause
		// and resume, and 6 are expected.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
		ActivityController<BaseFragmentActivity> app = Host.start();
		BaseFragmentActivity activity = startEasy(app.get());
		Host.playLevel(activity, 1, 0);
		Host.idle();
		app.pause().resume();
		int kept = 0;
		for (MediaPlayer player : created) {
			kept += shadowOf(player).getState() == ShadowMediaPlayer.State.END ? 0 : 1;
		}
		assertEquals(6, kept);
	}

	@Test
	public void soundsPlayUnlessTheSettingIsOff() {
		BaseFragmentActivity activity = startEasy(Host.launch());
		Host.tap(activity, Host.targets(activity).get(0));
		assertTrue(Host.rightSound().isPlaying());

		// With the setting off before a new launch, neither the intro music nor the right-tap
		// sound plays.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("checkBox", false).commit();
		activity = startEasy(Host.launch());
		assertFalse(Host.music().isPlaying());
		Host.tap(activity, Host.targets(activity).get(0));
		assertFalse(Host.rightSound().isPlaying());
	}
}
