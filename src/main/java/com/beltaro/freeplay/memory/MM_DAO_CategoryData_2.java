/*
 * Gives CategoryData a new MM_DAO_TriviaDAO_2 built from the given context.
 */
package com.beltaro.freeplay.memory;

import android.content.Context;

import com.calrevo.beltaro.CategoryData;

public class MM_DAO_CategoryData_2 extends CategoryData {

	public MM_DAO_CategoryData_2(Context context) {
		super(new MM_DAO_TriviaDAO_2(context));
	}
}
