/*
 * Exercises the sinonim question and summary screens as a player would: answering, help for a
 * coin, giving up, pausing, reporting a question, cycling backgrounds, and the summary's scoring
 * and level-up at seventy points. Every screen is built through Screens, which runs the full
 * activity lifecycle and idles the main looper after each click, and preferences are read back to
 * see what the screens stored. The last tests reach the database classes directly to check a
 * schema upgrade and the CSV import.
 */
package com.beltaro.play.sinonim;

import static com.calrevo.beltaro.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Button;
import android.widget.ImageView;

import com.calrevo.beltaro.DeviceToast;
import com.calrevo.beltaro.MainActivity;
import com.calrevo.tts.sinonim.antonim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceToast.class)
public class SinonimTest {

	/**
	 * Starts a question screen for the given category, skipping the menu so a test begins on
	 * question 1.
	 */
	private static SIN__QuestionActivity round(int category) {
		return start(SIN__QuestionActivity.class, new Intent().putExtra("CAT_SINONIM", category));
	}

	@Test
	public void roundFromThePlayDialogToTheSummary() {
		MainActivity menu = menu();
		// Calling buttonPlay with a null view must open the same play dialog a tap on the play
		// button does.
		menu.buttonPlay(null);
		clickInDialog(R.id.sinonimButton);
		SIN__QuestionActivity screen = follow(menu, SIN__QuestionActivity.class);

		assertEquals("Level 1", text(screen, R.id.cat));
		assertEquals("Skor: 0", text(screen, R.id.viewHeader));
		// The first category holds 13 questions; a round asks 10.
		assertTrue(text(screen, R.id.questionText).startsWith("Soal ke 1 dari 10:\n"));

		Button right = answer(screen, true);
		right.performClick();
		// Idling the looper for two seconds runs work the screen posted with a delay, so the
		// button's background is read after any answer feedback has settled.
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(R.drawable.btn_answer_correct, resourceOf(right));
		// Once one answer is picked the other buttons are disabled, so only one answer counts per
		// question.
		assertFalse(answer(screen, false).isEnabled());
		assertEquals("Skor: 10", text(screen, R.id.viewHeader));
		// The complete button stays hidden until the last question; before that only next moves
		// on.
		assertFalse(shown(screen, R.id.completeButton));
		click(screen, R.id.nextQuestionButton);
		assertTrue(text(screen, R.id.questionText).startsWith("Soal ke 2 dari 10:\n"));

		Button wrong = answer(screen, false);
		wrong.performClick();
		assertEquals(R.drawable.btn_answer_incorrect, resourceOf(wrong));
		// A wrong answer reveals the description that starts with the right answer.
		assertTrue(shown(screen, R.id.questionDescriptionText));
		assertTrue(text(screen, R.id.questionDescriptionText).startsWith("Jawaban:\n"));
		click(screen, R.id.nextQuestionButton);

		// Questions 3 to 10 are answered right, which with question 1 right and question 2 wrong
		// makes the 9 correct answers checked below.
		for (int q = 3; q <= 10; q++) {
			answer(screen, true).performClick();
			click(screen, q < 10 ? R.id.nextQuestionButton : R.id.completeButton);
		}
		// started also checks that the manifest declares the summary, so a missing declaration
		// fails here.
		Intent summary = started(screen, SIN__SummaryActivity.class);
		assertTrue(screen.isFinishing());
		assertEquals(1, summary.getIntExtra("CAT_SINONIM", 0));
		assertEquals(9, summary.getIntExtra("correctAnswers", 0));
		assertEquals(10, summary.getIntExtra("questionsAnswered", 0));
	}

	@Test
	public void helpShowsTheAnswerForACoinAndNeedsOne() {
		SIN__QuestionActivity screen = round(1);
		click(screen, R.id.cheatButton);
		assertTrue(text(screen, R.id.questionDescriptionText).startsWith("Jawaban:\n"));
		// The coin count starts at the default of 10 when nothing is stored, so one help leaves 9.
		assertEquals(9, prefs().getInt("COINS_VALUE", 10));
		assertEquals("Coin -1", ShadowToast.getTextOfLatestToast());
		// Help hides itself after use, allowing one help per question.
		assertFalse(shown(screen, R.id.cheatButton));

		prefs().edit().putInt("COINS_VALUE", 0).commit();
		// With no coins left a fresh round hides help from the start.
		assertFalse(shown(round(1), R.id.cheatButton));
	}

