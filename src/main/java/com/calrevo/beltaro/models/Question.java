/*
 * Immutable value for one questions row, built by QuestionData from _id, text and description; the
 * difficulty column is not carried.
 */
package com.calrevo.beltaro.models;

/**
 * A row of a mode's questions table.
 */
public class Question {

	private final int mQuestionId;
	private final String mText;
	private final String mDescription;

	public Question(int questionId, String text, String description) {
		mQuestionId = questionId;
		mText = text;
		mDescription = description;
	}

	public int getQuestionId() {
		return mQuestionId;
	}

	public String getText() {
		return mText;
	}

	public String getDescription() {
		return mDescription;
	}
}
