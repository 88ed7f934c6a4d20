package com.beltaro.freeplay.memory;

import android.content.Context;

import com.calrevo.beltaro.TriviaDAO;
import com.calrevo.tts.sinonim.antonim.R;

/**
 * The memory-1 helper: a row a category, holding the clue and the three words to remember.
 */
public class MM_DAO_TriviaDAO_1 extends TriviaDAO {

	public MM_DAO_TriviaDAO_1(Context context) {
		super(context, "MM1_V1.db", R.raw.cat_memory_1, R.raw.soal_memory_1, 3);
	}
}
