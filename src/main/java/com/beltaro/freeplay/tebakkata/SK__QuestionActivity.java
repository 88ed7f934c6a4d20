/*
 * Runs a typed guessing round. onCreate reads the category name through a short-lived helper and
 * draws up to 10 question ids at random. For each question, displayNextQuestion stores the text of
 * its first answer in mWord and reopens the input. okeButtonClickHandler checks one non-empty
 * guess against that word, and nextQuestionButtonClickHandler moves on or ends the round with a
 * toast and MainActivity. The question and answer helpers are closed in onDestroy.
 */
package com.beltaro.freeplay.tebakkata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrevo.beltaro.MainActivity;
import com.calrevo.beltaro.models.Question;
import com.calrevo.tts.sinonim.antonim.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Tebak kata: up to 10 shuffled clues of the category passed as "CAT_TEBAKKATA"; the player types
 * the word, and a right guess scores 10. After the last one it tells the right answers and opens
 * the menu.
 */
public class SK__QuestionActivity extends Activity {

	private TextView mViewHeader;
	private TextView mQuestionText;
	private TextView mQuestionDescriptionText;
	private EditText mGuessText;
	private Button mOkeButton;
	private Button mNextQuestionButton;

	private SK_DAO_QuestionData mQuestionData;
	private SK_DAO_AnswerData mAnswerData;
	private Map<Integer, Question> mQuestions;
	private List<Integer> mQuestionIndexList;
	/**
	 * Position of the next question in mQuestionIndexList; after each display it equals the
	 * 1-based number on screen.
	 */
	private int mNextQuestionIndex = 0;
	private int mCorrectAnswers = 0;
	/**
	 * Holds the word for the question on screen; it is replaced by every displayNextQuestion.
	 */
	private String mWord;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.games_question_satukata);

		mViewHeader = (TextView) findViewById(R.id.viewHeader);
		mQuestionText = (TextView) findViewById(R.id.questionText);
		mQuestionDescriptionText = (TextView) findViewById(R.id.questionDescriptionText);
		mGuessText = (EditText) findViewById(R.id.edittext);
		mOkeButton = (Button) findViewById(R.id.okeButton);
		mNextQuestionButton = (Button) findViewById(R.id.nextQuestionButton);

		int categoryId = getIntent().getIntExtra("CAT_TEBAKKATA", 0);
		SK_DAO_CategoryData categoryData = new SK_DAO_CategoryData(this);
		((TextView) findViewById(R.id.cat)).setText(categoryData.getCategoriesById().get(categoryId).getName());
		categoryData.close();

		mQuestionData = new SK_DAO_QuestionData(this);
		mAnswerData = new SK_DAO_AnswerData(this);
		mQuestions = mQuestionData.getQuestionsByCategoryId(categoryId);
		mQuestionIndexList = new ArrayList<Integer>(mQuestions.keySet());
		Collections.shuffle(mQuestionIndexList);
		// subList keeps a view of the first 10 shuffled ids, so larger categories yield 10 random
		// questions.
		if (mQuestionIndexList.size() > 10) {
			mQuestionIndexList = mQuestionIndexList.subList(0, 10);
		}

		// The header is set once before any answer, so it starts at 0.
		headerScore();
		if (mQuestionIndexList.size() > 0) {
			displayNextQuestion();
		}
	}

	/**
	 * Shows ten points per right answer using locale digit grouping, e.g. 4 right gives 40.
	 */
	private void headerScore() {
		mViewHeader.setText(getString(R.string.jawaban_benar) + " "
				+ NumberFormat.getIntegerInstance().format(mCorrectAnswers * 10));
	}

	private void displayNextQuestion() {
		Question question = mQuestions.get(mQuestionIndexList.get(mNextQuestionIndex++));
		mQuestionText.setText("Soal ke " + mNextQuestionIndex + " dari " + mQuestionIndexList.size() + ":\n"
				+ question.getText());
		// The question's one answer is the word to guess.
		mWord = mAnswerData.getAnswersByQuestionId(question.getQuestionId()).values().iterator().next().getText();

		// Clears the previous guess and reopens the input, and hides the revealed word and the
		// next button from the last question.
		mGuessText.setText("");
		mGuessText.setEnabled(true);
		mOkeButton.setEnabled(true);
		mQuestionDescriptionText.setVisibility(View.GONE);
		mNextQuestionButton.setVisibility(View.GONE);
	}

	public void okeButtonClickHandler(View v) {
		String guess = mGuessText.getText().toString().trim();
		// A blank or all-space guess only shows a toast, and the question stays open.
		if (guess.length() == 0) {
			Toast.makeText(this, "Tulis dulu tebakanmu", Toast.LENGTH_SHORT).show();
			return;
		}

		// A question is checked once.
		mGuessText.setEnabled(false);
		mOkeButton.setEnabled(false);
		// Both sides are trimmed and compared without case, so " ABC " matches "abc".
		if (guess.equalsIgnoreCase(mWord.trim())) {
			mCorrectAnswers++;
			headerScore();
		} else {
			// On a wrong guess the right word is revealed; the score stays the same.
			mQuestionDescriptionText.setText("Jawaban:\n" + mWord);
			mQuestionDescriptionText.setVisibility(View.VISIBLE);
		}
		mNextQuestionButton.setVisibility(View.VISIBLE);
	}

	public void nextQuestionButtonClickHandler(View v) {
		// Advances while drawn questions remain, e.g. after question 7 of 10.
		if (mNextQuestionIndex < mQuestionIndexList.size()) {
			displayNextQuestion();
			return;
		}
		Toast.makeText(this, "Benar " + mCorrectAnswers + " dari " + mQuestionIndexList.size(), Toast.LENGTH_LONG)
				.show();
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public void onDestroy() {
		// The null checks cover a destroy that comes before onCreate has created the helpers.
		if (mQuestionData != null) {
			mQuestionData.close();
		}
		if (mAnswerData != null) {
			mAnswerData.close();
		}
		super.onDestroy();
	}
}
