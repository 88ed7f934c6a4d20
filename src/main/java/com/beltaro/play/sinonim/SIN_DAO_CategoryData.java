/*
 * Points the shared categories reader at a new SIN_DAO_TriviaDAO, which close() later closes.
 */
package com.beltaro.play.sinonim;

import android.content.Context;

import com.calrevo.beltaro.CategoryData;

public class SIN_DAO_CategoryData extends CategoryData {

	public SIN_DAO_CategoryData(Context context) {
		super(new SIN_DAO_TriviaDAO(context));
	}
}
