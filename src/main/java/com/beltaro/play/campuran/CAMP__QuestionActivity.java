package com.beltaro.play.campuran;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calrevo.beltaro.DataManager;
import com.calrevo.beltaro.models.Answer;
import com.calrevo.beltaro.models.Category;
import com.calrevo.beltaro.models.Question;
import com.calrevo.tts.sinonim.antonim.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class CAMP__QuestionActivity extends Activity {
	private static final int MAX_STREAM = 10;
	private static final int PRIORITY = 1;
	private static final int SRC_QUALITY = 0;
	private static final int[] BACKGROUND = {R.drawable.gradient_blue,R.drawable.bg_1,R.drawable.bg_2,R.drawable.bg_3,R.drawable.bg_4,R.drawable.bg_5,R.drawable.bg_6,R.drawable.bg_7,R.drawable.gradient_white,R.drawable.gradient_black};

	private ImageView ivBackground;
	boolean resumeHasRun;

	private ClipboardManager myClipboard;
	private ClipData myClip;
	private String whatsapp;

	Animation animFadeIn;
	Animation animMoveIn;
	Animation animMoveOut;
	Animation animMoveInOut;
	Animation animBounce;
	private SoundPool mSoundPool = null;
	int sfxBenar 	= 0;
	int sfxSalah 	= 0;
	int sfxSelect 	= 0;
	int maxlevel 	= 0;
	int minlevel 	= 0;

	/**
	 * Currently selected category ID.
	 */
	private int mCategoryId 	= 1;

	/**
	 * The current question being displayed.
	 */
	private Question mCurrentQuestion;

	/**
	 * Which possible answers apply to the current question.
	 */
	private Map<Integer, Answer> mAnswers;
	
	/**
	 * List of all available questions for the category.
	 */
	private Map<Integer, Question> mQuestions;

	/**
	 * List of identifiers of all available questions for the
	 * category. Using custom indexes here to track remaining
	 * questions.
	 */
	private List<Integer> mQuestionIndexList;

	/**
	 * Index of the next question to be displayed.
	 */
	private int mNextQuestionIndex 	= 0;

	/**
	 * Number of questions in this game.
	 */
	private int mTotalQuestions 	= 0;

	/**
	 * Number of questions answered thus far.
	 */
	private int mQuestionsAnswered 	= 0;

	/**
	 * Number of correct questions answered thus far.
	 */
	private int mCorrectAnswers 	= 0;
	private int mCurrentScore;
	private int mCoins;

	CAMP_DAO_QuestionData mQuestionData;
	CAMP_DAO_AnswerData mAnswerData;
	private CAMP_DAO_CategoryData mCategoryData;

	/**
	 * List of answer buttons.
	 */
	private List<Button> answerButtons;

	/**
	 * References to UI elements.
	 */
	private TextView mQuestionText;
	private TextView mQuestionDescriptionText;
	private TextView mCategoryName;
	private TextView mViewHeader;

	/**
	 * References to UI containers.
	 */
	private LinearLayout mAnswersFrame;
	private LinearLayout.LayoutParams mAnswerButtonLayout;

	/**
	 * References to control buttons.
	 */
	private Button mNextQuestionButton;
	private Button mCompleteButton;
	private Button mCheatButton;
	private Button mCheatButtonOff;
	private Button mLaporSoalButton;
	private Button mLaporSoalButtonOff;
	private ToggleButton tgbutton;

	Vibrator vibe;
	int index = 1;

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings({ "deprecation", "static-access" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.games_question_play);

		ivBackground = (ImageView) findViewById(R.id.iv_background);

		resumeHasRun=false;

		createSoundPool();
		// load returns sample ids that play() uses later. Each play call below uses full volume on
		// both channels, no loop and normal rate.
		sfxBenar 	= mSoundPool.load(this, R.raw.a1_success, 	PRIORITY);
		sfxSalah 	= mSoundPool.load(this, R.raw.a1_failure, 	PRIORITY);
		sfxSelect 	= mSoundPool.load(this, R.raw.a1_select, 	PRIORITY);
		maxlevel 	= mSoundPool.load(this, R.raw.maxlevel, 	PRIORITY);
		minlevel 	= mSoundPool.load(this, R.raw.minlevel, 	PRIORITY);

		final AdView adView = (AdView) this.findViewById(R.id.adView);

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("E0F5889C57AF20F4D64E48230422D4B9")	// SONY XPERIA M4	
				.addTestDevice("F3087F37F13C8F48A1F8AF9AFCD4B981")	// GAIN JELLY BEAN
				.addTestDevice("4875FC1BEAE25ABE150A1087F4C3FA7F")	// HP 7 PLUS
				.addTestDevice("268A08A0F63D990CBB0D02B24B4AEDA5")	// SONY XPERIA
				.build();

		// Start loading the ad
		adView.loadAd(adRequest);

		// The listener fires later on the main thread, after onCreate has returned. By then
		// animFadeIn has been loaded, even though it is assigned further down.
		adView.setAdListener(new AdListener(){

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				adView.setVisibility(View.VISIBLE);
				adView.startAnimation(animFadeIn);
			}
		});

		// Load animations
		animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
		animMoveIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_in_left_to_right);
		animMoveOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_out_left_to_right);
		animMoveInOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_in_out);

		// Get category ID
		Intent intent = getIntent();
		// The category id defaults to 0 when the extra is absent. The same key is passed on to the
		// summary screen.
		mCategoryId = intent.getIntExtra("CAT_CAMPURAN", 0);
		Log.i("TTS Sinonim", "Getting question for category ID " + mCategoryId);

		// Initialize custom layout parameters for answer buttons
		mAnswerButtonLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// One LayoutParams instance is shared by every answer button and leaves a 10 px gap below
		// each.
		mAnswerButtonLayout.setMargins(0, 0, 0, 10);

		// Find references to UI elements
		mViewHeader						= (TextView) findViewById(R.id.viewHeader);
		mCategoryName 					= (TextView) findViewById(R.id.cat);
		mQuestionText                   = (TextView) findViewById(R.id.questionText);
		mAnswersFrame                   = (LinearLayout) findViewById(R.id.answersFrame);
		mQuestionDescriptionText        = (TextView) findViewById(R.id.questionDescriptionText);
		mNextQuestionButton             = (Button) findViewById(R.id.nextQuestionButton);
		mCompleteButton                 = (Button) findViewById(R.id.completeButton);
		mCheatButton                  	= (Button) findViewById(R.id.cheatButton);
		mCheatButtonOff              	= (Button) findViewById(R.id.cheatButtonOff);
		mLaporSoalButton               	= (Button) findViewById(R.id.laporSoalButton);
		mLaporSoalButtonOff 			= (Button) findViewById(R.id.laporSoalButtonOff);

		// Color the button text
		mNextQuestionButton.setTextColor(Color.WHITE);
		mCompleteButton.setTextColor(Color.WHITE);

		// Create database helpers
		mQuestionData = new CAMP_DAO_QuestionData(this);
		mAnswerData = new CAMP_DAO_AnswerData(this);

		// Get all questions for this category. Populate a list in
		// a random order (that way we can pluck the next ID easily).
		mQuestions = mQuestionData
				.getQuestionsByCategoryId(mCategoryId);
		mQuestionIndexList = new ArrayList<Integer>();
		for (int questionId : mQuestions.keySet()) {
			mQuestionIndexList.add(questionId);
		}
		// The question ids are shuffled once per game. Later questions are then taken in list
		// order through mNextQuestionIndex.
		Collections.shuffle(mQuestionIndexList);

		// Get up to 10 questions only and count
		if (mQuestionIndexList.size() > 10) {
			// subList returns a view backed by the shuffled list. A game therefore has at most 10
			// questions, drawn at random from the whole category.
			mQuestionIndexList = mQuestionIndexList.subList(0, 10);
		}
		mTotalQuestions = mQuestionIndexList.size();
		Log.w("TTS Sinonim", "Total questions: " + mTotalQuestions);

		if (mTotalQuestions > 0) {
			displayNextQuestion();
		} else {
			Log.e("TTS Sinonim", "No questions found for category ID " + mCategoryId);
		}

		//Stream Control
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		tgbutton = (ToggleButton) findViewById(R.id.toggleButton2);
		vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// Clear the toggle button labels
		tgbutton.setText(null); 
		tgbutton.setTextOn(null);
		tgbutton.setTextOff(null);

		// Get preference value.
		SharedPreferences pref = getSharedPreferences("SETTINGS", MODE_PRIVATE);
		// Sound effects play only while this toggle is checked. Its state is kept in the
		// "SETTINGS" file under "toggleButton" and defaults to on. Coins live in the default
		// preferences instead.
		tgbutton.setChecked(pref.getBoolean("toggleButton", true));

		tgbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (tgbutton.isChecked()){
					// Save the state
					SharedPreferences.Editor editor = getSharedPreferences("SETTINGS", MODE_PRIVATE).edit();
					editor.putBoolean("toggleButton", true);
					// commit writes synchronously, so the stored state matches the toggle before
					// the click handler returns.
					editor.commit();
				}
				else{
					// Save the state
					SharedPreferences.Editor editor = getSharedPreferences("SETTINGS", MODE_PRIVATE).edit();
					editor.putBoolean("toggleButton", false);
					editor.commit();
				}
			}
		});

		// Load animations
		animBounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_down);
		// Set UP the SharedPreferences
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		mCoins = preferences.getInt("COINS_VALUE", 10);

		headerCategory();
		headerScore();
	}
	
	/**
	 * Cycles through the background images
	 */
	public void changeBackground(View view){
		// index starts at 1 and BACKGROUND holds 10 entries (0..9). Clicks therefore show entries
		// 1 through 9, then entry 0 after the wrap, then 1 again. index never reaches 10 when the
		// array is read.
		if (index == 10){
			index = 0;
			ivBackground.setImageResource(BACKGROUND[index++]);
		}else{
			ivBackground.setImageResource(BACKGROUND[index++]);
		}
	}

	/**
	 * Set Up the category into the TextView Header
	 */
	public void headerCategory(){

		// Create database helper
		mCategoryData = new CAMP_DAO_CategoryData(this);

		// Populate categories
		Map<Integer, Category> categories = mCategoryData.getCategoriesById();
		// This expects mCategoryId to exist in the category table. A missing entry makes
		// detailCategory null.
		Category detailCategory = categories.get(mCategoryId);
		//--- setup header TextView category
		mCategoryName.setText(detailCategory.getName());
	}

	/**
	 * Set Up the score into the TextView Header
	 */
	public void headerScore(){
		String text =getString(R.string.jawaban_benar) + " "
				+ NumberFormat.getIntegerInstance().format(mCorrectAnswers * 10);
		mViewHeader.setText(text);
	}

	/**
	 *  Shows cheating game by animation alpha
	 */
	public void cheatingGame(View v) {
		// This reads mCurrentQuestion, so it expects a question to be on screen.
		mQuestionDescriptionText.setText("Jawaban:\n" + mCurrentQuestion.getDescription());
		mQuestionDescriptionText.setVisibility(View.VISIBLE);
		mQuestionDescriptionText.startAnimation(animFadeIn);

		if (tgbutton.isChecked())
		{
			mSoundPool.play(sfxSelect, 1, 1, PRIORITY, 0, 1f);
		}

		SharedPreferences savedValues = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = savedValues.edit();
		// The coin count is read again from the default preferences before it is decremented, so
		// the stored value stays the source of truth. The buttons show the count after the
		// decrement, for example 10 becomes "Help:\n9".
		mCoins = savedValues.getInt("COINS_VALUE", 10);

		editor.putInt("COINS_VALUE", mCoins - 1);
		editor.apply();

		mCheatButton.setText("Help:\n" + (mCoins -1));
		mCheatButtonOff.setText("Help:\n" + (mCoins -1));

		// Help can be used once per question. The active button stays hidden until
		// displayNextQuestion checks the stored coins again.
		mCheatButton.setVisibility(View.GONE);
		mCheatButtonOff.setVisibility(View.VISIBLE);

		//Toast LENGTH_SHORT
		CharSequence text = "Coin -1";
		int duration = Toast.LENGTH_SHORT;

		Toast toast = Toast.makeText(this, text, duration);
		View view = toast.getView();

		// Style the toast text and background
		TextView toastMessage = (TextView) view.findViewById(android.R.id.message);
		toastMessage.setTextSize(25);
		toastMessage.setTextColor(Color.WHITE);
		view.setBackgroundResource(R.drawable.button_red);
		toastMessage.setCompoundDrawablePadding(16);
		// The toast sits at the top, horizontally centred and shifted 400 px down.
		toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 400);
		toast.show();
	}

	/**
	 * Show a dialog when the user selected finish the game
	 */
	public void dialogNyerahGame(View v) {
		if (tgbutton.isChecked())
		{
			mSoundPool.play(sfxSelect, 1, 1, PRIORITY, 0, 1f);
		}

		final Dialog dialog = new Dialog(this);
		// The window feature is requested before setContentView, which is the order Dialog
		// requires.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_finish_game);
		dialog.show();

		Button declineButton = (Button) dialog.findViewById(R.id.declineButton);
		declineButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button acceptButton = (Button) dialog.findViewById(R.id.acceptButton);
		acceptButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The score is ten points per correct answer, so 7 correct answers (70) or more
				// plays the maxlevel sound and anything less plays minlevel. No sound plays when
				// the sound toggle is off.
				if (tgbutton.isChecked() && mCorrectAnswers * 10 >= 70)
				{
					mSoundPool.play(maxlevel, 1, 1, PRIORITY, 0, 1f);
				}
				else if (tgbutton.isChecked() && mCorrectAnswers * 10 < 70)
				{
					mSoundPool.play(minlevel, 1, 1, PRIORITY, 0, 1f);
				}

				// Navigate to the summary screen
				Intent i = new Intent(CAMP__QuestionActivity.this, CAMP__SummaryActivity.class);
				// This path sends totalQuestions, correctAnswers and questionsAnswered to the
				// summary screen.
				i.putExtra("CAT_CAMPURAN", mCategoryId);
				i.putExtra("totalQuestions", mTotalQuestions);
				i.putExtra("correctAnswers", mCorrectAnswers);
				i.putExtra("questionsAnswered", mQuestionsAnswered);
				startActivity(i);

				finish();
			}
		});
	}

	/**
	 * Create sound pool by api version
	 */
	protected void createSoundPool(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			createNewSoundPool();
		} else{
			createOldSoundPool();
		}
	}

	/**
	 * Create new sound pool
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createNewSoundPool(){
		AudioAttributes audioAttributes = new AudioAttributes.Builder()
		.setUsage(AudioAttributes.USAGE_GAME)
		.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
		.build();

		// SoundPool.Builder allows one stream at a time unless setMaxStreams is called. The older
		// constructor below allows MAX_STREAM, which is 10.
		mSoundPool = new SoundPool.Builder()
		.setAudioAttributes(audioAttributes)
		.setMaxStreams(MAX_STREAM)
		.build();
	}

	/**
	 * Create old sound pool
	 */
	@SuppressWarnings("deprecation")
	protected void createOldSoundPool(){
		// The samples play on STREAM_MUSIC, which is the same stream the volume keys are bound to
		// in onCreate.
		mSoundPool = new SoundPool(MAX_STREAM, AudioManager.STREAM_MUSIC,	SRC_QUALITY);
	}

	/**
	 * Shows a pause dialog when the game is resumed
	 */
	public void dialogPause() {
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_pause);
		// The pause dialog can only be closed with its own button, because both outside touches
		// and the back key are blocked.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();

		Button declineButton = (Button) dialog.findViewById(R.id.declineButton);
		declineButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Show a dialog when the user selected finish the game
	 */
	public void dialogFinishGame() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_finish_game);
		dialog.show();

		Button declineButton = (Button) dialog.findViewById(R.id.declineButton);
		declineButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button acceptButton = (Button) dialog.findViewById(R.id.acceptButton);
		acceptButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

				if (tgbutton.isChecked() && mCorrectAnswers * 10 >= 70)
				{
					mSoundPool.play(maxlevel, 1, 1, PRIORITY, 0, 1f);
				}
				else if (tgbutton.isChecked() && mCorrectAnswers * 10 < 70)
				{
					mSoundPool.play(minlevel, 1, 1, PRIORITY, 0, 1f);
				}

				// Navigate to the summary screen
				Intent i = new Intent(CAMP__QuestionActivity.this, CAMP__SummaryActivity.class);
				// This path sends the category, totalQuestions and correctAnswers only.
				i.putExtra("CAT_CAMPURAN", mCategoryId);
				i.putExtra("totalQuestions", mTotalQuestions);
				i.putExtra("correctAnswers", mCorrectAnswers);

				startActivity(i);
				finish();
			}
		});
	}

	/**
	 * Create device vibrate
	 */
	public void vibrate() {
		// Vibrate for 30 milliseconds
	    vibe.vibrate(30);
	}

	/**
	 * Fetches and displays the next question.
	 */
	public void displayNextQuestion() {
		mCurrentQuestion = getNextQuestion();

		// Get the coin count.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		mCoins = preferences.getInt("COINS_VALUE", 10);

		mCheatButton.setText("Help:\n" + mCoins);

		// The active help button is shown only while at least one coin is stored. COINS_VALUE
		// defaults to 10 when it has never been written.
		if (mCoins >= 1) {
			mCheatButton.setVisibility(View.VISIBLE);
			mCheatButtonOff.setVisibility(View.GONE);
			mCheatButton.setText("Help:\n" + mCoins);
			mCheatButtonOff.setText("Help:\n" + mCoins);
		}else{	
			mCheatButton.setVisibility(View.GONE);
			mCheatButtonOff.setVisibility(View.VISIBLE);
			mCheatButton.setText("Help:\n" + mCoins);
			mCheatButtonOff.setText("Help:\n" + mCoins);
		}

		// Populate UI with question data
		displayQuestion(mCurrentQuestion);

		// Turn off visibility of description text and next question button
		mNextQuestionButton.setVisibility(View.GONE);
		mQuestionDescriptionText.setVisibility(View.GONE);

		//------ buttonWA GONE ------//
		if (mNextQuestionIndex < mQuestionIndexList.size()) {
			mCheatButtonOff.setVisibility(View.GONE);
			mCompleteButton.setVisibility(View.GONE);
			mLaporSoalButton.setVisibility(View.GONE);
			mLaporSoalButtonOff.setVisibility(View.VISIBLE);
		} else {
			mCheatButtonOff.setVisibility(View.GONE);
			mCompleteButton.setVisibility(View.GONE);
			mLaporSoalButton.setVisibility(View.GONE);
			mLaporSoalButtonOff.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Takes the next question from the shuffled list in the
	 * current game.
	 *
	 * @return The next question, or null if it is not found.
	 */
	private Question getNextQuestion() {

		// Use the next ID, then increment pointer
		int nextId = mQuestionIndexList.get(mNextQuestionIndex);
		Log.w("TTS Sinonim", "Got next question ID " + nextId);

		Question nextQuestion = mQuestions.get(nextId);
		if (nextQuestion == null) {
			Log.w("TTS Sinonim", "Next question is null.");
		}

		// Move to the next index
		mNextQuestionIndex++;
		return nextQuestion;
	}

	/**
	 * Displays a given question. Populates the TextView and dynamically
	 * creates the Answer buttons for the question.
	 */
	private void displayQuestion(Question q) {
		if (q != null) {

			// Populate UI with answers to this question
			mAnswers = mAnswerData.getAnswersByQuestionId(q
					.getQuestionId());

			// Create a list of answers and randomize the order
			List<Integer> answerIndexList = new ArrayList<Integer>();
			for (int answerId : mAnswers.keySet()) {
				answerIndexList.add(answerId);
			}
			// The answer order is shuffled again every time a question is shown.
			Collections.shuffle(answerIndexList);

			// Remove all the existing answer buttons
			mAnswersFrame.removeAllViews();

			// Update question text
			mQuestionText.setText("Soal ke " + mNextQuestionIndex + " dari "
					+ mTotalQuestions + ":\n" + q.getText());

			// Add answer buttons dynamically
			if (mAnswers != null) {
				// Create new list of references
				answerButtons = new ArrayList<Button>();

				// Create buttons
				for (int answerId : answerIndexList) {
					Log.i("TTS Sinonim", "Adding answer ID " + answerId);
					Answer a = mAnswers.get(answerId);

					Button answerButton 	= new Button(this);
					// The button id is set to the answer id so answerButtonClickHandler can look
					// the answer up in mAnswers with view.getId(). This only holds while mAnswers
					// still belongs to the question on screen.
					answerButton.setId(a.getAnswerId());
					answerButton.setText(a.getText());
					answerButton.setTextColor(Color.WHITE);
					answerButton.setBackgroundResource(R.drawable.button_answer);

					answerButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The buttons are disabled before the answer is scored so a second tap
							// cannot be counted. This keeps mQuestionsAnswered and mCorrectAnswers
							// at no more than one increment per question.
							disableAnswerButtons();
							answerButtonClickHandler(v);
						}
					});

					answerButtons.add(answerButton);
					mAnswersFrame.addView(answerButton,mAnswerButtonLayout);
				}
			}
		} else {
			mQuestionText.setText("Null question.");
		}
	}

	/**
	 * Animates the score in the TextView Header from the previous
	 * score up to the current one.
	 */
	public void animatedScore(){
		String headerText = getString(R.string.jawaban_benar) + " ";
		mViewHeader.setText(headerText);

		// animatedScore runs right after mCorrectAnswers has been incremented, so the animation
		// starts from the previous score. For example, on the third correct answer it counts from
		// 20 to 30 over 1000 ms.
		mCurrentScore = mCorrectAnswers * 10 - 10;
		ValueAnimator valueAnimator = ValueAnimator.ofInt(mCurrentScore,mCorrectAnswers * 10);

		valueAnimator.setDuration(1000);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator value) {
				mViewHeader.setText(headerText + value.getAnimatedValue().toString());
			}
		});

		valueAnimator.start();
	}
	/**
	 * When an answer is clicked, the button is marked as correct or
	 * incorrect; if incorrect, the answer description is shown.
	 */
	public void answerButtonClickHandler(View view) {

		Answer chosenAnswer = mAnswers.get(view.getId());

		if (chosenAnswer != null) {

			mQuestionsAnswered++;
			if (chosenAnswer.isCorrect()) {
				mCorrectAnswers++;
				view.setBackgroundResource(R.drawable.btn_answer_correct);

				if (tgbutton.isChecked())
				{
					mSoundPool.play(sfxBenar, 1, 1, PRIORITY, 0, 1f);
				}

				animatedScore();

				//------ buttonWA GONE ------//
				mLaporSoalButton.setVisibility(View.GONE);
				mLaporSoalButtonOff.setVisibility(View.VISIBLE);

			} else {
				// A wrong answer reveals the stored description as the correct answer. The report
				// button is offered only in this case.
				mQuestionDescriptionText.setText("Jawaban:\n"
						+ mCurrentQuestion.getDescription());
				mQuestionDescriptionText.setVisibility(View.VISIBLE);
				mQuestionDescriptionText.startAnimation(animFadeIn);

				view.setBackgroundResource(R.drawable.btn_answer_incorrect);

				if(tgbutton.isChecked())
				{
					mSoundPool.play(sfxSalah, 1, 1, PRIORITY, 0, 1f);
					// The 30 ms vibration is tied to the sound toggle as well.
					vibrate();
				}

				//------ buttonWA VISIBLE ------//
				mLaporSoalButton.setVisibility(View.VISIBLE);
				mLaporSoalButtonOff.setVisibility(View.GONE);
			}

			// If there are more questions to be answered, then show the
			// Next Question button.
			if (mNextQuestionIndex < mQuestionIndexList.size()) {
				mNextQuestionButton.setVisibility(View.VISIBLE);
				mCheatButton.setVisibility(View.GONE);
				mCheatButtonOff.setVisibility(View.VISIBLE);
			} else {
				// Otherwise, show the complete button instead.
				mCompleteButton.setVisibility(View.VISIBLE);
				mCheatButton.setVisibility(View.GONE);
				mCheatButtonOff.setVisibility(View.VISIBLE);
			}
		}
	}

	private void takeScreenshotWhatsApp() {
		Date now = new Date();
		CharSequence name = android.text.format.DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

		try {
			// image naming and path to include sd card appending name you choose for file
			String mPath = Environment.getExternalStorageDirectory().toString() + "/" + name + ".jpg";
			// create bitmap screen capture
			View v1 = getWindow().getDecorView().getRootView();
			v1.setDrawingCacheEnabled(true);
			// The drawing cache is copied into a new Bitmap before caching is turned off, because
			// turning it off releases the cached bitmap.
			Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
			v1.setDrawingCacheEnabled(false);

			File imageFile = new File(mPath);
			FileOutputStream outputStream = new FileOutputStream(imageFile);

			int quality = 100;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

			outputStream.flush();
			outputStream.close();
			openScreenshotWhatsApp(imageFile);
		} catch (Throwable e) {
			e.printStackTrace();
			Toast.makeText(this, "Laporan gagal dikirim.", Toast.LENGTH_SHORT).show();
		}
	}

	private void takeScreenshotEmail() {
		Date now = new Date();
		CharSequence name = android.text.format.DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

		try {
			// image naming and path to include sd card appending name you choose for file
			String mPath = Environment.getExternalStorageDirectory().toString() + "/" + name + ".jpg";
			// create bitmap screen capture
			View v1 = getWindow().getDecorView().getRootView();
			v1.setDrawingCacheEnabled(true);
			Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
			v1.setDrawingCacheEnabled(false);

			File imageFile = new File(mPath);
			FileOutputStream outputStream = new FileOutputStream(imageFile);

			int quality = 100;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

			outputStream.flush();
			outputStream.close();
			openScreenshotEmail(imageFile);
		} catch (Throwable e) {
			e.printStackTrace();
			Toast.makeText(this, "Laporan gagal dikirim.", Toast.LENGTH_SHORT).show();
		}
	}

	private void openScreenshotWhatsApp(File imageFile) {
		Intent i = new Intent(Intent.ACTION_SEND);

		Uri uri = Uri.fromFile(imageFile);

		i.setDataAndType(uri, "image/*"); 

		String shareBody = "Lapor soal yang salah pilihan jawabannya.";
		// The share intent is bound to a single package, so it only resolves if that app is
		// installed.
		i.setPackage("com.whatsapp");

		i.putExtra(Intent.EXTRA_TEXT, shareBody);

		i.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(i);
	}

	private void openScreenshotEmail(File imageFile) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);

		Uri uri = Uri.fromFile(imageFile);
		emailIntent.setDataAndType(uri, "image/*"); 

		String shareBody = "Lapor soal jawabannya salah.";

		// Add data to the intent, the receiving app will decide what to do with it.
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		emailIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

		emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

		emailIntent.setType("image/*");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{DataManager.emailfeedback});
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Lapor Soal");
		// The chooser lets the user pick which mail or share app receives the report.
		startActivity(Intent.createChooser(emailIntent, "Lapor soal dengan email"));
	}

	/**
	 *  Show a dialog for reporting a wrong question
	 */
	public void dialogLaporSoalClickHandler(View v) {
		if (tgbutton.isChecked())
		{
			mSoundPool.play(sfxSelect, 1, 1, PRIORITY, 0, 1f);
		}

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_lapor_soal);
		dialog.show();

		Button emailButton = (Button) dialog.findViewById(R.id.emailButton);
		emailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				takeScreenshotEmail();
			}
		});

		Button whatsappButton = (Button) dialog.findViewById(R.id.whatsappButton);
		whatsappButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				takeScreenshotWhatsApp();
			}
		});

		Button copyWhatsappButton = (Button) dialog.findViewById(R.id.copyWhatsappButton);
		copyWhatsappButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonCopyClickHandler();
			}
		});
	}

	public void buttonCopyClickHandler(){
		myClipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);

		//--- number Whatsapp ----//
		whatsapp = "0800-1234-5678";
		// The number is copied to the clipboard before the dialer opens, so it is still available
		// after the user leaves the app.
		myClip = ClipData.newPlainText("text", whatsapp);
		myClipboard.setPrimaryClip(myClip);

		Toast toast = Toast.makeText(this, "Nomor berhasil di-copy"+"\n"+whatsapp
				+"\n"+"Segera disimpan!", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

		// call number telephone
		Intent intent = new Intent(Intent.ACTION_DIAL);
		// ACTION_DIAL only opens the dialer with the number filled in. It does not place the call.
		intent.setData(Uri.parse("tel:"+whatsapp));
		startActivity(intent);
	}

	/**
	 * Click handler for Next Question button, shows the next
	 * question in the list of questions.
	 */
	public void nextQuestionButtonClickHandler(View view) {
		displayNextQuestion();
		// The bounce animation plays after the new question text is set, so the new question is
		// the one that animates.
		mQuestionText.startAnimation(animBounce);
	}

	/**
	 * Click handler for Complete button, ends the game and displays
	 * the summary screen.
	 */
	public void completeButtonClickHandler(View view) {

		if (tgbutton.isChecked() && mCorrectAnswers * 10 >= 70)
		{
			mSoundPool.play(maxlevel, 1, 1, PRIORITY, 0, 1f);
		}
		else if (tgbutton.isChecked() && mCorrectAnswers * 10 < 70)
		{
			mSoundPool.play(minlevel, 1, 1, PRIORITY, 0, 1f);
		}

		// Navigate to the summary screen
		Intent i = new Intent(this, CAMP__SummaryActivity.class);
		// This path sends the category, questionsAnswered and correctAnswers only.
		i.putExtra("CAT_CAMPURAN", mCategoryId);
		i.putExtra("questionsAnswered", mQuestionsAnswered);
		i.putExtra("correctAnswers", mCorrectAnswers);

		startActivity(i);
		finish();
	}

	/**
	 * Disables all of the answer buttons in this view.
	 */
	private void disableAnswerButtons() {
		for (int i = 0; i < answerButtons.size(); i++) {
			answerButtons.get(i).setEnabled(false);
		}
	}

	public void onResume(AdView adView){
		super.onResume();
		adView.resume();
	}

	public void onPause(AdView adView){
		adView.pause();
		super.onPause();
	}

	public void onDestroy(AdView adView){
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		onResume((AdView) findViewById(R.id.adView));

		// The first onResume follows onCreate and only sets the flag. Every later resume, such as
		// coming back from the background or from a share or dial screen, shows the pause dialog.
		if (resumeHasRun){
			dialogPause();
		} else {
			resumeHasRun = true;
		}
	}

	@Override
	public void onPause() {
		onPause((AdView) findViewById(R.id.adView));
	}

	@Override
	public void onDestroy() {
		// Each data helper is closed only if it was created. mCategoryData is created in
		// headerCategory rather than with the others.
		if (mQuestionData != null) {
			mQuestionData.close();
		}
		if (mAnswerData != null) {
			mAnswerData.close();
		}
		if (mCategoryData != null) {
			mCategoryData.close();
		}
		mSoundPool.release();
		onDestroy((AdView) findViewById(R.id.adView));
	}

	@Override
	public void onBackPressed() {
		if (tgbutton.isChecked())
		{
			mSoundPool.play(sfxSelect, 1, 1, PRIORITY, 0, 1f);
		}
		// Back does not leave the screen directly. It asks for confirmation through the finish
		// dialog.
		dialogFinishGame();
	}
}
