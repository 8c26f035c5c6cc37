package com.zenmeza.brainteasers;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The sound setting: one checkbox stored as "checkBox" in the default SharedPreferences, which the
 * games and HighScore read before they play a sound.
 */
public class SettingsActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
