/*
 * Points the shared categories reader at a new CAMP_DAO_TriviaDAO, which close() later closes.
 */
package com.beltaro.play.campuran;

import android.content.Context;

import com.calrevo.beltaro.CategoryData;

public class CAMP_DAO_CategoryData extends CategoryData {

	public CAMP_DAO_CategoryData(Context context) {
		super(new CAMP_DAO_TriviaDAO(context));
	}
}
