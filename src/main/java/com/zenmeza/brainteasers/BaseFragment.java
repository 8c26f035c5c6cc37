/*
 * Base game fragment that sets up shared sound effects, a row of four result markers and a
 * shuffled deck of sixteen numbered entries for subclasses. onCreate looks up views in the host
 * activity's layout, hides the markers, loads six players and builds NumberList as a shuffled copy
 * of Numbers. Subclasses then call setVisiblityOfNotification to reveal markers and
 * setNotify_color to paint them as answers come in. The players are static, so every instance
 * shares them; onPause releases them and onResume builds fresh ones.
 */
package com.zenmeza.brainteasers;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.zenmeza.brainteasers.utils.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class BaseFragment extends Fragment implements Constant {
	protected ViewAnimator viewAnimator;
	/**
	 * Pair of a display string and a numeric id with no setters; toString returns the string, so
	 * list widgets and string concatenation show it directly.
	 */
	public static class Number {
		private String name = "";
		private int id = 0;

		public Number(String name, int id) {
			this.name = name;
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public int getId() {
			return id;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	protected Number[] Numbers;
	protected Button next_game, play_again;
	public ImageView imageView1, imageView2, imageView3, imageView4;
	protected ArrayList<Number> NumberList;
	/**
	 * Static, so one set of players is shared by all instances and subclasses, and a newer
	 * fragment's onCreate or onResume replaces the references an older one set.
	 */
	protected static MediaPlayer mediaPlayer,mediaPlayer_right,mediaPlayer_right1,mediaPlayer_time,mediaPlayer_wrong,mediaPlayer_wrong1;	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every lookup here goes through getActivity(), so it relies on the host activity's
		// content view already holding header, fotter, both buttons and radio0 to radio3.
		getActivity().findViewById(R.id.header).setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.fotter).setVisibility(View.VISIBLE);		
		// MediaPlayer.create returns null when a clip cannot be prepared, which is why onPause and
		// onResume check each player for null before releasing it.
		mediaPlayer=MediaPlayer.create(getActivity(), R.raw.background_music);
		mediaPlayer_right=MediaPlayer.create(getActivity(), R.raw.button_lucky);
		mediaPlayer_right1=MediaPlayer.create(getActivity(), R.raw.button_lucky);
		mediaPlayer_time=MediaPlayer.create(getActivity(), R.raw.short_beep);
		mediaPlayer_wrong=MediaPlayer.create(getActivity(), R.raw.disluck);	
		mediaPlayer_wrong1=MediaPlayer.create(getActivity(), R.raw.disluck);			
		next_game = (Button) getActivity().findViewById(R.id.next_game);
		play_again = (Button) getActivity().findViewById(R.id.play_again);
		imageView1 = (ImageView) getActivity().findViewById(R.id.radio0);
		imageView2 = (ImageView) getActivity().findViewById(R.id.radio1);
		imageView3 = (ImageView) getActivity().findViewById(R.id.radio2);
		imageView4 = (ImageView) getActivity().findViewById(R.id.radio3);		
		imageView1.setImageResource(R.drawable.blank);
		imageView2.setImageResource(R.drawable.blank);
		imageView3.setImageResource(R.drawable.blank);
		imageView4.setImageResource(R.drawable.blank);
		imageView1.setVisibility(View.GONE);
		imageView2.setVisibility(View.GONE);
		imageView3.setVisibility(View.GONE);
		imageView4.setVisibility(View.GONE);
		// Reuses an array the activity retained across a configuration change, if there is one;
		// the cast throws ClassCastException if the retained object is not a Number array.
		Numbers = (Number[])getActivity().getLastNonConfigurationInstance();
		if (Numbers == null) {
			// initialize the array
			Numbers = new Number[] { new Number("2130837565", 1) , new Number("2130837509", 2), new Number("2130837580",3),
					new Number("2130837581",4), new Number("2130837578",5), 
					new Number("2130837577",6),
					new Number("2130837575",7), new Number("2130837579",8), new Number("2130837505",9),
					new Number("2130837504",10), new Number("2130837508",11),
					new Number("2130837582",12), new Number("2130837518",13),new Number("2130837566",14),
					new Number("2130837593",15),new Number("2130837568",16)};
		}
		// The references are copied into a new list before shuffling, so Numbers keeps its id
		// order while NumberList gets a fresh random order on each onCreate.
		NumberList = new ArrayList<Number>();
		NumberList.addAll(Arrays.asList(Numbers));
		Collections.shuffle(NumberList);
	}
	@Override
	public void onPause()
	{
		super.onPause();
		if (mediaPlayer != null) {
			mediaPlayer.release();	
			}
		if (mediaPlayer_right != null) {
			mediaPlayer_right.release();	
			}
		if (mediaPlayer_right1 != null) {
			mediaPlayer_right1.release();	
			}
		if (mediaPlayer_time != null) {
			mediaPlayer_time.release();
			}
		if (mediaPlayer_wrong != null) {
			mediaPlayer_wrong.release();
			}	
		if (mediaPlayer_wrong1 != null) {
			mediaPlayer_wrong1.release();
			}	
		
		
	
	}
	/**
	 * Reveals the first target markers counting from imageView1: target 3 shows slots 1 to 3 and
	 * leaves slot 4 as it was. Values outside 1 to 4 change nothing, and no marker is hidden here.
	 */
	public void setVisiblityOfNotification(int target)
	{
		if(target == 4) {	
			imageView1.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
			imageView4.setVisibility(View.VISIBLE);
		}
		if(target == 3) {	
			imageView1.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
		}
		if(target == 2) {	
			imageView1.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.VISIBLE);
		}
		if(target == 1) {	
			imageView1.setVisibility(View.VISIBLE);
		}

	}
	/**
	 * Paints the marker at 1-based position count green when lucky is true, red otherwise; for
	 * example, count 2 with lucky false turns imageView2 red. A count outside 1 to 4 leaves every
	 * marker unchanged.
	 */
	public void setNotify_color(int count,boolean lucky)
	{
		if(lucky){
			if(count==1)
			{
				imageView1.setImageResource(R.drawable.green);
			}
			if(count==2)
			{
				imageView2.setImageResource(R.drawable.green);
			}
			if(count==3)
			{
				imageView3.setImageResource(R.drawable.green);
			}
			if(count==4)
			{
				imageView4.setImageResource(R.drawable.green);
			}	
		}
		else{
			if(count==1)
			{
				imageView1.setImageResource(R.drawable.red);
			}
			if(count==2)
			{
				imageView2.setImageResource(R.drawable.red);
			}
			if(count==3)
			{
				imageView3.setImageResource(R.drawable.red);
			}
			if(count==4)
			{
				imageView4.setImageResource(R.drawable.red);
			}	
		}
	}
	@Override
	public void onResume()
	{
		super.onResume();
		// Recreates the players released in onPause. The first resume follows onCreate, whose
		// players are released here before they are replaced.
		for (MediaPlayer player : new MediaPlayer[] { mediaPlayer, mediaPlayer_right, mediaPlayer_right1, mediaPlayer_time, mediaPlayer_wrong, mediaPlayer_wrong1 }) {
			if (player != null) {
				player.release();
			}
		}
		mediaPlayer=MediaPlayer.create(getActivity(), R.raw.background_music);
		mediaPlayer_right=MediaPlayer.create(getActivity(), R.raw.button_lucky);
		mediaPlayer_right1=MediaPlayer.create(getActivity(), R.raw.button_lucky);
		mediaPlayer_time=MediaPlayer.create(getActivity(), R.raw.short_beep);
		mediaPlayer_wrong=MediaPlayer.create(getActivity(), R.raw.disluck);	
		mediaPlayer_wrong1=MediaPlayer.create(getActivity(), R.raw.disluck);

		
	}
}
