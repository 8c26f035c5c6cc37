/*
 * Runs one timed round of an image-matching game. The round shows the level's target images, zooms
 * them away through a chain of animations, then reveals a shuffled grid where the player taps
 * cells while a one-second countdown runs. Each next_game click replaces this fragment with a new
 * instance, so level number, score, countdown and found-target state are kept in static fields.
 * onCreateView takes the targets from the first entries of NumberList before shuffling it. The
 * animation chain ends by starting myHandle's ticks, and makecorrect highlights the targets when
 * time runs out. update_score adds points and saves the running total to preferences, where the
 * next level reads it back.
 */
package com.zenmeza.brainteasers.easy;

import android.content.Context;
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
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeza.brainteasers.BaseFragment;
import com.zenmeza.brainteasers.R;
import com.zenmeza.brainteasers.StartActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseFragment
{
    /**
     * Loaded in onCreateView and chained by listeners in startAniamtion: zoom_in1, then still,
     * then zoom_out on the target layout, then zoom_in on the grid; animation_seq is shared by
     * every visible cell's text.
     */
    Animation animation_zoom_out, animation_zoom_in, animation_still, animation_zoom_in1, animation_seq;
    public static final String LEVEL_ID = "my_level";
    /**
     * Static so the values outlive the fragment. level_no picks the setup branch and the tap rule,
     * counter is the seconds left that myHandle decrements, and total_score mirrors the
     * "score_prefkey" preference.
     */
    public static int total_score, counter = 0, level_no = 0;
    private ArrayAdapter<Number> gridAdapter;
    /**
     * Posts the one-second countdown ticks; its pending callbacks are cleared on play again and in
     * onDestroy.
     */
    Handler handler1 = new Handler();
    /**
     * Maps each target key to whether it has been found this level. Entries are put false in
     * onCreateView and set true on the first correct tap, so tapping a found target again scores
     * nothing. Entries are never removed here, so keys from earlier levels stay in the map; only
     * the current level's keys are looked up.
     */
    static HashMap<Integer, Boolean> hashMap = new HashMap<Integer, Boolean>();
    /**
     * Set true on a wrong tap in levels 3 and 4.
     */
    public static boolean my_flag = false;
    SharedPreferences prefs;
    /**
     * key1 to key4 hold the drawable resource ids of the current targets and are compared with
     * each tapped cell's parsed name; the keyX values are reset to 0 each time a view is created.
     */
    static int key1 = 1, key2 = 2, key3 = 3, key4 = 4, keyX1 = 0, keyX2 = 0, keyX3 = 0, keyX4 = 0;
    /**
     * next_game opens a new MainActivity while level_no is below this; at this level it moves on
     * to NextActivity instead.
     */
    public final static int MAX_LEVEL = 4; // add max level of this component

    private GridView mainGridView;
    Button play_again, next_game;
    private RelativeLayout first_layout;
    private TextView timer, score2, game_level;
    /**
     * Set true after a correct tap; level_1 acts only while it is false.
     */
    public boolean flag;
    /**
     * Taps made this level. The grid listener accepts taps only while count is below the level
     * number, and makecorrect sets it to 10 to block any more.
     */
    public int count = 0;
    public boolean[] flag2 = new boolean[2];
    /**
     * Only the first three slots are filled (levels 2 and 3); level 3 compares tapped cells
     * against these, while the other levels compare against the keys.
     */
    private int[] target_number = new int[5]; //represent 5 diffrent target
    /**
     * While true, a countdown tick neither decrements nor reposts, so the tick chain ends and the
     * timer stays where it is.
     */
    protected boolean pause = false;

    /**
     * Builds the level. It loads preferences and animations, finds the views, restores or resets
     * the score, and fills in targets, timer and notification for level_no. It then shuffles the
     * list, starts the animation chain and wires the button, grid and adapter.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.activity_main, container, false);
        RelativeLayout layout = (RelativeLayout) getActivity().findViewById(R.id.inner_content);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        keyX1 = 0;
        keyX2 = 0;
        keyX3 = 0;
        keyX4 = 0;
        animation_zoom_out = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_out);
        animation_zoom_in = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
        animation_zoom_in1 = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in_one);
        animation_still = AnimationUtils.loadAnimation(getActivity(), R.anim.no_animation);
        animation_seq = AnimationUtils.loadAnimation(getActivity(), R.anim.sequentai_animation);

        mainGridView = (GridView) view.findViewById(R.id.mainListView);
        first_layout = (RelativeLayout) view.findViewById(R.id.first_layout);
        game_level = (TextView) view.findViewById(R.id.level_no);
        // These four views are looked up in the host activity rather than the inflated view, so
        // they must already exist in the activity's layout when this view is created.
        score2 = (TextView) getActivity().findViewById(R.id.score2);
        timer = (TextView) getActivity().findViewById(R.id.timer);
        next_game = (Button) getActivity().findViewById(R.id.next_game);
        play_again = (Button) getActivity().findViewById(R.id.play_again);
        play_again.setVisibility(View.INVISIBLE);
        play_again.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Pending ticks are cleared before leaving so the countdown does not keep running
                // for a fragment that is being replaced.
                handler1.removeCallbacksAndMessages(null);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new StartActivity()).commit();
            }
        });
        next_game.setVisibility(View.INVISIBLE);

        // Levels 0 and 1 start from zero, and higher levels continue from the total update_score
        // last saved. For example, a correct level 1 tap saves 4, so level 2 opens with a total of
        // 4.
        if (level_no > 1)
        {
            // carry over the score stored by the previous level
            SharedPreferences prefs_score = getActivity().getSharedPreferences("easy_prefid", Context.MODE_PRIVATE);
            total_score = prefs_score.getInt("score_prefkey", 0);
        } else
        {
            total_score = 0; //total score reset
            // update_score adds the zero total to itself and writes it out, so a score left from
            // an earlier run is overwritten with 0.
            update_score(total_score); //storing the reset score
        }
        String level = getResources().getString(R.string.level);
        game_level.setText(level + " : " + level_no);
        score2.setText(total_score + "");
        if (level_no == 1)
        {
            setVisiblityOfNotification(1);
            // Targets are the first list entries, taken before the shuffle near the end of this
            // method, so their cells land at random grid positions. The name is parsed as an int
            // and used as a drawable resource id; a name that is not a number throws
            // NumberFormatException.
            target_number[0] = Integer.parseInt(NumberList.get(0).getName());
            key1 = target_number[0];

            ImageView imageView1 = (ImageView) view.findViewById(R.id.imageView1);
            imageView1.setImageResource(key1);

            // Starting seconds are 4 for level 1, 5 for level 2 and 6 for levels 3 and 4. With
            // level 1, ticks show 3, 2, 1, 0, and the fifth tick, about five seconds in, calls
            // makecorrect.
            counter = 4; // give normal time for every level you must adjust it every level

            timer.setText(counter + ""); //updating the timer
            // Marks the single target as not yet found, which level_1 does not consult but
            // makecorrect's key1 match relies on.
            hashMap.put(key1, false);
        }
        if (level_no == 2)
        {
            counter = 5;
            setVisiblityOfNotification(2);
            timer.setText(counter + "");

            target_number[0] = Integer.parseInt(NumberList.get(0).getName());
            target_number[1] = Integer.parseInt(NumberList.get(1).getName());

            key1 = target_number[0];
            key2 = target_number[1];

            ImageView imageView1 = (ImageView) view.findViewById(R.id.imageView1);
            imageView1.setImageResource(key1);

            ImageView imageView2 = (ImageView) view.findViewById(R.id.imageView2);
            imageView2.setImageResource(key2);
            imageView2.setVisibility(View.VISIBLE);

            hashMap.put(key1, false);
            hashMap.put(key2, false);
        }
        if (level_no == 3)
        {
            counter = 6;
            timer.setText(counter + "");
            setVisiblityOfNotification(3);

            target_number[0] = Integer.parseInt(NumberList.get(0).getName());
            target_number[1] = Integer.parseInt(NumberList.get(1).getName());
            target_number[2] = Integer.parseInt(NumberList.get(2).getName());

            key1 = target_number[0];
            key2 = target_number[1];
            key3 = target_number[2];

            ImageView imageView1 = (ImageView) view.findViewById(R.id.imageView1);
            imageView1.setImageResource(key1);

            ImageView imageView2 = (ImageView) view.findViewById(R.id.imageView2);
            imageView2.setImageResource(key2);
            imageView2.setVisibility(View.VISIBLE);

            ImageView imageView3 = (ImageView) view.findViewById(R.id.imageView3);
            imageView3.setImageResource(key3);
            imageView3.setVisibility(View.VISIBLE);

            hashMap.put(key1, false);
            hashMap.put(key2, false);
            hashMap.put(key3, false);
        }
        if (level_no == 4)
        {
            counter = 6;
            setVisiblityOfNotification(4);
            timer.setText(counter + "");

            // Level 4 sets the keys straight from the list without filling target_number.
            key1 = Integer.parseInt(NumberList.get(0).getName());
            key2 = Integer.parseInt(NumberList.get(1).getName());
            key3 = Integer.parseInt(NumberList.get(2).getName());
            key4 = Integer.parseInt(NumberList.get(3).getName());

            ImageView imageView1 = (ImageView) view.findViewById(R.id.imageView1);
            imageView1.setImageResource(key1);

            ImageView imageView2 = (ImageView) view.findViewById(R.id.imageView2);
            imageView2.setImageResource(key2);
            imageView2.setVisibility(View.VISIBLE);

            ImageView imageView3 = (ImageView) view.findViewById(R.id.imageView3);
            imageView3.setImageResource(key3);
            imageView3.setVisibility(View.VISIBLE);

            ImageView imageView4 = (ImageView) view.findViewById(R.id.imageView4);
            imageView4.setImageResource(key4);
            imageView4.setVisibility(View.VISIBLE);

            hashMap.put(key1, false);
            hashMap.put(key2, false);
            hashMap.put(key3, false);
            hashMap.put(key4, false);
        }

        // Shuffles after the targets are chosen; the adapter below receives this shuffled order.
        Collections.shuffle(NumberList); //Suffling numbers here
        // The countdown does not start here; it begins only when the grid's zoom-in ends.
        startAniamtion();

        next_game.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clears the correct-tap flag before leaving this level.
                flag = false;
                // For example, from level 3 level_no becomes 4 and a new MainActivity loads it.
                // From level 4 it becomes 5 and NextActivity opens with its own level_no set to 5.
                if (level_no < MAX_LEVEL)
                {
                    level_no++;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new MainActivity()).commit();
                } else
                {
                    level_no++;
                    NextActivity.level_no = 5;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new NextActivity()).commit();
                }
            }
        });

        mainGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id)
            {
                // A tap is passed on only while count is below the level number. Level 1 counts
                // every tap, while levels 2 to 4 do not count a repeat tap on a target already
                // found.
                switch (level_no)
                {
                    case 1:
                        if (count < 1)
                        {
                            level_1(position, item);
                        }
                        break;
                    case 2:
                        if (count < 2)
                        {
                            level_2(position, item);
                        }
                        break;
                    case 3:
                        if (count < 3)
                        {
                            level_3(position, item);
                        }
                        break;
                    case 4:
                        if (count < 4)
                        {
                            level_4(position, item);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The adapter shows NumberList in its shuffled order; each cell's image comes from the
        // Number's name.
        gridAdapter = new NumberArrayAdapter(getActivity(), NumberList); //NumberList send to adapter
        mainGridView.setAdapter(gridAdapter);
        return view;
    }

    /**
     * Compares the tapped cell's parsed name with key1 to key4. A first tap on a target marks it
     * found, shows the clean background, adds 2 and counts the tap. Any other cell counts a tap,
     * shows the delete background and sets my_flag. For example, finding all four targets adds 8
     * and brings count to 4, after which the grid listener ignores taps.
     */
    protected void level_4(int position, View item)
    {
        // The cell's tag is the holder set in getView, and the holder's container carries the
        // Number it displays.
        NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
        Number number = (Number) viewHolder.getCheckBox().getTag();
        if (Integer.parseInt(number.getName()) == key1)
        {
            if (!hashMap.get(key1))
            {
                hashMap.put(key1, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                // Sounds play only when the "checkBox" preference is true, which is the default
                // when it is unset.
                if (prefs.getBoolean("checkBox", true))
                {
                    // A failing sound start is swallowed so the tap still scores.
                    try
                    {
                        mediaPlayer_right.start();
                    } catch (Exception e)
                    {
                    }
                }
                update_score(2);
                count += 1;
                setNotify_color(count, true);
                flag = true;
            }
        } else if (Integer.parseInt(number.getName()) == key2)
        {
            if (!hashMap.get(key2))
            {
                hashMap.put(key2, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true))
                {
                    try
                    {
                        mediaPlayer_right1.start();
                    } catch (Exception e)
                    {
                    }
                }
                update_score(2);
                imageView2.setImageResource(R.drawable.green);
                count += 1;
                setNotify_color(count, true);
                flag = true;
            }
        } else if (Integer.parseInt(number.getName()) == key3)
        {
            if (!hashMap.get(key3))
            {
                hashMap.put(key3, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true))
                {
                    try
                    {
                        mediaPlayer_right.start();
                    } catch (Exception e)
                    {
                    }
                }
                update_score(2);
                imageView3.setImageResource(R.drawable.green);
                count += 1;
                setNotify_color(count, true);
                flag = true;
            }
        } else if (Integer.parseInt(number.getName()) == key4)
        {

            if (!hashMap.get(key4))
            {
                hashMap.put(key4, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true))
                {
                    try
                    {
                        mediaPlayer_right1.start();
                    } catch (Exception e)
                    {
                    }
                }
                update_score(2);
                imageView4.setImageResource(R.drawable.green);
                count += 1;
                setNotify_color(count, true);
                flag = true;
            }
        } else
        {
            // A wrong tap uses up one of the four allowed taps.
            count += 1;
            setNotify_color(count, false);
            viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
            if (prefs.getBoolean("checkBox", true))
            {
                try
                {
                    mediaPlayer_wrong.start();
                } catch (Exception e)
                {
                }
            }
            flag = false;
            my_flag = true;
        }
    }

    /**
     * Works like level_4 with three targets, 2 points each, but matches against target_number
     * while recording found state under key1 to key3, which were set to the same values in
     * onCreateView.
     */
    protected void level_3(int position, View item)
    {
        NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
        Number number = (Number) viewHolder.getCheckBox().getTag();
        if (Integer.parseInt(number.getName()) == target_number[0])
        {
            if (!hashMap.get(key1))
            {
                hashMap.put(key1, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true))
                {
                    try
                    {
                        mediaPlayer_right.start();
                    } catch (Exception e)
                    {
                    }
                }
                update_score(2);
                count += 1;
                setNotify_color(count, true);
                flag = true;
            }
        } else if (Integer.parseInt(number.getName()) == target_number[1])
        {

            if (!hashMap.get(key2))
            {
                hashMap.put(key2, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true))
                {
                    try
                    {
                        mediaPlayer_right1.start();
                    } catch (Exception e)
                    {
                    }
                }
                update_score(2);
                count += 1;
                setNotify_color(count, true);
                flag = true;
            }
        } else if (Integer.parseInt(number.getName()) == target_number[2])
        {
            if (!hashMap.get(key3))
            {
                hashMap.put(key3, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true))
                {
                    try
                    {
                        mediaPlayer_right.start();
                    } catch (Exception e)
                    {
                    }
                }
                update_score(2);
                count += 1;
                setNotify_color(count, true);
                flag = true;
            }
        } else
        {
            // A wrong tap uses up one of the three allowed taps and shows the delete background.
            count += 1;
            setNotify_color(count, false);
            if (prefs.getBoolean("checkBox", true))
            {
                try
                {
                    mediaPlayer_wrong.start();
                } catch (Exception e)
                {
                }
            }
            viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
            flag = false;
            my_flag = true;
        }
    }

    /**
     * Two targets, 3 points each, so a level with both found adds 6. A repeat tap on a found
     * target changes nothing, and a wrong tap counts without scoring.
     */
    protected void level_2(int position, View item)
    {
        NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
        Number number = (Number) viewHolder.getCheckBox().getTag();
        // Logs the tapped Number's id and name next to both keys.
        Log.i("id", number.getId() + "key1" + key1 + "," + key2 + "Name" + number.getName());
        if (Integer.parseInt(number.getName()) == key1)
        {
            if (!hashMap.get(key1))
            {
                hashMap.put(key1, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true))
                {
                    try
                    {
                        mediaPlayer_right.start();
                    } catch (Exception e)
                    {
                    }
                }
                update_score(3);
                count += 1;
                setNotify_color(count, true);
                flag = true;
            }
        } else if (Integer.parseInt(number.getName()) == key2)
        {
            if (!hashMap.get(key2))
            {
                hashMap.put(key2, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true))
                {
                    try
                    {
                        mediaPlayer_right1.start();
                    } catch (Exception e)
                    {
                    }
                }
                update_score(3);
                count += 1;
                setNotify_color(count, true);
                flag = true;
            }
        } else
        {
            count += 1;
            setNotify_color(count, false);
            viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
            if (prefs.getBoolean("checkBox", true))
            {
                try
                {
                    mediaPlayer_wrong.start();
                } catch (Exception e)
                {
                }
            }
            flag = false;
        }
        if (count > 1)
        {
        }

    }

    /**
     * Allows a single decision. A cell whose name equals key1 as decimal text adds 4 and turns
     * imageView1 green, and any other cell turns it red. count rises on every tap, so the grid
     * listener's count < 1 check blocks further taps.
     */
    protected void level_1(int position, View item)
    {
        NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
        Number number = (Number) viewHolder.getCheckBox().getTag();

        if (number.getName().equalsIgnoreCase(key1 + "") && flag == false)
        {
            imageView1.setImageResource(R.drawable.green);
            viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
            if (prefs.getBoolean("checkBox", true))
            {
                try
                {
                    mediaPlayer_right.start();
                } catch (Exception e)
                {
                }
            }
            update_score(4);
            flag = true;
        } else if (flag == false)
        {
            viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
            imageView1.setImageResource(R.drawable.red);
            if (prefs.getBoolean("checkBox", true))
            {
                try
                {
                    mediaPlayer_wrong.start();
                } catch (Exception e)
                {
                }
            }
            flag = false;
        }
        // Incremented even when flag already blocks both branches, so the one allowed tap is
        // always used up.
        count += 1;
    }

    /**
     * Returns Numbers as the object kept across a configuration change.
     */
    public Object onRetainNonConfigurationInstance()
    {
        return Numbers;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // A pending tick would go on counting after the fragment has left its activity.
        handler1.removeCallbacksAndMessages(null);
    }

    /**
     * Binds each Number to a grid_item_layout cell. It stores a NumberViewHolder in the cell's tag
     * so reused cells skip findViewById, and tags the cell's container with the Number for the
     * click handlers and makecorrect.
     */
    private static class NumberArrayAdapter extends ArrayAdapter<Number>
    {
        private LayoutInflater inflater;

        public NumberArrayAdapter(Context context, List<Number> NumberList)
        {
            super(context, R.layout.grid_item_layout, R.id.rowTextView, NumberList);
            // Cache the LayoutInflate to avoid asking for a new one each time.
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Number to display
            Number number = this.getItem(position);
            // The child views in each cell.
            RelativeLayout checkBox, mainBackground;
            TextView textView;
            ImageView imageView;
            // New cells get an image id of -1 in their holder; reused cells keep whatever id their
            // holder was created with.
            int id = -1;
            // Create a new cell view
            if (convertView == null)
            {
                // Inflated with a null parent, so the cell is not attached here; the GridView
                // attaches the returned view.
                convertView = inflater.inflate(R.layout.grid_item_layout, null);

                // Find the child views.
                mainBackground = (RelativeLayout) convertView.findViewById(R.id.mainBackground);
                imageView = (ImageView) convertView.findViewById(R.id.rowImageView);
                textView = (TextView) convertView.findViewById(R.id.rowTextView);
                checkBox = (RelativeLayout) convertView.findViewById(R.id.CheckBox01);

                // Optimization: Tag the cell with its child views, so we don't
                // have to
                // call findViewById() later when we reuse the cell.
                convertView.setTag(new NumberViewHolder(textView, checkBox, mainBackground, imageView, id));
            }
            // Reuse existing cell view
            else
            {
                // Because we use a ViewHolder, we avoid having to call
                // findViewById().
                NumberViewHolder viewHolder = (NumberViewHolder) convertView.getTag();
                checkBox = viewHolder.getCheckBox();
                textView = viewHolder.getTextView();
                imageView = viewHolder.getImageView();
                mainBackground = viewHolder.getMainBackgroung();
                id = viewHolder.getImageId();
            }

            // Tag the container with the number it is displaying, so that the
            // number can be read back when the cell is clicked.
            checkBox.setTag(number);

            int imageId = Integer.parseInt(number.getName());

            // the number's name holds the drawable resource id
            imageView.setImageResource(Integer.parseInt(number.getName()));

            // Returns the new or reused cell after its container tag and image are updated.
            return convertView;
        }
    }

    /**
     * Adds myscore to the static total, shows it and saves it under "score_prefkey" in
     * "easy_prefid". For example, a total of 4 followed by update_score(3) shows and stores 7,
     * which the next level reads back in onCreateView.
     */
    public void update_score(int myscore)
    {
        total_score += myscore;
        score2.setText(total_score + "");

        //storing score
        SharedPreferences my_score = getActivity().getSharedPreferences("easy_prefid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = my_score.edit();
        editor.putInt("score_prefkey", total_score);
        // commit writes synchronously, so the saved total is in place before the next level's
        // fragment reads it.
        editor.commit();
    }

    /**
     * Holds a cell's child views and the image id given at creation, so getView and the tap
     * handlers can reach them from the cell's tag.
     */
    private static class NumberViewHolder
    {
        private RelativeLayout checkBox, mainBackground;
        private TextView textView;
        private ImageView imageView;
        int Imageid;

        public NumberViewHolder(TextView textView, RelativeLayout checkBox, RelativeLayout main_Background, ImageView imageView, int id)
        {
            this.checkBox = checkBox;
            this.textView = textView;
            this.mainBackground = main_Background;
            this.imageView = imageView;
            this.Imageid = id;
        }

        public RelativeLayout getCheckBox()
        {
            return checkBox;
        }

        public RelativeLayout getMainBackgroung()
        {
            return mainBackground;
        }

        public TextView getTextView()
        {
            return textView;
        }

        public ImageView getImageView()
        {
            return imageView;
        }

        public int getImageId()
        {
            return Imageid;
        }

    }

    /**
     * Chains the intro. zoom_in1 on the target layout plays the intro sound and then starts the
     * still animation. The still animation starts zoom_out, which hides the targets and zooms the
     * grid in. The grid zoom starts the cell text animation, and its end starts the countdown.
     */
    private void startAniamtion()
    {
        first_layout.startAnimation(animation_zoom_in1);
        animation_zoom_in1.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                if (prefs.getBoolean("checkBox", true))
                {
                    try
                    {
                        mediaPlayer.start();
                    } catch (Exception e)
                    {
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Holds the targets on screen, showing play_again, before they zoom away.
                first_layout.startAnimation(animation_still);
                play_again.setVisibility(View.VISIBLE);
            }
        });
        // Adding Listener to animations

        animation_still.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // play_again is already visible from the first step; setting it again leaves it
                // visible.
                first_layout.startAnimation(animation_zoom_out);
                play_again.setVisibility(View.VISIBLE);
            }
        });

        animation_zoom_out.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Targets are removed from the layout and the grid takes their place only after
                // they have zoomed out.
                first_layout.setVisibility(View.GONE);
                mainGridView.setVisibility(View.VISIBLE);
                mainGridView.startAnimation(animation_zoom_in);
            }
        });

        animation_zoom_in.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                // Cell texts animate while the grid zooms in; only cells already attached to the
                // grid are reached.
                makeAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // The first tick is posted only once the grid is fully shown, so the player's time
                // begins when the grid is visible.
                myHandle();
            }
        });
    }

    /**
     * Posts one tick 1000 ms later. At 0 the tick calls makecorrect and shows next_game without
     * posting again. Above 0 and not paused, it decrements, posts the next tick, updates the timer
     * and plays the tick sound. A negative counter does nothing, which ends the chain.
     */
    private void myHandle()
    {
        handler1.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (counter >= 0)
                {
                    if (counter == 0)
                    {
                        makecorrect(level_no);
                        next_game.setVisibility(View.VISIBLE);
                    } else
                    {
                        if (!pause)
                        {
                            counter--;
                            // Reposting inside the tick keeps one tick per second until counter
                            // reaches 0.
                            myHandle();
                            timer.setText(counter + "");
                            if (prefs.getBoolean("checkBox", true))
                            {
                                try
                                {
                                    mediaPlayer_time.start();
                                } catch (Exception e)
                                {
                                }
                            }
                        }
                    }
                }
            }
        }, 1000);
    }

    // highlights the correct selections for the current level; called when the time runs out
    public void makecorrect(int level)
    {
        // 10 is above every level's tap limit, so the grid listener drops all later taps.
        count = 10; // blocks further selections
        next_game.setVisibility(View.VISIBLE);// making next level visible
        int background_id = R.drawable.highlight_animation;
        // Only the grid's currently attached children are checked, so a target cell that is not
        // laid out on screen is not highlighted.
        int size = mainGridView.getChildCount();
        for (int i = 0; i < size; i++)
        {
            NumberViewHolder viewHolder = (NumberViewHolder) mainGridView.getChildAt(i).getTag();
            Number number = (Number) viewHolder.getCheckBox().getTag();

            if (Integer.parseInt(number.getName()) == key1)
            {
                viewHolder.getMainBackgroung().setBackgroundResource(background_id);
                // The background is cast to AnimationDrawable, so highlight_animation must be a
                // frame animation drawable for the cast and start to work.
                AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackgroung().getBackground();
                frameAnimation.start();
            }
            // For level 2 to 10
            if (level_no == 2 || level_no == 3 || level_no == 4 || level_no == 5 || level_no == 6 || level_no == 7 || level_no == 8 || level_no == 9 || level_no == 10)
            {
                if (Integer.parseInt(number.getName()) == key2)
                {
                    viewHolder.getMainBackgroung().setBackgroundResource(background_id);
                    AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackgroung().getBackground();
                    frameAnimation.start();
                }
                // for level 3 to 10
                if (level_no == 3 || level_no == 4 || level_no == 5 || level_no == 6 || level_no == 7 || level_no == 8 || level_no == 9 || level_no == 10)
                {
                    if (Integer.parseInt(number.getName()) == key3)
                    {
                        viewHolder.getMainBackgroung().setBackgroundResource(background_id);
                        AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackgroung().getBackground();
                        frameAnimation.start();
                    }
                    //for 4,6,7,10
                    if (level_no == 4 || level_no == 6 || level_no == 7 || level_no == 10)
                    {
                        if (Integer.parseInt(number.getName()) == key4)
                        {
                            viewHolder.getMainBackgroung().setBackgroundResource(background_id);
                            AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackgroung().getBackground();
                            frameAnimation.start();
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the shared animation_seq on the text of every grid cell attached at the moment it is
     * called, which is the start of the grid's zoom-in.
     */
    public void makeAnimation()
    {
        //Making animation for displaying numbers
        int size = mainGridView.getChildCount();
        for (int i = 0; i < size; i++)
        {
            NumberViewHolder viewHolder = (NumberViewHolder) mainGridView.getChildAt(i).getTag();
            viewHolder.getTextView().startAnimation(animation_seq);
        }
    }

}
