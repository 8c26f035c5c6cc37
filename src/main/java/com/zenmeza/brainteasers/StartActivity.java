/*
 * Fills the activity's content_frame with the home screen and hides the header and footer views,
 * which live in the activity's own layout rather than in this fragment's view. One click handler
 * serves the three buttons: Start swaps in the level chooser within the same activity, while high
 * scores and settings open as activities of their own.
 */
package com.zenmeza.brainteasers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The home screen. The game header and footer belong to the game fragments, so they are hidden
 * here; BaseFragment shows them again.
 */
public class StartActivity extends Fragment implements View.OnClickListener {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false leaves attaching to the fragment manager, which adds the returned view to
		// container itself.
		View v = inflater.inflate(R.layout.my_home, container, false);
		getActivity().findViewById(R.id.header).setVisibility(View.GONE);
		getActivity().findViewById(R.id.fotter).setVisibility(View.GONE);
		v.findViewById(R.id.bStart).setOnClickListener(this);
		v.findViewById(R.id.bHigh).setOnClickListener(this);
		v.findViewById(R.id.bSettings).setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bStart:
				getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Select_Game_Level()).commit();
				return;
			case R.id.bHigh:
				startActivity(new Intent(getActivity(), HighScore.class));
				return;
			case R.id.bSettings:
				startActivity(new Intent(getActivity(), SettingsActivity.class));
				return;
			default:
				return;
		}
	}
}
