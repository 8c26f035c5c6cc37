package com.zenmeza.brainteasers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The host's side of a test: starts the app as its launcher does and plays it as a person would. */
public class Host {
	/** Starts the launcher activity, with the media known so that the sound players exist. */
	public static ActivityController<BaseFragmentActivity> start() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		return Robolectric.buildActivity(BaseFragmentActivity.class).setup();
	}

	public static BaseFragmentActivity launch() {
		return start().get();
	}

	/** Leaves the app with the back key, then lets the time run on: a tick still pending would fail. */
	public static void leave(ActivityController<BaseFragmentActivity> app) {
		app.get().onBackPressed();
		app.pause().stop().destroy();
		seconds(10);
	}

	/** BaseFragment's players: the intro music and the first right-tap sound. */
	public static android.media.MediaPlayer music() {
		return BaseFragment.mediaPlayer;
	}

	public static android.media.MediaPlayer rightSound() {
		return BaseFragment.mediaPlayer_right;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void seconds(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	public static Fragment shown(BaseFragmentActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The drawable ids of the targets that the current level shows before the grid. */
	public static List<Integer> targets(BaseFragmentActivity activity) {
		View level = shown(activity).getView();
		List<Integer> targets = new ArrayList<Integer>();
		for (int id : new int[] { R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4 }) {
			ImageView image = (ImageView) level.findViewById(id);
			if (image.getVisibility() == View.VISIBLE) {
				targets.add(shadowOf(image.getDrawable()).getCreatedFromResId());
			}
		}
		return targets;
	}

	/** The grid cell that shows this picture. */
	public static View cell(BaseFragmentActivity activity, int picture) {
		GridView grid = (GridView) activity.findViewById(R.id.mainListView);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View cell = grid.getChildAt(i);
			if (cell.findViewById(R.id.CheckBox01).getTag().toString().equals("" + picture)) {
				return cell;
			}
		}
		throw new AssertionError("no cell shows " + picture);
	}

	/** The mark (clean, delete) that the cell showing this picture wears. */
	public static int mark(BaseFragmentActivity activity, int picture) {
		return shadowOf(cell(activity, picture).findViewById(R.id.CheckBox01).getBackground()).getCreatedFromResId();
	}

	public static void tap(BaseFragmentActivity activity, int picture) {
		GridView grid = (GridView) activity.findViewById(R.id.mainListView);
		View cell = cell(activity, picture);
		grid.performItemClick(cell, grid.indexOfChild(cell), 0);
	}

	/** A picture that is no target of the current level. */
	public static int wrong(BaseFragmentActivity activity) {
		List<Integer> targets = targets(activity);
		for (int picture : new int[] { R.drawable.graph_black, R.drawable.bery, R.drawable.pear, R.drawable.pineapple, R.drawable.orange }) {
			if (!targets.contains(picture)) {
				return picture;
			}
		}
		throw new AssertionError();
	}

	/**
	 * Plays the level on screen: the intro runs, then the first misses wrong taps and a tap on
	 * each target, then the time runs out and Next is pressed.
	 */
	public static void playLevel(BaseFragmentActivity activity, int level, int misses) {
		idle();
		assertEquals(activity.getString(R.string.level) + " : " + level, text(activity, R.id.level_no));
		List<Integer> targets = targets(activity);
		for (int i = 0; i < misses; i++) {
			tap(activity, wrong(activity));
		}
		for (int picture : targets) {
			tap(activity, picture);
		}
		seconds(10);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.next_game).getVisibility());
		click(activity, R.id.next_game);
	}
}
