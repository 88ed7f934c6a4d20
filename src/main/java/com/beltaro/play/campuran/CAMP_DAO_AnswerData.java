/*
 * Points the shared answers reader at a new CAMP_DAO_TriviaDAO, which close() later closes.
 */
package com.beltaro.play.campuran;

import android.content.Context;

import com.calrevo.beltaro.AnswerData;

public class CAMP_DAO_AnswerData extends AnswerData {

	public CAMP_DAO_AnswerData(Context context) {
		super(new CAMP_DAO_TriviaDAO(context));
	}
}
