/*
 * Immutable value for one answers row: its id, its text and whether it is the right answer, as
 * AnswerData builds it from the correct column.
 */
package com.calrevo.beltaro.models;

/**
 * A row of a mode's answers table.
 */
public class Answer {

	private final int mAnswerId;
	private final String mText;
	private final boolean mCorrect;

	public Answer(int answerId, String text, boolean correct) {
		mAnswerId = answerId;
		mText = text;
		mCorrect = correct;
	}

	public int getAnswerId() {
		return mAnswerId;
	}

	public String getText() {
		return mText;
	}

	public boolean isCorrect() {
		return mCorrect;
	}
}
