/*
 * Points the shared questions reader at a new SIN_DAO_TriviaDAO, which close() later closes.
 */
package com.beltaro.play.sinonim;

import android.content.Context;

import com.calrevo.beltaro.QuestionData;

public class SIN_DAO_QuestionData extends QuestionData {

	public SIN_DAO_QuestionData(Context context) {
		super(new SIN_DAO_TriviaDAO(context));
	}
}
