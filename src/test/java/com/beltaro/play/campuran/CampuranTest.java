/*
 * Plays one campuran round with Robolectric, using the shared Screens helpers, from the menu's
 * play dialog to the summary, then checks the score, the saved category and replay. A second test
 * feeds the CSV importer hand-made records through withCsv and counts what reaches the question
 * and answer tables.
 */
package com.beltaro.play.campuran;

import static com.calrevo.beltaro.Screens.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.calrevo.beltaro.MainActivity;
import com.calrevo.tts.sinonim.antonim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CampuranTest {

	@Test
	public void roundFromThePlayDialogToTheSummary() {
		MainActivity menu = menu();
		click(menu, R.id.playButton);
		clickInDialog(R.id.campuranButton);
		// follow takes the intent the menu last started and launches that screen with it, so the
		// category extra the menu chose is the one the round reads.
		CAMP__QuestionActivity screen = follow(menu, CAMP__QuestionActivity.class);
		assertEquals("Level 1", text(screen, R.id.cat));
		assertTrue(text(screen, R.id.questionText).startsWith("Soal ke 1 dari 10:\n"));
		// Two answers a question, one of them right.
		assertEquals(2, ((ViewGroup) screen.findViewById(R.id.answersFrame)).getChildCount());

		// playRound answers the first 7 of the screen's mTotalQuestions right and the rest wrong,
		// pressing complete after the last, so the summary intent should carry 7 of 10.
		Intent summary = playRound(screen, 7, CAMP__SummaryActivity.class);
		assertEquals(1, summary.getIntExtra("CAT_CAMPURAN", 0));
		assertEquals(7, summary.getIntExtra("correctAnswers", 0));
		assertEquals(10, summary.getIntExtra("questionsAnswered", 0));

		CAMP__SummaryActivity result = start(CAMP__SummaryActivity.class, summary);
		// Ten points a right answer gives 7 × 10 = 70, enough to move the saved campuran category
		// from 1 to 2, and replay then starts at 2.
		assertEquals("70", text(result, R.id.scoreText));
		assertEquals(2, prefs().getInt("CAT_CAMPURAN", 1));
		click(result, R.id.playAgainButton);
		assertEquals(2, started(result, CAMP__QuestionActivity.class).getIntExtra("CAT_CAMPURAN", 0));
	}

	@Test
	public void importSkipsShortQuestionRecords() {
		// The middle record has one field fewer than the other two, so only records one and three
		// should be imported; question 1 keeps its last two fields as its two answers.
		String csv = "1,1,Soal A,d,a,b\n1,1,terlalu pendek,d,a\n2,1,Soal B,d,a,b\n";
		Context context = withCsv(R.raw.cat_campuran, "1,A\n2,B\n", csv);
		assertEquals(1, new CAMP_DAO_QuestionData(context).getQuestionsByCategoryId(1).size());
		assertEquals(2, new CAMP_DAO_AnswerData(context).getAnswersByQuestionId(1).size());
		assertEquals(1, new CAMP_DAO_QuestionData(context).getQuestionsByCategoryId(2).size());
	}
}
