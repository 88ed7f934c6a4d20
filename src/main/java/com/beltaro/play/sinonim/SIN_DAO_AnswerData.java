/*
 * Points the shared answers reader at a new SIN_DAO_TriviaDAO, closed by close().
 */
package com.beltaro.play.sinonim;

import android.content.Context;

import com.calrevo.beltaro.AnswerData;

public class SIN_DAO_AnswerData extends AnswerData {

	public SIN_DAO_AnswerData(Context context) {
		super(new SIN_DAO_TriviaDAO(context));
	}
}
