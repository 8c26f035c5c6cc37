package com.zenmeza.brainteasers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenmeza.brainteasers.utils.Constant;
import com.zenmeza.brainteasers.utils.StoreHighScore;

/**
 * Shown when a game is finished. The extra GAME_TYPE tells the difficulty: 1 easy, 2 medium,
 * 3 hard. It shows that game's score and the best score of that difficulty.
 */
public class EndActivity extends Activity implements Constant {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.final_result);
		int type = getIntent().getIntExtra(GAME_TYPE, 1);
		String current = CURRENT_SCORE_EASY, high = HIGH_SCORE_EASY;
		if (type == 2) {
			current = CURRENT_SCORE_MEDIUM;
			high = HIGH_SCORE_MEDIUM;
		}
		if (type == 3) {
			current = CURRENT_SCORE_HARD;
			high = HIGH_SCORE_HARD;
		}
		int score = getSharedPreferences(current, MODE_PRIVATE).getInt(SCORE_CURRENT_KEY, 0);
		String best = new StoreHighScore(this, high).getUserDetails().get(StoreHighScore.KEY_HIGH_SCORE);
		TextView result = (TextView) findViewById(R.id.tvFinalResult);
		result.setText(getString(SCORE) + " : " + score + "\n" + getString(R.string.your_hscr) + " : " + best);
		Button button = (Button) findViewById(R.id.button1);
		button.setText(VIEW_SCORE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(EndActivity.this, HighScore.class));
			}
		});
	}

	@Override
	public void onBackPressed() {
		// As in HighScore: this screen finishes and the main activity starts anew on its home screen.
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(), BaseFragmentActivity.class));
	}
}
