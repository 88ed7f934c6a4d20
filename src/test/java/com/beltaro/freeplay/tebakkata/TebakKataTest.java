/*
 * Plays one full round of the guessing screen opened by the menu's startTebakKata. The private
 * fields mWord, mQuestions and mQuestionIndexList are read by reflection to learn the expected
 * word and question order, so renaming them breaks this test.
 */
package com.beltaro.freeplay.tebakkata;

import static com.calrevo.beltaro.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.calrevo.beltaro.MainActivity;
import com.calrevo.beltaro.models.Question;
import com.calrevo.tts.sinonim.antonim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TebakKataTest {

	@Test
	public void roundWithARightAWrongAndAnEmptyGuess() {
		MainActivity menu = menu();
		menu.startTebakKata();
		SK__QuestionActivity screen = follow(menu, SK__QuestionActivity.class);
		assertEquals("Hewan", text(screen, R.id.cat));
		assertEquals("Skor: 0", text(screen, R.id.viewHeader));
		EditText guess = (EditText) screen.findViewById(R.id.edittext);
		String word = ReflectionHelpers.getField(screen, "mWord");
		Map<Integer, Question> questions = ReflectionHelpers.getField(screen, "mQuestions");
		List<Integer> order = ReflectionHelpers.getField(screen, "mQuestionIndexList");
		assertEquals("Soal ke 1 dari 5:\n" + questions.get(order.get(0)).getText(), text(screen, R.id.questionText));

		// Whitespace-only input must be refused with a toast and must not reveal the Next button.
		guess.setText("   ");
		click(screen, R.id.okeButton);
		assertEquals("Tulis dulu tebakanmu", ShadowToast.getTextOfLatestToast());
		assertFalse(shown(screen, R.id.nextQuestionButton));

		// Surrounding spaces and lower case are both expected to be ignored when the guess is
		// matched.
		guess.setText(" " + word.toLowerCase() + " ");
		click(screen, R.id.okeButton);
		assertEquals("Skor: 10", text(screen, R.id.viewHeader));
		// A right guess adds 10 points and keeps the answer text hidden, while the guess button is
		// disabled.
		assertFalse(shown(screen, R.id.questionDescriptionText));
		assertFalse(screen.findViewById(R.id.okeButton).isEnabled());
		click(screen, R.id.nextQuestionButton);

		// Read again because moving to the next question changes the word.
		word = ReflectionHelpers.getField(screen, "mWord");
		guess.setText("salah");
		click(screen, R.id.okeButton);
		assertEquals("Jawaban:\n" + word, text(screen, R.id.questionDescriptionText));
		assertEquals("Skor: 10", text(screen, R.id.viewHeader));

		// Questions 3 to 5 are all missed, so the final toast reads 1 of 5.
		for (int q = 3; q <= 5; q++) {
			click(screen, R.id.nextQuestionButton);
			guess.setText("salah");
			click(screen, R.id.okeButton);
		}
		click(screen, R.id.nextQuestionButton);
		assertEquals("Benar 1 dari 5", ShadowToast.getTextOfLatestToast());
		started(screen, MainActivity.class);
		assertTrue(screen.isFinishing());
	}
}
