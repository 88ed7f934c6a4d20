/*
 * Supplies SummaryActivity's hooks for this mode: the CAT_SINONIM level key, the screen Play Again
 * opens, and the reader that checks for a next level.
 */
package com.beltaro.play.sinonim;

import android.app.Activity;

import com.calrevo.beltaro.CategoryData;
import com.calrevo.beltaro.SummaryActivity;

public class SIN__SummaryActivity extends SummaryActivity {

	@Override
	protected String categoryKey() {
		return "CAT_SINONIM";
	}

	@Override
	protected Class<? extends Activity> questionActivity() {
		return SIN__QuestionActivity.class;
	}

	@Override
	protected CategoryData newCategoryData() {
		return new SIN_DAO_CategoryData(this);
	}
}
