/*
 * Runs a multiple-choice round of up to 10 shuffled questions. onCreate prepares the sound pool,
 * the banner ad and the question list, then shows the first question. Each answer click locks the
 * buttons, updates the counts and the animated score, and shows either the next or the complete
 * button. Hints spend coins from the default shared preferences, while the sound switch is saved
 * in the "SETTINGS" preferences and gates every sound and vibration. The round ends through the
 * complete button or the confirm dialogs, which send the counts to ANT__SummaryActivity. onDestroy
 * closes the three helpers and releases the sound pool.
 */
package com.beltaro.play.antonim;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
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
import android.view.View.OnClickListener;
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

/**
 * Plays one round for the category passed in CAT_ANTONIM, as SIN__QuestionActivity does for
 * sinonim, and hands the counts to ANT__SummaryActivity.
 */
public class ANT__QuestionActivity  extends Activity{

		/**
		 * The ten backgrounds that changeBackground cycles through in array order.
		 */
		private static final int[] BACKGROUND = { R.drawable.gradient_blue, R.drawable.bg_1, R.drawable.bg_2,
			R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5, R.drawable.bg_6, R.drawable.bg_7 ,
			R.drawable.gradient_white, R.drawable.gradient_black    };
		
		private ImageView ivBackground;
		
	/**
	 * Cached copy of "COINS_VALUE" in the default shared preferences, default 10; it is read again
	 * before each use rather than trusted.
	 */
	private int mCoins;

	private Question mCurrentQuestion;
	private Map<Integer, Question> mQuestions;
	private Map<Integer, Answer> mAnswers;
	private List<Integer> mQuestionIndexList;
	/**
	 * Position in mQuestionIndexList of the next question; getNextQuestion advances it, so during
	 * a question it is the 1-based number shown.
	 */
	private int mNextQuestionIndex = 0;

	/**
	 * Number of drawn questions, at most 10, fixed in onCreate and used in the "Soal ke" text and
	 * the summary extras.
	 */
	private int mTotalQuestions = 0;
	/**
	 * Counts each answered question once, since the answer buttons are locked after the first
	 * click.
	 */
	private int mQuestionsAnswered = 0;
	private int mCorrectAnswers = 0;
	
	/**
	 * Sound switch; when unchecked, every play call and the vibration are skipped.
	 */
	ToggleButton tgbutton;
	private List<Button> answerButtons;
	/**
	 * Start value of the score animation, set to ten below the new score.
	 */
	private int mCurrentScore;

	ANT_DAO_QuestionData mQuestionData;
	ANT_DAO_AnswerData mAnswerData;

	/**
	 * Upper bound on sounds playing at once, passed to both SoundPool creation paths.
	 */
	private static final int MAX_STREAM = 10;
	/**
	 * Passed only to the pre-Lollipop SoundPool constructor.
	 */
	private final static int SRC_QUALITY = 0;
	/**
	 * Used both as the load priority and as the playback priority of every play call.
	 */
	private final static int PRIORITY = 1;
	private SoundPool mSoundPool = null;

	/**
	 * Sound ids returned by SoundPool.load in onCreate and later passed to play.
	 */
	int sfxBenar = 0;
	int sfxSalah = 0;
	int sfxSelect = 0;
	/**
	 * End-of-round sounds: maxlevel for a score of 70 or more, minlevel below that.
	 */
	int maxlevel = 0;
	int minlevel = 0;

	private TextView mViewHeader;
	private TextView mCategoryName;
	private ClipboardManager myClipboard;
	private String whatsapp;
	private ClipData myClip;
	/**
	 * Replaced in onCreate by the "CAT_ANTONIM" extra, which falls back to 0 when absent.
	 */
	private int mCategoryId = 1;
	private TextView mQuestionText;
	private LinearLayout mAnswersFrame;
	private LinearLayout.LayoutParams mAnswerButtonLayout;
	private TextView mQuestionDescriptionText;
	private Button mNextQuestionButton;
	private Button mCompleteButton;
	private Button mLaporSoalButton;
	private Button mLaporSoalButtonOff;
	private Button mCheatButton;
	private Button mCheatButtonOff;
	/**
	 * Opened by headerCategory and kept open until onDestroy closes it.
	 */
	private ANT_DAO_CategoryData mCategoryData;
	
