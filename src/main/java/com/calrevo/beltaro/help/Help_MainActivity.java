package com.calrevo.beltaro.help;

import android.app.Activity;
import android.os.Bundle;

import com.calrevo.tts.sinonim.antonim.R;

/**
 * The rules of the game in scrolling text; Back returns to the menu.
 */
public class Help_MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_activity_main);
	}
}
