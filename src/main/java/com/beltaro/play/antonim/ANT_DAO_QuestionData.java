/*
 * Gives QuestionData a new ANT_DAO_TriviaDAO built from the given context.
 */
package com.beltaro.play.antonim;

import android.content.Context;

import com.calrevo.beltaro.QuestionData;

public class ANT_DAO_QuestionData extends QuestionData {

	public ANT_DAO_QuestionData(Context context) {
		super(new ANT_DAO_TriviaDAO(context));
	}
}
