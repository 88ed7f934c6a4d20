package com.calrevo.beltaro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calrevo.tts.sinonim.antonim.R;

/**
 * Edits the nickname that the menu greets, stored under NICK_NAME_VALUE. The menu closed itself
 * to open this screen, so saving opens it again and it reads the new name.
 */
public class Settings extends Activity {

	private EditText mPlayerName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		mPlayerName = (EditText) findViewById(R.id.playerName);
		mPlayerName.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("NICK_NAME_VALUE", "BRO"));
	}

	public void playernameButtonClickHandler(View view) {
		String name = mPlayerName.getText().toString().trim();
		if (name.length() == 0) {
			Toast.makeText(this, "Nama tidak boleh kosong", Toast.LENGTH_SHORT).show();
			return;
		}

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putString("NICK_NAME_VALUE", name);
		editor.commit();

		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
