/*
 * Runs the main menu of a word-quiz game. On creation it loads two sound effects, requests a
 * banner ad, and reads coins, top score, level and nickname from the default shared preferences.
 * It grants 5 bonus coins when the stored launch date differs from today. Public handlers that
 * take a View play a click sound when the sound toggle is checked, then open a dialog or start
 * another activity. The mode launchers read a per-mode category from preferences and pass it as an
 * extra before finishing this activity. The sound toggle's state lives in a separate "SETTINGS"
 * preference file, while coins and scores live in the default preferences.
 */
package com.calrevo.beltaro;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.beltaro.freeplay.memory.MM__QuestionActivity_1;
import com.beltaro.freeplay.tebakkata.SK__QuestionActivity;
import com.beltaro.play.antonim.ANT__QuestionActivity;
import com.beltaro.play.campuran.CAMP__QuestionActivity;
import com.beltaro.play.sinonim.SIN__QuestionActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calrevo.beltaro.help.Help_MainActivity;
import com.calrevo.tts.sinonim.antonim.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends Activity {

	private TextView mLogo;	
	private TextView mTopScoreText;
	private TextView mCoin;
	private TextView mLevelText;
	private TextView mNameText;
	
	/**
	 * Its checked state decides whether the click sounds in the menu and dialog handlers play, and
	 * it mirrors the "toggleButton" flag in "SETTINGS".
	 */
	private ToggleButton tgbutton;
	
	Animation animSlideDown;
	Animation animFadeIn;
	Animation animMoveIn;
	
	/**
	 * MAX_STREAM caps how many sounds can play at once; SRC_QUALITY is used only by the
	 * pre-Lollipop SoundPool constructor.
	 */
	private static final int MAX_STREAM = 10;
	private static final int SRC_QUALITY = 0;
	/**
	 * PRIORITY is passed both as the load priority and as the playback priority of every sound
	 * played here.
	 */
	private static final int PRIORITY = 1;
	private SoundPool mSoundPool = null;	
    /**
     * These hold the sound IDs returned by SoundPool.load and stay 0 until onCreate loads them.
     */
    int poopMusicFile = 0;
    int exitMusicFile = 0;
	
	private String     mName;
	private int    	   mCoins;
	private int    	   mAllTopScore;
	/**
	 * Reused by the rate dialog's accept button for the store intent.
	 */
	protected Intent intent;
	/**
	 * Category values read from preferences just before a mode is launched, defaulting to 1.
	 */
	private int mSinonim;
	private int mAntonim;
	private int mCampuran;

	private int mTebakKata;

	private int mMemory;
	/**
	 * mDate holds the last stored launch day, defaulting to "0", so a first launch never matches
	 * today and always earns the bonus.
	 */
	private String mDate;
	private String currentDate;
	
	private int coin;
	private int topscore;
	private int topLevel;
	private String nickname;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
			
		animSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_down_from_top);
		animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_in);
		animMoveIn = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.move_in_right_to_left);
		
		// The pool must exist before the load calls below. load returns an ID at once while
		// decoding goes on in the background.
		createSoundPool();
		poopMusicFile = mSoundPool.load(this, R.raw.a1_poop, PRIORITY);
		exitMusicFile = mSoundPool.load(this, R.raw.a1_exit, PRIORITY);
		
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        // Look up the AdView as a resource and load a request.
        final AdView adView = (AdView) this.findViewById(R.id.adView);
		// The emulator and the listed devices are registered as test devices, so they get test
		// ads.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("E0B0F9B1A95E7ED775E3EC05A228D4FC")
		.addTestDevice("F331E9C4D2A82529ADF77CBB464346AF")
		.addTestDevice("4868059D0EF731C3EBE80410E89BF1D3")	
		.addTestDevice("26D076872ADF3FD17686C2D3FA61182B")
		.build();
		adView.loadAd(adRequest);
		// Once an ad arrives, the view is made visible and faded in.
		adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                adView.startAnimation(animFadeIn);
            }
        });
		
		//LOAD PREFERRENCES
		SharedPreferences saved_values = PreferenceManager.getDefaultSharedPreferences(this);
		// On a fresh install these defaults give 10 coins, the nickname "BRO" and a top score of
		// 0.
		mCoins 		  = saved_values.getInt("COINS_VALUE", 10);
		mName         = saved_values.getString("NICK_NAME_VALUE", "BRO");
		mAllTopScore  = saved_values.getInt("ALL_TOP_SCORE", 0);
		
		//INIT
		topscore = mAllTopScore;
		coin = mCoins;
		nickname = mName;
		topLevel = saved_values.getInt("TOP_LEVEL", 1);
		
		mDate  = saved_values.getString("LAST_LAUNCH_DATE", "0");

		// Formatting as yyyy-MM-dd makes the comparison work per calendar day. Two launches on the
		// same day give equal strings and no bonus; a launch on the next day differs and grants
		// it.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		currentDate = sdf.format(new Date());

		if (!mDate.equals(currentDate)) {
			// Only the stored coin value grows, for example from 10 to 15. The fields and labels
			// on screen keep the old count until the bonus dialog restarts the activity.
			SharedPreferences.Editor editor = saved_values.edit();
			editor.putInt("COINS_VALUE", mCoins + 5);
			editor.apply();
			// Saving today's date stops the restarted activity, and later launches that day, from
			// granting the bonus again.
			editor.putString("LAST_LAUNCH_DATE", currentDate);
			editor.commit();
			
			dialogBonusCoins();
		}
			
		// Integer formatting uses the locale's grouping, so 12345 shows as "12,345" in an English
		// locale.
		String topscoretext = NumberFormat.getIntegerInstance().format(topscore);
		String cointext     = NumberFormat.getIntegerInstance().format(coin);
		String leveltext    = NumberFormat.getIntegerInstance().format(topLevel);		
		
	    mLogo            = (TextView) findViewById(R.id.anim_logo);
	    mTopScoreText    = (TextView) findViewById(R.id.TopScoreText);
	    mCoin            = (TextView) findViewById(R.id.Coin);
	    mLevelText       = (TextView) findViewById(R.id.LevelText);
	    tgbutton         = (ToggleButton) findViewById(R.id.toggleButton);
	    mNameText        = (TextView) findViewById(R.id.nickName);
	    mTopScoreText.setText(topscoretext);	    
		mCoin.setText(cointext);
		mLevelText.setText(leveltext);
		mNameText.setText("Selamat Bermain\n" + nickname);
		mNameText.setTextColor(Color.rgb(124,15,116));
		
		// start animations
		mLogo.startAnimation(animSlideDown);
		mLogo.setVisibility(View.VISIBLE);
		mNameText.startAnimation(animMoveIn);
		mNameText.setTextSize(20);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		//TOGGLEBUTTON SETTING
		tgbutton.setText(null);
        tgbutton.setTextOn(null);
        tgbutton.setTextOff(null);
       
        // The default of true means sound is on until the player turns it off.
        SharedPreferences pref = this.getSharedPreferences("SETTINGS", MODE_PRIVATE);
        tgbutton.setChecked(pref.getBoolean("toggleButton", true));    
                
		tgbutton.setOnClickListener(new Button.OnClickListener(){		
			public void onClick(View v) {
			// This sound plays on every toggle click, even when switching sound off, because it
			// comes before the state check.
			mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);
	
			// By the time onClick runs, isChecked already reflects the new state after the click.
			if (tgbutton.isChecked())
			{
				// commit writes the flag synchronously, so other screens reading "SETTINGS" see
				// the new value at once.
				SharedPreferences settings = MainActivity.this.getSharedPreferences("SETTINGS", MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("toggleButton",true);
				editor.commit();				
											
				Toast toast = Toast.makeText(MainActivity.this, "Sound ON" , Toast.LENGTH_SHORT);
				
				// The toast's default view is restyled: larger white text on a green background
				// for on, red for off.
				View toastView = toast.getView();
				TextView toastMessage = (TextView) toastView.findViewById(android.R.id.message);
				toastMessage.setTextSize(25);
				toastMessage.setTextColor(Color.WHITE);
				toastView.setBackgroundResource(R.drawable.button_green);
				toastMessage.setCompoundDrawablePadding(16);
				// The toast sits near the top, centred horizontally, 400 pixels below the top
				// edge.
				toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 400);			
				toast.show();
			}
			else
			{
				SharedPreferences settings = MainActivity.this.getSharedPreferences("SETTINGS", MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("toggleButton",false);
				editor.commit();
				
				Toast toast = Toast.makeText(MainActivity.this, "Sound Off" , Toast.LENGTH_SHORT);
	
				View toastView = toast.getView();
				TextView toastMessage = (TextView) toastView.findViewById(android.R.id.message);
				toastMessage.setTextSize(25);
				toastMessage.setTextColor(Color.WHITE);
				toastView.setBackgroundResource(R.drawable.button_red);
				toastMessage.setCompoundDrawablePadding(16);
				toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 400);			
				toast.show();
			}
		}
	}); 
	}  
	
	/**
	 * Picks the builder API from Lollipop on, and the deprecated constructor on older devices.
	 */
	protected void createSoundPool() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			createNewSoundPool();
		} else {
			createOldSoundPool();
			}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createNewSoundPool(){
	    // The sounds are marked as game sonification, so the system treats them as short effects.
	    AudioAttributes attributes = new AudioAttributes.Builder()
	        .setUsage(AudioAttributes.USAGE_GAME)
	        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
	        .build();
		mSoundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(MAX_STREAM).build();
	}

	@SuppressWarnings("deprecation")
	protected void createOldSoundPool(){
		// Before Lollipop the pool plays on the music stream, the same stream the volume keys were
		// routed to.
		mSoundPool = new SoundPool(MAX_STREAM,
        AudioManager.STREAM_MUSIC,SRC_QUALITY);
	}	

     /**
      * Shows the mode picker. Each of its three buttons dismisses the dialog, plays the click
      * sound if enabled, and starts its mode.
      */
     public void dialogPlay(){
		 final Dialog dialog = new Dialog(this);
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		 dialog.setContentView(R.layout.dialog_play);
		 dialog.show();
		 	 
		 //defining Sinonim button
		 Button sinonimBtn = (Button)dialog.findViewById(R.id.sinonimButton);
		 sinonimBtn.setOnClickListener(new Button.OnClickListener(){		
		 public void onClick(View v) {
		 dialog.dismiss();
		
		 if (tgbutton.isChecked())
		 {
			mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);	 
		 }
		 startSinonim();
		 finish();		
		 }
	 });
		 
		 //defining Antonim button
		 Button antonimBtn = (Button)dialog.findViewById(R.id.antonimButton);
		 antonimBtn.setOnClickListener(new Button.OnClickListener(){		
		 public void onClick(View v) {
		 dialog.dismiss();
		
		 if (tgbutton.isChecked())
		 {
			mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);	 
		 }
		 startAntonim();
		 finish();		
		 }
	 });
		 
		 //defining Campuran button
		 Button campuranBtn = (Button)dialog.findViewById(R.id.campuranButton);
		 campuranBtn.setOnClickListener(new Button.OnClickListener(){		
		 public void onClick(View v) {
		 dialog.dismiss();
		
		 if (tgbutton.isChecked())
		 {
			mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);	 
		 }
		 startCampuran();
		 finish();		
		 
		  }
	 });

}
     
     /**
      * Shown from onBackPressed. Either button ends this activity; accept first opens a store page
      * with ACTION_VIEW.
      */
     public void dialogExitApp(){
		 final Dialog dialog = new Dialog(this);
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		 dialog.setContentView(R.layout.dialog_exit_app);
		 dialog.show();
		 
		 //defining decline button
		 Button declineButton = (Button)dialog.findViewById(R.id.declineButton);
		 declineButton.setOnClickListener(new Button.OnClickListener(){		
		 public void onClick(View v) {
		 dialog.dismiss();
		 finish();
		 }
	 });
		 
		 //defining accept button
		 Button acceptButton = (Button)dialog.findViewById(R.id.acceptButton);
		 acceptButton.setOnClickListener(new Button.OnClickListener(){		
		 public void onClick(View v) {
		 dialog.dismiss();
		 
		 //Launch Play Store
		 Uri uri = Uri.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID");
	     Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	     startActivity(intent);
	     finish();
		 }
	 });
}
     
     /**
      * Cannot be cancelled by touching outside or pressing back, so the player must press the
      * button. The button restarts this activity with its own intent, so onCreate reads the raised
      * coin value from preferences.
      */
     public void dialogBonusCoins() {
 		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow()
		.setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_bonus_coin);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();

		// defining decline button
		Button declineButton = (Button) dialog
				.findViewById(R.id.declineButton);
		declineButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = getIntent();
				finish();
				startActivity(intent);
				
			}
		});
	}

     /**
      * Asks for confirmation before openFBPage; declining only closes the dialog.
      */
     public void dialogFacebook(View view){
		 if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}
	
		 final Dialog dialog = new Dialog(this);
			 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			 dialog.setContentView(R.layout.dialog_facebook);
			 dialog.show();
		 
		 //defining decline button
		 Button declineButton = (Button)dialog.findViewById(R.id.declineButton);
		 declineButton.setOnClickListener(new Button.OnClickListener(){		
		 public void onClick(View v) {
		 dialog.dismiss();
		 }
	 });
		 
		 //defining accept button
		 Button acceptButton = (Button)dialog.findViewById(R.id.acceptButton);
		 acceptButton.setOnClickListener(new Button.OnClickListener(){		
		 public void onClick(View v) {
		 dialog.dismiss();
			if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}
			openFBPage();
		 }
	 });
	}
	 
     /**
      * Accepting opens the KirimSoal activity and finishes the menu.
      */
     public void dialogKirimSoal(View view){
		 if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}
	
		 final Dialog dialog = new Dialog(this);
			 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			 dialog.setContentView(R.layout.dialog_kirim_soal);
			 dialog.show();
		 
		 //defining decline button
		 Button declineButton = (Button)dialog.findViewById(R.id.declineButton);
		 declineButton.setOnClickListener(new Button.OnClickListener(){		
		 public void onClick(View v) {
		 dialog.dismiss();
		 }
	 });
		 
		 //defining accept button
		 Button acceptButton = (Button)dialog.findViewById(R.id.acceptButton);
		 acceptButton.setOnClickListener(new Button.OnClickListener(){		
		 public void onClick(View v) {
		 dialog.dismiss();
			if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}
			
			Intent intent = new Intent(MainActivity.this, KirimSoal.class);
			startActivity(intent);
			finish();
		 }
	 });
	}
	 
	 /**
	  * The decline button does not just close the dialog. It opens an email chooser addressed to
	  * DataManager.emailfeedback for feedback. Accept opens the store listing.
	  */
	 public void dialogRateApp(View view){
		 if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}
	
		 final Dialog dialog = new Dialog(this);
			 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			 dialog.setContentView(R.layout.dialog_rate_app);
			 dialog.show();
		 
		 //defining decline button
		 Button declineButton = (Button)dialog.findViewById(R.id.declineButton);
		 declineButton.setOnClickListener(new Button.OnClickListener(){		
		 public void onClick(View v) {
		 dialog.dismiss();
		 
		 if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}
	        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	        emailIntent.setType("text/plain");
	        String recipient = DataManager.emailfeedback;
	        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {recipient});
	        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "TTS Sinonim Feedback");
	        MainActivity.this.startActivity(Intent.createChooser(emailIntent, "Kirim Feedback via Email"));
		 }
	 });
		 
		 //defining accept button
		 Button acceptButton = (Button)dialog.findViewById(R.id.acceptButton);
		 acceptButton.setOnClickListener(new Button.OnClickListener(){		
		 public void onClick(View v) {
		 dialog.dismiss();
			if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calrevo.tts.sinonim.antonim"));
			// The market scheme needs a store app to handle it. Without one,
			// ActivityNotFoundException triggers the web listing instead.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.calrevo.tts.sinonim.antonim")));
			}
		 }
	 });
	}
	 
	 /**
	  * Confirms before sharing; the share itself and its coin reward happen in
	  * shareScoreButtonClickHandler.
	  */
	 public void dialogShareScore(View view){
		 if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}
		 final Dialog dialog = new Dialog(this);
			 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			 dialog.setContentView(R.layout.dialog_share_main);
			 dialog.show();
		 
		 //defining decline button
		 Button declineButton = (Button)dialog.findViewById(R.id.declineButton);
		 declineButton.setOnClickListener(new Button.OnClickListener(){		
		 public void onClick(View v) {
		 dialog.dismiss();
		 }
	 });
		 
		 //defining accept button
		 Button acceptButton = (Button)dialog.findViewById(R.id.acceptButton);
		 acceptButton.setOnClickListener(new Button.OnClickListener(){		
		 public void onClick(View v) {
		 dialog.dismiss();
				if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}
				
				shareScoreButtonClickHandler();
			 
			 }
		 }); 
		 }
	 
	 /**
	  * Builds a plain-text share message from four string resources plus the store link, and opens
	  * a chooser. It then adds 3 coins to the stored value. The coins are added as soon as the
	  * chooser is started, whether or not the player finishes sharing.
	  */
	 public void shareScoreButtonClickHandler() {   
		 if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}

	        //creating the intent
	  Intent i = new Intent(Intent.ACTION_SEND);

	        i.setType("text/plain");

	        //creating string
	        String shareText = getString(R.string.share_score_depan_1) + " " +
	             getString(R.string.share_score_depan_2) +
	             " " + getString(R.string.share_score_depan_3) + 
	             "https://play.google.com/store/apps/details?id=com.calrevo.tts.sinonim.antonim" + 
	             " " + getString(R.string.share_score_depan_4);
	        
	        Log.i("TTS Sinonim", "Sharing: " + shareText);
	        
	        //injecting data
	        i.putExtra(android.content.Intent.EXTRA_SUBJECT,
	          getString(R.string.app_name));
	        i.putExtra(android.content.Intent.EXTRA_TEXT, shareText);

	        startActivity(Intent.createChooser(i,
	          getString(R.string.share_via)));

	        SharedPreferences saved_values = PreferenceManager.getDefaultSharedPreferences(this);
	        
	        //STORING COINS TO PREFERRENCE
			SharedPreferences.Editor editor = saved_values.edit();
			// The coin count is re-read from preferences so the reward builds on the stored value,
			// for example 15 becomes 18. The coin label on screen is not refreshed.
			mCoins = saved_values.getInt("COINS_VALUE", 10);		
			
			editor.putInt("COINS_VALUE", mCoins + 3);
			editor.apply();
	    }
	 
		/**
		 * Tries the Facebook app's URI scheme first. Any exception from startActivity falls back
		 * to opening the web page in a browser.
		 */
		private void openFBPage() {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/FACEBOOK_PAGE_ID"));
				startActivity(intent);
			} catch (Exception e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage")));
		}}
	
	/**
	 * Passes the stored Sinonim category, defaulting to 1, as an extra under the same key it is
	 * stored under.
	 */
	private void startSinonim(){
		Intent i = new Intent(this, SIN__QuestionActivity.class);
		
		//LOAD PREFERENCES
		SharedPreferences saved_values = PreferenceManager.getDefaultSharedPreferences(this);
		mSinonim = saved_values.getInt("CAT_SINONIM", 1);
		
        //SENDING SINONIM VALUE TO QUESTION ACTIVITY
        i.putExtra("CAT_SINONIM",mSinonim);
        
        //STARTING NEW ACTIVITY
		startActivity(i);
		finish();   
}
	
	/**
	 * Same pattern as startSinonim, using the "CAT_ANTONIM" key for both the preference and the
	 * extra.
	 */
	private void startAntonim(){
		Intent i = new Intent(this, ANT__QuestionActivity.class);
		
		//LOAD PREFERENCES
		SharedPreferences saved_values = PreferenceManager.getDefaultSharedPreferences(this);
		mAntonim = saved_values.getInt("CAT_ANTONIM", 1);
		
        //SENDING ANTONIM VALUE TO QUESTION ACTIVITY
        i.putExtra("CAT_ANTONIM",mAntonim);
        
        //STARTING NEW ACTIVITY
		startActivity(i);
		finish();   
}

	/**
	 * Same pattern, using the "CAT_CAMPURAN" key.
	 */
	private void startCampuran(){
		Intent i = new Intent(this, CAMP__QuestionActivity.class);
		
		//LOAD PREFERENCES
		SharedPreferences saved_values = PreferenceManager.getDefaultSharedPreferences(this);
		mCampuran = saved_values.getInt("CAT_CAMPURAN", 1);
		
        //SENDING CAMPURAN VALUE TO QUESTION ACTIVITY
        i.putExtra("CAT_CAMPURAN",mCampuran);
        
        //STARTING NEW ACTIVITY
		startActivity(i);
		finish();   
}
	
	/**
	 * Same pattern, using the "CAT_TEBAKKATA" key.
	 */
	public void startTebakKata(){	
		Intent i = new Intent(this, SK__QuestionActivity.class);
		
		//LOAD PREFERENCES
		SharedPreferences saved_values = PreferenceManager.getDefaultSharedPreferences(this);
		mTebakKata = saved_values.getInt("CAT_TEBAKKATA", 1);
		
        //SENDING TEBAKKATA VALUE TO QUESTION ACTIVITY
        i.putExtra("CAT_TEBAKKATA",mTebakKata);
        
        //STARTING NEW ACTIVITY
		startActivity(i);
		finish();   
}
	
	/**
	 * Same pattern, using the "CAT_MEMORY" key, and it starts the first memory question activity.
	 */
	public void startMemory(){
		Intent i = new Intent(this, MM__QuestionActivity_1.class);
		
		//LOAD PREFERENCES
		SharedPreferences saved_values = PreferenceManager.getDefaultSharedPreferences(this);
		mMemory = saved_values.getInt("CAT_MEMORY", 1);
		
        //SENDING MEMORY VALUE TO QUESTION ACTIVITY
        i.putExtra("CAT_MEMORY",mMemory);
        
        //STARTING NEW ACTIVITY
		startActivity(i);
		finish();   
}
		
	/**
	 * Plays the click sound if enabled, then defers the mode choice to dialogPlay.
	 */
	public void buttonPlay(View view){
		 if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}	
		 dialogPlay();
	 }
	
	/**
	 * The menu stays open here, so back returns to it.
	 */
	public void buttonAbout(View view){
		
		 if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}
		
	     Intent i = new Intent(view.getContext(), AboutActivity.class);
	     startActivity(i);		 
	 }
	
	public void buttonHelp(View view){
		
		 if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}
		
	     Intent i = new Intent(view.getContext(), Help_MainActivity.class);
	     startActivity(i);		 
	 } 
	 
	 /**
	  * Unlike About and Help, this finishes the menu after starting Settings.
	  */
	 public void buttonSettings(View view){
		 
		 if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}
		
	     Intent i = new Intent(view.getContext(), Settings.class);
	     startActivity(i);
	     finish();
		 
	 }
	 
	 /**
	  * Opens the publisher search in the store app, falling back to the web store when no app
	  * handles the market scheme.
	  */
	 public void buttonMoreGames(View view){
		 
		 if (tgbutton.isChecked()){mSoundPool.play(poopMusicFile, 1f, 1f, PRIORITY, 0, 1f);}
		 
		 Uri uri = Uri.parse("market://search?q=pub:ExamplePublisher");
	     Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	     try {
	    	 startActivity(intent);
	     } catch (ActivityNotFoundException e) {
	    	 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:ExamplePublisher")));
	     }
	 }
	 
	    /**
	     * These overloads tie the banner to the activity lifecycle. The ad resumes after
	     * super.onResume, and is paused or destroyed before the matching super call.
	     */
	    public void onResume(AdView adView) {
	        super.onResume();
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
	     * Each lifecycle override looks the ad view up by id and delegates to the overload that
	     * takes an AdView.
	     */
	    @Override
		public void onResume(){
			onResume((AdView) findViewById(R.id.adView));
		}

	    @Override
		public void onPause(){
			onPause((AdView) findViewById(R.id.adView));
		}

	    @Override
		public void onDestroy() {
			// The sound pool is released before the ad is destroyed. No sound can play after this
			// point.
			mSoundPool.release();
			onDestroy((AdView) findViewById(R.id.adView));
		}
	    
	    /**
	     * Back shows the exit dialog instead of closing at once, playing the exit sound first when
	     * sound is on.
	     */
	    @Override
	    public void onBackPressed() {
	    	
	    	if (tgbutton.isChecked()){mSoundPool.play(exitMusicFile, 1f, 1f, PRIORITY, 0, 1f);}
	    	
	    	dialogExitApp();   	    	
	    }
}
