/*
 * Full-screen results screen that shows the stored best score and the latest score for the easy,
 * medium and hard modes. onCreate loads a banner ad, starts looping music unless the checkBox
 * preference is off, animates the heading, then reads best scores from StoreHighScore and latest
 * scores from each mode's preferences file. The lifecycle methods pause and resume the music and
 * the ad and free both in onDestroy; Back opens BaseFragmentActivity.
 */
package com.zenmeza.brainteasers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmeza.brainteasers.utils.Constant;
import com.zenmeza.brainteasers.utils.StoreHighScore;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HighScore extends Activity implements Constant {
	TitanicTextView mHeading;
	TextView mCurrentScore_easy,mCurrentScore_medium,mCurrentScore_hard,mHighScoreheading,mCurrentScoreheading,mHighScore_easy,mHighScore_medium,mHighScore_hard;	int curnt_scr_easy,curnt_scr_med,curnt_scr_hard;
	 StoreHighScore mHighscore;
	 AdView adView;	
		SharedPreferences prefs;		
	    /**
	     * Static, so one player is shared by every instance of this screen, and each onCreate
	     * overwrites it.
	     */
	    static MediaPlayer mediaPlayer1;
		@SuppressLint("NewApi")
		@Override
		protected void onCreate(final Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Window features must be requested before setContentView, so these calls come first.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			this.setContentView(R.layout.highscore_page);	
			adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
	        .build();
               adView.loadAd(adRequest);	
	            prefs = PreferenceManager.getDefaultSharedPreferences(this);    
		        mediaPlayer1=MediaPlayer.create(getApplicationContext(), R.raw.results_score_1);	
		        // The preference defaults to true, so music plays until it is turned off; when
		        // off, the player is still created but left stopped.
		        if(prefs.getBoolean("checkBox", true))
		        {
		        	  mediaPlayer1.setLooping(true);
		        	  mediaPlayer1.start();
		        }
	        mHeading = (TitanicTextView)findViewById(R.id.txt_high);
	        mHeading.setTypeface(Typefaces.get(getApplicationContext(), "Satisfy-Regular.ttf"));
		    Titanic tn = new Titanic();
		    tn.start(mHeading);
		    mCurrentScore_easy=(TextView)findViewById(R.id.current_score_easy);
		    mCurrentScore_medium=(TextView)findViewById(R.id.current_score_medium);
		    mCurrentScore_hard=(TextView)findViewById(R.id.current_score_hard);
		    mHighScore_easy=(TextView)findViewById(R.id.high_score_easy);
		    mHighScore_medium=(TextView)findViewById(R.id.high_score_medium);
		    mHighScore_hard=(TextView)findViewById(R.id.high_score_hard);
		    mHighScoreheading=(TextView)findViewById(R.id.high_score_heading);
		    mCurrentScoreheading=(TextView)findViewById(R.id.current_score_heading);		    
		
		      // Each StoreHighScore is opened with a mode name, and its getUserDetails map is read
		      // under the key email for that mode's best score; the field is reused, so afterwards
		      // it points at the hard store.
		      mHighscore= new StoreHighScore(getApplicationContext(),"easy");
		      String high_scr_easy=mHighscore.getUserDetails().get("email");
		      mHighscore= new StoreHighScore(getApplicationContext(),"medium");
		      String high_scr_med=mHighscore.getUserDetails().get("email");
		      mHighscore= new StoreHighScore(getApplicationContext(),"hard");
		      String high_scr_hard=mHighscore.getUserDetails().get("email");	
		      Typeface font = Typeface.createFromAsset(getAssets(), "oneway.ttf");
		      mCurrentScore_easy.setTypeface(font);
		      mCurrentScore_medium.setTypeface(font);
		      mCurrentScore_hard.setTypeface(font);
		      mHighScore_easy.setTypeface(font);
		      mHighScore_medium.setTypeface(font);
		      mHighScore_hard.setTypeface(font);
		      mHighScoreheading.setTypeface(font);
		      mCurrentScoreheading.setTypeface(font);          
		      // the current score only counts once all five levels are done
		      SharedPreferences spObj  = getSharedPreferences("easy_prefid",MODE_PRIVATE);
		      // Level defaults to 0, so a mode never played shows 0; with Level 3 and a saved
		      // score of 120 the screen also shows 0, and only Level 5 shows 120.
		      int level=spObj.getInt("Level", 0);
		      if (level == 5)
		   		   curnt_scr_easy=spObj.getInt("score_prefkey", 0);
		      else
		   		   curnt_scr_easy=0;
		        spObj  = getSharedPreferences("medium_prefid",MODE_PRIVATE);
		        level=spObj.getInt("Level", 0);
		        if (level == 5)
		   	    	curnt_scr_med=spObj.getInt("score_prefkey", 0);
		        else
		   	    	curnt_scr_med=0;
		        spObj  = getSharedPreferences("hard_prefid",MODE_PRIVATE);
			    level=spObj.getInt("Level", 0);
			    if (level == 5)
			    	curnt_scr_hard=spObj.getInt("score_prefkey", 0);
			    else
			    	curnt_scr_hard=0;
		    mHighScore_easy.setText(""+high_scr_easy);
		    mHighScore_medium.setText(""+high_scr_med);
		    mHighScore_hard.setText(""+high_scr_hard);
		    // The ints are converted to strings because TextView.setText(int) would treat them as
		    // string resource ids.
		    mCurrentScore_easy.setText(""+ curnt_scr_easy);
	   	    mCurrentScore_medium.setText(""+ curnt_scr_med);
	   	    mCurrentScore_hard.setText(""+ curnt_scr_hard);
		    
		}
	@Override
	public void onBackPressed() {
		// super finishes this activity, and the explicit Intent then starts BaseFragmentActivity
		// as the next screen.
		super.onBackPressed();
        Intent i=new Intent(getApplicationContext(),BaseFragmentActivity.class);
	    startActivity(i);

		}
	@Override
	protected void onPause() {
	     super.onPause();
	     // The music pauses here and plays on in onResume; onDestroy releases the player.
	     if(mediaPlayer1!=null && mediaPlayer1.isPlaying()){
	    	   mediaPlayer1.pause();
	     }
	     adView.pause();
	}
	@Override
	protected void onResume() {
	        super.onResume();
	        // start continues from the paused position, and only while the preference is still on,
	        // so music switched off meanwhile stays silent.
	        if(mediaPlayer1!=null && prefs.getBoolean("checkBox", true)){
	        	  mediaPlayer1.start();
	        }
        	adView.resume();
	}
	@Override
	protected void onDestroy() {
	     super.onDestroy();
	     if(mediaPlayer1!=null){
	    	   // A released player cannot be started again, so release happens only once the
	    	   // activity is going away.
	    	   mediaPlayer1.release();
	     }
	     adView.destroy();
	}
}
