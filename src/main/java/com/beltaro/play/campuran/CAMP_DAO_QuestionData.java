/*
 * Points the shared questions reader at a new CAMP_DAO_TriviaDAO, which close() later closes.
 */
package com.beltaro.play.campuran;

import android.content.Context;

import com.calrevo.beltaro.QuestionData;

public class CAMP_DAO_QuestionData extends QuestionData {

	public CAMP_DAO_QuestionData(Context context) {
		super(new CAMP_DAO_TriviaDAO(context));
	}
}
