/*
 * Robolectric tests for the CAT_ANTONIM mode, with toasts shadowed by DeviceToast: a round from
 * the menu's play dialog through the summary, the coin cost of the help button, and giving up.
 */
package com.beltaro.play.antonim;

import static com.calrevo.beltaro.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.calrevo.beltaro.DeviceToast;
import com.calrevo.beltaro.MainActivity;
import com.calrevo.tts.sinonim.antonim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceToast.class)
public class AntonimTest {

	/**
	 * Starts the question screen directly at level 1, without going through the menu.
	 */
	private static ANT__QuestionActivity round() {
		return start(ANT__QuestionActivity.class, new Intent().putExtra("CAT_ANTONIM", 1));
	}

	@Test
	public void roundFromThePlayDialogToTheSummary() {
		MainActivity menu = menu();
		click(menu, R.id.playButton);
		clickInDialog(R.id.antonimButton);
		ANT__QuestionActivity screen = follow(menu, ANT__QuestionActivity.class);
		assertEquals("Level 1", text(screen, R.id.cat));
		assertTrue(text(screen, R.id.questionText).startsWith("Soal ke 1 dari 10:\nAntonim dari kata "));

		// Six right out of ten scores 60, below the 70 needed, so the summary shows the
		// minimum-level text and Play Again stays at level 1.
		Intent summary = playRound(screen, 6, ANT__SummaryActivity.class);
		assertEquals(1, summary.getIntExtra("CAT_ANTONIM", 0));
		assertEquals(6, summary.getIntExtra("correctAnswers", 0));
		ANT__SummaryActivity result = start(ANT__SummaryActivity.class, summary);
		assertEquals("Jawaban benar 6 dari 10 soal", text(result, R.id.textView1));
		assertTrue(shown(result, R.id.minlevelText));
		click(result, R.id.playAgainButton);
		assertEquals(1, started(result, ANT__QuestionActivity.class).getIntExtra("CAT_ANTONIM", 0));
	}

	@Test
	public void helpSpendsACoin() {
		ANT__QuestionActivity screen = round();
		click(screen, R.id.cheatButton);
		assertTrue(shown(screen, R.id.questionDescriptionText));
		// Expects 9 coins left, one below the 10 the test reads as the default.
		assertEquals(9, prefs().getInt("COINS_VALUE", 10));
	}

	@Test
	public void giveUpOpensTheSummary() {
		ANT__QuestionActivity screen = round();
		click(screen, R.id.passButton);
		clickInDialog(R.id.acceptButton);
		// Giving up reports all 10 questions under totalQuestions, which SummaryActivity uses when
		// questionsAnswered is absent.
		assertEquals(10, started(screen, ANT__SummaryActivity.class).getIntExtra("totalQuestions", 0));
		assertTrue(screen.isFinishing());
	}
}
