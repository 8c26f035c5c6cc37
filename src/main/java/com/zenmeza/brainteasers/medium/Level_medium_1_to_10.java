/*
 * Runs one level of a ten-level memory game: a panel first shows one to four target pictures, then
 * a shuffled grid of pictures appears and a countdown ticks once a second while the player taps
 * cells to find the targets. Control runs from onCreateView, which picks the targets and the timer
 * length, through the chained intro animations in startAniamtion, to the self-rescheduling tick in
 * myHandle. When the tick reaches zero, makecorrect highlights the targets and the next button
 * appears. Grid taps go, by level, to one of four handlers that spend a limited tap budget, score
 * correct picks and mark wrong ones. Progress lives in static fields (level, score, target ids,
 * the mark map), so clicking next replaces this fragment with a new instance that reads them when
 * created.
 */
package com.zenmeza.brainteasers.medium;

import android.annotation.SuppressLint;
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

/**
 * Handles the play-again and next buttons itself; grid taps go through a separate anonymous item
 * listener set up in onCreateView.
 */
public class Level_medium_1_to_10 extends BaseFragment implements View.OnClickListener {
    public static final String LEVEL_ID = "my_level";
    /**
     * The last level: clicking next on it opens the end screen instead of loading another instance
     * of this fragment.
     */
    public static final int MAX_LEVEL = 10;

    /**
     * Keyed by picture drawable id: true means the cell is marked (a found target or a recorded
     * wrong tap), false means an unfound target. It is static, so getTargetValues sets this
     * level's four targets to false before play.
     */
    static HashMap<Integer, Boolean> hashMap = new HashMap<Integer, Boolean>();


    /**
     * Target preview slots in the intro panel; getTargetValues fills as many of them as the level
     * has targets and makes slots two to four visible as needed.
     */
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    /**
     * High score store for the medium mode, read and possibly updated when the next button is
     * clicked.
     */
    StoreHighScore mHighscore;
    private GridView mainGridView;
    private RelativeLayout first_layout;
    private TextView score2;
    /**
     * Replaced by a new adapter each time the grid is reshuffled, so other code should not hold on
     * to an earlier instance.
     */
    public ArrayAdapter<Number> gridAdapter;

    /**
     * Taps spent in this level, right or wrong. Each tap handler stops accepting taps at its
     * budget, and makecorrect sets it to 10 to block all further input. It is an instance field,
     * so the new fragment for the next level starts again at 0.
     */
    public int count = 0;
    Animation animation_still;
    Animation animation_slideleft;
    Animation animation_zoom_out;
    Animation animation_blink;
    Animation animation_seq;
    Animation animation_rotate;
    Animation animation_zoomout;
    Animation animation_zoomin;
    Animation animation_zoom_in;
    Animation animation_zoom_in1;
    Animation animation_bounce;
    Animation animation_scale;
    /**
     * Default shared preferences; its "checkBox" flag, read as true when absent, gates every sound
     * this class plays.
     */
    SharedPreferences prefs;
    private TextView timer;
    /**
     * Read by each timer tick; while it is true the countdown stops rescheduling itself.
     */
    protected boolean pause = false;


    /**
     * Static, so they carry from one fragment instance to the next: level_no selects the level (1
     * to MAX_LEVEL), counter holds the seconds left in the current countdown, total_score the
     * run's points.
     */
    public static int counter = 0, level_no = 1, total_score = 0;

    /**
     * Runs the timer ticks; its pending callbacks are removed on destroy, on play again and before
     * the end screen opens.
     */
    Handler handler1 = new Handler();
    TextView txt_layout_heading;
    public static ArrayList<HashMap<String,Boolean>> arrayList = new ArrayList<HashMap<String,Boolean>>();

    /**
     * Drawable ids of up to four targets (key1 to key4) and of wrongly tapped pictures in tap
     * order (keyX1 to keyX4, 0 when unset). getTargetValues replaces the starting key values
     * before the grid can receive any tap.
     */
    static int key1 = 1, key2 = 2, key3 = 3, key4 = 4, keyX1 = 0, keyX2 = 0, keyX3 = 0, keyX4 = 0;

    private TextView game_level;

