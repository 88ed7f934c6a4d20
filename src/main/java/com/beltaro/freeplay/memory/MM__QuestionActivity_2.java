/*
 * Runs a multiple-choice round from the second memory helper. onCreate shows the category name
 * through a short-lived category helper, then draws up to 10 question ids at random.
 * displayNextQuestion builds one button per shuffled answer. A click locks every button, colours
 * the pick and reveals the continue button, and startQuestionButton either shows the next question
 * or ends the round with a count toast and MainActivity. The question and answer helpers stay open
 * for the whole screen and are closed in onDestroy.
 */
package com.beltaro.freeplay.memory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrevo.beltaro.MainActivity;
import com.calrevo.beltaro.models.Answer;
import com.calrevo.beltaro.models.Question;
import com.calrevo.tts.sinonim.antonim.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Asks the questions of the category passed as "CAT_MEMORY" about the words that
 * MM__QuestionActivity_1 showed: up to 10 shuffled questions with shuffled answers and one pick
 * each. After the last one it tells the right answers and opens the menu.
 */
public class MM__QuestionActivity_2 extends Activity {

	/**
	 * The ten backgrounds that changeBackground cycles through in array order.
	 */
	private static final int[] BACKGROUND = { R.drawable.gradient_blue, R.drawable.bg_1, R.drawable.bg_2,
			R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5, R.drawable.bg_6, R.drawable.bg_7,
			R.drawable.gradient_white, R.drawable.gradient_black };

	private ImageView ivBackground;
	private TextView mQuestionText;
	private LinearLayout mAnswersFrame;
	private Button mNextQuestionButton;
	private LinearLayout.LayoutParams mAnswerButtonLayout;

	private MM_DAO_QuestionData_2 mQuestionData;
	private MM_DAO_AnswerData_2 mAnswerData;
	private Map<Integer, Question> mQuestions;
	private Map<Integer, Answer> mAnswers;
	private List<Integer> mQuestionIndexList;
	private List<Button> answerButtons;
	/**
	 * Position in mQuestionIndexList of the question to show next; once a question is on screen it
	 * equals that question's 1-based number.
	 */
	private int mNextQuestionIndex = 0;
	private int mCorrectAnswers = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.games_question_mm);

		ivBackground = (ImageView) findViewById(R.id.iv_background);
		mQuestionText = (TextView) findViewById(R.id.questionText);
		mAnswersFrame = (LinearLayout) findViewById(R.id.answersFrame);
		mNextQuestionButton = (Button) findViewById(R.id.nextQuestionButton);
		mNextQuestionButton.setText(R.string.go_on);
		// This screen plays no sounds.
		findViewById(R.id.toggleButton2).setVisibility(View.GONE);

		mAnswerButtonLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mAnswerButtonLayout.setMargins(0, 0, 0, 10);

		// The category helper is closed as soon as the name is read, while the question and answer
		// helpers are kept for the whole round.
		int categoryId = getIntent().getIntExtra("CAT_MEMORY", 0);
		MM_DAO_CategoryData_2 categoryData = new MM_DAO_CategoryData_2(this);
		((TextView) findViewById(R.id.cat)).setText(categoryData.getCategoriesById().get(categoryId).getName());
		categoryData.close();

		mQuestionData = new MM_DAO_QuestionData_2(this);
		mAnswerData = new MM_DAO_AnswerData_2(this);
		mQuestions = mQuestionData.getQuestionsByCategoryId(categoryId);
		// The ids are copied before shuffling, so the map's key set is left as it is; subList
		// keeps a view of the first 10, e.g. 25 questions give 10 at random.
		mQuestionIndexList = new ArrayList<Integer>(mQuestions.keySet());
		Collections.shuffle(mQuestionIndexList);
		if (mQuestionIndexList.size() > 10) {
			mQuestionIndexList = mQuestionIndexList.subList(0, 10);
		}

		// With an empty category no question is shown and no answer buttons are built.
		if (mQuestionIndexList.size() > 0) {
			displayNextQuestion();
		}
	}

	/**
	 * Starts at 1 so the first tap shows BACKGROUND[1]; after BACKGROUND[9] the index reaches 10
	 * and wraps, giving 1..9, then 0..9 on every later pass.
	 */
	int index = 1;

	public void changeBackground(View view) {
		if (index == 10) {
			index = 0;
		}
		ivBackground.setImageResource(BACKGROUND[index++]);
	}

	private void displayNextQuestion() {
		// Reads at the current position, then advances it, so the text below shows the 1-based
		// number, e.g. "Soal ke 3 dari 10".
		Question question = mQuestions.get(mQuestionIndexList.get(mNextQuestionIndex++));
		mQuestionText.setText("Soal ke " + mNextQuestionIndex + " dari " + mQuestionIndexList.size() + ":\n"
				+ question.getText());

		mAnswers = mAnswerData.getAnswersByQuestionId(question.getQuestionId());
		List<Integer> answerIndexList = new ArrayList<Integer>(mAnswers.keySet());
		Collections.shuffle(answerIndexList);

		mAnswersFrame.removeAllViews();
		answerButtons = new ArrayList<Button>();
		for (int answerId : answerIndexList) {
			Button answerButton = new Button(this);
			// The button id is the answer id, which lets answerButtonClickHandler look the answer
			// up again with v.getId().
			answerButton.setId(answerId);
			answerButton.setText(mAnswers.get(answerId).getText());
			answerButton.setTextColor(Color.WHITE);
			answerButton.setBackgroundResource(R.drawable.bg_shape_black_mm);
			answerButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					answerButtonClickHandler(v);
				}
			});
			answerButtons.add(answerButton);
			mAnswersFrame.addView(answerButton, mAnswerButtonLayout);
		}
		// The continue button stays hidden until an answer is picked.
		mNextQuestionButton.setVisibility(View.GONE);
	}

	public void answerButtonClickHandler(View v) {
		// Locking every button makes each question take exactly one pick, so mCorrectAnswers can
		// rise by at most one per question.
		for (Button answerButton : answerButtons) {
			answerButton.setEnabled(false);
		}
		if (mAnswers.get(v.getId()).isCorrect()) {
			mCorrectAnswers++;
			v.setBackgroundResource(R.drawable.btn_answer_correct);
		} else {
			v.setBackgroundResource(R.drawable.btn_answer_incorrect);
		}
		mNextQuestionButton.setVisibility(View.VISIBLE);
	}

	/**
	 * games_question_mm binds nextQuestionButton to this name: the next question, or after the
	 * last one the result and the menu.
	 */
	public void startQuestionButton(View v) {
		// Ends the round once every drawn question has been shown, e.g. when the position reaches
		// 10 out of 10.
		if (mNextQuestionIndex < mQuestionIndexList.size()) {
			displayNextQuestion();
			return;
		}
		Toast.makeText(this, "Benar " + mCorrectAnswers + " dari " + mQuestionIndexList.size(), Toast.LENGTH_LONG)
				.show();
		// finish removes this screen, so going back from the menu does not return to a finished
		// round.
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
