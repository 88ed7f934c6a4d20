/*
 * Robolectric tests for the two CAT_MEMORY screens: the clue screen shows the saved level and
 * locks its words, a three-question round scores each pick and ends at the menu, and a returning
 * screen shows a pause dialog.
 */
package com.beltaro.freeplay.memory;

import static com.calrevo.beltaro.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.calrevo.beltaro.MainActivity;
import com.calrevo.tts.sinonim.antonim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemoryTest {

	@Test
	public void clueWordsLockAndStartOpensTheQuestions() {
		// Saved level 2 has to reach the clue screen through the menu and show as "Memori 2".
		prefs().edit().putInt("CAT_MEMORY", 2).commit();
		MainActivity menu = menu();
		menu.startMemory();
		MM__QuestionActivity_1 clue = follow(menu, MM__QuestionActivity_1.class);
		assertEquals("Memori 2", text(clue, R.id.cat));
		assertEquals("PETUNJUK: \nIngat tiga kata ini", text(clue, R.id.questionText));
		ViewGroup words = (ViewGroup) clue.findViewById(R.id.answersFrame);
		assertEquals("BUKU", ((Button) words.getChildAt(0)).getText().toString());
		assertEquals(3, words.getChildCount());
		// Clicking the second word must leave the first one disabled.
		words.getChildAt(1).performClick();
		assertFalse(words.getChildAt(0).isEnabled());

		click(clue, R.id.nextQuestionButton);
		// The level is passed on under the same CAT_MEMORY key.
		assertEquals(2, started(clue, MM__QuestionActivity_2.class).getIntExtra("CAT_MEMORY", 0));
		assertTrue(clue.isFinishing());
	}

	@Test
	public void questionsPlayToTheResultAndTheMenu() {
		MM__QuestionActivity_2 screen = start(MM__QuestionActivity_2.class, new Intent().putExtra("CAT_MEMORY", 1));
		assertEquals("Memori 1", text(screen, R.id.cat));
		for (int q = 1; q <= 3; q++) {
			assertTrue(text(screen, R.id.questionText).startsWith("Soal ke " + q + " dari 3:\n"));
			assertFalse(shown(screen, R.id.nextQuestionButton));
			// Picks the right answer for questions 1 and 3 and a wrong one for question 2, so the
			// round ends at 2 of 3.
			Button picked = answer(screen, q != 2);
			picked.performClick();
			assertEquals(q != 2 ? R.drawable.btn_answer_correct : R.drawable.btn_answer_incorrect, resourceOf(picked));
			// After any pick the right answer is disabled as well, leaving no second try.
			assertFalse(answer(screen, true).isEnabled());
			click(screen, R.id.nextQuestionButton);
		}
		assertEquals("Benar 2 dari 3", ShadowToast.getTextOfLatestToast());
		started(screen, MainActivity.class);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void comingBackShowsThePause() {
		ActivityController<MM__QuestionActivity_1> controller = Robolectric
				.buildActivity(MM__QuestionActivity_1.class, new Intent().putExtra("CAT_MEMORY", 1)).setup();
		assertNull(dialog());
		// A stop and restart of the same instance should bring up the pause dialog that was absent
		// after the first setup.
		controller.pause().stop().restart().start().resume();
		assertTrue(dialog().isShowing());
		clickInDialog(R.id.declineButton);
		assertFalse(dialog().isShowing());
	}
}
