/*
 * Gives CategoryData a new ANT_DAO_TriviaDAO built from the given context.
 */
package com.beltaro.play.antonim;

import android.content.Context;

import com.calrevo.beltaro.CategoryData;

public class ANT_DAO_CategoryData extends CategoryData {

	public ANT_DAO_CategoryData(Context context) {
		super(new ANT_DAO_TriviaDAO(context));
	}
}
