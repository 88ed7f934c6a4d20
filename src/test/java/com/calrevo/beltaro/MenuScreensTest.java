/*
 * Checks the screens reached from the menu: settings saving a nickname, sending a question by
 * email, about and help. Each test opens the screen from a fresh menu through Screens, then reads
 * its views, the default preferences and the intents it started.
 */
package com.calrevo.beltaro;

import static com.calrevo.beltaro.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.calrevo.beltaro.help.Help_MainActivity;
import com.calrevo.tts.sinonim.antonim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	@Test
	public void settingsSavesANameAndRefusesABlankOne() {
		MainActivity menu = menu();
		click(menu, R.id.settingsButton);
		Settings settings = follow(menu, Settings.class);
		EditText name = (EditText) settings.findViewById(R.id.playerName);
		// With no name stored the field shows BRO.
		assertEquals("BRO", name.getText().toString());

		// A name of only spaces counts as blank: a toast, nothing stored and the screen stays
		// open.
		name.setText("   ");
		click(settings, R.id.playernameButton);
		assertEquals("Nama tidak boleh kosong", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs().contains("NICK_NAME_VALUE"));
		assertFalse(settings.isFinishing());

		name.setText("  Sari ");
		click(settings, R.id.playernameButton);
		// Surrounding spaces are trimmed before the name is stored, and saving closes settings and
		// returns to the menu with its greeting.
		assertEquals("Sari", prefs().getString("NICK_NAME_VALUE", null));
		assertTrue(settings.isFinishing());
		assertEquals("Selamat Bermain\nSari", text(follow(settings, MainActivity.class), R.id.nickName));
	}

	@Test
	public void kirimSoalSendsAQuestionAndRefusesAnEmptyOne() {
		MainActivity menu = menu();
		click(menu, R.id.kirimsoalButton);
		clickInDialog(R.id.acceptButton);
		KirimSoal screen = follow(menu, KirimSoal.class);
		click(screen, R.id.okeButton);
		assertEquals("Tulis dulu soal dan jawabannya", ShadowToast.getTextOfLatestToast());
		// An empty question starts nothing.
		assertNull(shadowOf(screen).getNextStartedActivity());

		((EditText) screen.findViewById(R.id.edittext)).setText("Sinonim dari RIANG? Gembira");
		click(screen, R.id.okeButton);
		// The email is wrapped in a chooser, addressed to the feedback address with the typed text
		// as body.
		Intent email = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", email.getType());
		assertArrayEquals(new String[] { DataManager.emailfeedback }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Kirim Soal", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Sinonim dari RIANG? Gembira", email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aboutShowsTheVersionAndCloses() {
		MainActivity menu = menu();
		click(menu, R.id.aboutButton);
		AboutActivity about = follow(menu, AboutActivity.class);
		assertEquals("TTS Sinonim Antonim\nVersi 1.0", text(about, R.id.about_text));
		click(about, R.id.about_ok_button);
		assertTrue(about.isFinishing());
	}

	@Test
	public void helpShowsTheRules() {
		MainActivity menu = menu();
		click(menu, R.id.helpButton);
		Help_MainActivity help = follow(menu, Help_MainActivity.class);
		StringBuilder texts = new StringBuilder();
		// collectTexts gathers every visible text on the help screen, so the rules only need to
		// say 70 points somewhere.
		StartTest.collectTexts(help.getWindow().getDecorView(), texts);
		assertTrue(texts.toString().contains("70 poin"));
	}
}