    /**
     * Inflates the level screen, loads the animations, restores or resets the score, picks the
     * targets through getTargetValues and starts the intro. The grid listener installed here
     * carries each tap to the scoring handlers.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main, container, false);

        imageView1 = (ImageView) view.findViewById(R.id.imageView1);
        imageView2 = (ImageView) view.findViewById(R.id.imageView2);
        imageView3 = (ImageView) view.findViewById(R.id.imageView3);
        imageView4 = (ImageView) view.findViewById(R.id.imageView4);

        mHighscore = new StoreHighScore(getActivity(), "medium");
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Looked up in the host activity rather than in the inflated view, as is score2 below.
        timer = (TextView) getActivity().findViewById(R.id.timer);

        animation_zoom_out = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_out);
        animation_zoom_in = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
        animation_zoom_in1 = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in_one);
        animation_still = AnimationUtils.loadAnimation(getActivity(), R.anim.no_animation);
        animation_seq = AnimationUtils.loadAnimation(getActivity(), R.anim.sequentai_animation);
        animation_zoomout = AnimationUtils.loadAnimation(getActivity(), R.anim.zoomout);
        animation_zoomin = AnimationUtils.loadAnimation(getActivity(), R.anim.zoomin);
        animation_blink = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        animation_rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_clockwise);
        animation_bounce = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        animation_scale = AnimationUtils.loadAnimation(getActivity(), R.anim.scale);
        animation_slideleft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left);

        // Wrong-tap ids belong to one level; clearing them keeps getView from drawing the previous
        // level's wrong marks on pictures in this grid.
        keyX1 = 0;
        keyX2 = 0;
        keyX3 = 0;
        keyX4 = 0;


        mainGridView = (GridView) view.findViewById(R.id.mainListView);
        first_layout = (RelativeLayout) view.findViewById(R.id.first_layout);
        game_level = (TextView) view.findViewById(R.id.level_no);
        score2 = (TextView) getActivity().findViewById(R.id.score2);

        // From level two on, the running total is reloaded from the mode's private preferences
        // written by update_score. At level one it is zeroed and update_score(0) writes that zero
        // back, so a new run does not inherit an old total. Example: one correct tap on level 1
        // stores 4, and level 2 starts from 4.
        if (Level_medium_1_to_10.level_no > 1) {
            SharedPreferences prefs = getActivity().getSharedPreferences("medium_prefid", Context.MODE_PRIVATE);
            Level_medium_1_to_10.total_score = prefs.getInt("score_prefkey", 0);

        } else {
            Level_medium_1_to_10.total_score = 0;
            update_score(0);
        }

        // The next button stays hidden until the countdown ends; both buttons are routed to
        // onClick.
        next_game.setVisibility(View.INVISIBLE);
        play_again.setOnClickListener(this);
        next_game.setOnClickListener(this);

        String level = getResources().getString(R.string.level);
        game_level.setText(level + " : " + level_no);
        score2.setText(total_score + "");
        // Must run before startAniamtion: it sets the adapter, the keys and counter, which the
        // intro chain and the timer then use.
        getTargetValues(level_no);
        startAniamtion();

        // Routes each tap by level to a handler. The handler's number is its tap budget (one to
        // four taps), matching the number of targets the level shows, and the last argument is the
        // points per correct tap; for example level 9 allows three taps worth 5 points each.
        mainGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                switch (level_no) {
                case 1:
                    tap_counter1(position, item, level_no, 4);
                    break;
                case 2:
                    tap_counter2(position, item, level_no, 3);
                    break;
                case 3:
                    tap_counter3(position, item, level_no, 2);
                    break;
                case 4:
                    tap_counter4(position, item, level_no, 2);
                    break;
                case 5:
                    tap_counter3(position, item, level_no, 3);
                    break;
                case 6:
                    tap_counter4(position, item, level_no, 3);
                    break;
                case 7:
                    tap_counter4(position, item, level_no, 3);
                    break;
                case 8:
                    tap_counter3(position, item, level_no, 4);
                    break;
                case 9:
                    tap_counter3(position, item, level_no, 5);
                    break;
                case 10:
                    tap_counter4(position, item, level_no, 4);
                    break;
                default:
                    break;

                }
            }

            // Allows a single tap. On key1 it marks the cell clean, plays the right sound, adds
            // the points and spends the tap; on any other cell it spends the tap, records the
            // cell's id as keyX1 in the mark map and marks the cell deleted. Either way count
            // becomes 1, so later taps fail the guard.
            private void tap_counter1(int position, View item, int level, int score) {

                if (count < 1) {
                    // The tapped cell's view holder carries its Number in the checkBox tag; the
                    // number's name parses to the picture's drawable id, the same kind of id the
                    // keys hold.
                    NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
                    Number number = (Number) viewHolder.getCheckBox().getTag();
                    int i = Integer.parseInt(number.getName());
                    if (i == key1) {

                        // Skips a target that is already found. With a budget of one it is always
                        // false here, but the same guard in the larger handlers stops a repeat tap
                        // on a found target from scoring twice or spending a tap.
                        if (hashMap.get(key1) == false) {
                            viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                            hashMap.put(key1, true);
                            if (prefs.getBoolean("checkBox", true)) {
                                try {
                                    mediaPlayer_right1.start();
                                } catch (Exception e) {
                                }
                            }

                            update_score(score);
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
                                } catch (Exception e) {
                                }
                            }
                        }
                        viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
                    }
                }

            }

            // Two-tap version covering key1 and key2. A found target tapped again does nothing,
            // while every tap on a non-target spends a tap, including a repeat on the same wrong
            // cell, which is then stored again as the next keyX slot.
            private void tap_counter2(int position, View item, int level, int score) {

                NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
                Number number = (Number) viewHolder.getCheckBox().getTag();
                if (count < 2) {
                    int i = Integer.parseInt(number.getName());
                    if (i == key1 && count < 2) {
                        if (hashMap.get(key1) == false) {
                            viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                            hashMap.put(key1, true);
                            if (prefs.getBoolean("checkBox", true)) {
                                try {
                                    mediaPlayer_right.start();
                                } catch (Exception e) {
                                }
                            }

                            update_score(score);
                            count++;
                            setNotify_color(count, true);

                        }
                    } else if (i == key2) {
                        if (hashMap.get(key2) == false) {
                            viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                            hashMap.put(key2, true);
                            if (prefs.getBoolean("checkBox", true)) {
                                try {
                                    mediaPlayer_right1.start();
                                } catch (Exception e) {
                                }
                            }

                            update_score(score);
                            count++;
                            setNotify_color(count, true);
                        }
                    } else {
                        count++;
                        setNotify_color(count, false);
                        // The wrong tap's slot follows the taps spent so far, not the number of
                        // wrong taps: after one correct tap, a wrong tap makes count 2 and is
                        // stored as keyX2. The wrong sounds alternate between the two players by
                        // that count.
                        if (count == 1) {

                            keyX1 = Integer.parseInt(number.getName());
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
                        viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
                    }
                }
            }

            // Three-tap version covering key1 to key3, used by levels 3, 5, 8 and 9 with 2, 3, 4
            // and 5 points per find.
            private void tap_counter3(int position, View item, int level, int score) {
                NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
                Number number = (Number) viewHolder.getCheckBox().getTag();

                if (count < 3) {
                    int i = Integer.parseInt(number.getName());
                    if (i == key1) {

                        if (hashMap.get(key1) == false) {
                            viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                            hashMap.put(key1, true);
                            if (prefs.getBoolean("checkBox", true)) {
                                try {
                                    mediaPlayer_right.start();
                                } catch (Exception e) {
                                }
                            }

                            update_score(score);
                            count++;
                            setNotify_color(count, true);

                        }
                    } else if (i == key2) {
                        if (hashMap.get(key2) == false) {
                            viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                            hashMap.put(key2, true);
                            if (prefs.getBoolean("checkBox", true)) {
                                try {
                                    mediaPlayer_right1.start();
                                } catch (Exception e) {
                                }
                            }

                            update_score(score);
                            count++;
                            setNotify_color(count, true);
                        }
                    } else if (i == key3) {
                        if (hashMap.get(key3) == false) {
                            viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                            hashMap.put(key3, true);
                            if (prefs.getBoolean("checkBox", true)) {
                                try {
                                    mediaPlayer_right.start();
                                } catch (Exception e) {
                                }
                            }

                            update_score(score);
                            count++;
                            setNotify_color(count, true);

                        }

                    } else {
                        // Example at level 5: right, wrong, wrong moves count to 1, 2 and 3, adds
                        // 3 points once and stores the two wrong ids as keyX2 and keyX3.
                        count++;
                        setNotify_color(count, false);
                        if (count == 1) {

                            keyX1 = Integer.parseInt(number.getName());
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
                        // Marks the wrong cell directly; after a reshuffle getView redraws the
                        // mark from the map wherever the picture lands.
                        viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
                    }

                }
            }

            // Four-tap version covering key1 to key4, used by levels 4, 6, 7 and 10.
            private void tap_counter4(int position, View item, int level, int score) {
                NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
                Number number = (Number) viewHolder.getCheckBox().getTag();
                if (count < 4) {
                    int i = Integer.parseInt(number.getName());
                    if (i == key1) {

                        if (hashMap.get(key1) == false) {
                            viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                            hashMap.put(key1, true);
                            if (prefs.getBoolean("checkBox", true)) {
                                try {
                                    mediaPlayer_right.start();
                                } catch (Exception e) {
                                }
                            }

                            update_score(score);
                            count++;
                            setNotify_color(count, true);

                        }
                    } else if (i == key2) {
                        if (hashMap.get(key2) == false) {
                            viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                            hashMap.put(key2, true);
                            if (prefs.getBoolean("checkBox", true)) {
                                try {
                                    mediaPlayer_right1.start();
                                } catch (Exception e) {
                                }
                            }

                            update_score(score);
                            count++;
                            setNotify_color(count, true);
                        }
                    } else if (i == key3) {
                        if (hashMap.get(key3) == false) {
                            viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                            hashMap.put(key3, true);
                            if (prefs.getBoolean("checkBox", true)) {
                                try {
                                    mediaPlayer_right.start();
                                } catch (Exception e) {
                                }
                            }

                            update_score(score);
                            count++;
                            setNotify_color(count, true);

                        }
                    } else if (i == key4) {
                        if (hashMap.get(key4) == false) {
                            viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                            hashMap.put(key4, true);
                            if (prefs.getBoolean("checkBox", true)) {
                                try {
                                    mediaPlayer_right1.start();
                                } catch (Exception e) {
                                }
                            }

                            update_score(score);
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
                        // keyX4 is drawn by getView only on levels 6, 7 and 10.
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

            }
        });
        return view;
    }

    /**
     * Schedules one tick a second later on handler1. A tick that finds time left decrements
     * counter and schedules the next, so one call starts a chain; the tick that finds counter at
     * zero reveals the answer through makecorrect and schedules nothing.
     */
    private void myHandle() {
        handler1.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Levels 1 to 4 only count down. Level 1 starts at 4, so ticks take counter 4 to 0
                // and the fifth tick, about five seconds after the grid has zoomed in, reveals the
                // targets.
                if (level_no == 1 || level_no == 2 || level_no == 3 || level_no == 4)
                    if (counter >= 0) {
                        if (counter == 0) {
                            makecorrect(level_no);
                            next_game.setVisibility(View.VISIBLE);
                        } else if (!pause) {
                            counter--;
                            myHandle();
                            // The display shows the value after the decrement, so it reads one
                            // less than the value the tick began with.
                            timer.setText("" + counter);
                            if (prefs.getBoolean("checkBox", true)) {
                                try {
                                    mediaPlayer_time.start();
                                } catch (Exception e) {
                                }
                            }
                        }

                    }
                // Levels 5 to 10 restart the cell animation on every tick and rearrange the grid
                // every other second.
                if (level_no == 5 || level_no == 6 || level_no == 7 || level_no == 8 || level_no == 9 || level_no == 10) {
                    makeAnimation();
                    if (counter >= 0) {
                        if (counter == 0) {
                            makecorrect(level_no);
                            next_game.setVisibility(View.VISIBLE);
                        } else {
                            if (counter % 2 == 0) {
                            }
                            // At level 8 counter starts at 7, so the grid is reshuffled on the
                            // ticks that see 7, 5, 3 and 1, and the eighth tick sees 0 and
                            // reveals. This runs before the pause check, so a paused tick still
                            // reshuffles. Rebuilding the adapter re-runs getView, which redraws
                            // found and wrong marks from the mark map so they follow their
                            // pictures to new cells.
                            if (counter % 2 == 1) {
                                Collections.shuffle(NumberList);
                                gridAdapter = new NumberArrayAdapter(getActivity(), NumberList);
                                mainGridView.setAdapter(gridAdapter);
                                gridAdapter.notifyDataSetChanged();
                                mainGridView.invalidateViews();
                            }
                            if (!pause) {
                                counter--;
                                myHandle();
                                if (prefs.getBoolean("checkBox", true)) {
                                    try {
                                        mediaPlayer_time.start();
                                    } catch (Exception e) {
                                    }
                                }
                                timer.setText("" + counter);
                            }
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
     * Chains the intro: the target panel zooms in with a sound, holds still, zooms out and is
     * replaced by the grid, whose zoom-in starts the cell animation and, once finished, the
     * countdown. Each step is started from the previous animation's end listener, so the order
     * depends on these listeners.
     */
    private void startAniamtion() {
        first_layout.startAnimation(animation_zoom_in1);

        animation_zoom_in1.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Sound plays only when the "checkBox" preference is on; playback failures are
                // swallowed so a sound problem cannot stop the intro.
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
                // The play-again button becomes available once the panel has zoomed in.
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
                // The target panel is removed from layout and the grid takes its place before the
                // grid's zoom-in starts.
                first_layout.setVisibility(View.GONE);
                mainGridView.setVisibility(View.VISIBLE);
                mainGridView.startAnimation(animation_zoom_in);

            }
        });

        animation_zoom_in.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

                // The cells start moving (slide, blink or rotate by level) as they zoom in.
                makeAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The countdown begins only after the grid has fully zoomed in, so intro time is
                // not taken from the player.
                myHandle();
            }
        });

    }

    /**
     * Adds the points to the static total, shows it and stores it with commit, which writes
     * synchronously before returning, so the next level's onCreateView can read the new value. A
     * fixed Level value of 5 is written alongside each time.
     */
    public void update_score(int score) {

        total_score = total_score + score;

        score2.setText("" + total_score);
        SharedPreferences preferences = getActivity().getSharedPreferences("medium_prefid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("score_prefkey", total_score);
        editor.putInt("Level", 5);
        editor.commit();
    }

    /**
     * Ends input and shows the answer. Setting count to 10 exceeds every handler's budget (at most
     * 4), so taps are ignored from here on. Each target cell gets the highlight frame animation;
     * key2 and key3 are checked only from levels 2 and 3 up, key4 only on levels 4, 6, 7 and 10,
     * so level 8 highlights three cells and level 10 four.
     */
    public void makecorrect(int level) {
        count = 10;
        next_game.setVisibility(View.VISIBLE);
        int animation_id = R.drawable.highlight_animation;
        NumberViewHolder viewHolder1;
        int size1 = mainGridView.getChildCount();
        for (int i = 0; i < size1; i++) {

            // Walks only the child views the grid currently has attached, reading each one's
            // Number back from its view holder.
            viewHolder1 = (NumberViewHolder) mainGridView.getChildAt(i).getTag();
            Number number = (Number) viewHolder1.getCheckBox().getTag();
            int i1 = Integer.parseInt(number.getName());
            if (i1 == key1) {
                viewHolder1.getMainBackgroung().setBackgroundResource(animation_id);
                // The cast depends on highlight_animation being a frame-animation drawable;
                // starting it is what makes the highlight move.
                AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder1.getMainBackgroung().getBackground();
                frameAnimation.start();
            }
            if (level_no == 2 || level_no == 3 || level_no == 4 || level_no == 5 || level_no == 6 || level_no == 7 || level_no == 8 || level_no == 9 || level_no == 10) {
                int i2 = Integer.parseInt(number.getName());
                if (i2 == key2) {
                    viewHolder1.getMainBackgroung().setBackgroundResource(animation_id);
                    AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder1.getMainBackgroung().getBackground();
                    frameAnimation.start();
                }
            }
            if (level_no == 3 || level_no == 4 || level_no == 5 || level_no == 6 || level_no == 7 || level_no == 8 || level_no == 9 || level_no == 10)
                if (Integer.parseInt(number.getName()) == key3) {
                    viewHolder1.getMainBackgroung().setBackgroundResource(animation_id);
                    AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder1.getMainBackgroung().getBackground();
                    frameAnimation.start();
                }
            if ((level_no == 4 || level_no == 6 || level_no == 7 || level_no == 10))
                if (Integer.parseInt(number.getName()) == key4) {
                    viewHolder1.getMainBackgroung().setBackgroundResource(animation_id);
                    AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder1.getMainBackgroung().getBackground();
                    frameAnimation.start();
                }
        }
    }

    // Start of class---------------------------------
    static class NumberViewHolder {
        /**
         * mainBackground takes the reveal highlight, checkBox holds the cell's Number in its tag
         * and shows the found or wrong mark, imageView shows the picture.
         */
        private RelativeLayout mainBackground;
        private RelativeLayout checkBox;
        private ImageView imageView;

        public NumberViewHolder(RelativeLayout checkBox, RelativeLayout main_Background, ImageView imageView) {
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
     * Builds grid cells from a list of Numbers, reusing cells through a view holder stored in each
     * cell's tag. Marks are drawn from the static map and keys rather than kept in the cell, so
     * they survive reshuffles and adapter rebuilds.
     */
    private static class NumberArrayAdapter extends ArrayAdapter<Number> {
        /**
         * When true, pictures are hidden on levels 5 to 9; the two-argument constructor leaves it
         * false.
         */
        Boolean boolean1 = false;
        private LayoutInflater inflater;

        public NumberArrayAdapter(Context context, ArrayList<Number> NumberList) {
            super(context, R.layout.grid_item_layout, R.id.rowTextView, NumberList);
            inflater = LayoutInflater.from(context);
        }

        public NumberArrayAdapter(Context context, ArrayList<Number> NumberList, boolean b) {
            super(context, R.layout.grid_item_layout, R.id.rowTextView, NumberList);
            inflater = LayoutInflater.from(context);
            this.boolean1 = b;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Number number = getItem(position);
            NumberViewHolder viewHolder;
            RelativeLayout checkBox;
            RelativeLayout Main;
            ImageView imageView;
            if (convertView == null) {

                // A new cell gets its view holder in the tag; the recycled branch reads the same
                // three views back from it.
                convertView = inflater.inflate(R.layout.grid_item_layout, null);
                Main = (RelativeLayout) convertView.findViewById(R.id.mainBackground);
                imageView = (ImageView) convertView.findViewById(R.id.rowImageView);
                checkBox = (RelativeLayout) convertView.findViewById(R.id.CheckBox01);
                convertView.setTag(new NumberViewHolder(checkBox, Main, imageView));
            } else {
                viewHolder = (NumberViewHolder) convertView.getTag();
                checkBox = viewHolder.getCheckBox();
                imageView = viewHolder.getImageView();
                Main = viewHolder.getMainBackgroung();
                // A recycled cell drops its previous item's mark; the item's own is redrawn below.
                checkBox.setBackgroundResource(0);
            }
            // Tap handlers and makecorrect read the Number back from this tag to learn which
            // picture a cell shows.
            checkBox.setTag(number);
            // The number's name is a drawable id, so the cell shows the same picture the keys
            // refer to.
            imageView.setImageResource(Integer.parseInt(number.getName()));
            // Visibility is set only on levels 5 to 9; on other levels the layout's own setting
            // stands.
            if (level_no == 5 || level_no == 6 || level_no == 7 || level_no == 8 || level_no == 9) {
                if (boolean1) {
                    imageView.setVisibility(View.INVISIBLE);
                } else
                    imageView.setVisibility(View.VISIBLE);
            }
            // Found targets are drawn clean. Each map lookup happens only after the id matches a
            // key or a recorded wrong id, and each of those was put in the map when it was
            // assigned.
            if (Integer.parseInt(number.getName()) == key1) {
                if (hashMap.get(key1) == true) {
                    checkBox.setBackgroundResource(R.drawable.clean);
                }
            }
            if (Integer.parseInt(number.getName()) == key2) {
                if (hashMap.get(key2) == true) {
                    checkBox.setBackgroundResource(R.drawable.clean);
                }
            }
            if (Integer.parseInt(number.getName()) == key3) {
                if (hashMap.get(key3) == true) {
                    checkBox.setBackgroundResource(R.drawable.clean);
                }
            }
            if (Integer.parseInt(number.getName()) == key4) {
                if (hashMap.get(key4) == true) {
                    checkBox.setBackgroundResource(R.drawable.clean);
                }
            }
            // Recorded wrong taps are drawn deleted; after the clear at the top, a cell shows no
            // mark unless one of these checks matches.
            if (Integer.parseInt(number.getName()) == keyX1) {
                if (hashMap.get(keyX1) == true) {
                    checkBox.setBackgroundResource(R.drawable.delete);
                }
            }
            if (Integer.parseInt(number.getName()) == keyX2) {
                if (hashMap.get(keyX2) == true) {
                    checkBox.setBackgroundResource(R.drawable.delete);
                }
            }
            if (Integer.parseInt(number.getName()) == keyX3) {
                if (hashMap.get(keyX3) == true) {
                    checkBox.setBackgroundResource(R.drawable.delete);
                }
            }
            // The fourth wrong slot is drawn only on levels 6, 7 and 10.
            if ((level_no == 6 || level_no == 7 || level_no == 10))
                if (Integer.parseInt(number.getName()) == keyX4) {
                    if (hashMap.get(keyX4) == true) {
                        checkBox.setBackgroundResource(R.drawable.delete);
                    }
                }
            return convertView;
        }
    }//End of class

    /**
     * Play again and next are the only buttons this listener acts on; any other id falls through
     * the switch.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.play_again:
                // Pending ticks are removed first so none runs against this fragment after it is
                // replaced.
                handler1.removeCallbacksAndMessages(null);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new StartActivity()).commit();
                break;
            case R.id.next_game:
                // The stored best comes back as a string under the "email" entry. If it does not
                // parse as an integer, the catch skips both updates and the level still advances.
                // A best of 0, or one below the total, is replaced by the current total; for
                // example best 12 and total 15 stores 15.
                String highScore = mHighscore.getUserDetails().get("email");
                try {
                    int bestScore = Integer.parseInt(highScore);
                    if (bestScore == 0) {
                        String totalScore = String.valueOf(Level_medium_1_to_10.total_score);
                        mHighscore.createHighScore(totalScore);
                    }
                    if (bestScore < Level_medium_1_to_10.total_score) {
                        String totalScore = String.valueOf(Level_medium_1_to_10.total_score);
                        mHighscore.createHighScore(totalScore);
                    }
                } catch (NumberFormatException nfe) {
                    // String is not an Integer
                }

                // On the last level the timer is stopped and the end screen opens with type 2;
                // level_no stays at MAX_LEVEL.
                if (Level_medium_1_to_10.level_no == MAX_LEVEL) {
                    handler1.removeCallbacksAndMessages(null);
                    Intent intent = new Intent(getActivity(), EndActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }

                // The incremented static level_no is what the new instance's onCreateView reads to
                // set up the next level.
                if (Level_medium_1_to_10.level_no < MAX_LEVEL) {
                    Level_medium_1_to_10.level_no = Level_medium_1_to_10.level_no + 1;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Level_medium_1_to_10()).commit();
                }
            break;
        }
    }

    /**
     * Picks the level's targets and countdown length. After a shuffle, the first four pictures
     * become key1 to key4 on every level and all four start unfound in the mark map, even where
     * the level shows fewer, so NumberList must hold at least four items. The switch sets counter
     * (4 at level 1 up to 7 at levels 8 to 10), fills the preview slots with as many targets as
     * the level uses and passes that count to setVisiblityOfNotification.
     */
    public void getTargetValues(int level_no) {

        Collections.shuffle(NumberList);
        gridAdapter = new NumberArrayAdapter(getActivity(), NumberList);
        mainGridView.setAdapter(gridAdapter);
        key1 = Integer.parseInt(NumberList.get(0).getName());
        key2 = Integer.parseInt(NumberList.get(1).getName());
        key3 = Integer.parseInt(NumberList.get(2).getName());
        key4 = Integer.parseInt(NumberList.get(3).getName());
        hashMap.put(key1, false);
        hashMap.put(key2, false);
        hashMap.put(key3, false);
        hashMap.put(key4, false);
        switch (level_no) {
        case 1:
            counter = 4;
            imageView1.setImageResource(key1);
            setVisiblityOfNotification(1);
            break;
        case 2:
            counter = 5;
            setVisiblityOfNotification(2);
            imageView2.setVisibility(View.VISIBLE);
            imageView1.setImageResource(key1);
            imageView2.setImageResource(key2);
            break;
        case 3:
            counter = 6;
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            imageView1.setImageResource(key1);
            imageView2.setImageResource(key2);
            imageView3.setImageResource(key3);
            setVisiblityOfNotification(3);
            break;
        case 4:
            counter = 6;
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            imageView4.setVisibility(View.VISIBLE);
            imageView1.setImageResource(key1);
            imageView2.setImageResource(key2);
            imageView3.setImageResource(key3);
            imageView4.setImageResource(key4);
            setVisiblityOfNotification(4);
            break;
        // Levels 5 to 10 reuse the three- or four-target setups of the earlier levels; their extra
        // difficulty comes from the per-tick reshuffling and animation in myHandle.
        case 5:
            counter = 5;
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            imageView1.setImageResource(key1);
            imageView2.setImageResource(key2);
            imageView3.setImageResource(key3);
            setVisiblityOfNotification(3);
            break;
        case 6:
            counter = 6;
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            imageView4.setVisibility(View.VISIBLE);
            imageView1.setImageResource(key1);
            imageView2.setImageResource(key2);
            imageView3.setImageResource(key3);
            imageView4.setImageResource(key4);
            setVisiblityOfNotification(4);
            break;
        case 7:
            counter = 6;
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            imageView4.setVisibility(View.VISIBLE);
            imageView1.setImageResource(key1);
            imageView2.setImageResource(key2);
            imageView3.setImageResource(key3);
            imageView4.setImageResource(key4);
            setVisiblityOfNotification(4);
            break;
        case 8:
            counter = 7;
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            imageView1.setImageResource(key1);
            imageView2.setImageResource(key2);
            imageView3.setImageResource(key3);
            setVisiblityOfNotification(3);
            break;
        case 9:
            counter = 7;//global value
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            imageView1.setImageResource(key1);
            imageView2.setImageResource(key2);
            imageView3.setImageResource(key3);
            setVisiblityOfNotification(3);
            break;
        case 10:
            counter = 7;//global value
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            imageView4.setVisibility(View.VISIBLE);
            imageView1.setImageResource(key1);
            imageView2.setImageResource(key2);
            imageView3.setImageResource(key3);
            imageView4.setImageResource(key4);
            setVisiblityOfNotification(4);
            break;
        default:
            break;

        }
        // Shows the starting value before the first tick; each tick then shows the value after its
        // decrement.
        timer.setText("" + counter);
        // Reorders the same list the adapter was just built on, so the cells it lays out no longer
        // put the four targets in the first positions.
        Collections.shuffle(NumberList);

    }

    /**
     * Restarts an animation on the picture of each cell the grid currently has attached: slide
     * left on levels 1 to 4, blink on 5 to 7 and clockwise rotation on 8 to 10.
     */
    public void makeAnimation() {
        NumberViewHolder viewHolder1;

        int size1 = mainGridView.getChildCount();
        for (int i = 0; i < size1; i++) {
            viewHolder1 = (NumberViewHolder) mainGridView.getChildAt(i).getTag();
            if (level_no == 1 || level_no == 2 || level_no == 3 || level_no == 4)
                viewHolder1.getImageView().startAnimation(animation_slideleft);
            if (level_no == 5 || level_no == 6 || level_no == 7)
                viewHolder1.getImageView().startAnimation(animation_blink);
            if (level_no == 8 || level_no == 9 || level_no == 10)
                viewHolder1.getImageView().startAnimation(animation_rotate);
        }
    }

}
