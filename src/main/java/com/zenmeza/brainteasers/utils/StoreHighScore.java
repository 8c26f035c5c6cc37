package com.zenmeza.brainteasers.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class StoreHighScore implements Constant{

	// Shared Preferences
	SharedPreferences pref;

	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context _context;

	// Shared pref mode
	int PRIVATE_MODE = 0;

	// Sharedpref file name
	private static final String PREF_NAME = "numberpuzzle";

	// All Shared Preferences Keys
	private static final String IS_LOGIN = "IsLoggedIn";

   
	/**
	 * Stored scores live under this key; renaming it makes existing scores read as "0".
	 */
	public static final String KEY_HIGH_SCORE = "email";
	 
	// Constructor
	public StoreHighScore(Context context){
		this._context = context;
		// The value "type" is used as the file name, so this shares storage with
		// StoreHighScore(context, "type").
		pref = _context.getSharedPreferences(GAME_TYPE, PRIVATE_MODE);
		editor = pref.edit();
	}
	/**
	 * Each game_type value gets its own preferences file, keeping scores separate.
	 */
	public StoreHighScore(Context context,String game_type){
		this._context = context;
		pref = _context.getSharedPreferences(game_type, PRIVATE_MODE);
		editor = pref.edit();
	}
   
	/**
	 * Commit writes synchronously on the calling thread.
	 */
	@SuppressLint("CommitPrefEdits")
	public void createHighScore(String highscore){
		 
		editor.putBoolean(IS_LOGIN, true);
 
		editor.putString(KEY_HIGH_SCORE, highscore);
 
		// commit changes
		editor.commit();
	}
	/**
	 * Get stored high score
	 * */
	public HashMap<String, String> getUserDetails(){
		
		HashMap<String, String> user = new HashMap<String, String>();
		// stored high score, "0" if none
		user.put(KEY_HIGH_SCORE, pref.getString(KEY_HIGH_SCORE, "0"));
		
		 	
		// return user
		return user;
	}
  
}
