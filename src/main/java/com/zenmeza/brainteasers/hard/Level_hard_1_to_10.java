/*
 * Runs the ten "hard" levels of an image-memory game: each level shows two to four target images,
 * then a grid of images that is reshuffled while a countdown runs, and the player taps the grid
 * cells that match the targets. onCreateView picks the targets and countdown length through
 * getTargetValues, then startAniamtion plays an intro chain that ends by starting the
 * once-per-second myHandle loop. When the countdown reaches zero, makecorrect highlights the
 * targets. Taps go through tap_counter2/3/4, which mark cells in the static hashMap and add points
 * through update_score, which also saves the score in the "hard_prefid" preferences. The next_game
 * button either replaces this fragment with a fresh instance, which reads the incremented static
 * level_no, or after level 10 records a high score and opens EndActivity.
 */
package com.zenmeza.brainteasers.hard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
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
import com.zenmeza.brainteasers.EndActivity;
import com.zenmeza.brainteasers.R;
import com.zenmeza.brainteasers.StartActivity;
import com.zenmeza.brainteasers.utils.StoreHighScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Handles clicks for the inherited play_again and next_game buttons, which onCreateView registers
 * with this listener.
 */
public class Level_hard_1_to_10 extends BaseFragment implements View.OnClickListener {

	/**
	 * Loaded once per view in onCreateView; the same Animation objects are started on every grid
	 * cell, so all cells animate together.
	 */
	Animation animation_seq, animation_still, animation_zoom_in,
			animation_zoom_in1, animation_zoom_out,animation_zoomout,
	 animation_zoomin,animation_rotate,animation_blink,animation_bounce, animation_scale,animation_scale1,animation_slideleft;
	/**
	 * Replaced by a new NumberArrayAdapter each time the grid is shuffled, both in getTargetValues
	 * and on even countdown ticks.
	 */
	public ArrayAdapter<Number> gridAdapter;
	public GridView mainGridView;
	/**
	 * Taps used in the current level, counting both right and wrong ones; makecorrect sets it to
	 * 10 so that every tap_counter guard (count < 2, 3 or 4) rejects further taps.
	 */
	public int count = 0;
	private RelativeLayout first_layout;
	ImageView imageView1, imageView2, imageView3, imageView4;
	private TextView game_level,timer;
	private TextView score2;
	Handler handler1 = new Handler();
	/**
	 * Maps an image resource id to whether that cell is marked: targets start false and become
	 * true when found, and wrong taps are stored as true. It is static and never cleared, so
	 * entries from earlier levels stay in it.
	 */
	static HashMap<Integer, Boolean> hashMap = new HashMap<Integer, Boolean>();
	ArrayList<HashMap<Integer, Boolean>> target_list = new ArrayList<HashMap<Integer, Boolean>>();
	/**
	 * The next_game handler compares level_no against this value to decide between advancing a
	 * level and ending the game.
	 */
	public static final int MAX_LEVEL = 10;
	public static final String LEVEL_ID = "my_level";
	/**
	 * These values are static so they outlive each fragment instance: onClick raises level_no and
	 * then builds a new instance, which reads it in onCreateView. counter holds the seconds left
	 * in the countdown.
	 */
	public static int counter = 0, level_no = 1, total_score = 0;

	SharedPreferences prefs;
	/**
	 * When true, the countdown tick neither decrements nor reschedules, so the myHandle chain
	 * stops.
	 */
	protected boolean pause = false;
	/**
	 * key1..key4 hold the resource ids of the current targets, set in getTargetValues;
	 * keyX1..keyX4 hold the ids of the first to fourth wrong taps, so that NumberArrayAdapter can
	 * redraw their marks after a reshuffle.
	 */
	static int key1 = 1, key2 = 2, key3 = 3, key4 = 4, keyX1 = 0, keyX2 = 0,
			keyX3 = 0, keyX4 = 0;

