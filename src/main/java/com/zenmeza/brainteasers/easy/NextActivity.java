/*
 * Runs levels 5 to 9 of a memory game as a fragment. It shows three or four target images and
 * plays an intro animation. It then counts down one tick per second, rebuilding the grid on each
 * tick: images are alternately hidden and shown on levels 5 to 7, or reshuffled on levels 8 and 9.
 * Grid taps are checked against the targets, marked clean or delete, scored and counted until the
 * level's tap budget is used. At zero the targets are highlighted and the next control appears.
 * Level, targets, tapped map and score sit in static fields, so a new instance made for the next
 * level sees them.
 */
package com.zenmeza.brainteasers.easy;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeza.brainteasers.BaseFragment;
import com.zenmeza.brainteasers.R;
import com.zenmeza.brainteasers.StartActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NextActivity extends BaseFragment {
     
	/**
	 * Highest level handled here; tapping next on level 9 hands over to Level_10_Activity instead
	 * of reloading this fragment.
	 */
	public static final int MAX_LEVEL = 9;

	/**
	 * Maps each image's drawable id to whether it has been tapped: targets enter as false and turn
	 * true when found, wrong picks are put as true. Being static, it is shared by every instance
	 * of this fragment, and getView repaints cells from it.
	 */
	static HashMap<Integer, Boolean> hashMap = new HashMap<Integer, Boolean>();

	public static ArrayList<HashMap<String, Boolean>> arrayList = new ArrayList<HashMap<String, Boolean>>();

	/**
	 * Countdown ticks left; set per level in onCreateView, decremented once per tick by myHandle,
	 * and the level ends on the tick that sees zero.
	 */
	public static int counter = 0;

	/**
	 * Taps accepted this level, right and wrong alike; the grid listener ignores taps once it
	 * reaches the level's target count, and makecorrect sets it to 10 to lock the grid.
	 */
	public int count = 0;
	/**
	 * Static so that the new instance created by the next button reads the incremented value;
	 * starts at 5.
	 */
	public static int level_no = 5;
	/**
	 * Running score, reloaded from preferences on each view creation and written back by
	 * update_score.
	 */
	public static int total_score = 0;

	/**
	 * Drawable ids of the target images, read from the first entries of NumberList. key4 is only
	 * consulted on levels 6 and 7, so on other levels its leftover value has no effect.
	 */
	static int key1 = 1;
	static int key2 = 2;
	static int key3 = 3;
	static int key4 = 4;
	/**
	 * Drawable ids of wrong picks, each in the slot matching the tap number on which the miss
	 * happened; reset to 0 whenever a view is created.
	 */
	static int keyX1 = 0;
	static int keyX2 = 0;
	static int keyX3 = 0;
	static int keyX4 = 0;

	/**
	 * Intro chain played by startAniamtion: zoom_in_one, then still, then zoom_out on the target
	 * panel, then zoom_in on the grid.
	 */
	Animation animation_zoom_out;
	Animation animation_zoom_in;
	Animation animation_zoom_in1;
	Animation animation_still;

	/**
	 * Carries the countdown ticks; its queue is cleared when leaving through play again and in
	 * onDestroy.
	 */
	Handler handler1 = new Handler();

	private GridView mainGridView;
	private TextView timer;
	private RelativeLayout first_layout;
	private TextView game_level;
	private TextView score2;

	/**
	 * Replaced by a new adapter on every tick that changes image visibility or order.
	 */
	private ArrayAdapter<BaseFragment.Number> gridAdapter;

	ArrayList<HashMap<Integer, Boolean>> target_list = new ArrayList<HashMap<Integer, Boolean>>();

	public boolean[] flag2 = new boolean[2];

	/**
	 * While true, a tick leaves counter unchanged and schedules no further tick, which halts the
	 * countdown.
	 */
	protected boolean pause = false;

	/**
	 * Default preferences; their boolean "checkBox" (default true) gates every sound effect.
	 */
	SharedPreferences prefs;

	/**
	 * Builds the level. It loads the score, clears the wrong-pick slots and picks targets and
	 * countdown length for level_no. It wires the play-again, next and grid listeners, starts the
	 * intro chain and attaches the first adapter. Only level_no values 5 to 9 set counter and the
	 * targets.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.activity_main, container,
				false);

		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

		// timer and score2 are looked up in the host activity rather than rootView, so the
		// activity layout must contain them.
		timer = (TextView) getActivity().findViewById(R.id.timer);

		// The score lives in its own private file under "score_prefkey"; reading it here lets each
		// new level start from the saved total.
		SharedPreferences shared = getActivity().getSharedPreferences(
				"easy_prefid", Context.MODE_PRIVATE);

		total_score = shared.getInt("score_prefkey", 0);
		// The wrong-pick slots are static; clearing them keeps the previous level's misses from
		// being painted with delete marks by getView.
		keyX1 = 0;
		keyX2 = 0;
		keyX3 = 0;
		keyX4 = 0;

		mainGridView = (GridView) rootView.findViewById(R.id.mainListView);
		first_layout = (RelativeLayout) rootView
				.findViewById(R.id.first_layout);
		game_level = (TextView) rootView.findViewById(R.id.level_no);
		score2 = (TextView) getActivity().findViewById(R.id.score2);

		// next_game stays hidden until the countdown reaches zero in myHandle.
		next_game.setVisibility(View.INVISIBLE);

		animation_zoom_out = AnimationUtils.loadAnimation(getActivity(),
				R.anim.zoom_out);
		animation_zoom_in = AnimationUtils.loadAnimation(getActivity(),
				R.anim.zoom_in);
		animation_zoom_in1 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.zoom_in_one);
		animation_still = AnimationUtils.loadAnimation(getActivity(),
				R.anim.no_animation);

		// Removing pending ticks first keeps a queued countdown step from rebuilding the grid of a
		// fragment that is being replaced.
		play_again.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				handler1.removeCallbacksAndMessages(null);
				getActivity().getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, new StartActivity())
						.commit();

			}
		});
		String levels = getResources().getString(R.string.level);
		game_level.setText(levels + " : " + level_no);

		score2.setText(total_score + "");

		// set the images that must be matched: the first entries of NumberList
		if (level_no == 5) {
			// Level 5: 3 targets and 6 ticks. Images are hidden on even ticks and shown on odd
			// ones (6 hide, 5 show, ..., 1 show), and the tick that sees 0 ends the level.
			counter = 6;
			setVisiblityOfNotification(3);
			key1 = Integer.parseInt(NumberList.get(0).getName());
			key2 = Integer.parseInt(NumberList.get(1).getName());
			key3 = Integer.parseInt(NumberList.get(2).getName());
			// Each target enters the map as not found; the click handlers only score it while this
			// stays false.
			hashMap.put(key1, false);
			hashMap.put(key2, false);
			hashMap.put(key3, false);
			ImageView imageView1 = (ImageView) rootView
					.findViewById(R.id.imageView1);
			imageView1.setImageResource(key1);
			ImageView imageView2 = (ImageView) rootView
					.findViewById(R.id.imageView2);
			imageView2.setImageResource(key2);
			imageView2.setVisibility(View.VISIBLE);
			ImageView imageView3 = (ImageView) rootView
					.findViewById(R.id.imageView3);
			imageView3.setImageResource(key3);
			imageView3.setVisibility(View.VISIBLE);
		}
		// Level 6: 4 targets and 8 ticks; the fourth target is shown in imageView4.
		if (level_no == 6) {
			setVisiblityOfNotification(4);
			counter = 8;
			key1 = Integer.parseInt(NumberList.get(0).getName());
			key2 = Integer.parseInt(NumberList.get(1).getName());
			key3 = Integer.parseInt(NumberList.get(2).getName());
			key4 = Integer.parseInt(NumberList.get(3).getName());
			hashMap.put(key1, false);
			hashMap.put(key2, false);
			hashMap.put(key3, false);
			hashMap.put(key4, false);
			ImageView imageView1 = (ImageView) rootView
					.findViewById(R.id.imageView1);
			imageView1.setImageResource(key1);
			ImageView imageView2 = (ImageView) rootView
					.findViewById(R.id.imageView2);
			imageView2.setImageResource(key2);
			imageView2.setVisibility(View.VISIBLE);
			ImageView imageView3 = (ImageView) rootView
					.findViewById(R.id.imageView3);
			imageView3.setImageResource(key3);
			imageView3.setVisibility(View.VISIBLE);
			ImageView imageView4 = (ImageView) rootView
					.findViewById(R.id.imageView4);
			imageView4.setVisibility(View.VISIBLE);
			imageView4.setImageResource(key4);
		}
		// Level 7: four targets as on level 6, but one tick fewer, 7.
		if (level_no == 7) {
			counter = 7;
			setVisiblityOfNotification(4);
			key1 = Integer.parseInt(NumberList.get(0).getName());
			key2 = Integer.parseInt(NumberList.get(1).getName());
			key3 = Integer.parseInt(NumberList.get(2).getName());
			key4 = Integer.parseInt(NumberList.get(3).getName());
			hashMap.put(key1, false);
			hashMap.put(key2, false);
			hashMap.put(key3, false);
			hashMap.put(key4, false);
			ImageView imageView1 = (ImageView) rootView
					.findViewById(R.id.imageView1);
			imageView1.setImageResource(key1);
			ImageView imageView2 = (ImageView) rootView
					.findViewById(R.id.imageView2);
			imageView2.setVisibility(View.VISIBLE);
			imageView2.setImageResource(key2);
			ImageView imageView3 = (ImageView) rootView
					.findViewById(R.id.imageView3);
			imageView3.setVisibility(View.VISIBLE);
			imageView3.setImageResource(key3);
			ImageView imageView4 = (ImageView) rootView
					.findViewById(R.id.imageView4);
			imageView4.setVisibility(View.VISIBLE);
			imageView4.setImageResource(key4);
		}
		// Level 8: 3 targets and 5 ticks; the grid is shuffled before display and reshuffled on
		// odd ticks instead of being hidden.
		if (level_no == 8) {
			counter = 5;
			setVisiblityOfNotification(3);
			key1 = Integer.parseInt(NumberList.get(0).getName());
			key2 = Integer.parseInt(NumberList.get(1).getName());
			key3 = Integer.parseInt(NumberList.get(2).getName());
			hashMap.put(key1, false);
			hashMap.put(key2, false);
			hashMap.put(key3, false);
			ImageView imageView1 = (ImageView) rootView
					.findViewById(R.id.imageView1);
			imageView1.setImageResource(key1);
			ImageView imageView2 = (ImageView) rootView
					.findViewById(R.id.imageView2);
			imageView2.setVisibility(View.VISIBLE);
			imageView2.setImageResource(key2);
			ImageView imageView3 = (ImageView) rootView
					.findViewById(R.id.imageView3);
			imageView3.setVisibility(View.VISIBLE);
			imageView3.setImageResource(key3);
		}
		// Level 9: 3 targets and 5 ticks like level 8, but the first grid is not shuffled here;
		// reshuffling only starts with the countdown.
		if (level_no == 9) {
			counter = 5;
			setVisiblityOfNotification(3);
			key1 = Integer.parseInt(NumberList.get(0).getName());
			key2 = Integer.parseInt(NumberList.get(1).getName());
			key3 = Integer.parseInt(NumberList.get(2).getName());
			hashMap.put(key1, false);
			hashMap.put(key2, false);
			hashMap.put(key3, false);
			ImageView imageView1 = (ImageView) rootView
					.findViewById(R.id.imageView1);
			imageView1.setImageResource(key1);
			ImageView imageView2 = (ImageView) rootView
					.findViewById(R.id.imageView2);
			imageView2.setVisibility(View.VISIBLE);
			imageView2.setImageResource(key2);
			ImageView imageView3 = (ImageView) rootView
					.findViewById(R.id.imageView3);
			imageView3.setVisibility(View.VISIBLE);
			imageView3.setImageResource(key3);
		}

		timer.setText("" + counter);

		// The countdown begins only when the last animation of this chain ends, so the targets are
		// on screen first.
		startAniamtion();

		next_game.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// level_no is static, so the new instance's onCreateView reads the incremented
				// value. From level 9, control passes to Level_10_Activity with its own level
				// field set to 10.
				if (level_no < MAX_LEVEL) {
					level_no++;
					getActivity().getSupportFragmentManager().beginTransaction()
							.replace(R.id.content_frame, new NextActivity())
							.commit();
				} else {
					Level_10_Activity.level_no = 10;
					getActivity().getSupportFragmentManager().beginTransaction()
							.replace(R.id.content_frame, new Level_10_Activity())
							.commit();
				}

			}
		});

		mainGridView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View item,
							int position, long id) {
						// The tap budget equals the number of targets: 3 on levels 5, 8 and 9, 4
						// on levels 6 and 7. makecorrect's count of 10 fails every check and
						// freezes the grid.
						switch (level_no) {

						case 5:
							if (count < 3) {
								level_5(position, item);
							}
							break;

						case 6:

							if (count < 4) {

								level_6(position, item);
							}
							break;

						case 7:
							if (count < 4) {
								level_7(position, item);

							}
							break;
						case 8:

							if (count < 3) {
								level_8(position, item);

							}
							break;
						case 9:

							if (count < 3) {
								level_9(position, item);

							}
							break;
						}

					}

					// Checks one tapped tile for level 5, reading its Number from the checkBox tag
					// set in getView; the name parses to the drawable id compared with the keys. A
					// new find is marked clean, plays a sound, adds 3 points and counts the tap;
					// tapping a found target again does nothing. Any other tile is counted,
					// recorded as a wrong pick and marked delete, even if it was hit before.
					// Example: right, wrong, right gives count 1, 2, 3, puts the miss in keyX2 and
					// blocks later taps.
					protected void level_5(int position, View item) {
						NumberViewHolder viewHolder = (NumberViewHolder) item
								.getTag();
						BaseFragment.Number number = (BaseFragment.Number) viewHolder
								.getCheckBox().getTag();

						if (Integer.parseInt(number.getName()) == key1) {
							if (!hashMap.get(key1)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key1, true);
								// Sounds play only while the "checkBox" preference is on; any
								// exception from start is swallowed, so the tap is still scored
								// and counted.
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right.start();
									} catch (Exception ee) {

									}
								}

								update_score(3);
								count++;
								setNotify_color(count, true);
							}
						} else if (Integer.parseInt(number.getName()) == key2) {
							if (!hashMap.get(key2)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key2, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right1.start();
									} catch (Exception ee) {

									}
								}

								update_score(3);
								count++;
								setNotify_color(count, true);
							}
						} else if (Integer.parseInt(number.getName()) == key3) {
							if (!hashMap.get(key3)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key3, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right.start();
									} catch (Exception ee) {

									}
								}

								update_score(3);
								count++;
								setNotify_color(count, true);
							}
						} else {
							// The miss is counted before its slot is chosen, so the slot index is
							// the tap number: a miss on the second tap lands in keyX2 and leaves
							// keyX1 at 0.
							count++;
							setNotify_color(count, false);

							if (count == 1) {
								keyX1 = Integer.parseInt(number.getName());
								hashMap.put(keyX1, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong.start();
									} catch (Exception ea) {

									}
								}
							}

							if (count == 2) {
								keyX2 = Integer.parseInt(number.getName());
								hashMap.put(keyX2, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong1.start();
									} catch (Exception ea) {

									}
								}
							}
							if (count == 3) {
								keyX3 = Integer.parseInt(number.getName());
								hashMap.put(keyX3, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong.start();
									} catch (Exception ea) {

									}
								}
							}

							viewHolder.getCheckBox().setBackgroundResource(
									R.drawable.delete);

						}
					}

					// Same rules as level_5, extended to four targets (key4 included) and four
					// wrong-pick slots, still 3 points per find.
					protected void level_6(int position, View item) {
						NumberViewHolder viewHolder = (NumberViewHolder) item
								.getTag();
						BaseFragment.Number number = (BaseFragment.Number) viewHolder
								.getCheckBox().getTag();
						if (Integer.parseInt(number.getName()) == key1) {
							if (!hashMap.get(key1)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key1, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right.start();
									} catch (Exception ee) {

									}
								}

								update_score(3);
								count++;
								setNotify_color(count, true);
							}
						} else if (Integer.parseInt(number.getName()) == key2) {
							if (!hashMap.get(key2)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key2, true);

								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right1.start();
									} catch (Exception ee) {

									}
								}
								update_score(3);
								count++;
								setNotify_color(count, true);
							}
						} else if (Integer.parseInt(number.getName()) == key3) {
							if (!hashMap.get(key3)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key3, true);

								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right.start();
									} catch (Exception ee) {

									}
								}
								update_score(3);
								count++;
								setNotify_color(count, true);
							}
						} else if (Integer.parseInt(number.getName()) == key4) {
							if (!hashMap.get(key4)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key4, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right1.start();
									} catch (Exception ee) {

									}
								}
								update_score(3);
								count++;
								setNotify_color(count, true);
							}
						} else {
							count++;
							setNotify_color(count, false);

							if (count == 1) {
								keyX1 = Integer.parseInt(number.getName());
								hashMap.put(keyX1, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong.start();
									} catch (Exception ea) {

									}
								}
							}

							if (count == 2) {
								keyX2 = Integer.parseInt(number.getName());
								hashMap.put(keyX2, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong1.start();
									} catch (Exception ea) {

									}
								}
							}
							if (count == 3) {
								keyX3 = Integer.parseInt(number.getName());
								hashMap.put(keyX3, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong.start();
									} catch (Exception ea) {

									}
								}
							}
							// Reachable only on levels with a budget of four taps, since the
							// listener stops calling in once count reaches 4.
							if (count == 4) {
								keyX4 = Integer.parseInt(number.getName());
								hashMap.put(keyX4, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong1.start();
									} catch (Exception ea) {

									}
								}
							}
							viewHolder.getCheckBox().setBackgroundResource(
									R.drawable.delete);

						}
					}

					// Same rules as level_6: four targets at 3 points each; only the countdown
					// length set in onCreateView differs.
					protected void level_7(int position, View item) {
						NumberViewHolder viewHolder = (NumberViewHolder) item
								.getTag();
						BaseFragment.Number number = (BaseFragment.Number) viewHolder
								.getCheckBox().getTag();

						if (Integer.parseInt(number.getName()) == key1) {
							if (!hashMap.get(key1)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key1, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right.start();
									} catch (Exception ee) {

									}
								}
								update_score(3);
								count++;
								setNotify_color(count, true);
							}
						} else if (Integer.parseInt(number.getName()) == key2) {
							if (!hashMap.get(key2)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key2, true);

								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right1.start();
									} catch (Exception ee) {

									}
								}
								update_score(3);
								count++;
								setNotify_color(count, true);
							}
						} else if (Integer.parseInt(number.getName()) == key3) {
							if (!hashMap.get(key3)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key3, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right.start();
									} catch (Exception ee) {

									}
								}
								update_score(3);
								count++;
								setNotify_color(count, true);
							}

						} else if (Integer.parseInt(number.getName()) == key4) {
							if (!hashMap.get(key4)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key4, true);

								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right1.start();
									} catch (Exception ee) {

									}
								}
								update_score(3);
								count++;
								setNotify_color(count, true);
							}
						} else {
							count++;
							setNotify_color(count, false);

							if (count == 1) {
								keyX1 = Integer.parseInt(number.getName());
								hashMap.put(keyX1, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong.start();
									} catch (Exception ea) {

									}
								}
							}
							if (count == 2) {
								keyX2 = Integer.parseInt(number.getName());
								hashMap.put(keyX2, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong1.start();
									} catch (Exception ea) {

									}
								}
							}
							if (count == 3) {
								keyX3 = Integer.parseInt(number.getName());
								hashMap.put(keyX3, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong.start();
									} catch (Exception ea) {

									}
								}
							}
							if (count == 4) {
								keyX4 = Integer.parseInt(number.getName());
								hashMap.put(keyX4, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong1.start();
									} catch (Exception ea) {

									}
								}
							}

							viewHolder.getCheckBox().setBackgroundResource(
									R.drawable.delete);

						}
					}

					// Level 8 variant of level_5: three targets, each worth 4 points, so a perfect
					// level adds 12.
					private void level_8(int position, View item) {
						NumberViewHolder viewHolder = (NumberViewHolder) item
								.getTag();
						BaseFragment.Number number = (BaseFragment.Number) viewHolder
								.getCheckBox().getTag();
						if (Integer.parseInt(number.getName()) == key1) {
							if (!hashMap.get(key1)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key1, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right.start();
									} catch (Exception ee) {

									}
								}
								update_score(4);
								count++;
								setNotify_color(count, true);
							}
						} else if (Integer.parseInt(number.getName()) == key2) {
							if (!hashMap.get(key2)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key2, true);

								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right1.start();
									} catch (Exception ee) {

									}
								}

								update_score(4);
								count++;
								setNotify_color(count, true);
							}
						} else if (Integer.parseInt(number.getName()) == key3) {
							if (!hashMap.get(key3)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key3, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right.start();
									} catch (Exception ee) {

									}
								}

								update_score(4);
								count++;
								setNotify_color(count, true);
							}
						} else {
							count++;
							setNotify_color(count, false);

							if (count == 1) {
								keyX1 = Integer.parseInt(number.getName());
								hashMap.put(keyX1, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong.start();
									} catch (Exception ea) {

									}
								}
							}

							if (count == 2) {
								keyX2 = Integer.parseInt(number.getName());
								hashMap.put(keyX2, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong1.start();
									} catch (Exception ea) {

									}
								}
							}
							if (count == 3) {
								keyX3 = Integer.parseInt(number.getName());
								hashMap.put(keyX3, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong.start();
									} catch (Exception ea) {

									}
								}
							}

							viewHolder.getCheckBox().setBackgroundResource(
									R.drawable.delete);

						}
					}

					// Level 9 variant: three targets, each worth 5 points, so a perfect level adds
					// 15.
					private void level_9(int position, View item) {
						NumberViewHolder viewHolder = (NumberViewHolder) item
								.getTag();
						BaseFragment.Number number = (BaseFragment.Number) viewHolder
								.getCheckBox().getTag();

						if (Integer.parseInt(number.getName()) == key1) {
							if (!hashMap.get(key1)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key1, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right.start();
									} catch (Exception ee) {

									}
								}
								update_score(5);
								count++;
								setNotify_color(count, true);
							}
						} else if (Integer.parseInt(number.getName()) == key2) {

							if (!hashMap.get(key2)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key2, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right1.start();
									} catch (Exception ee) {

									}
								}
								update_score(5);
								count++;
								setNotify_color(count, true);

							}
						} else if (Integer.parseInt(number.getName()) == key3) {
							if (!hashMap.get(key3)) {
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.clean);
								hashMap.put(key3, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_right.start();
									} catch (Exception ee) {

									}
								}
								update_score(5);
								count++;
								setNotify_color(count, true);

							}
						} else {
							count++;
							setNotify_color(count, false);

							if (count == 1) {
								keyX1 = Integer.parseInt(number.getName());
								hashMap.put(keyX1, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong.start();
									} catch (Exception ea) {

									}
								}
							}
							if (count == 2) {
								keyX2 = Integer.parseInt(number.getName());
								hashMap.put(keyX2, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong1.start();
									} catch (Exception ea) {

									}
								}
							}
							if (count == 3) {
								keyX3 = Integer.parseInt(number.getName());
								hashMap.put(keyX3, true);
								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_wrong.start();
									} catch (Exception ea) {

									}
								}
							}
							viewHolder.getCheckBox().setBackgroundResource(
									R.drawable.delete);

						}
						
					}

				});

		// Shuffled after the keys were read from its first entries, so the targets land in random
		// cells; this is BaseFragment's list, not the local copy built in myHandle.
		if (level_no == 8) {
			Collections.shuffle(NumberList);
		}
		// The initial adapter uses the two-argument constructor, so every image is visible until
		// the first tick.
		gridAdapter = new NumberArrayAdapter(getActivity(), NumberList);
		mainGridView.setAdapter(gridAdapter);

		return rootView;
	}

	/**
	 * Schedules one countdown tick 1000 ms later; each tick reschedules itself, so the loop runs
	 * until counter hits zero or pause is set. Each tick builds a fresh list and a new adapter, so
	 * getView repaints marks from hashMap.
	 */
	private void myHandle() {
		handler1.postDelayed(new Runnable() {

			@Override
			public void run() {
				// A local list shadowing the field; rebuilt from Numbers on every tick, it starts
				// in that array's order before any shuffle.
				ArrayList<BaseFragment.Number> NumberList = new ArrayList<BaseFragment.Number>();
				NumberList.addAll(Arrays.asList(Numbers));

				// The tick that finds zero ends the level and schedules nothing more, so the loop
				// stops there.
				if (counter >= 0) {

					if (counter == 0) {
						makecorrect(level_no);

						next_game.setVisibility(View.VISIBLE);

					} else {

						// Levels 5 to 7 hide images on even ticks. Levels 8 and 9 leave even ticks
						// alone, so each shuffle stays on screen for two ticks.
						if ((counter % 2 == 0)
								&& ((level_no != 8) && (level_no != 9))) {

							gridAdapter = new NumberArrayAdapter(getActivity(),
									NumberList, true);
							mainGridView.setAdapter(gridAdapter);

							gridAdapter.notifyDataSetChanged();
							mainGridView.invalidateViews();
						}
						// Odd ticks show images, shuffling them first on levels 8 and 9; with
						// level 8's 5 ticks the grid reshuffles at 5, 3 and 1.
						if (counter % 2 == 1) {
							if ((level_no == 8) || (level_no == 9)) {

								Collections.shuffle(NumberList);

							}
							gridAdapter = new NumberArrayAdapter(getActivity(),
									NumberList, false);
							mainGridView.setAdapter(gridAdapter);

							gridAdapter.notifyDataSetChanged();
							mainGridView.invalidateViews();
						}

						// The tick sound and timer text follow the decrement, so the display shows
						// the value the next tick will handle.
						if (!pause) {
							counter--;
							myHandle();
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_time.start();
								} catch (Exception ea) {

								}
							}
							timer.setText("" + counter);
						}

					}

				}

			}
		}, 1000);

	}

	public Object onRetainNonConfigurationInstance() {
		return Numbers;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A pending tick would rebuild the grid after the fragment has left its activity.
		handler1.removeCallbacksAndMessages(null);
	}

	/**
	 * Holds one grid cell's views and is stored as the cell's tag. Its checkBox also carries the
	 * cell's Number as its own tag, which the click handlers and makecorrect read back.
	 */
	private static class NumberViewHolder {

		private RelativeLayout mainBackground;
		private RelativeLayout checkBox;
		private ImageView imageView;

		public NumberViewHolder(RelativeLayout checkBox,
				RelativeLayout main_Background, ImageView imageView) {
			this.checkBox = checkBox;
			this.mainBackground = main_Background;
			this.imageView = imageView;
		}

		public RelativeLayout getCheckBox() {
			return checkBox;
		}

		public RelativeLayout getMainBackgroung() {
			return mainBackground;
		}

		public ImageView getImageView() {
			return imageView;
		}

	}

	/**
	 * Binds Number entries to grid cells, hiding or showing every image at once and repainting
	 * clean and delete marks from the static hashMap and keys.
	 */
	private static class NumberArrayAdapter extends
			ArrayAdapter<BaseFragment.Number> {

		private LayoutInflater inflater;
		/**
		 * Boxed flag; the list-only constructor leaves it false, so all images show.
		 */
		Boolean hideImages = false;

		public NumberArrayAdapter(Context context,
				ArrayList<BaseFragment.Number> Numbers, boolean hideImages) {
			super(context, R.layout.grid_item_layout, R.id.rowTextView, Numbers);
			// Cache the LayoutInflate to avoid asking for a new one each time.
			inflater = LayoutInflater.from(context);
			this.hideImages = hideImages;
		}

		public NumberArrayAdapter(Context context,
				List<BaseFragment.Number> Numbers) {
			super(context, R.layout.grid_item_layout, R.id.rowTextView, Numbers);
			// Cache the LayoutInflate to avoid asking for a new one each time.
			inflater = LayoutInflater.from(context);
		}

		/**
		 * Reuses a cell through its holder and shows the drawable whose id is the Number's name.
		 * Marks are painted again here because every tick installs a new adapter and the cells are
		 * rebuilt.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView imageView;
			RelativeLayout checkBox;

			// Number supplies the image and is also the Tag of the checkBox.
			BaseFragment.Number number = getItem(position);

			// Reuse views
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.grid_item_layout, null);

				RelativeLayout Main = (RelativeLayout) convertView
						.findViewById(R.id.mainBackground);

				imageView = (ImageView) convertView
						.findViewById(R.id.rowImageView);

				checkBox = (RelativeLayout) convertView
						.findViewById(R.id.CheckBox01);
				convertView.setTag(new NumberViewHolder(checkBox, Main,
						imageView));
			} else {
				NumberViewHolder viewHolder = (NumberViewHolder) convertView
						.getTag();

				checkBox = viewHolder.getCheckBox();
				imageView = viewHolder.getImageView();
			}

			// Retagging on every bind ties a recycled cell to the Number now at its position,
			// which the click handlers rely on.
			checkBox.setTag(number);

			imageView.setImageResource(Integer.parseInt(number.getName()));
			// INVISIBLE keeps the cell's space, so the grid layout does not shift while images are
			// hidden.
			if (hideImages) {
				imageView.setVisibility(View.INVISIBLE);
			} else {
				imageView.setVisibility(View.VISIBLE);
			}

			// Found targets are painted clean.
			if (Integer.parseInt(number.getName()) == key1) {

				if (hashMap.get(key1)) {
					checkBox.setBackgroundResource(R.drawable.clean);
				}

			}

			if (Integer.parseInt(number.getName()) == key2) {
				if (hashMap.get(key2)) {
					checkBox.setBackgroundResource(R.drawable.clean);
				}

			}

			if (Integer.parseInt(number.getName()) == key3) {
				if (hashMap.get(key3)) {
					checkBox.setBackgroundResource(R.drawable.clean);
				}

			}

			// key4 is only checked on four-target levels; elsewhere it may still hold an id from
			// an earlier level.
			if ((level_no == 6) || (level_no == 7)) {

				if (Integer.parseInt(number.getName()) == key4) {

					if (hashMap.get(key4)) {
						checkBox.setBackgroundResource(R.drawable.clean);
					}

				}
			}

			// Wrong picks are painted delete.
			if (Integer.parseInt(number.getName()) == keyX1) {
				if (hashMap.get(keyX1)) {
					checkBox.setBackgroundResource(R.drawable.delete);
				}

			}

			if (Integer.parseInt(number.getName()) == keyX2) {
				if (hashMap.get(keyX2)) {
					checkBox.setBackgroundResource(R.drawable.delete);
				}

			}

			if (Integer.parseInt(number.getName()) == keyX3) {
				if (hashMap.get(keyX3)) {
					checkBox.setBackgroundResource(R.drawable.delete);
				}

			}

			if ((level_no == 6) || (level_no == 7)) {
				if (Integer.parseInt(number.getName()) == keyX4) {
					if (hashMap.get(keyX4)) {
						checkBox.setBackgroundResource(R.drawable.delete);
					}

				}

			}
			return convertView;
		}

	}

	/**
	 * Chains four animations through their end listeners: the target panel zooms in, holds, zooms
	 * out and is removed, then the grid zooms in, and that end starts the countdown. The intro's
	 * start plays the opening sound when sounds are on.
	 */
	private void startAniamtion() {

		first_layout.startAnimation(animation_zoom_in1);
		animation_zoom_in1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				first_layout.startAnimation(animation_still);
				play_again.setVisibility(View.VISIBLE);

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationStart(Animation arg0) {
				if (prefs.getBoolean("checkBox", true)) {
					try {
						mediaPlayer.start();
					} catch (Exception ee) {

					}
				}

			}

		});

		animation_still.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				first_layout.startAnimation(animation_zoom_out);
				play_again.setVisibility(View.VISIBLE);

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationStart(Animation arg0) {

			}

		});

		animation_zoom_out.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {

				// GONE frees the target panel's space for the grid before it zooms in.
				first_layout.setVisibility(View.GONE);

				mainGridView.setVisibility(View.VISIBLE);
				mainGridView.startAnimation(animation_zoom_in);
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationStart(Animation arg0) {

			}

		});

		// Ending the grid's zoom-in schedules the first tick one second later.
		animation_zoom_in.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				// start counter
				myHandle();

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationStart(Animation arg0) {

			}

		});
	}

	/**
	 * Adds i points to the static total, shows it, and writes it at once with commit to the same
	 * file onCreateView reads. Example: three finds on level 9 add 5 each, raising a total of 20
	 * to 35.
	 */
	public void update_score(int i) {
		int this_level_score = i;

		total_score += this_level_score;
		score2.setText(total_score + "");
		SharedPreferences shP = getActivity().getSharedPreferences(
				"easy_prefid", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = shP.edit();
		editor.putInt("score_prefkey", total_score);
		editor.commit();

	}

	/**
	 * Ends the level. Setting count to 10 exceeds every tap budget and locks taps. Then next_game
	 * is shown and a highlight frame animation starts behind each target cell. Only cells
	 * currently attached to the grid are visited, since getChildCount counts attached children.
	 * key4 counts only on levels 6 and 7.
	 */
	public void makecorrect(int level) {
		count = 10;
		int id = R.drawable.highlight_animation;

		next_game.setVisibility(View.VISIBLE);

		int totalGridCount = mainGridView.getChildCount();

		for (int i = 0; i < totalGridCount; i++) {

			NumberViewHolder viewHolder = (NumberViewHolder) mainGridView
					.getChildAt(i).getTag();

			BaseFragment.Number number = (BaseFragment.Number) viewHolder
					.getCheckBox().getTag();
			if (Integer.parseInt(number.getName()) == key1) {
				viewHolder.getMainBackgroung().setBackgroundResource(id);
				// The highlight background must be an AnimationDrawable for this cast and start to
				// work.
				AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder
						.getMainBackgroung().getBackground();
				frameAnimation.start();
			}
			if (Integer.parseInt(number.getName()) == key2) {
				viewHolder.getMainBackgroung().setBackgroundResource(id);
				AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder
						.getMainBackgroung().getBackground();
				frameAnimation.start();
			}
			if (Integer.parseInt(number.getName()) == key3) {
				viewHolder.getMainBackgroung().setBackgroundResource(id);
				AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder
						.getMainBackgroung().getBackground();
				frameAnimation.start();
			}

			if ((level_no == 6) || (level_no == 7)) {
				if (Integer.parseInt(number.getName()) == key4) {
					viewHolder.getMainBackgroung().setBackgroundResource(id);
					AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder
							.getMainBackgroung().getBackground();
					frameAnimation.start();
				}

			}

		}

	}

}
