/*
 * Gives AnswerData a new ANT_DAO_TriviaDAO built from the given context.
 */
package com.beltaro.play.antonim;

import android.content.Context;

import com.calrevo.beltaro.AnswerData;

public class ANT_DAO_AnswerData extends AnswerData {

	public ANT_DAO_AnswerData(Context context) {
		super(new ANT_DAO_TriviaDAO(context));
	}
}
