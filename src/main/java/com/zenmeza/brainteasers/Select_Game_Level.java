/*
 * Shows the three difficulty buttons and starts the chosen game fragment in R.id.content_frame.
 * Easy always opens; medium and hard first read the saved score of the tier below from
 * SharedPreferences, parse it as an int and compare it with a threshold from Constant, opening
 * showdialog instead when it falls short. An interstitial ad is requested when the view is built
 * and shown on medium or hard taps, but only if loading has finished by then.
 */
package com.zenmeza.brainteasers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeza.brainteasers.easy.MainActivity;
import com.zenmeza.brainteasers.hard.Level_hard_1_to_10;
import com.zenmeza.brainteasers.medium.Level_medium_1_to_10;
import com.zenmeza.brainteasers.utils.Constant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Select_Game_Level extends Fragment implements View.OnClickListener, Constant {
    /**
     * Created and loaded in onCreateView, so displayInterstitial relies on that having run first.
     */
    private InterstitialAd interstitial;
    TitanicTextView mLogo;
    SharedPreferences pref;
    ImageButton txt_easy;
    ImageButton txt_hard;
    ImageButton txt_medium;

    @Override
    @SuppressLint({"NewApi", "HandlerLeak"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.select_game_level, container, false);
        this.interstitial = new InterstitialAd(getActivity());
        this.interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
        // Loading is asynchronous; a tap before it completes simply shows no ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitial.loadAd(adRequest);
        this.txt_easy = (ImageButton) v.findViewById(R.id.txt_easy);
        // The medium button's view id is txt_med, not txt_medium, which is what onClick must
        // switch on.
        this.txt_medium = (ImageButton) v.findViewById(R.id.txt_med);
        this.txt_hard = (ImageButton) v.findViewById(R.id.txt_hard);
        this.mLogo = (TitanicTextView) v.findViewById(R.id.txt_puzzle);
        this.txt_easy.setOnClickListener(this);
        this.txt_medium.setOnClickListener(this);
        this.txt_hard.setOnClickListener(this);
        this.mLogo.setTypeface(Typefaces.get(getActivity(), "Satisfy-Regular.ttf"));
        // Starts the Titanic effect on the logo once its typeface has been set.
        Titanic titanic1 = new Titanic();
        titanic1.start(this.mLogo);
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_easy:
                // The static level number is reset before the fragment is built, so every new easy
                // game begins at level 1.
                MainActivity.level_no = 1;
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new MainActivity()).commit();
                return;
            case R.id.txt_med:
                // The ad is shown before the unlock check, so it appears whether the level opens
                // or the dialog does.
                displayInterstitial();
                this.pref = getActivity().getSharedPreferences("easy", Context.MODE_PRIVATE);
                // The score is stored as a string under "email" in a file named after the lower
                // tier; with no saved value the default "0" parses to 0, and a non-numeric value
                // makes parseInt throw NumberFormatException.
                String highscore = this.pref.getString("email", "0");
                int total = Integer.parseInt(highscore);
                // Medium unlocks at an easy score of 70 or more, the score that showdialog(1)
                // displays.
                if (total >= MINIMUM_SCORE_TO_QUALIFY_MEDIUM_LEVEL) {
                    Level_medium_1_to_10.level_no = 1;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Level_medium_1_to_10()).commit();
                    return;
                } else {
                    showdialog(1);
                    return;
                }
            case R.id.txt_hard:
                displayInterstitial();
                // Hard reads the "medium" file, the same way medium reads "easy".
                this.pref = getActivity().getSharedPreferences("medium", Context.MODE_PRIVATE);
                String highscore2 = this.pref.getString("email", "0");
                int total2 = Integer.parseInt(highscore2);
                // Hard unlocks at a medium score of 60 or more, the score that showdialog(2)
                // displays.
                if (total2 >= MINIMUM_SCORE_TO_QUALIFY_HIGH_LEVEL) {
                    Level_hard_1_to_10.level_no = 1;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Level_hard_1_to_10()).commit();
                    return;
                } else {
                    showdialog(2);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Does nothing when no ad has loaded yet.
     */
    public void displayInterstitial() {
        if (this.interstitial.isLoaded()) {
            this.interstitial.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Mode 1 fills the dialog for medium and mode 2 for hard; any other value shows the layout's
     * own text.
     */
    public void showdialog(int mode) {
        Context mContext = getActivity();
        final Dialog dialog = new Dialog(mContext);
        // The feature has to be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.opendialog);
        RelativeLayout rs = (RelativeLayout) dialog.findViewById(R.id.dialog_main_layout);
        TextView text1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView text2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView ok = (TextView) dialog.findViewById(R.id.textView3);
        if (mode == 1) {
            text1.setText(R.string.please_clean1_1);
            text2.setText(String.valueOf(MINIMUM_SCORE_TO_QUALIFY_MEDIUM_LEVEL));
            ok.setText(R.string.please_clean1_2);
        }
        if (mode == 2) {
            text1.setText(R.string.please_clean2_1);
            text2.setText(String.valueOf(MINIMUM_SCORE_TO_QUALIFY_HIGH_LEVEL));
            ok.setText(R.string.please_clean2_2);
        }
        dialog.show();
        // A tap anywhere on the dialog's root layout dismisses it, since the dialog offers no
        // separate button.
        rs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
