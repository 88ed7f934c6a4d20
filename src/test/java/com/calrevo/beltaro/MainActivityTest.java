/*
 * Checks the main menu with Robolectric: the once-a-day coin bonus, the stored sound toggle,
 * starting each game mode at its saved category, the exit dialog and where each menu button leads.
 * Screens builds each menu with the full lifecycle, and the tests read the default preferences and
 * the intents the menu started to see the effects.
 */
package com.calrevo.beltaro;

import static com.calrevo.beltaro.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;

import com.beltaro.freeplay.memory.MM__QuestionActivity_1;
import com.beltaro.freeplay.tebakkata.SK__QuestionActivity;
import com.beltaro.play.antonim.ANT__QuestionActivity;
import com.beltaro.play.campuran.CAMP__QuestionActivity;
import com.beltaro.play.sinonim.SIN__QuestionActivity;
import com.calrevo.beltaro.help.Help_MainActivity;
import com.calrevo.tts.sinonim.antonim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceToast.class)
public class MainActivityTest {

	@Test
	public void dailyBonusOncePerDay() {
		MainActivity menu = menu();
		// A first launch stores 10 + 5 = 15 coins at once, while the coin text still shows the 10
		// it read before the bonus.
		assertEquals(15, prefs().getInt("COINS_VALUE", 10));
		assertEquals("10", text(menu, R.id.Coin));
		assertTrue(dialog().isShowing());
		clickInDialog(R.id.declineButton);
		// Declining the bonus dialog finishes the menu and starts a new one, which then shows 15.
		assertTrue(menu.isFinishing());
		MainActivity restarted = follow(menu, MainActivity.class);
		assertEquals("15", text(restarted, R.id.Coin));
		assertEquals(15, prefs().getInt("COINS_VALUE", 10));

		// A stored launch date in the past counts as a new day, so the next menu adds another 5,
		// giving 20.
		prefs().edit().putString("LAST_LAUNCH_DATE", "2000-01-01").commit();
		menu();
		assertEquals(20, prefs().getInt("COINS_VALUE", 10));
	}

