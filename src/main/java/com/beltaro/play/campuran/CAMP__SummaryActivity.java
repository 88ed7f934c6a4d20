/*
 * Supplies SummaryActivity's hooks for this mode: the CAT_CAMPURAN level key, the screen Play
 * Again opens, and the reader that checks for a next level.
 */
package com.beltaro.play.campuran;

import android.app.Activity;

import com.calrevo.beltaro.CategoryData;
import com.calrevo.beltaro.SummaryActivity;

public class CAMP__SummaryActivity extends SummaryActivity {

	@Override
	protected String categoryKey() {
		return "CAT_CAMPURAN";
	}

	@Override
	protected Class<? extends Activity> questionActivity() {
		return CAMP__QuestionActivity.class;
	}

	@Override
	protected CategoryData newCategoryData() {
		return new CAMP_DAO_CategoryData(this);
	}
}
