/*
 * Reads tebak kata answers through its own new SK_DAO_TriviaDAO helper, which close() closes.
 */
package com.beltaro.freeplay.tebakkata;

import android.content.Context;

import com.calrevo.beltaro.AnswerData;

public class SK_DAO_AnswerData extends AnswerData {

	public SK_DAO_AnswerData(Context context) {
		super(new SK_DAO_TriviaDAO(context));
	}
}
