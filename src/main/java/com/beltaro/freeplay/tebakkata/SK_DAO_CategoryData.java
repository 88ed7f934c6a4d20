/*
 * Reads tebak kata categories (levels) through its own new SK_DAO_TriviaDAO helper, closed by
 * close().
 */
package com.beltaro.freeplay.tebakkata;

import android.content.Context;

import com.calrevo.beltaro.CategoryData;

public class SK_DAO_CategoryData extends CategoryData {

	public SK_DAO_CategoryData(Context context) {
		super(new SK_DAO_TriviaDAO(context));
	}
}