	@Test
	public void soundToggleIsStoredAndFollowed() {
		// Storing today's date in the menu's own yyyy-MM-dd format means no bonus and no dialog.
		prefs().edit().putString("LAST_LAUNCH_DATE", new SimpleDateFormat("yyyy-MM-dd").format(new Date())).commit();
		MainActivity menu = menu();
		assertNull(dialog());
		// The menu's private SoundPool is read by reflection so the test can see which sounds it
		// played.
		SoundPool sounds = ReflectionHelpers.getField(menu, "mSoundPool");

		click(menu, R.id.toggleButton);
		// The toggle is kept under toggleButton in the separate SETTINGS preferences, not the
		// default ones.
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", 0).getBoolean("toggleButton", true));
		assertEquals("Sound Off", ShadowToast.getTextOfLatestToast());
		shadowOf(sounds).clearPlayed();
		click(menu, R.id.helpButton);
		// With sound off, a button that normally plays a sound plays none.
		assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.a1_poop));

		click(menu, R.id.toggleButton);
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", 0).getBoolean("toggleButton", false));
		assertEquals("Sound ON", ShadowToast.getTextOfLatestToast());
		shadowOf(sounds).clearPlayed();
		click(menu, R.id.helpButton);
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.a1_poop));
	}

	@Test
	public void playStartsEachModeWithItsSavedCategory() {
		prefs().edit().putInt("CAT_ANTONIM", 2).commit();
		// Each row holds the dialog button, the screen it starts, the extra key and the category
		// expected; only antonim has a stored value, the others fall back to 1.
		Object[][] modes = { { R.id.sinonimButton, SIN__QuestionActivity.class, "CAT_SINONIM", 1 },
				{ R.id.antonimButton, ANT__QuestionActivity.class, "CAT_ANTONIM", 2 },
				{ R.id.campuranButton, CAMP__QuestionActivity.class, "CAT_CAMPURAN", 1 } };
		for (Object[] mode : modes) {
			MainActivity menu = menu();
			click(menu, R.id.playButton);
			clickInDialog((Integer) mode[0]);
			assertEquals(mode[3], started(menu, (Class<?>) mode[1]).getIntExtra((String) mode[2], 0));
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainActivity menu = menu();
		menu.onBackPressed();
		clickInDialog(R.id.declineButton);
		assertTrue(menu.isFinishing());
		// Declining the exit dialog closes the app without opening anything.
		assertNull(shadowOf(menu).getNextStartedActivity());

		menu = menu();
		menu.onBackPressed();
		clickInDialog(R.id.acceptButton);
		// Accepting opens the publisher page and also finishes the menu.
		assertEquals("http://play.google.com/store/apps/dev?id=DEVELOPER_ID",
				shadowOf(menu).getNextStartedActivity().getDataString());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void menuButtonsOpenWhatTheyName() {
		MainActivity menu = menu();
		click(menu, R.id.facebookButton);
		clickInDialog(R.id.acceptButton);
		assertEquals("fb://page/FACEBOOK_PAGE_ID", shadowOf(menu).getNextStartedActivity().getDataString());

		click(menu, R.id.rateButton);
		clickInDialog(R.id.declineButton);
		// Declining the rate dialog sends feedback by email instead, through a chooser.
		Intent feedback = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { DataManager.emailfeedback }, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
		click(menu, R.id.rateButton);
		clickInDialog(R.id.acceptButton);
		assertEquals("market://details?id=com.calrevo.tts.sinonim.antonim",
				shadowOf(menu).getNextStartedActivity().getDataString());

		int coins = prefs().getInt("COINS_VALUE", 10);
		click(menu, R.id.shareScoreButton);
		clickInDialog(R.id.acceptButton);
		Intent share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Ayo main TTS Sinonim Antonim! Asah kosakata bahasa Indonesiamu lewat soal sinonim dan antonim. "
				+ "Unduh gratis di https://play.google.com/store/apps/details?id=com.calrevo.tts.sinonim.antonim "
				+ "dan ajak temanmu bermain!", share.getStringExtra(Intent.EXTRA_TEXT));
		// Sharing the app rewards 3 coins on top of whatever the player had.
		assertEquals(coins + 3, prefs().getInt("COINS_VALUE", 10));

		click(menu, R.id.moregames1Button);
		assertEquals("market://search?q=pub:ExamplePublisher", shadowOf(menu).getNextStartedActivity().getDataString());
		click(menu, R.id.aboutButton);
		started(menu, AboutActivity.class);
		click(menu, R.id.helpButton);
		started(menu, Help_MainActivity.class);
		// About and help open over the menu without finishing it, unlike the screens below.
		assertFalse(menu.isFinishing());

		click(menu, R.id.kirimsoalButton);
		clickInDialog(R.id.acceptButton);
		// Sending a question and settings both replace the menu, so it finishes.
		started(menu, KirimSoal.class);
		assertTrue(menu.isFinishing());
		menu = menu();
		click(menu, R.id.settingsButton);
		started(menu, Settings.class);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void memoryAndTebakKataStartWithTheirSavedCategory() {
		prefs().edit().putInt("CAT_MEMORY", 2).commit();
		MainActivity menu = menu();
		// startMemory and startTebakKata are called directly; memory uses its stored 2, and tebak
		// kata, with nothing stored, starts at 1.
		menu.startMemory();
		assertEquals(2, started(menu, MM__QuestionActivity_1.class).getIntExtra("CAT_MEMORY", 0));
		menu = menu();
		menu.startTebakKata();
		assertEquals(1, started(menu, SK__QuestionActivity.class).getIntExtra("CAT_TEBAKKATA", 0));
	}
}