	Vibrator vibe;
	Animation animMoveIn, animMoveOut, animMoveInOut,
	animSlideUp, animSlideDown, animSlideUpDown, animBounce, animFadeIn, animFadeOut;
	
	/**
	 * False until the first onResume, so the pause dialog appears only on later resumes.
	 */
	boolean resumeHasRun;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.games_question_play);
		
		this.ivBackground = ( ImageView ) this.findViewById( R.id.iv_background );	
		
		resumeHasRun = false;

		// The pool must exist before the load calls below.
		createSoundPool();

		sfxBenar = mSoundPool.load(this, R.raw.a1_success, PRIORITY);
		sfxSalah = mSoundPool.load(this, R.raw.a1_failure, PRIORITY);
		sfxSelect = mSoundPool.load(this, R.raw.a1_select, PRIORITY);
		maxlevel = mSoundPool.load(this, R.raw.maxlevel, PRIORITY);
		minlevel = mSoundPool.load(this, R.raw.minlevel, PRIORITY);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		// Emulators and the listed device ids receive test ads instead of live ones.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("E0B0F9B1A95E7ED775E3EC05A228D4FC")
		.addTestDevice("F331E9C4D2A82529ADF77CBB464346AF")
		.addTestDevice("4868059D0EF731C3EBE80410E89BF1D3")
		.addTestDevice("26D076872ADF3FD17686C2D3FA61182B")
		.build();
		adView.loadAd(adRequest);
		
		// The banner is made visible and fades in only after an ad loads; animFadeIn is assigned
		// later in onCreate, and the callback reads the field when it runs.
		adView.setAdListener(new AdListener() {
			public void onAdLoaded() {
				super.onAdLoaded();
				adView.setVisibility(View.VISIBLE);
				adView.startAnimation(animFadeIn); 
			}});
		
		mCategoryId = getIntent().getIntExtra("CAT_ANTONIM",0);
		Log.i("TTS Sinonim", "Getting question for category ID " + mCategoryId);
					
		// Answer buttons fill the width, with a 10-pixel bottom margin between them.
		mAnswerButtonLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mAnswerButtonLayout.setMargins(0,0,0,10);
			
		mViewHeader = (TextView) findViewById(R.id.viewHeader);
		mCategoryName = (TextView) findViewById(R.id.cat);
		mQuestionText = (TextView) findViewById(R.id.questionText);
		mAnswersFrame = (LinearLayout) findViewById(R.id.answersFrame);
		mQuestionDescriptionText = (TextView) findViewById(R.id.questionDescriptionText);
		mNextQuestionButton = (Button) findViewById(R.id.nextQuestionButton);
		mCompleteButton = (Button) findViewById(R.id.completeButton);
		mCheatButton = (Button) findViewById(R.id.cheatButton);
		mCheatButtonOff = (Button) findViewById(R.id.cheatButtonOff);
		mLaporSoalButton = (Button) findViewById(R.id.laporSoalButton);
		mLaporSoalButtonOff = (Button) findViewById(R.id.laporSoalButtonOff);
		mNextQuestionButton.setTextColor(Color.WHITE);
		mCompleteButton.setTextColor(Color.WHITE);

		mQuestionData = new ANT_DAO_QuestionData(this);
		mAnswerData = new ANT_DAO_AnswerData(this);
		
		mQuestions = mQuestionData.getQuestionsByCategoryId(mCategoryId);
		
		// Copies the ids so they can be shuffled without touching the map; subList then keeps a
		// view of the first 10, e.g. 25 questions give 10 at random.
		mQuestionIndexList = new ArrayList<Integer>();

		for (int questionId : mQuestions.keySet()) {			
			mQuestionIndexList.add(questionId);
		}
		
		Collections.shuffle(mQuestionIndexList);

		if(mQuestionIndexList.size() > 10)
			mQuestionIndexList = mQuestionIndexList.subList(0, 10); //MAX OBJECT
		
		mTotalQuestions = mQuestionIndexList.size();
		Log.w("TTS Sinonim", "Total questions: " + mTotalQuestions);

		// An empty category only logs, so no answer buttons are built.
		if (mTotalQuestions > 0) {
			displayNextQuestion();
		} else {
			Log.e("TTS Sinonim", "No questions found for category ID " + mCategoryId);
		}

		// Volume keys control the music stream, the same stream the older SoundPool plays on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		tgbutton = (ToggleButton) findViewById(R.id.toggleButton2);
		vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// Clearing every label leaves the toggle's look to its background.
		tgbutton.setText(null);
		tgbutton.setTextOn(null);
		tgbutton.setTextOff(null);

		SharedPreferences pref = getSharedPreferences("SETTINGS", MODE_PRIVATE);
		// Sound is on by default, and each click saves the new state synchronously with commit.
		tgbutton.setChecked(pref.getBoolean("toggleButton", true));
		tgbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (tgbutton.isChecked()) {
					SharedPreferences.Editor editor = getSharedPreferences("SETTINGS", MODE_PRIVATE).edit();
					editor.putBoolean("toggleButton", true);
					editor.commit();
				} else {
					SharedPreferences.Editor editor = getSharedPreferences("SETTINGS", MODE_PRIVATE).edit();
					editor.putBoolean("toggleButton", false);
					editor.commit();
				}
			}
		});
		
		animMoveIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_in_left_to_right);
		animMoveOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_out_left_to_right);
		animMoveInOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_in_out);

		animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
		animSlideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
		animSlideUpDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_down);
		animBounce =  AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_down);
		animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
		animFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
		
		 // Coins default to 10 when nothing is stored yet.
		 SharedPreferences saved_values = PreferenceManager.getDefaultSharedPreferences(this);
			mCoins = saved_values.getInt("COINS_VALUE", 10);
		
		headerCategory();

		headerScore();
	}
	
	int index=1;

	/**
	 * Starts at 1 so the first tap shows BACKGROUND[1]; after BACKGROUND[9] the index reaches 10
	 * and wraps to 0, giving 1..9, then 0..9 on every later pass.
	 */
	public void changeBackground(View view){

		if(index==10)  {
			index = 0;
			ivBackground.setImageResource(BACKGROUND[index++]);
		}else {
			ivBackground.setImageResource(BACKGROUND[index++]);
		}

	}

	/**
	 * Looks up the name of mCategoryId in the category helper and puts it in the header.
	 */
	public void headerCategory(){

		mCategoryData = new ANT_DAO_CategoryData(this);
		Map<Integer, Category> categories = mCategoryData.getCategoriesById();
		Category currentCategory = categories.get(mCategoryId);
		mCategoryName.setText(currentCategory.getName());
	}

	/**
	 * Shows ten points per right answer using locale digit grouping, e.g. 3 right gives 30.
	 */
	public void headerScore(){

		String headerText = getString(R.string.jawaban_benar) + " " + NumberFormat.getIntegerInstance().format(mCorrectAnswers*10) ;
		mViewHeader.setText(headerText);
	}

	/**
	 * Reveals the current question's description as the answer and spends one coin.
	 */
	public void cheatingGame(View v){
		mQuestionDescriptionText.setText("Jawaban" + ":\n" +  mCurrentQuestion.getDescription());
		mQuestionDescriptionText.setVisibility(View.VISIBLE);
		mQuestionDescriptionText.startAnimation(animFadeIn);

		if (tgbutton.isChecked()) {
			mSoundPool.play(sfxSelect, 1, 1, PRIORITY, 0, 1);
		}

		SharedPreferences saved_values = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = saved_values.edit();

		// Re-reads the stored count before saving one less, e.g. 10 stored becomes 9 and the label
		// reads "Help:\n9".
		mCoins = saved_values.getInt("COINS_VALUE", 10);
		editor.putInt("COINS_VALUE", mCoins - 1);
		editor.apply();

		mCheatButton.setText("Help" + ":\n"+ (mCoins - 1));
		mCheatButtonOff.setText("Help" + ":\n"+ (mCoins - 1));

		// Hiding the active button limits a question to one hint; displayNextQuestion shows it
		// again only when the stored count is at least 1.
		mCheatButton.setVisibility(View.GONE);
		mCheatButtonOff.setVisibility(View.VISIBLE);

		Toast toast = Toast.makeText(this, "Coin -1", Toast.LENGTH_SHORT);
		View toastView = toast.getView();
		// Styles the toast through its default view's message TextView and places it 400 pixels
		// below the top.
		TextView toastMessage = (TextView) toastView.findViewById(android.R.id.message);
		toastMessage.setTextSize(25);
		toastMessage.setTextColor(Color.WHITE);
		toastView.setBackgroundResource(R.drawable.button_red);
		toastMessage.setCompoundDrawablePadding(16);
		toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 400);
		toast.show();
	}

	/**
	 * Give-up confirmation. Accepting plays the end sound and sends category, total, correct and
	 * answered counts to the summary; declining only closes the dialog.
	 */
	public void dialogNyerahGame(View v) {

		if (tgbutton.isChecked()) {
			mSoundPool.play(sfxSelect, 1, 1, PRIORITY, 0, 1);
		}

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_finish_game);
		dialog.show();

		Button declineButton = (Button) dialog.findViewById(R.id.declineButton);
		declineButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button acceptButton = (Button) dialog.findViewById(R.id.acceptButton);
		acceptButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();

				// The threshold of 70 equals 7 right answers at ten points each.
				if (tgbutton.isChecked() && mCorrectAnswers*10 >= 70) {
					mSoundPool.play(maxlevel, 1, 1, PRIORITY, 0, 1);
				} else if (tgbutton.isChecked() && mCorrectAnswers*10 < 70) {
					mSoundPool.play(minlevel, 1, 1, PRIORITY, 0, 1);
				}

				Intent i = new Intent(ANT__QuestionActivity.this, ANT__SummaryActivity.class);
				i.putExtra("CAT_ANTONIM", mCategoryId);
				i.putExtra("totalQuestions", mTotalQuestions);
				i.putExtra("correctAnswers", mCorrectAnswers);
				i.putExtra("questionsAnswered", mQuestionsAnswered);
				startActivity(i);

				finish();

			}
		});

	}

	/**
	 * API 21 and up uses the Builder with game audio attributes; older versions use the deprecated
	 * constructor on the music stream.
	 */
	@SuppressWarnings("deprecation")
	protected void createSoundPool() {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			createNewSoundPool();
		else
			createOldSoundPool();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createNewSoundPool() {
		AudioAttributes attributes = new AudioAttributes.Builder()
			.setUsage(AudioAttributes.USAGE_GAME)
			.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
			.build();
		
		mSoundPool = new SoundPool.Builder()
			.setAudioAttributes(attributes)
			.setMaxStreams(MAX_STREAM)
			.build();	
	}

	@SuppressWarnings("deprecation")
	protected void createOldSoundPool() {
		mSoundPool = new SoundPool(MAX_STREAM, AudioManager.STREAM_MUSIC, SRC_QUALITY);
	}

	/**
	 * Full-screen pause overlay shown on a resume. It ignores outside touches and the back key, so
	 * only its decline button closes it.
	 */
	public void dialogPause() {

		final Dialog dialog = new Dialog(this,  android.R.style.Theme_Black_NoTitleBar_Fullscreen);	
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);	
		dialog.setContentView(R.layout.dialog_pause);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();	

		Button declineButton = (Button) dialog.findViewById(R.id.declineButton);
		declineButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}	
		});
	
	}

	/**
	 * Confirmation opened by onBackPressed. Accepting plays the end sound and sends category,
	 * total and correct counts to the summary.
	 */
	public void dialogFinishGame() {

		final Dialog dialog = new Dialog(this);		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);	
		dialog.setContentView(R.layout.dialog_finish_game);
		dialog.show();	

		Button declineButton = (Button) dialog.findViewById(R.id.declineButton);
		declineButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}	
		});

		Button acceptButton = (Button) dialog.findViewById(R.id.acceptButton);
		acceptButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();

				if (tgbutton.isChecked() && mCorrectAnswers*10 >= 70) {
					mSoundPool.play(maxlevel, 1, 1, PRIORITY, 0, 1);
				} else if (tgbutton.isChecked() && mCorrectAnswers*10 < 70) {
					mSoundPool.play(minlevel, 1, 1, PRIORITY, 0, 1);
				}

				Intent i = new Intent(ANT__QuestionActivity.this, ANT__SummaryActivity.class);
				i.putExtra("CAT_ANTONIM", mCategoryId);
				i.putExtra("totalQuestions", mTotalQuestions);
				i.putExtra("correctAnswers", mCorrectAnswers);
				startActivity(i);

				finish();
			}	
		});	
	}

	public void vibrate(){
		vibe.vibrate(30); // milliseconds
	}

	/**
	 * Advances to the next question, refreshes the hint button from the stored coins, builds the
	 * answer buttons and hides what the last answer revealed. Precondition: a question is left,
	 * which is why the next button is shown only while mNextQuestionIndex is below the list size.
	 */
	public void displayNextQuestion() {
		mCurrentQuestion = getNextQuestion();
				SharedPreferences saved_values = PreferenceManager.getDefaultSharedPreferences(this);
				
				// Coins are re-read for each question, so a hint spent on the last one already
				// shows in the label.
				mCoins = saved_values.getInt("COINS_VALUE", 10);
				mCheatButton.setText("Help" + ":\n"+ (mCoins));
				
				// With fewer than 1 coin, only the disabled-look hint button is shown.
				if (mCoins >=1){
					mCheatButton.setVisibility(View.VISIBLE);
					mCheatButtonOff.setVisibility(View.GONE);
					
					mCheatButton.setText("Help" + ":\n"+ (mCoins));
					mCheatButtonOff.setText("Help" + ":\n"+ (mCoins));
					
				}else {
					mCheatButton.setVisibility(View.GONE);
					mCheatButtonOff.setVisibility(View.VISIBLE);
					
					mCheatButton.setText("Help" + ":\n"+ (mCoins));
					mCheatButtonOff.setText("Help" + ":\n"+ (mCoins));
					
				}

		displayQuestion(mCurrentQuestion);

		mNextQuestionButton.setVisibility(View.GONE);
		mQuestionDescriptionText.setVisibility(View.GONE);

		// Resets the buttons to the unanswered state: no complete button and an inactive report
		// button.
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

	private Question getNextQuestion() {
		// Reads at the current position before advancing, so the caller sees the 1-based number in
		// mNextQuestionIndex.
		int nextQuestionId  = mQuestionIndexList.get(mNextQuestionIndex);
		Log.w("TTS Sinonim", "Got next question ID " + nextQuestionId);
				
		Question question = mQuestions.get(nextQuestionId);
		
		// A missing question is only logged; displayQuestion then shows a placeholder text.
		if (question == null) {
			Log.w("TTS Sinonim", "Next question is null.");
		}
		
		mNextQuestionIndex++;
		return question;
	}
	
	private void displayQuestion(Question question) {

		if (question != null) {
			
			// Answers are shuffled by id, so their on-screen order changes each time.
			mAnswers = mAnswerData.getAnswersByQuestionId(question.getQuestionId());
			
			List<Integer> answerIndexList = new ArrayList<>();

			for (int answerId : mAnswers.keySet()) {
				answerIndexList.add(answerId);
			}
			
			Collections.shuffle(answerIndexList);
			
			mAnswersFrame.removeAllViews();
	
			// mNextQuestionIndex has already been advanced, so the first question reads "Soal ke 1
			// dari 10".
			mQuestionText.setText("Soal ke " + mNextQuestionIndex + " dari " + mTotalQuestions + ":\n" + question.getText());
	
			if (mAnswers != null) {
			    answerButtons = new ArrayList<Button>();
	
				for (int answerId : answerIndexList) {
					Log.i("TTS Sinonim", "Adding answer ID " + answerId);
					Answer answer = mAnswers.get(answerId);
	
					Button answerButton = new Button(this);
					// The button id is the answer id, which lets answerButtonClickHandler find the
					// answer again with v.getId().
					answerButton.setId(answer.getAnswerId());
					answerButton.setText(answer.getText());
					answerButton.setTextColor(Color.WHITE);
					answerButton.setBackgroundResource(R.drawable.button_answer);
	
					answerButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// The buttons are locked before scoring, so a second tap cannot count
							// again.
							disableAnswerButtons();
							answerButtonClickHandler(v);
						}
					});

	                answerButtons.add(answerButton);
					mAnswersFrame.addView(answerButton, mAnswerButtonLayout);
					
				}
			}
		} else {
			mQuestionText.setText("Null question.");
		}
	}
	
	/**
	 * Counts the header up from the previous score to the new one over one second, e.g. 20 to 30
	 * on the third right answer; callers run it only right after mCorrectAnswers is incremented.
	 */
	public void animatedScore() {	
		
		String headerText = getString(R.string.jawaban_benar) + " ";
		mViewHeader.setText(headerText);
		
		 mCurrentScore = mCorrectAnswers*10 - 10;
		 
		 ValueAnimator valueAnimator = ValueAnimator.ofInt(mCurrentScore, mCorrectAnswers*10);
	        valueAnimator.setDuration(1000);
	        valueAnimator.addUpdateListener(new AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					mViewHeader.setText(headerText + valueAnimator.getAnimatedValue().toString());
					
				}
			});
	        valueAnimator.start();
			
	}
	
	/**
	 * Scores one pick: it counts the answer, colours the button and plays sound, reveals the
	 * description on a miss, and then offers the next or the complete button.
	 */
	public void answerButtonClickHandler(View v) {
		Answer answer = mAnswers.get(v.getId());
		if (answer != null) {
			mQuestionsAnswered++;

			if (answer.isCorrect()) {
				mCorrectAnswers++;	
				v.setBackgroundResource(R.drawable.btn_answer_correct);

				if (tgbutton.isChecked()) {
					mSoundPool.play(sfxBenar, 1, 1, PRIORITY, 0, 1); 
				}
					
				animatedScore();
				
				// The report button becomes active only after a wrong pick, and stays inactive
				// after a right one.
				mLaporSoalButton.setVisibility(View.GONE);
				mLaporSoalButtonOff.setVisibility(View.VISIBLE);

			} else {
				
				mQuestionDescriptionText.setText("Jawaban" + ":\n" + mCurrentQuestion.getDescription());
				mQuestionDescriptionText.setVisibility(View.VISIBLE);
				mQuestionDescriptionText.startAnimation(animFadeIn);
				v.setBackgroundResource(R.drawable.btn_answer_incorrect);

				if (tgbutton.isChecked()) {
					mSoundPool.play(sfxSalah, 1, 1, PRIORITY, 0, 1);
					vibrate();
				}

			mLaporSoalButton.setVisibility(View.VISIBLE);
			mLaporSoalButtonOff.setVisibility(View.GONE);

			}

			// The complete button appears in place of the next button once the last drawn question
			// is answered, e.g. question 10 of 10.
			if (mNextQuestionIndex < mQuestionIndexList.size()) {

				mNextQuestionButton.setVisibility(View.VISIBLE);
				mCheatButton.setVisibility(View.GONE);
				mCheatButtonOff.setVisibility(View.VISIBLE);

			} else {

				mCompleteButton.setVisibility(View.VISIBLE);
				mCheatButton.setVisibility(View.GONE);
				mCheatButtonOff.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Writes a JPEG of the whole window to the external storage root, then shares it to one
	 * messaging app; any failure along the way shows the failure toast.
	 */
	private void takeScreenshotWhatsApp() {
	    Date now = new Date();
	    // The file is named by the current time, with a 12-hour hour field.
	    CharSequence name = android.text.format.DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

	    try {
	        String mPath = Environment.getExternalStorageDirectory().toString() + "/" + name + ".jpg";

	        View v1 = getWindow().getDecorView().getRootView();

	        // The drawing cache is copied into its own bitmap before it is disabled again.
	        v1.setDrawingCacheEnabled(true);
	        Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
	        v1.setDrawingCacheEnabled(false);

	        File imageFile = new File(mPath);

	        FileOutputStream outputStream = new FileOutputStream(imageFile);
	        int quality = 100;
	        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
	        outputStream.flush();
	        outputStream.close();

	        // Runs inside the try, so a missing target app also ends in the failure toast.
	        openScreenshotWhatsApp(imageFile);

	    } catch (Throwable e) {
	        e.printStackTrace();
	        Toast.makeText(this, "Laporan gagal dikirim.", Toast.LENGTH_SHORT).show();
	    }
	}

/**
 * Same capture as takeScreenshotWhatsApp, but the image goes to an email chooser.
 */
private void takeScreenshotEmail() {
    Date now = new Date();
    CharSequence name = android.text.format.DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

    try {
        String mPath = Environment.getExternalStorageDirectory().toString() + "/" + name + ".jpg";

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

/**
 * Shares the image and a report text through a file URI.
 */
private void openScreenshotWhatsApp(File imageFile) {
    Intent i = new Intent(Intent.ACTION_SEND);

    Uri uri = Uri.fromFile(imageFile);
    i.setDataAndType(uri, "image/*");

	String shareText = "Lapor soal yang salah pilihan jawabannya.";

	// setPackage limits the share to the app with that package name.
	i.setPackage("com.whatsapp");
	i.putExtra(Intent.EXTRA_TEXT,shareText);
    i.putExtra(Intent.EXTRA_STREAM, uri);
    startActivity(i);
}

/**
 * Builds an email share with the image, a report text and the feedback address from DataManager.
 */
private void openScreenshotEmail(File imageFile) {
    Intent emailIntent = new Intent(Intent.ACTION_SEND);

    Uri uri = Uri.fromFile(imageFile);
    emailIntent.setDataAndType(uri, "image/*");

    String shareText = "Lapor soal jawabannya salah.";

    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
    emailIntent.putExtra(Intent.EXTRA_TEXT, shareText);
    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
    emailIntent.setType("image/*");
    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{DataManager.emailfeedback});
    // A repeated putExtra with the same key replaces the earlier value, so the subject is "Lapor
    // Soal".
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Lapor Soal");

    startActivity(Intent.createChooser(emailIntent, "Lapor soal dengan email"));
}

	/**
	 * Report dialog with three routes: email and messaging each dismiss it and take a screenshot,
	 * while copy leaves it open.
	 */
	public void dialogLaporSoalClickHandler(View v) {

	if (tgbutton.isChecked()) {
		mSoundPool.play(sfxSelect, 1, 1, PRIORITY, 0, 1);
	}

	final Dialog dialog = new Dialog(this);
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	dialog.setContentView(R.layout.dialog_lapor_soal);
	dialog.show();

	Button emailButton = (Button) dialog.findViewById(R.id.emailButton);
	emailButton.setOnClickListener(new OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();

			takeScreenshotEmail();

		}
	});

	Button whatsappButton = (Button) dialog.findViewById(R.id.whatsappButton);
	whatsappButton.setOnClickListener(new OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();

			takeScreenshotWhatsApp();

		}
	});

	Button copyWhatsappButton = (Button) dialog.findViewById(R.id.copyWhatsappButton);
	copyWhatsappButton.setOnClickListener(new OnClickListener() {
		public void onClick(View v) {

			buttonCopyClickHandler();

		}
	});	

}
/**
 * Copies the report contact number to the clipboard, shows it in a toast and opens the dialer with
 * it.
 */
