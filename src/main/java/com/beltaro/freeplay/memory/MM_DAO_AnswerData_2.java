/*
 * Gives AnswerData a new MM_DAO_TriviaDAO_2 built from the given context.
 */
package com.beltaro.freeplay.memory;

import android.content.Context;

import com.calrevo.beltaro.AnswerData;

public class MM_DAO_AnswerData_2 extends AnswerData {

	public MM_DAO_AnswerData_2(Context context) {
		super(new MM_DAO_TriviaDAO_2(context));
	}
}
