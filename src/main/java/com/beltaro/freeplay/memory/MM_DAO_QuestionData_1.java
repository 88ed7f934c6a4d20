/*
 * Gives QuestionData a new MM_DAO_TriviaDAO_1 built from the given context.
 */
package com.beltaro.freeplay.memory;

import android.content.Context;

import com.calrevo.beltaro.QuestionData;

public class MM_DAO_QuestionData_1 extends QuestionData {

	public MM_DAO_QuestionData_1(Context context) {
		super(new MM_DAO_TriviaDAO_1(context));
	}
}
