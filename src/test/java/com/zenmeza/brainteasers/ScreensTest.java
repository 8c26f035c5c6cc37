/*
 * Covers the screens around the game: the end screen, the high score screen, the sound setting and
 * the wave titles. Robolectric records a started activity without running it, so start and follow
 * take the latest intent from one activity, check its target class and build that activity from
 * the intent. The back-key check expects a screen to finish and to start the launcher activity
 * anew.
 */
package com.zenmeza.brainteasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.zenmeza.brainteasers.utils.StoreHighScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ScreensTest {
	private static <T extends Activity> T follow(Activity from, Class<T> expected) {
		return start(from, expected).get();
	}

	private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup();
	}

	private static void assertBackOpensTheMainActivity(Activity activity) {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		follow(activity, BaseFragmentActivity.class);
	}

	@Test
	public void endScreenShowsTheFinishedGamesScoreAndBest() {
		// A stored best of 150 beats the 100 that ten clean levels give, so the end screen shows
		// 100 beside a best of 150.
		new StoreHighScore(RuntimeEnvironment.getApplication(), "easy").createHighScore("150");
		BaseFragmentActivity activity = Host.launch();
		Host.click(activity, R.id.bStart);
		Host.click(activity, R.id.txt_easy);
		for (int level = 1; level <= 10; level++) {
			Host.playLevel(activity, level, 0);
		}
		EndActivity end = follow(activity, EndActivity.class);
		assertEquals("Score : 100\nBest score : 150", Host.text(end, R.id.tvFinalResult));
		assertEquals(end.getString(R.string.view_score), Host.text(end, R.id.button1));
		end.findViewById(R.id.button1).performClick();
		follow(end, HighScore.class);
		assertBackOpensTheMainActivity(end);
	}

	@Test
	public void highScoreShowsEachDifficultysBestAndLastFullGame() {
		Activity app = Host.launch();
		Host.click(app, R.id.bHigh);
		ActivityController<HighScore> screen = start(app, HighScore.class);
		HighScore none = screen.get();
		for (int id : new int[] { R.id.high_score_easy, R.id.high_score_medium, R.id.high_score_hard,
				R.id.current_score_easy, R.id.current_score_medium, R.id.current_score_hard }) {
			// With nothing stored, every best and current score reads "0".
			assertEquals("0", Host.text(none, id));
		}
		assertTrue(HighScore.mediaPlayer1.isPlaying());
		// the music stops while the screen is away and plays on when it is back
		screen.pause();
		assertFalse(HighScore.mediaPlayer1.isPlaying());
		screen.resume();
		assertTrue(HighScore.mediaPlayer1.isPlaying());
		assertBackOpensTheMainActivity(none);

		new StoreHighScore(app, "easy").createHighScore("97");
		new StoreHighScore(app, "hard").createHighScore("40");
		// Current scores go straight into the per-difficulty preferences beside a level entry;
		// with these entries the screen is expected to show easy's 90 but 0 in place of hard's 30.
		app.getSharedPreferences("easy_prefid", 0).edit().putInt("Level", 5).putInt("score_prefkey", 90).commit();
		app.getSharedPreferences("hard_prefid", 0).edit().putInt("Level", 4).putInt("score_prefkey", 30).commit();
		Host.click(app, R.id.bHigh);
		HighScore stored = follow(app, HighScore.class);
		assertEquals("97", Host.text(stored, R.id.high_score_easy));
		assertEquals("0", Host.text(stored, R.id.high_score_medium));
		assertEquals("40", Host.text(stored, R.id.high_score_hard));
		assertEquals("90", Host.text(stored, R.id.current_score_easy));
		assertEquals("0", Host.text(stored, R.id.current_score_hard));
	}

	@Test
	public void soundSettingOffSilencesTheHighScoreMusic() {
		Activity app = Host.launch();
		Host.click(app, R.id.bSettings);
		SettingsActivity settings = follow(app, SettingsActivity.class);
		ListView list = settings.getListView();
		// populateItems gives the ListView its child views, so getChildAt(0) returns the checkbox
		// row for the click.
		shadowOf(list).populateItems();
		list.performItemClick(list.getChildAt(0), 0, 0);
		// The click flips the checkbox, so reading it with true as the fallback proves it was
		// stored as false.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("checkBox", true));
		Host.click(app, R.id.bHigh);
		// Pausing and resuming runs the screen's resume path, where the music plays again when the
		// setting is on.
		start(app, HighScore.class).pause().resume();
		assertFalse(HighScore.mediaPlayer1.isPlaying());
	}

	private static void assertWaveTitle(Activity activity, int id) {
		TitanicTextView title = (TitanicTextView) activity.findViewById(id);
		assertSame(Typefaces.get(activity, "Satisfy-Regular.ttf"), title.getTypeface());
		// the wave has moved along the text, and the letters are filled with it
		assertNotEquals(0f, title.getMaskX(), 0.01f);
		// TitanicTextView creates its shader on its first onDraw, so the title is drawn into a
		// bitmap before the paint is checked.
		title.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
		assertTrue(title.getPaint().getShader() instanceof BitmapShader);
	}

	@Test
	public void titlesUseTheirFontAndAMovingWave() {
		BaseFragmentActivity app = Host.launch();
		Host.click(app, R.id.bStart);
		assertWaveTitle(app, R.id.txt_puzzle);
		Host.click(app, R.id.txt_easy);
		// The home button inside the easy game brings back the home screen, whose high score
		// button then opens the second wave title.
		Host.click(app, R.id.play_again);
		Host.click(app, R.id.bHigh);
		assertWaveTitle(follow(app, HighScore.class), R.id.txt_high);
	}
}
