/*
 * Reads tebak kata questions per category through its own new SK_DAO_TriviaDAO helper, closed by
 * close().
 */
package com.beltaro.freeplay.tebakkata;

import android.content.Context;

import com.calrevo.beltaro.QuestionData;

public class SK_DAO_QuestionData extends QuestionData {

	public SK_DAO_QuestionData(Context context) {
		super(new SK_DAO_TriviaDAO(context));
	}
}