	/**
	 * The "hard" store is read and written only when level 10 is finished.
	 */
	StoreHighScore mHighscore;
	TextView txt_layout_heading;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.activity_main, container, false);
		imageView1 = (ImageView) view.findViewById(R.id.imageView1);

		imageView2 = (ImageView) view.findViewById(R.id.imageView2);
		imageView3 = (ImageView) view.findViewById(R.id.imageView3);
		imageView4 = (ImageView) view.findViewById(R.id.imageView4);
		// The default preferences hold the "checkBox" flag, read with a default of true, which
		// gates every sound in this class.
		mHighscore = new StoreHighScore(getActivity(), "hard");
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

		// timer and score2 are looked up on the host activity, not on this fragment's view, so
		// they belong to the activity's layout.
		timer = (TextView) getActivity().findViewById(R.id.timer);

		animation_zoom_out = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_out);
		animation_zoom_in = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
		animation_zoom_in1 = AnimationUtils.loadAnimation(this.getActivity(), R.anim.zoom_in_one);
		animation_still = AnimationUtils.loadAnimation(this.getActivity(), R.anim.no_animation);
		animation_seq = AnimationUtils.loadAnimation(this.getActivity(), R.anim.sequentai_animation);
		animation_zoomout = AnimationUtils.loadAnimation(this.getActivity(), R.anim.zoomout);
		animation_zoomin = AnimationUtils.loadAnimation(this.getActivity(), R.anim.zoomin);
		animation_blink = AnimationUtils.loadAnimation(this.getActivity(), R.anim.blink);
		animation_rotate = AnimationUtils.loadAnimation(this.getActivity(), R.anim.rotate);
		animation_bounce = AnimationUtils.loadAnimation(this.getActivity(), R.anim.bounce);
		animation_scale = AnimationUtils.loadAnimation(this.getActivity(), R.anim.scale);
		animation_scale1 = AnimationUtils.loadAnimation(this.getActivity(), R.anim.scale);
		animation_slideleft = AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_left);
		// The wrong-tap keys are static, so they are reset here; otherwise the previous level's
		// wrong-tap ids would keep being compared against grid items in getView.
		keyX1 = 0;
		keyX2 = 0;
		keyX3 = 0;
		keyX4 = 0;

		mainGridView = (GridView) view.findViewById(R.id.mainListView);
		first_layout = (RelativeLayout) view.findViewById(R.id.first_layout);
		game_level = (TextView) view.findViewById(R.id.level_no);
		score2 = (TextView) getActivity().findViewById(R.id.score2);
		
		// After level 1 the running score is reloaded from the preferences written by
		// update_score. At level 1 it restarts from 0, and update_score(0) saves that 0 before
		// anything else reads it.
		if (level_no >1) {
			SharedPreferences pref_level = this.getActivity()
					.getSharedPreferences("hard_prefid", Context.MODE_PRIVATE);

			total_score = pref_level.getInt("score_prefkey", 0);

		} else { 
			total_score = 0;
			update_score(total_score);
		}

		// next_game stays hidden until the countdown ends, when myHandle and makecorrect make it
		// visible.
		next_game.setVisibility(View.INVISIBLE);
		play_again.setOnClickListener(this);
		next_game.setOnClickListener(this);

		String level = getResources().getString(R.string.level);
		game_level.setText(level + " : " + level_no);
		score2.setText(total_score + "");
		// Must run after the views above are found, because it fills imageView1..4, mainGridView
		// and timer, and it must run before startAniamtion, whose countdown reads the counter it
		// sets.
		getTargetValues(level_no);
		startAniamtion();
		// The tap handler routes each level to the variant with the matching number of targets and
		// passes the points each target is worth. For example, level 9 passes 3, 4, 4, 4, so
		// finding all four targets adds 15.
		mainGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
				
				
					switch (level_no) {
					case 1:

						tap_counter2(position, item, level_no, 2, 2);
						break;
					case 2:

						tap_counter3(position, item, level_no, 1, 2, 2);
						break;
					case 3:

						tap_counter4(position, item, level_no, 1, 1, 2, 2);
						break;
					case 4:
						tap_counter3(position, item, level_no, 3, 3, 3);
						break;
					case 5:
						tap_counter4(position, item, level_no, 2, 2, 2, 3);
						break;
					case 6:
						tap_counter4(position, item, level_no, 3, 3, 3, 3);
						break;
					case 7:
						tap_counter3(position, item, level_no, 4, 4, 4);
						break;
					case 8:
						tap_counter4(position, item, level_no, 3, 3, 3, 3);
						break;
					case 9:
						tap_counter4(position, item, level_no, 3, 4, 4, 4);
						break;
					case 10:
						tap_counter4(position, item, level_no, 4, 4, 4, 4);
						break;
					default:
						break;

					}
				

			}

			// Handles two-target levels. A tap on an unfound target marks it clean, plays a sound,
			// adds x or y and uses one tap. Any other item marks the cell as deleted and also uses
			// a tap, so at level 1 one right and one wrong tap leave count at 2 with 2 points and
			// block further taps.
			private void tap_counter2(int position, View item, int level_no,
					int x, int y) {
				NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
				Number number = (Number) viewHolder.getCheckBox().getTag();
				if (count < 2) {
					if (Integer.parseInt(number.getName()) == key1 && count < 2) {
						// Tapping a target that is already found changes nothing and does not use
						// a tap.
						if (!hashMap.get(key1)) {
							viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
							hashMap.put(key1, true);
							if (prefs.getBoolean("checkBox", true)) {
								// Any exception from starting the player is discarded, so the
								// score update below still runs.
								try
								{
									mediaPlayer_right.start();
								} catch(Exception e) {

								}
							}
							update_score(x);
							count++;
							setNotify_color(count, true);
						}
					}

					else if (Integer.parseInt(number.getName()) == key2) {
						if (!hashMap.get(key2)) {
							viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
							hashMap.put(key2, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
								mediaPlayer_right1.start();
								} catch(Exception e)
								{

								}
							}
							update_score(y);
							count++;
							setNotify_color(count, true);
						}
					} else {

						// A wrong tap always uses a tap slot, even on a cell that is already
						// marked wrong.
						count++;
						setNotify_color(count, false);
						// The tap number decides which keyX slot stores the id, so count 1 fills
						// keyX1 and count 2 fills keyX2. The true entry in hashMap lets getView
						// put the delete mark back after a reshuffle.
						if (count == 1) {
							keyX1 = Integer.parseInt(number.getName());
							hashMap.put(keyX1, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
								mediaPlayer_wrong.start();
								} catch(Exception e)
								{

								}
							}
						}
						if (count == 2) {
							keyX2 = Integer.parseInt(number.getName());
							hashMap.put(keyX2, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
									mediaPlayer_wrong1.start();
								} catch(Exception e)
								{

								}
							}
						}
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
					}
				}

			}

			// The same scheme as tap_counter2 with a third target worth z and a budget of three
			// taps. Level 2 passes 1, 2, 2, and levels 4 and 7 pass equal values.
			private void tap_counter3(int position, View item, int level_no,
					int x, int y, int z) {
				NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
				Number number = (Number) viewHolder.getCheckBox().getTag();

				if (count < 3) {
					if (Integer.parseInt(number.getName()) == key1) {
						if (!hashMap.get(key1)) {
							viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
							hashMap.put(key1, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
									mediaPlayer_right.start();
								} catch(Exception e)
								{

								}
							}
							update_score(x);
							count++;
							
							setNotify_color(count, true);
						}
					}

					else if (Integer.parseInt(number.getName()) == key2) {
						if (!hashMap.get(key2)) {
							viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
							hashMap.put(key2, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
								mediaPlayer_right1.start();
								} catch(Exception e)
								{

								}
							}
							update_score(y);
							count++;
							setNotify_color(count, true);
						}
					}

					else if (Integer.parseInt(number.getName()) == key3) {
						if (!hashMap.get(key3)) {
							viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
							hashMap.put(key3, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
								mediaPlayer_right.start();
								} catch(Exception e)
								{

								}
							}
							update_score(z);
							count++;
							
							setNotify_color(count, true);
						}
					}

					else {

						// A wrong tap takes the next free keyX slot (1 to 3), matching the
						// three-tap budget.
						count++;
						setNotify_color(count, false);
						if (count == 1) {
							keyX1 = Integer.parseInt(number.getName());
							hashMap.put(keyX1, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
								mediaPlayer_wrong.start();
								} catch(Exception e)
								{

								}
							}
						}
						if (count == 2) {
							keyX2 = Integer.parseInt(number.getName());
							hashMap.put(keyX2, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
									mediaPlayer_wrong1.start();
								} catch(Exception e)
								{

								}
							}
						}
						if (count == 3) {
							keyX3 = Integer.parseInt(number.getName());
							hashMap.put(keyX3, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
								mediaPlayer_wrong.start();
								} catch(Exception e)
								{

								}
							}
						}
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
					}
				}

			}

			// The four-target variant with a budget of four taps. Level 10 passes 4 for each
			// target, so a perfect round adds 16 points.
			private void tap_counter4(int position, View item, int level_no,
					int x, int y, int z, int w) {
				NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
				Number number = (Number) viewHolder.getCheckBox().getTag();

				if (count < 4) {
					if (Integer.parseInt(number.getName()) == key1) {
						if (!hashMap.get(key1)) {
							viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
							hashMap.put(key1, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
								mediaPlayer_right.start();
								} catch(Exception e)
								{

								}
							}
							update_score(x);
							count++;
							
							setNotify_color(count, true);
						}
					}

					else if (Integer.parseInt(number.getName()) == key2) {
						if (!hashMap.get(key2)) {
							viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
							hashMap.put(key2, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
								mediaPlayer_right1.start();
								} catch(Exception e)
								{

								}
							}
							update_score(y);
							count++;
							
							setNotify_color(count, true);
						}
					}

					else if (Integer.parseInt(number.getName()) == key3) {
						if (!hashMap.get(key3)) {
							viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
							hashMap.put(key3, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
								mediaPlayer_right.start();
								} catch(Exception e)
								{

								}
							}
							update_score(z);
							count++;
							
							setNotify_color(count, true);
						}
					}

					else if (Integer.parseInt(number.getName()) == key4) {
						if (!hashMap.get(key4)) {
							viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
							hashMap.put(key4, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
								mediaPlayer_right1.start();
								} catch(Exception e)
								{

								}
							}
							update_score(w);
							count++;
							
							setNotify_color(count, true);
						}
					}

					else {

						// Wrong taps can fill all four keyX slots here, which is the only variant
						// that uses keyX4.
						count++;
						setNotify_color(count, false);

						if (count == 1) {
							keyX1 = Integer.parseInt(number.getName());
							hashMap.put(keyX1, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
								mediaPlayer_wrong.start();
								} catch(Exception e)
								{

								}
							}
						}
						if (count == 2) {
							keyX2 = Integer.parseInt(number.getName());
							hashMap.put(keyX2, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
								mediaPlayer_wrong1.start();
								} catch(Exception e)
								{

								}
							}
						}
						if (count == 3) {
							keyX3 = Integer.parseInt(number.getName());
							hashMap.put(keyX3, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
								mediaPlayer_wrong.start();
								} catch(Exception e)
								{

								}
							}
						}
						if (count == 4) {
							keyX4 = Integer.parseInt(number.getName());
							hashMap.put(keyX4, true);
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
								mediaPlayer_wrong1.start();
								} catch(Exception e)
								{

								}
							}
						}
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);

					}
				}
			}

		});
		

		
		return view;

	}

	/**
	 * Schedules one countdown tick 1000 ms ahead, and each tick schedules the next. With counter =
	 * 4, ticks see 4 (reshuffle), 3, 2 (reshuffle), 1 and then 0, which reveals the answer and
	 * ends the chain.
	 */
	private void myHandle() {
		handler1.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Restarts the level's cell animation on every tick, including the final one.
				makeAnimation();
				if (counter >= 0) {
					// At zero, taps are blocked and the targets are highlighted, and nothing is
					// rescheduled, so the loop stops.
					if (counter == 0) {
						makecorrect(level_no);
						next_game.setVisibility(0);
					} else {
						
						// Reshuffle the grid on every even tick
						if(counter%2 ==0)
						{
							
							
							// Shuffling the shared list and building a fresh adapter moves every
							// image. getView then redraws the found and wrong marks from hashMap
							// and the key fields, so earlier taps keep their marks in their new
							// positions.
							Collections.shuffle(NumberList);
							gridAdapter = new NumberArrayAdapter(getActivity(),NumberList);
							mainGridView.setAdapter(gridAdapter);
							gridAdapter.notifyDataSetChanged();
							mainGridView.invalidateViews();
							makeAnimation();
						}
						
						if(counter%2 ==1)
						{
						}
						
						// The counter is decremented before the next tick is posted, so the next
						// run sees the lower value. The timer text shows the value that tick will
						// see.
						if (pause == false)
						{
							counter--;
							myHandle();
							if (prefs.getBoolean("checkBox", true)) {
								try
								{
									mediaPlayer_time.start();
								} catch(Exception e)
								{

								}
							}
							
							timer.setText(counter + "");
						}
					}
				}
			}

		}, 1000);
	}



	/**
	 * Returns the inherited Numbers object as it stands.
	 */
	public Object onRetainNonConfigurationInstance() {
		return (Numbers);
	}

	/**
	 * Plays the intro as a chain: the target panel zooms in, holds, then zooms out. It is then
	 * hidden, and the grid zooms in. When that last animation ends, the countdown starts.
	 */
	private void startAniamtion() {
		first_layout.startAnimation(animation_zoom_in1);
		animation_zoom_in1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				if (prefs.getBoolean("checkBox", true)) {
					try
					{
						mediaPlayer.start();
					} catch(Exception e)
					{

					}
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Each stage starts the next one from its end callback, so the stages run in order
				// without timers.
				first_layout.startAnimation(animation_still);
				play_again.setVisibility(0);
			}
		});

		animation_still.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				first_layout.startAnimation(animation_zoom_out);
				play_again.setVisibility(0);
			}
		});

		animation_zoom_out.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 8 and 0 are View.GONE and View.VISIBLE, so the target panel is removed from the
				// layout and the grid is shown in its place.
				first_layout.setVisibility(8);
				mainGridView.setVisibility(0);
				mainGridView.startAnimation(animation_zoom_in);
			}
		});

		animation_zoom_in.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// The cell animation starts at the same time as the grid zooms in.
				makeAnimation();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The countdown begins only after the grid is fully shown, so the time the intro
				// takes does not come out of the player's time.
				myHandle();
			}
		});

	}
	


	/**
	 * Adds x to the static running total, shows it, and saves it at once, so the next level's
	 * fragment can reload it in onCreateView. The saved "Level" value is always MAX_LEVEL / 2,
	 * which is 5.
	 */
	public void update_score(int x) {
		total_score += x;
		score2.setText(total_score + "");
		SharedPreferences prefs = getActivity().getSharedPreferences("hard_prefid", Context.MODE_PRIVATE);

		SharedPreferences.Editor edit = prefs.edit();

		edit.putInt("score_prefkey", total_score);
		edit.putInt("Level", MAX_LEVEL / 2);
		edit.commit();

	}
	
	
	
	/**
	 * Ends tapping for the level and starts a frame animation on the background of every visible
	 * target cell.
	 */
	public void makecorrect(int level_no) {

		
			// 10 is larger than every tap budget (2, 3 or 4), so no later tap passes the count
			// guard in tap_counter2/3/4.
			count = 10;
			next_game.setVisibility(View.VISIBLE);

				int background_id = R.drawable.highlight_animation;
				// Only the grid's current child views are visited, so only cells that are on
				// screen are highlighted.
				int size1 = mainGridView.getChildCount();
				for (int i = 0; i < size1; i++) {
					NumberViewHolder viewHolder1 = (NumberViewHolder) mainGridView.getChildAt(i).getTag();
					Number number = (Number) viewHolder1.getCheckBox().getTag();

					if (Integer.parseInt(number.getName()) == key1) {
						viewHolder1.getMainBackgroung().setBackgroundResource(background_id);
						// The highlight_animation drawable set just above is cast to
						// AnimationDrawable so its frames can be started.
						AnimationDrawable frameAnimation = (AnimationDrawable)viewHolder1.getMainBackgroung().getBackground();

						frameAnimation.start();
					}
					if (Integer.parseInt(number.getName()) == key2) {
						viewHolder1.getMainBackgroung().setBackgroundResource(background_id);
						AnimationDrawable frameAnimation = (AnimationDrawable)viewHolder1.getMainBackgroung().getBackground();

						frameAnimation.start();
					}

					// key3 is highlighted for every level except 1, and key4 only for levels 3, 5,
					// 6, 8, 9 and 10. These are the same levels that use tap_counter4 and show
					// four target images.
					if (level_no == 2 || level_no ==3 || level_no == 4 || level_no == 5 || level_no == 6 || level_no == 7 || level_no == 8 || level_no == 9 || level_no == 10) {

						if (Integer.parseInt(number.getName()) == key3) {
							viewHolder1.getMainBackgroung().setBackgroundResource(background_id);
							AnimationDrawable frameAnimation = (AnimationDrawable)viewHolder1.getMainBackgroung().getBackground();

							frameAnimation.start();
						}
						if (level_no ==3 || level_no ==5 || level_no ==6 || level_no ==8 || level_no ==9 || level_no ==10) {
							if (Integer.parseInt(number.getName()) == key4) {
								viewHolder1.getMainBackgroung().setBackgroundResource(background_id);
								AnimationDrawable frameAnimation = (AnimationDrawable)viewHolder1.getMainBackgroung().getBackground();

								frameAnimation.start();
							}
						}

					}

				}

			
	}
	
	/**
	 * Create the GridView Adapter
	 */
	private static class NumberArrayAdapter extends ArrayAdapter<Number> {
		private LayoutInflater inflater;

		public NumberArrayAdapter(Context context, ArrayList<Number> NumberList) {
			// The text-view id is passed to the super constructor, but getView below never calls
			// super, so ArrayAdapter's own text binding is not used.
			super(context, R.layout.grid_item_layout, R.id.rowTextView, NumberList);
			this.inflater = LayoutInflater.from(context);

		}

		/**
		 * Builds or reuses a cell, tags its inner RelativeLayout with the Number so tap handlers
		 * and makecorrect can read it back, and draws the found or wrong mark from the static
		 * state.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			
				Number number = getItem(position);
				ImageView imageView;
				RelativeLayout checkBox ;
				// New cells are inflated once and given a NumberViewHolder tag; reused cells get
				// their views from that tag instead of searching the layout again.
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.grid_item_layout,
							null);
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

				checkBox.setTag(number);
				
				// Item names are parsed as drawable resource ids. The same ints are stored in
				// key1..key4, keyX1..keyX4 and hashMap, and compared with them.
				imageView.setImageResource(Integer.parseInt(number.getName()));

				// A found target is drawn as clean. Because the static maps are checked on every
				// bind, the marks follow the images through each reshuffle.
				if ((Integer.parseInt(number.getName()) == key1)) {
					if (hashMap.get(key1)) {
						checkBox.setBackgroundResource(R.drawable.clean);
					}
				}

				if ((Integer.parseInt(number.getName()) == key2)) {
					if (hashMap.get(key2)) {
						checkBox.setBackgroundResource(R.drawable.clean);
					}
				}
				if ((Integer.parseInt(number.getName()) == key3)) {
					if (hashMap.get(key3)) {
						checkBox.setBackgroundResource(R.drawable.clean);
					}
				}
				if ((Integer.parseInt(number.getName()) == key4)) {
					if (hashMap.get(key4)) {
						checkBox.setBackgroundResource(R.drawable.clean);
					}
				}

					// The wrong-tap marks are applied after the target marks, so for one id the
					// delete background is set last.
					if ((Integer.parseInt(number.getName()) == keyX1)) {
						if (hashMap.get(keyX1)) {
							checkBox.setBackgroundResource(R.drawable.delete);
						}
					}
					if ((Integer.parseInt(number.getName()) == keyX2)) {
						if (hashMap.get(keyX2)) {
							checkBox.setBackgroundResource(R.drawable.delete);
						}
					}
					if ((Integer.parseInt(number.getName()) == keyX3)) {
						if (hashMap.get(keyX3)) {
							checkBox.setBackgroundResource(R.drawable.delete);
						}
					}
					if ((Integer.parseInt(number.getName()) == keyX4)) {
						if (hashMap.get(keyX4)) {
							checkBox.setBackgroundResource(R.drawable.delete);
						}
					}

			 

			return convertView;
		}
	}

	/**
	 * Holds the three views of one grid cell so handlers get them through the cell view's tag.
	 * getCheckBox also carries the Number for that cell.
	 */
	static class NumberViewHolder {

		private RelativeLayout checkBox;
		private RelativeLayout mainBackground;
		private ImageView imageView;

		public NumberViewHolder(RelativeLayout checkBox,
				RelativeLayout main_Background, ImageView imageView) {
			this.checkBox = checkBox;
			this.imageView = imageView;
			this.mainBackground = main_Background;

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
	 * Starts one shared animation on every visible cell's image, chosen by level: scale for levels
	 * 1–4, bounce for 5–7 and rotate for 8–10.
	 */
	public void makeAnimation() {
		int size1 = mainGridView.getChildCount();
		for (int i = 0; i < size1; i++) {
			NumberViewHolder viewHolder_animation = (NumberViewHolder) mainGridView
					.getChildAt(i).getTag();
			if (level_no == 1) {
				viewHolder_animation.getImageView().startAnimation(animation_scale);
			}
			
			if (level_no == 2) {
				viewHolder_animation.getImageView().startAnimation(animation_scale);
			}
			
			
			if (level_no == 3) {
				viewHolder_animation.getImageView().startAnimation(animation_scale);
			}
			
			if (level_no == 4) {
				viewHolder_animation.getImageView().startAnimation(animation_scale);
			}

			if (level_no == 5) {
				viewHolder_animation.getImageView().startAnimation(animation_bounce);
			}
			
			if (level_no == 6) {
				viewHolder_animation.getImageView().startAnimation(animation_bounce);
			}
			if (level_no == 7) {
				viewHolder_animation.getImageView().startAnimation(animation_bounce);
			}
			if (level_no == 8) {
				viewHolder_animation.getImageView().startAnimation(animation_rotate);
			}
			if (level_no == 9) {
				viewHolder_animation.getImageView().startAnimation(animation_rotate);
			}
			if (level_no == 10) {
				viewHolder_animation.getImageView().startAnimation(animation_rotate);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_again:
			// Pending ticks are removed before the fragment is replaced, so no countdown step runs
			// against the old grid.
			handler1.removeCallbacksAndMessages(null);
			getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new com.zenmeza.brainteasers.StartActivity()).commit();
			break;
		case R.id.next_game:

			// After the last level, the best score is stored when the saved value parses to 0 or
			// to less than the total. If it doesn't parse as an int, the NumberFormatException is
			// caught and the store is left unchanged.
			if (level_no == MAX_LEVEL) {
				handler1.removeCallbacksAndMessages(null);
				
				HashMap<String, String> user = mHighscore.getUserDetails();
				// The stored best score is read from the "email" entry of the returned map.
				String highScore = user.get("email");
				
				int bestScore = 0;
				
				try {

				    bestScore = Integer.parseInt(highScore);
				    if(bestScore==0)
					{
						String totalScore = String.valueOf(total_score);
						mHighscore.createHighScore(totalScore);	
					}
				    if(bestScore<total_score)
					{
						String totalScore = String.valueOf(total_score);
						mHighscore.createHighScore(totalScore);	
					}
				} catch(NumberFormatException nfe) {
				   
				}

				
				// EndActivity is started with the extra type = 3.
				Intent intent = new Intent(getActivity(), EndActivity.class);
				
				intent.putExtra("type", 3);
				startActivity(intent);
			} 
			
			
			
			// level_no is static, so the new instance created here starts at the next level and,
			// because level_no is then above 1, reloads the saved total.
			if (level_no < MAX_LEVEL) {

					level_no++;
					getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new com.zenmeza.brainteasers.hard.Level_hard_1_to_10()).commit();
				
			}

			break;
		default:
			break;

		}

	}

	/**
	 * Shuffles the shared list and makes its first four items the targets, so every level draws
	 * new targets from the same pool. Then it sets the countdown length and the number of target
	 * images shown for the level.
	 */
	public void getTargetValues(int level_no) {
        Collections.shuffle(NumberList);
        gridAdapter = new NumberArrayAdapter(getActivity(), NumberList);
        mainGridView.setAdapter(gridAdapter);
        
		key1 = Integer.parseInt(NumberList.get(0).getName());
		key2 = Integer.parseInt(NumberList.get(1).getName());
		key3 = Integer.parseInt(NumberList.get(2).getName());
		key4 = Integer.parseInt(NumberList.get(3).getName());
		// The four targets are reset to unfound. Entries left over from earlier levels stay in the
		// static map.
		hashMap.put(key1, false);
		hashMap.put(key2, false);
		hashMap.put(key3, false);
		hashMap.put(key4, false);

		Log.i("Target Values:", key1 + " , " + key2 + " , " + key3 + " , "
				+ key4);

		// Countdown seconds by level: 4, 5, 6, 5, 6, 6, 5, 6, 6, 6. Levels with three targets get
		// 5 seconds, and levels with four targets get 6, except level 1.
		switch (level_no) {
		case 1:

			counter = 4;
			setVisiblityOfNotification(2);
			// imageView1 is never made visible here, so its visibility comes from the layout. Only
			// imageView2..4 are switched on, depending on how many targets the level has.
			imageView1.setImageResource(key1);
			imageView2.setImageResource(key2);
			
			
			imageView2.setVisibility(View.VISIBLE);
			
			break;
		case 2:
			counter = 5;
			setVisiblityOfNotification(3);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
			imageView1.setImageResource(key1);
			imageView2.setImageResource(key2);
			imageView3.setImageResource(key3);
			
			break;
		case 3:
			counter = 6;
			setVisiblityOfNotification(4);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
			imageView4.setVisibility(View.VISIBLE);
			imageView1.setImageResource(key1);
			imageView2.setImageResource(key2);
			imageView3.setImageResource(key3);
			imageView4.setImageResource(key4);
			
			
			break;
        case 4:
			counter = 5;
			setVisiblityOfNotification(3);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
			imageView1.setImageResource(key1);
			imageView2.setImageResource(key2);
			imageView3.setImageResource(key3);
			
			
			break;
        case 5:
			counter = 6;
			setVisiblityOfNotification(4);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
			imageView4.setVisibility(View.VISIBLE);
			imageView1.setImageResource(key1);
			imageView2.setImageResource(key2);
			imageView3.setImageResource(key3);
			imageView4.setImageResource(key4);
			
			
			break;
        case 6:
			counter = 6;
			setVisiblityOfNotification(4);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
			imageView4.setVisibility(View.VISIBLE);
			imageView1.setImageResource(key1);
			imageView2.setImageResource(key2);
			imageView3.setImageResource(key3);
			imageView4.setImageResource(key4);
			
			
			break;
        case 7:
			counter = 5;
			setVisiblityOfNotification(3);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
			imageView1.setImageResource(key1);
			imageView2.setImageResource(key2);
			imageView3.setImageResource(key3);
			
			
			break;
        case 8:
			counter = 6;
			setVisiblityOfNotification(4);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
			imageView4.setVisibility(View.VISIBLE);
			imageView1.setImageResource(key1);
			imageView2.setImageResource(key2);
			imageView3.setImageResource(key3);
			imageView4.setImageResource(key4);
			
			
			break;
        case 9:
			counter = 6;
			setVisiblityOfNotification(4);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
			imageView4.setVisibility(View.VISIBLE);
			imageView1.setImageResource(key1);
			imageView2.setImageResource(key2);
			imageView3.setImageResource(key3);
			imageView4.setImageResource(key4);
			
			
			break;
        case 10:
			counter = 6;
			setVisiblityOfNotification(4);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
			imageView4.setVisibility(View.VISIBLE);
			imageView1.setImageResource(key1);
			imageView2.setImageResource(key2);
			imageView3.setImageResource(key3);
			imageView4.setImageResource(key4);
			
			
			break;
		default:
			break;

		}

		// Shows the full countdown before the first tick. myHandle updates the text from then on.
		timer.setText(counter+"");

	}


		@Override
		public void onStart() {
			super.onStart();

			
		}
		
		@Override
		public void onStop() {
			super.onStop();
		
			
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// A pending tick would rebuild the grid after the fragment has left its activity.
			handler1.removeCallbacksAndMessages(null);
		}

}
