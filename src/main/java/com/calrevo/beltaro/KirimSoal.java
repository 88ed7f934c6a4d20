/*
 * Takes a proposed question in one text box and hands it to an email app the user picks, addressed
 * to the shared feedback address. Input that is blank after trimming shows a toast and sends
 * nothing.
 */
package com.calrevo.beltaro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calrevo.tts.sinonim.antonim.R;

/**
 * The player proposes a question with its answer, sent by email to DataManager.emailfeedback.
 */
public class KirimSoal extends Activity {

	private EditText mQuestionText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kirim_soal);

		mQuestionText = (EditText) findViewById(R.id.edittext);
	}

	public void okeButtonClickHandler(View view) {
		String question = mQuestionText.getText().toString().trim();
		if (question.length() == 0) {
			Toast.makeText(this, "Tulis dulu soal dan jawabannya", Toast.LENGTH_SHORT).show();
			return;
		}

		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { DataManager.emailfeedback });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Kirim Soal");
		emailIntent.putExtra(Intent.EXTRA_TEXT, question);
		// The chooser lists the apps that handle ACTION_SEND with text/plain; this screen is not
		// finished, so it stays open behind the chosen app.
		startActivity(Intent.createChooser(emailIntent, "Kirim Soal via Email"));
	}
}