public void buttonCopyClickHandler () {

	myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

	whatsapp = "0812-0000-0000";
	myClip = ClipData.newPlainText("text", whatsapp);

	myClipboard.setPrimaryClip(myClip);

	Toast toast = Toast.makeText(this, "Nomor berhasil di-copy"+"\n"+"0812-0000-0000"+"\n"+"Segera disimpan!", Toast.LENGTH_LONG);
	toast.setGravity(Gravity.CENTER, 0, 0);

	toast.show();

	// ACTION_DIAL only fills in the dialer; it does not place the call.
	Intent intent = new Intent(Intent.ACTION_DIAL);
	intent.setData(android.net.Uri.parse("tel:0812-0000-0000"));
	startActivity(intent);
}

	/**
	 * Shows the next question and bounces its text in.
	 */
	public void nextQuestionButtonClickHandler(View v) {
		displayNextQuestion();
		mQuestionText.startAnimation(animBounce);
		
	}
	
	/**
	 * Ends the round after the last answer and sends the category, answered and correct counts to
	 * the summary.
	 */
	public void completeButtonClickHandler(View v) {
		if (tgbutton.isChecked() && mCorrectAnswers*10 >= 70) {
			mSoundPool.play(maxlevel, 1, 1, PRIORITY, 0, 1);
		} else if (tgbutton.isChecked() && mCorrectAnswers*10 < 70) {
			mSoundPool.play(minlevel, 1, 1, PRIORITY, 0, 1);
		}
		
		Intent i = new Intent(this, ANT__SummaryActivity.class);
		i.putExtra("CAT_ANTONIM", mCategoryId);
		i.putExtra("questionsAnswered", mQuestionsAnswered);
		i.putExtra("correctAnswers", mCorrectAnswers);
		startActivity(i);
		finish();
	}

	private void disableAnswerButtons() {
	    for (int i = 0; i < answerButtons.size(); i++) {
				answerButtons.get(i).setEnabled(false);		
		}
	}

	/**
	 * These AdView overloads are not lifecycle callbacks; the real onResume, onPause and onDestroy
	 * call them, and they in turn call the Activity super methods.
	 */
	public void onResume(AdView adView){
		super.onResume(); // Call the Activity base class Resume 
		adView.resume();
	}
	
	public void onPause(AdView adView) {
		adView.pause();

	    super.onPause();
	}

	public void onDestroy(AdView adView) {

		adView.destroy();		

	    super.onDestroy();
	}

	/**
	 * super.onResume runs inside onResume(AdView), so the ad resumes along with the activity.
	 */
	@Override
	public void onResume() {
		onResume((AdView) findViewById(R.id.adView));
		
		// The first resume, right after onCreate, only sets the flag; every later one opens the
		// pause dialog.
		if (resumeHasRun ) {
			
			dialogPause();
		} else {
			resumeHasRun = true;
		}
	}

	@Override
	public void onPause() {
	    onPause((AdView) findViewById(R.id.adView));
	}

	/**
	 * Closes the three helpers and frees the sound pool; super.onDestroy is reached through
	 * onDestroy(AdView).
	 */
	@Override
	public void onDestroy() {
		if (mQuestionData != null)
			mQuestionData.close();
		if (mAnswerData != null)
			mAnswerData.close();
		if (mCategoryData != null)
			mCategoryData.close();
		mSoundPool.release();
	    onDestroy((AdView) findViewById(R.id.adView));
	}

	/**
	 * Back does not call super, so it opens the finish confirmation instead of leaving.
	 */
	@Override
	public void onBackPressed() {
		
		if(tgbutton.isChecked()) {
			mSoundPool.play(sfxSelect, 1, 1, PRIORITY, 0, 1);
		}

			dialogFinishGame();
			
	}

}