	@Test
	public void giveUpAndBackAskFirst() {
		SIN__QuestionActivity screen = round(1);
		answer(screen, true).performClick();
		click(screen, R.id.passButton);
		// Declining the give-up dialog must leave the round running; only accepting ends it.
		clickInDialog(R.id.declineButton);
		assertFalse(screen.isFinishing());
		click(screen, R.id.passButton);
		clickInDialog(R.id.acceptButton);
		Intent summary = started(screen, SIN__SummaryActivity.class);
		// After giving up the summary counts the one question answered, while totalQuestions still
		// says 10.
		assertEquals(1, summary.getIntExtra("correctAnswers", 0));
		assertEquals(1, summary.getIntExtra("questionsAnswered", 0));
		assertEquals(10, summary.getIntExtra("totalQuestions", 0));

		screen = round(1);
		// Back asks the same question as the give-up button and, when accepted, also ends the
		// round with a summary.
		screen.onBackPressed();
		clickInDialog(R.id.declineButton);
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		clickInDialog(R.id.acceptButton);
		assertEquals(10, started(screen, SIN__SummaryActivity.class).getIntExtra("totalQuestions", 0));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void comingBackShowsThePause() {
		ActivityController<SIN__QuestionActivity> controller = Robolectric
				.buildActivity(SIN__QuestionActivity.class, new Intent().putExtra("CAT_SINONIM", 1)).setup();
		// Setting the screen up for the first time shows no dialog; the pause dialog only appears
		// on coming back.
		assertNull(dialog());
		// Going through pause, stop and restart mimics leaving the app and returning to it.
		controller.pause().stop().restart().start().resume();
		assertTrue(dialog().isShowing());
		clickInDialog(R.id.declineButton);
		assertFalse(dialog().isShowing());
	}

	@Test
	public void reportSendsAScreenshotOrCopiesTheNumber() throws Exception {
		SIN__QuestionActivity screen = round(1);
		answer(screen, false).performClick();
		click(screen, R.id.laporSoalButton);
		clickInDialog(R.id.emailButton);
		// The email choice starts a chooser, and the email intent sits inside it as EXTRA_INTENT.
		Intent email = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Lapor soal jawabannya salah.", email.getStringExtra(Intent.EXTRA_TEXT));
		// The attached stream must point at a non-empty file, the screenshot taken of the
		// question.
		assertTrue(new File(((android.net.Uri) email.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
		// A mail app that takes images is offered.
		ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
		IntentFilter images = new IntentFilter(Intent.ACTION_SEND);
		images.addDataType("image/*");
		shadowOf(screen.getPackageManager()).addActivityIfNotPresent(mail);
		shadowOf(screen.getPackageManager()).addIntentFilterForActivity(mail, images);
		// Only after an activity that sends images is registered does the email intent resolve, so
		// its type must be an image type.
		assertEquals(1, screen.getPackageManager().queryIntentActivities(email, 0).size());

		click(screen, R.id.laporSoalButton);
		clickInDialog(R.id.whatsappButton);
		Intent whatsapp = shadowOf(screen).getNextStartedActivity();
		// The messaging choice addresses one app by its package and carries its own report text.
		assertEquals("com.whatsapp", whatsapp.getPackage());
		assertEquals("Lapor soal yang salah pilihan jawabannya.", whatsapp.getStringExtra(Intent.EXTRA_TEXT));

		click(screen, R.id.laporSoalButton);
		clickInDialog(R.id.copyWhatsappButton);
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("0812-0000-0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// Copying puts the contact number on the clipboard and also opens the dialer with it.
		assertEquals("tel:0812-0000-0000", shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void backgroundTapsCycleTheTen() {
		SIN__QuestionActivity screen = round(1);
		// Ten backgrounds in order; the eleventh tap wraps back to the first.
		int[] expected = { R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5,
				R.drawable.bg_6, R.drawable.bg_7, R.drawable.gradient_white, R.drawable.gradient_black,
				R.drawable.gradient_blue, R.drawable.bg_1 };
		ImageView background = (ImageView) screen.findViewById(R.id.iv_background);
		for (int resource : expected) {
			click(screen, R.id.bgButton);
			assertEquals(resource, shadowOf(background.getDrawable()).getCreatedFromResId());
		}
	}

	/**
	 * Leaves out questionsAnswered, so the summary's line then counts against totalQuestions, as
	 * the check for 6 of 10 shows.
	 */
	private static SIN__SummaryActivity summary(int category, int correct) {
		return start(SIN__SummaryActivity.class, new Intent().putExtra("CAT_SINONIM", category)
				.putExtra("correctAnswers", correct).putExtra("totalQuestions", 10));
	}

	@Test
	public void summaryScoresAndMovesUpAtSeventyPoints() {
		SIN__SummaryActivity summary = summary(1, 6);
		assertEquals("60", text(summary, R.id.scoreText));
		assertEquals("Jawaban benar 6 dari 10 soal", text(summary, R.id.textView1));
		// At 60 points, below 70, the summary shows the minimum-level note and stores no category.
		assertTrue(shown(summary, R.id.minlevelText));
		assertFalse(shown(summary, R.id.nextlevelText));
		assertFalse(prefs().contains("CAT_SINONIM"));

		summary = summary(1, 7);
		assertTrue(shown(summary, R.id.nextlevelText));
		// Reaching 70 stores the next category and raises TOP_LEVEL to match.
		assertEquals(2, prefs().getInt("CAT_SINONIM", 1));
		assertEquals(2, prefs().getInt("TOP_LEVEL", 1));

		// The last category has no next level.
		summary = summary(2, 10);
		assertFalse(shown(summary, R.id.nextlevelText));
		assertFalse(shown(summary, R.id.minlevelText));
		// With no next level the stored category stays at 2 and neither note shows.
		assertEquals(2, prefs().getInt("CAT_SINONIM", 1));

		click(summary, R.id.playAgainButton);
		// Play again starts a round at the stored category and closes the summary.
		assertEquals(2, started(summary, SIN__QuestionActivity.class).getIntExtra("CAT_SINONIM", 0));
		assertTrue(summary.isFinishing());
		summary = summary(1, 0);
		click(summary, R.id.mainMenuButton);
		started(summary, MainActivity.class);
		assertTrue(summary.isFinishing());
	}

	@Test
	public void summaryCountsWhatWasAnswered() {
		SIN__SummaryActivity summary = start(SIN__SummaryActivity.class, new Intent().putExtra("CAT_SINONIM", 1)
				.putExtra("correctAnswers", 2).putExtra("questionsAnswered", 3).putExtra("totalQuestions", 10));
		// When questionsAnswered is given it replaces totalQuestions in the count line.
		assertEquals("Jawaban benar 2 dari 3 soal", text(summary, R.id.textView1));
	}

	@Test
	public void upgradeBuildsTheTablesAgain() {
		SIN_DAO_TriviaDAO dao = new SIN_DAO_TriviaDAO(RuntimeEnvironment.getApplication());
		// Running onUpgrade from version 1 to 2 on the open database must leave the 13 category-1
		// questions readable afterwards.
		dao.onUpgrade(dao.getWritableDatabase(), 1, 2);
		assertEquals(13, new SIN_DAO_QuestionData(RuntimeEnvironment.getApplication()).getQuestionsByCategoryId(1).size());
	}

	@Test
	public void importSkipsShortQuestionRecords() {
		// The middle record is one field short; the first keeps its last three fields as three
		// answers.
		String csv = "1,1,Sinonim dari kata A,d,a,b,c\n1,1,terlalu pendek,d,a,b\n2,1,Sinonim dari kata B,d,a,b,c\n";
		Context context = withCsv(R.raw.cat_sinonim, "1,A\n2,B\n", csv);
		assertEquals(1, new SIN_DAO_QuestionData(context).getQuestionsByCategoryId(1).size());
		assertEquals(3, new SIN_DAO_AnswerData(context).getAnswersByQuestionId(1).size());
		assertEquals(1, new SIN_DAO_QuestionData(context).getQuestionsByCategoryId(2).size());
	}
}
