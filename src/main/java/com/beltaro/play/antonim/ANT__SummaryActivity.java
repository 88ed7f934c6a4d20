/*
 * Supplies SummaryActivity's hooks for this mode: the CAT_ANTONIM level key, the screen Play Again
 * opens, and the reader that checks for a next level.
 */
package com.beltaro.play.antonim;

import android.app.Activity;

import com.calrevo.beltaro.CategoryData;
import com.calrevo.beltaro.SummaryActivity;

public class ANT__SummaryActivity extends SummaryActivity {

	@Override
	protected String categoryKey() {
		return "CAT_ANTONIM";
	}

	@Override
	protected Class<? extends Activity> questionActivity() {
		return ANT__QuestionActivity.class;
	}

	@Override
	protected CategoryData newCategoryData() {
		return new ANT_DAO_CategoryData(this);
	}
}
