package com.calrevo.beltaro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.calrevo.tts.sinonim.antonim.R;

import java.text.NumberFormat;

/**
 * The round summary that each mode's *__SummaryActivity names its key, question screen and
 * categories for. 70 points or more moves the mode up to the next category (its next level),
 * when there is one.
 */
public abstract class SummaryActivity extends Activity {

	/** The extra and preference key of the mode's category, such as "CAT_SINONIM". */
	protected abstract String categoryKey();

	protected abstract Class<? extends Activity> questionActivity();

	protected abstract CategoryData newCategoryData();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.games_summary);

		Intent intent = getIntent();
		int categoryId = intent.getIntExtra(categoryKey(), 1);
		int correctAnswers = intent.getIntExtra("correctAnswers", 0);
		// The question screens send questionsAnswered, totalQuestions or both.
		int questions = intent.getIntExtra("questionsAnswered", intent.getIntExtra("totalQuestions", 0));
		int score = correctAnswers * 10;

		((TextView) findViewById(R.id.scoreText)).setText(NumberFormat.getIntegerInstance().format(score));
		((TextView) findViewById(R.id.textView1)).setText(getString(R.string.answered) + " " + correctAnswers
				+ " " + getString(R.string.of) + " " + questions + " " + getString(R.string.questions_correctly));

		if (score < 70) {
			findViewById(R.id.minlevelText).setVisibility(View.VISIBLE);
			return;
		}
		CategoryData categoryData = newCategoryData();
		boolean hasNextLevel = categoryData.getCategoriesById().containsKey(categoryId + 1);
		categoryData.close();
		if (hasNextLevel) {
			SharedPreferences savedValues = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = savedValues.edit();
			editor.putInt(categoryKey(), categoryId + 1);
			if (savedValues.getInt("TOP_LEVEL", 1) < categoryId + 1) {
				editor.putInt("TOP_LEVEL", categoryId + 1);
			}
			editor.commit();
			findViewById(R.id.nextlevelText).setVisibility(View.VISIBLE);
		}
	}

	public void playAgainButtonClickHandler(View view) {
		Intent i = new Intent(this, questionActivity());
		i.putExtra(categoryKey(), PreferenceManager.getDefaultSharedPreferences(this).getInt(categoryKey(), 1));
		startActivity(i);
		finish();
	}

	public void mainMenuButtonClickHandler(View view) {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
