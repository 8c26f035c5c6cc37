/*
 * Runs a timed memory round: four images from NumberList are flashed on an intro layout, and the
 * player must then find those four in a shuffled grid before a six-second countdown ends.
 * startAniamtion chains four view animations, and the end of the last one starts myHandle.
 * myHandle is a one-second tick that reschedules itself, reshuffles the grid on even counts and,
 * at zero, calls makecorrect to reveal the answers. Taps go through level_10, which records
 * results in the static hashMap and key fields; NumberArrayAdapter reads the same statics to
 * repaint marks after each reshuffle. total_score is persisted by update_score, and next_game
 * compares it with the stored best before opening EndActivity.
 */
package com.zenmeza.brainteasers.easy;

import android.content.Context;
import android.content.Intent;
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
import com.zenmeza.brainteasers.EndActivity;
import com.zenmeza.brainteasers.R;
import com.zenmeza.brainteasers.StartActivity;
import com.zenmeza.brainteasers.utils.StoreHighScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Level_10_Activity extends BaseFragment {
	public static final int MAX_LEVEL = 1;
	/**
	 * Static map from image resource id to whether that cell has been tapped. The four target ids
	 * are reset to false in onCreateView and wrong picks are added as true. Because it is static,
	 * the static adapter class can read it.
	 */
	static HashMap<Integer, Boolean> hashMap = new HashMap<Integer, Boolean>();
	public static ArrayList<HashMap<String, Boolean>> arrayList = new ArrayList<HashMap<String, Boolean>>();
	/**
	 * Seconds left on the countdown; onCreateView sets it to 6 and only myHandle decrements it.
	 */
	public static int counter = 0;
	public static int level_no = 10;
	/**
	 * Running score, reloaded from the easy_prefid preferences on each onCreateView so points
	 * carry over between rounds; update_score writes it back.
	 */
	public static int total_score = 0;
	/**
	 * Resource ids of the four target images; onCreateView replaces these 1 to 4 defaults before
	 * any tap or adapter bind.
	 */
	static int key1 = 1;
	static int key2 = 2;
	static int key3 = 3;
	static int key4 = 4;
	/**
	 * Resource ids of wrongly tapped cells, stored in the slot matching the tap number on which
	 * each mistake happened; 0 means no mistake was recorded in that slot.
	 */
	static int keyX1 = 0;
	static int keyX2 = 0;
	static int keyX3 = 0;
	static int keyX4 = 0;
	private Number[] Numbers;
	Animation animation_still;
	Animation animation_zoom_in;
	Animation animation_zoom_in1;
	Animation animation_zoom_out;
	private RelativeLayout first_layout;
	private TextView game_level;
	private ArrayAdapter<Number> gridAdapter;
	StoreHighScore mHighscore;
	private GridView mainGridView;
	SharedPreferences prefs;
	private TextView score2;
	private TextView timer;
	/**
	 * Taps used so far, correct or wrong. Taps are accepted only while it is below 4, and
	 * makecorrect sets it to 10 to lock the grid.
	 */
	public int count = 0;
	/**
	 * Posts the countdown ticks; both exits that leave this screen and onDestroy clear its queue
	 * so no tick touches the grid afterwards.
	 */
	Handler handler1 = new Handler();
	ArrayList<HashMap<Integer, Boolean>> target_list = new ArrayList<HashMap<Integer, Boolean>>();
	public boolean[] flag2 = new boolean[2];
	/**
	 * When true, the next tick ends the countdown chain without decrementing or posting another
	 * tick.
	 */
	protected boolean pause = false;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		level_no = 10;
		View view = inflater.inflate(R.layout.activity_main, container, false);
		
		ImageView imageView1=(ImageView)view.findViewById(R.id.imageView1);
		ImageView imageView2=(ImageView)view.findViewById(R.id.imageView2);
		ImageView imageView3=(ImageView)view.findViewById(R.id.imageView3);
		ImageView imageView4=(ImageView)view.findViewById(R.id.imageView4);
		
		mHighscore = new StoreHighScore(getActivity(), "easy");
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// timer and score2 are looked up in the host activity rather than in the inflated view, so
		// they must exist in the activity's layout.
		timer = (TextView) getActivity().findViewById(R.id.timer);
		animation_zoom_out = AnimationUtils.loadAnimation(getActivity(),
				R.anim.zoom_out);
		animation_zoom_in = AnimationUtils.loadAnimation(getActivity(),
				R.anim.zoom_in);
		animation_zoom_in1 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.zoom_in_one);
		animation_still = AnimationUtils
				.loadAnimation(getActivity(), R.anim.no_animation);

		keyX1 = 0;
		keyX2 = 0;
		keyX3 = 0;
		keyX4 = 0;
		total_score = getActivity().getSharedPreferences("easy_prefid", Context.MODE_PRIVATE).getInt("score_prefkey", 0);

		mainGridView = (GridView) view.findViewById(R.id.mainListView);
		first_layout = (RelativeLayout) view.findViewById(R.id.first_layout);
		game_level = (TextView) view.findViewById(R.id.level_no);
		score2 = (TextView) getActivity().findViewById(R.id.score2);
		next_game.setVisibility(View.INVISIBLE);
		play_again.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancels the pending tick first, so the countdown cannot reshuffle or reveal a
				// grid that is being replaced.
				handler1.removeCallbacksAndMessages(null);
				getActivity().getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.content_frame, new StartActivity())
						.commit();
				
			}
		});
		String level = getResources().getString(R.string.level);
		game_level.setText(level + " : " + level_no);
		score2.setText(total_score + "");
		if (level_no == 10) {
			setVisiblityOfNotification(View.INVISIBLE);
			// Six ticks of one second each: the grid is reshuffled when the count reads 6, 4 and
			// 2, and the answers are revealed on the tick after it reaches 0.
			counter = 6;
			timer.setText(counter + "");
			// The targets are the first four NumberList entries at this moment; the list is
			// shuffled only afterwards. Each name holds a drawable resource id as text, which is
			// why it is parsed and passed to setImageResource.
			key1 = Integer.parseInt(NumberList.get(0).getName());
			key2 = Integer.parseInt(NumberList.get(1).getName());
			key3 = Integer.parseInt(NumberList.get(2).getName());
			key4 = Integer.parseInt(NumberList.get(3).getName());
			// Resetting these flags to false makes the targets scorable again for this round.
			hashMap.put(key1, false);
			hashMap.put(key2, false);
			hashMap.put(key3, false);
			hashMap.put(key4, false);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
			imageView4.setVisibility(View.VISIBLE);
			
			imageView1.setImageResource(key1);
			imageView2.setImageResource(key2);
			imageView3.setImageResource(key3);
			imageView4.setImageResource(key4);
		}
		startAniamtion();
		next_game.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				handler1.removeCallbacksAndMessages(null);
				// The stored best is read under the key "email" and must parse as an integer. If
				// it is missing or not numeric, the NumberFormatException is swallowed, nothing is
				// saved and EndActivity still opens. Example: a stored 12 with a total of 20 saves
				// 20, and a stored 0 saves any current total.
				String highScore = mHighscore.getUserDetails().get("email");
				try {
					int bestScore = Integer.parseInt(highScore);
					if (bestScore == 0) {
						String totalScore = String.valueOf(total_score);
						mHighscore.createHighScore(totalScore);
					}
					if (bestScore < total_score) {
						String totalScore = String.valueOf(total_score);
						mHighscore.createHighScore(totalScore);

					}

				} catch (NumberFormatException nfe) {
				}
				Intent mResultIntent = new Intent(getActivity(),
						EndActivity.class);
				mResultIntent.putExtra("type", 1);
				startActivity(mResultIntent);
				
			}
		});

		mainGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View item,
					int position, long id) {
				// Only level 10 is handled; the count guard drops taps after four attempts or once
				// makecorrect has set count to 10.
				switch (level_no) {
				
				case 10:
					if (count < 4) {
						level_10(position, item);
					}
					break;

				default:
					break;

				}
			}

			
		
		// Classifies one tap by the tapped cell's resource id. A target not yet found is marked
		// clean, scores 4 and uses a tap; tapping a found target again does nothing. Any other
		// cell always uses a tap, even if it was tapped before.
		private void level_10(int position, View item) {
			NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
			// The Number comes from the check box tag, which getView sets on every bind, so it
			// matches the current shuffle.
			Number number = (Number) viewHolder.getCheckBox().getTag();
			if (Integer.parseInt(number.getName()) == key1) {
				if (!hashMap.get(key1)) {
					viewHolder.getCheckBox().setBackgroundResource(
							R.drawable.clean);
					hashMap.put(key1, true);
					if (prefs.getBoolean("checkBox", true)) {
						try {
							mediaPlayer_right.start();
						} catch (Exception e) {
						}
					}
					update_score(4);
					count++;
					setNotify_color(count, true);
				}

			} else if (Integer.parseInt(number.getName()) == key2) {
				if (!hashMap.get(key2)) {
					if (prefs.getBoolean("checkBox", true)) {
						try {
							mediaPlayer_right1.start();
						} catch (Exception e) {
						}
					}
					viewHolder.getCheckBox().setBackgroundResource(
							R.drawable.clean);
					hashMap.put(key2, true);
					update_score(4);
					count++;
					setNotify_color(count, true);
				}

			} else if (Integer.parseInt(number.getName()) == key3) {
				if (!hashMap.get(key3)) {
					if (prefs.getBoolean("checkBox", true)) {
						try {
							mediaPlayer_right.start();
						} catch (Exception e) {
						}
					}
					viewHolder.getCheckBox().setBackgroundResource(
							R.drawable.clean);
					hashMap.put(key3, true);
					update_score(4);
					count++;
					setNotify_color(count, true);
				}

			} else if (Integer.parseInt(number.getName()) == key4) {
				if (!hashMap.get(key4)) {
					if (prefs.getBoolean("checkBox", true)) {
						try {
							mediaPlayer_right1.start();
						} catch (Exception e) {
						}
					}
					viewHolder.getCheckBox().setBackgroundResource(
							R.drawable.clean);
					hashMap.put(key4, true);
					update_score(4);
					count++;
					setNotify_color(count, true);
				}

			} else {
				// Example: a correct first tap leaves count at 1, so a wrong second tap lands in
				// keyX2 and keyX1 stays 0.
				count++;
				setNotify_color(count, false);
				// count has already been incremented, so it runs from 1 to 4 here
				if (count == 1) {
					keyX1 = Integer.parseInt(number.getName());
					// Recording the wrong id as true lets getView repaint the delete mark after a
					// reshuffle rebinds the cells.
					hashMap.put(keyX1, true);
					if (prefs.getBoolean("checkBox", true)) {
						try {
							mediaPlayer_wrong.start();
						} catch (Exception e) {
						}
					}
				}

				if (count == 2) {
					keyX2 = Integer.parseInt(number.getName());
					hashMap.put(keyX2, true);
					if (prefs.getBoolean("checkBox", true)) {
						try {
							mediaPlayer_wrong1.start();
						} catch (Exception e) {
						}
					}
				}

				if (count == 3) {
					keyX3 = Integer.parseInt(number.getName());
					hashMap.put(keyX3, true);
					if (prefs.getBoolean("checkBox", true)) {
						try {
							mediaPlayer_wrong.start();
						} catch (Exception e) {
						}
					}
				}
				if (count == 4) {
					keyX4 = Integer.parseInt(number.getName());
					hashMap.put(keyX4, true);
					if (prefs.getBoolean("checkBox", true)) {
						try {
							mediaPlayer_wrong1.start();
						} catch (Exception e) {
						}
					}
				}

				viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);

			}
		}

	});
		// Initial shuffle so the grid order differs from the intro order; myHandle installs fresh
		// adapters over the reshuffled list on later ticks.
		Collections.shuffle(NumberList);
		gridAdapter = new NumberArrayAdapter(getActivity(), NumberList);
		mainGridView.setAdapter(gridAdapter);
		return view;
	}

	/**
	 * Schedules one tick a second later, and each tick posts the next before it updates the timer
	 * text. Trace from 6: the ticks at 6, 4 and 2 reshuffle, and each tick steps the count down to
	 * 0 with a tick sound. The tick that sees 0 calls makecorrect and posts nothing more. A
	 * negative counter makes a tick do nothing.
	 */
	private void myHandle() {
		handler1.postDelayed(new Runnable() {
			public void run() {
				if (counter >= 0) {
					if (counter == 0) {

						makecorrect(level_no);
						next_game.setVisibility(View.VISIBLE);

					} else {
						// A new adapter replaces the old one; its getView restores the clean and
						// delete marks from the static hashMap, because the cells are rebound in
						// their new order.
						if (counter % 2 == 0) {
							Collections.shuffle(NumberList);
							gridAdapter = new NumberArrayAdapter(
									getActivity(), NumberList);
							mainGridView.setAdapter(gridAdapter);
							gridAdapter.notifyDataSetChanged();
							mainGridView.invalidateViews();
						}
						// The reshuffle above still happens on a paused tick; only the decrement,
						// the sound and the next tick are skipped.
						if (!pause) {
							counter = counter - 1;
							myHandle();
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_time.start();
								} catch (Exception e) {
								}
							}
							timer.setText(counter + "");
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
	 * Chains the intro: zoom_in_one on first_layout with the start sound, then no_animation, then
	 * zoom_out, after which the intro is hidden and the grid zooms in. Only the end of that last
	 * zoom starts the countdown, so the timer does not run while the targets are on show.
	 */
	private void startAniamtion() {
		first_layout.startAnimation(animation_zoom_in1);
		animation_zoom_in1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				if (prefs.getBoolean("checkBox", true)) {
					try {
						mediaPlayer.start();
					} catch (Exception e) {
					}
				}

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				first_layout.startAnimation(animation_still);
				play_again.setVisibility(View.VISIBLE);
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
				play_again.setVisibility(View.VISIBLE);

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
				first_layout.setVisibility(View.GONE);
				mainGridView.setVisibility(View.VISIBLE);
				mainGridView.startAnimation(animation_zoom_in);

			}
		});

		animation_zoom_in.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				myHandle();
			}
		});
	}

	/**
	 * Adds the points, refreshes the label and commits the total to easy_prefid together with a
	 * fixed Level value of 5. commit writes synchronously, so the new total is stored before the
	 * method returns.
	 */
	public void update_score(int score) {
		total_score = total_score + score;
		score2.setText(total_score + "");
		SharedPreferences prefs = getActivity().getSharedPreferences("easy_prefid", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("score_prefkey", total_score);
		editor.putInt("Level", 5);
		editor.commit();
	}

	/**
	 * Ends the round: setting count to 10 blocks further taps. Each target among the grid's
	 * current child views gets the highlight_animation background, which is cast to
	 * AnimationDrawable and started, so that drawable must be a frame animation. Only cells that
	 * are children of the grid at this moment are highlighted.
	 */
	public void makecorrect(int level) {

		int background_id = R.drawable.highlight_animation;
		count = 10;
		next_game.setVisibility(View.VISIBLE);
		int size1 = mainGridView.getChildCount();
		for (int i = 0; i < size1; i++) {
			NumberViewHolder viewHolder1 = (NumberViewHolder) mainGridView
					.getChildAt(i).getTag();
			Number number = (Number) viewHolder1.getCheckBox().getTag();
			if (Integer.parseInt(number.getName()) == key1) {
				viewHolder1.getMainBackgroung().setBackgroundResource(
						background_id);
				AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder1
						.getMainBackgroung().getBackground();
				frameAnimation.start();

			}
			if (Integer.parseInt(number.getName()) == key2) {
				viewHolder1.getMainBackgroung().setBackgroundResource(
						background_id);
				AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder1
						.getMainBackgroung().getBackground();
				frameAnimation.start();

			}
			if (Integer.parseInt(number.getName()) == key3) {
				viewHolder1.getMainBackgroung().setBackgroundResource(
						background_id);
				AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder1
						.getMainBackgroung().getBackground();
				frameAnimation.start();

			}
			if (Integer.parseInt(number.getName()) == key4) {
				viewHolder1.getMainBackgroung().setBackgroundResource(
						background_id);
				AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder1
						.getMainBackgroung().getBackground();
				frameAnimation.start();

			}
		}
		

	}

	/**
	 * Binds each Number to a grid cell. The image comes from the parsed resource id, and the
	 * result marks come from the outer class's static keys and hashMap.
	 */
	private static class NumberArrayAdapter extends ArrayAdapter<Number> {

		private LayoutInflater inflater;

		public NumberArrayAdapter(Context context, List<Number> NumberList) {
			// The row text view id is used only by ArrayAdapter's own getView, which this class
			// overrides.
			super(context, R.layout.grid_item_layout, R.id.rowTextView,
					NumberList);
			// Cache the LayoutInflater to avoid asking for a new one each time.
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Number to display
			Number number = this.getItem(position);

			// Check if an existing view is being reused, otherwise inflate
			// the view
			NumberViewHolder viewHolder; // view lookup cache stored in tag

			if (convertView == null) {

				convertView = inflater.inflate(R.layout.grid_item_layout, null);
				RelativeLayout checkbox=(RelativeLayout) convertView
						.findViewById(R.id.CheckBox01);
				ImageView imag = (ImageView) convertView
						.findViewById(R.id.rowImageView);
						
				RelativeLayout Main=(RelativeLayout) convertView
						.findViewById(R.id.mainBackground);

				convertView.setTag(new NumberViewHolder(checkbox , Main, imag));
				
			}
			// From here on, new and reused cells alike get their tag, image and marks set for the
			// current item.
			viewHolder = (NumberViewHolder) convertView.getTag();

			viewHolder.getCheckBox().setTag(number);
			viewHolder.getImageView().setImageResource(
					Integer.parseInt(number.getName()));
			
			// Found targets are painted clean and recorded wrong picks are painted delete, so
			// marks survive each reshuffle's new adapter.
			if (Integer.parseInt(number.getName()) == key1) {
				if (hashMap.get(key1)) {
					viewHolder.getCheckBox().setBackgroundResource(
							R.drawable.clean);
				}
			}
			if (Integer.parseInt(number.getName()) == key2) {
				if (hashMap.get(key2)) {
					viewHolder.getCheckBox().setBackgroundResource(
							R.drawable.clean);
				}
			}
			if (Integer.parseInt(number.getName()) == key3) {
				if (hashMap.get(key3)) {
					viewHolder.getCheckBox().setBackgroundResource(
							R.drawable.clean);
				}
			}
			if (Integer.parseInt(number.getName()) == key4) 
			{
				if (hashMap.get(key4)) {
					viewHolder.getCheckBox().setBackgroundResource(
							R.drawable.clean);
				}
			}
			if (Integer.parseInt(number.getName()) == keyX1) 
			{
				if (hashMap.get(keyX1)) {
					viewHolder.getCheckBox().setBackgroundResource(
							R.drawable.delete);
				}
			}
			if (Integer.parseInt(number.getName()) == keyX2) 
			{
				if (hashMap.get(keyX2)) {
					viewHolder.getCheckBox().setBackgroundResource(
							R.drawable.delete);
				}
			}
			if (Integer.parseInt(number.getName()) == keyX3) 
			{
				if (hashMap.get(keyX3)) {
					viewHolder.getCheckBox().setBackgroundResource(
							R.drawable.delete);
				}
			}
			if (Integer.parseInt(number.getName()) == keyX4) 
			{
				if (hashMap.get(keyX4)) {
					viewHolder.getCheckBox().setBackgroundResource(
							R.drawable.delete);
				}
			}
			return convertView;
		}

	}

	/**
	 * Caches the three views of a grid cell in the cell's tag. The check box's own tag holds the
	 * bound Number, and mainBackground carries the reveal highlight.
	 */
	private static class NumberViewHolder {
		private RelativeLayout checkBox,mainBackground;
		private ImageView imageView;

		public NumberViewHolder(RelativeLayout checkBox_,
				RelativeLayout main_Background, ImageView imageView_) {
			checkBox = checkBox_;
			mainBackground = main_Background;
			imageView = imageView_;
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
}
