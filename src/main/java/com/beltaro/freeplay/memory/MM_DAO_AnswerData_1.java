/*
 * Gives AnswerData a new MM_DAO_TriviaDAO_1 built from the given context.
 */
package com.beltaro.freeplay.memory;

import android.content.Context;

import com.calrevo.beltaro.AnswerData;

public class MM_DAO_AnswerData_1 extends AnswerData {

	public MM_DAO_AnswerData_1(Context context) {
		super(new MM_DAO_TriviaDAO_1(context));
	}
}
