/*
 * Shows a single memory-game question for one category and then hands off to the second question
 * screen. onCreate reads the category id from the "CAT_MEMORY" intent extra, loads that category's
 * questions through the question DAO, keeps only the first id, and renders that question with
 * answer buttons built from the answer DAO. Tapping any answer disables all of the buttons. The
 * start button reads the next category from default shared preferences and plays a select sound if
 * the toggle saved in "SETTINGS" is on. It then launches MM__QuestionActivity_2 and finishes this
 * screen. Every resume after the first shows a full-screen pause dialog, and onDestroy closes the
 * question and answer DAOs and releases the SoundPool.
 */
package com.beltaro.freeplay.memory;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calrevo.beltaro.models.Answer;
import com.calrevo.beltaro.models.Category;
import com.calrevo.beltaro.models.Question;
import com.calrevo.tts.sinonim.antonim.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MM__QuestionActivity_1 extends Activity {

	/**
	 * Overwritten in onCreate by the intent extra, which falls back to 0 when the extra is absent.
	 */
	private int mCategoryId = 1;
	private List<Integer> mQuestionIndexList;
	/**
	 * Position in mQuestionIndexList of the next question to show; getNextQuestion reads it and
	 * then increments it.
	 */
	private int mNextQuestionIndex = 0;
	private int mTotalQuestions = 0;
	
	private ImageView ivBackground;
	
	private TextView mQuestionText;
	private TextView mCategoryName;
	private ScrollView mQuestionScrollView;
	private LinearLayout mAnswersFrame;
	private Button mNextQuestionButton;
	
	private Question mCurrentQuestion;
	private Map<Integer, Question> mQuestions;
	private Map<Integer, Answer> mAnswers;
	
	private LinearLayout.LayoutParams mAnswerButtonLayout;
	
	/**
	 * Rebuilt on each displayQuestion call, so disableAnswerButtons touches only the buttons
	 * currently on screen.
	 */
	private List<Button> answerButtons;
	
	MM_DAO_QuestionData_1  mQuestionData;
	private MM_DAO_CategoryData_1 mCategoryData;
	
	/**
	 * The ten drawables cycled by changeBackground; its wrap test uses the literal 10, so that
	 * number must match this array's length.
	 */
	private static final int[] BACKGROUND = {
			R.drawable.gradient_blue, 
			R.drawable.bg_1, 
			R.drawable.bg_2,
			R.drawable.bg_3, 
			R.drawable.bg_4, 
			R.drawable.bg_5, 
			R.drawable.bg_6, 
			R.drawable.bg_7, 
			R.drawable.gradient_white, 
			R.drawable.gradient_black};
	private static final int PRIORITY = 1;
	private static final int SRC_QUALITY = 0;
	private static final int MAX_STREAM = 10;
	
	private SoundPool mSoundPool = null;
	
	/**
	 * Sound id returned by SoundPool.load in onCreate and played by startQuestionButton.
	 */
	int sfxSelect = 0;
	Vibrator vibe;
	/**
	 * Stays false until the first onResume, which follows onCreate, so the pause dialog appears
	 * only on later resumes.
	 */
	boolean resumeHasRun;
		
	ToggleButton tgbutton;
	
	Animation animBounce ;
	Animation animSlideDown ;
	Animation animSlideUp ;
	Animation animSlideUpDown ;
	Animation animFadeOut ;
	Animation animFadeIn;
	Animation animMoveIn ;
	Animation animMoveOut;
	Animation animMoveInOut;
	
	MM_DAO_AnswerData_1 mAnswerData;
	
    
    private int mMemory;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.games_question_mm);
				
		this.ivBackground = (ImageView) this.findViewById(R.id.iv_background);
		
		resumeHasRun = false;
		
		createSoundPool();
		// The pool must exist before load is called, which is why createSoundPool runs first.
		sfxSelect = mSoundPool.load(this, R.raw.a1_select, PRIORITY);
		// Receive the ID of the category to be used.
		mCategoryId = this.getIntent().getIntExtra("CAT_MEMORY", 0);
		
		Log.i("TTS Sinonim","Getting question for category ID " + mCategoryId);

		mAnswerButtonLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are in pixels, giving each answer button a 10 pixel gap below it.
		mAnswerButtonLayout.setMargins(0, 0, 0, 10);
		
		// Get references to our UI elements.
		mCategoryName = (TextView) findViewById(R.id.cat);
		mQuestionScrollView = (ScrollView) findViewById(R.id.questionScrollView);
		mQuestionText = (TextView) findViewById(R.id.questionText);
		mAnswersFrame = (LinearLayout) findViewById(R.id.answersFrame);
		mNextQuestionButton = (Button) findViewById(R.id.nextQuestionButton);
		mNextQuestionButton.setTextColor(Color.WHITE);

		mQuestionData = new MM_DAO_QuestionData_1(this);
		mAnswerData = new MM_DAO_AnswerData_1(this);
		
		// Query for the set of question IDs for this category
		mQuestions = mQuestionData.getQuestionsByCategoryId(mCategoryId);
		
		mQuestionIndexList = new ArrayList<Integer>();
		// Copies the question ids in the map's key iteration order, and that order decides which
		// question is kept below.
		for (int questionId : mQuestions.keySet()) {
			mQuestionIndexList.add(questionId);
		}
		
		// Keep only the first question.
		if (mQuestionIndexList.size()>1) {
			// subList returns a view of the first element only, so mTotalQuestions becomes 1
			// whenever any question exists.
			mQuestionIndexList = mQuestionIndexList.subList(0, 1);
		}
		
		mTotalQuestions = mQuestionIndexList.size();
		
		Log.w("TTS Sinonim","Total questions: " + mTotalQuestions);
		
		if (mTotalQuestions > 0) {
			// Called only when at least one id exists, since getNextQuestion reads index 0 of the
			// list.
			displayNextQuestion();
		} else {
			Log.e("TTS Sinonim","No questions found for category ID " + mCategoryId);
		}
		
		// Lets the hardware volume keys control the music stream, which is the stream the
		// pre-Lollipop pool plays on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		tgbutton = (ToggleButton)findViewById(R.id.toggleButton2);
		vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		tgbutton.setText(null);
		tgbutton.setTextOn(null);  
		tgbutton.setTextOff(null);
		SharedPreferences pref = getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
		// The sound toggle defaults to on when no value has been saved.
		tgbutton.setChecked(pref.getBoolean("toggleButton", true));
		tgbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The listener runs after the toggle has flipped, so isChecked gives the new state
				// that is saved; commit writes it synchronously.
				if(tgbutton.isChecked())
				{
					SharedPreferences.Editor editor =
							getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
							editor.putBoolean("toggleButton", true);
							editor.commit();
				}
				else                    
				{
					SharedPreferences.Editor editor =
							getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
							editor.putBoolean("toggleButton", false);
							editor.commit();
				}
			}
		});
		
		headerCategory();
	}
		
	int index = 1;
	public void changeBackground(View view){
		// Shows BACKGROUND[index] and then advances index. Starting from 1, the first nine calls
		// show entries 1 to 9. When index reaches 10 it resets to 0, so the tenth call shows entry
		// 0 and the next shows entry 1 again.
		if(index == 10) {
			index=0;
			this.ivBackground.setImageResource(BACKGROUND[index++]);
		}
		else this.ivBackground.setImageResource(BACKGROUND[index++]);
	}
	
	public void headerCategory() {
		mCategoryData = new MM_DAO_CategoryData_1(this);
		Map<Integer, Category> categories = mCategoryData.getCategoriesById();
		
		// Looks up the category chosen in onCreate among all categories returned by the category
		// DAO, and shows its name in the header.
		Category currentCategory = categories.get(mCategoryId);
		
		mCategoryName.setText(currentCategory.getName());
	}
	
    protected void createSoundPool() {
    	// Uses the deprecated constructor below API 21, where SoundPool.Builder and
    	// AudioAttributes do not exist.
    	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    		createOldSoundPool();
    	} else {
    		createNewSoundPool();
    	}
    }
    
    @SuppressWarnings("deprecation")
	protected void createOldSoundPool() {
    	// MAX_STREAM applies on this path and on the Builder path.
    	mSoundPool = new SoundPool(MAX_STREAM, AudioManager.STREAM_MUSIC, SRC_QUALITY);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createNewSoundPool() {
    	AudioAttributes attr = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
    	mSoundPool = new SoundPool.Builder()
    		.setAudioAttributes(attr)
    		.setMaxStreams(MAX_STREAM)
    		.build();
    }
	
	 public void dialogPause(){ 
			
			// A fullscreen theme with a transparent window background lets the pause layout cover
			// the question screen; because canceling is disabled, only the decline button closes
			// it.
			final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			dialog.setContentView(R.layout.dialog_pause);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.show();
			Button declineButton = (Button) dialog.findViewById(R.id.declineButton);
			declineButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		
	
	public void vibrate(){
		// Vibrates for 30 milliseconds.
		vibe.vibrate(30);
	}
	
	
	public void displayNextQuestion() {
		// Scroll to top.
		mQuestionScrollView.scrollTo(0, 0);

		mCurrentQuestion = getNextQuestion();

		displayQuestion(mCurrentQuestion);
	}
	
	private Question getNextQuestion() {
		//Load the next question.
		int questionId = mQuestionIndexList.get(mNextQuestionIndex);
		Log.w("TTS Sinonim","Got next question ID " + questionId);
		
		Question question = mQuestions.get(questionId);

		if (question == null) {
			Log.w("TTS Sinonim","Next question is null.");
		}
		
		//Increment the vector to point to the next question.
		mNextQuestionIndex++;
		
		return question;
	}

	private void displayQuestion(Question question) {
		if (question != null) {
			// Answers are fetched by question id and keyed by answer id, and the key order sets
			// the order of the buttons.
			mAnswers = mAnswerData.getAnswersByQuestionId(question.getQuestionId());
			
			List<Integer> answerIndexList = new ArrayList<Integer>();
			for (int answerId : mAnswers.keySet()) {
				answerIndexList.add(answerId);
			}
			
			// Load the answer choices into the ArrayList.
			mAnswersFrame.removeAllViews();
			
			mQuestionText.setText("PETUNJUK: \n" + question.getText());

			if (mAnswers != null) {
				answerButtons = new ArrayList<Button>();
				// Create a new button object and insert it into the view.
				for (int answerId : answerIndexList) {
					Log.i("TTS Sinonim","Adding answer ID " + answerId);
					Answer answer = mAnswers.get(answerId);
					Button answerButton = new Button(this);
					// The button id is set to the answer's id, so a clicked view's id identifies
					// the chosen answer.
					answerButton.setId(answer.getAnswerId());
					answerButton.setText(answer.getText());
					answerButton.setTextColor(Color.WHITE);
					answerButton.setBackgroundResource(R.drawable.bg_shape_black_mm);
					
					answerButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// The handler ignores which answer was tapped and only locks all
							// answers.
							disableAnswerButtons();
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
	 * Performs the same hand-off as startQuestionButton but without the select sound.
	 */
	public void startQuestionButtonCount() {
		Intent i = new Intent(this, MM__QuestionActivity_2.class);
		
        SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(this);
        // The next category comes from default preferences, falling back to 1, rather than from
        // the intent extra this screen was started with.
        mMemory = mSettings.getInt("CAT_MEMORY", 1);
        i.putExtra("CAT_MEMORY", mMemory);
		startActivity(i);
		// finish removes this screen from the back stack, so leaving the next screen does not
		// return here.
		finish();
	}
	
	public void startQuestionButton(View v) {	
		// The sound plays only when the toggle is checked, but navigation happens either way.
		if(tgbutton.isChecked())
  	 	{
  	    	 mSoundPool.play(sfxSelect, 1, 1, PRIORITY, 0, 1);
		  	}
		
		Intent i = new Intent(this, MM__QuestionActivity_2.class);
		
        SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(this);
        mMemory = mSettings.getInt("CAT_MEMORY", 1);
        i.putExtra("CAT_MEMORY", mMemory);
		startActivity(i);
		finish();
	}
	
	private void disableAnswerButtons() {
		// Disable all buttons.
		for (int i=0; i<answerButtons.size(); i++) {
			answerButtons.get(i).setEnabled(false);
		}	
	}
	
	/* 
	 * When resuming the app, show the pause dialog
	 * 
	 * @see android.app.Activity#onResume()
	 */

	
	 public void onResume(){
		 super.onResume();
		 
		 // Skips the first resume that follows onCreate, so the dialog appears only when the
		 // activity comes back after being paused.
		 if (resumeHasRun) {
			 dialogPause();
		 } else {
			 resumeHasRun = true;
		 }	 
	 }
	 
	 public void onPause(){
		 super.onPause();
	
	 }
	 
	 @Override
	public void onBackPressed() {
	}
	
	@Override
	public void onDestroy() {
		if (mQuestionData != null) {
			// Each DAO is closed only if it was created.
			mQuestionData.close();
		}
		if (mAnswerData != null) {
			mAnswerData.close();
		}
		// Releases the pool created in onCreate along with its loaded sounds.
		mSoundPool.release();
		super.onDestroy();
	}
}
