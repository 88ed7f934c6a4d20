package com.calrevo.beltaro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class ScoreManager extends Activity {

	private int mTopScore;
	private int mScoreChallenge1;
	private int mScoreChallenge2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Top score is the sum of both challenge scores, each defaulting to 0; for example 30 + 45 =
	 * 75.
	 */
	public void scoreChallenge(){
		
		//LOAD PREFERRENCES
		SharedPreferences saved_values = PreferenceManager.getDefaultSharedPreferences(this);
		mScoreChallenge1  = saved_values.getInt("CH_SCORE1", 0);
		mScoreChallenge2  = saved_values.getInt("CH_SCORE2", 0);
		
		//CALCULATE TOP SCORE
		mTopScore = mScoreChallenge1 + mScoreChallenge2;
				
		//TOP SCORE
        SharedPreferences.Editor editor = saved_values.edit();
        editor.putInt("ALL_TOP_SCORE", mTopScore);
		editor.apply();        
		}
}
