/*
 * Holds app-wide constants in an interface, so a class that implements it, such as StoreHighScore,
 * can use them without qualification. StoreHighScore uses GAME_TYPE as its default
 * shared-preferences file name.
 */
package com.zenmeza.brainteasers.utils;

import com.zenmeza.brainteasers.R;

public interface Constant {
	public static final int MINIMUM_SCORE_TO_QUALIFY_HIGH_LEVEL = 60;
	public static final int MINIMUM_SCORE_TO_QUALIFY_MEDIUM_LEVEL = 70;
	public static final String HIGH_SCORE_EASY = "easy";
	public static final String HIGH_SCORE_MEDIUM = "medium";
	public static final String HIGH_SCORE_HARD = "hard";

	/**
	 * Keys for the current score at each level, kept apart from the high-score keys above.
	 */
	public static final String CURRENT_SCORE_HARD = "hard_prefid";
	public static final String CURRENT_SCORE_MEDIUM = "medium_prefid";
	public static final String CURRENT_SCORE_EASY = "easy_prefid";

	public static final String SCORE_CURRENT_KEY = "score_prefkey";
	public static final String GAME_TYPE = "type";
	/**
	 * Android string resource ids taken from R, not literal text.
	 */
	public static final int SCORE = R.string.score;
	public static final int VIEW_SCORE = R.string.view_score;


	public final static int EMPTY_MESSAGE_WHAT=1;
	public static final int MAX_DELAY =100;
	public static final int ANIM_DURATION =100;

 	/**
 	 * Drawable resource ids, also taken from R.
 	 */
 	public static final int radio_green= R.drawable.green ;
	public static final int radio_red= R.drawable.red ;
	public static final int radio_blank= R.drawable.blank ;
	public static final int level_rec_bg_correct=R.drawable.button_green;
	public static final int level_rec_bg5= R.drawable.button_parrotgreen;
 
}
