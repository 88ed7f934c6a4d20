package com.beltaro.freeplay.tebakkata;

import android.content.Context;

import com.calrevo.beltaro.TriviaDAO;
import com.calrevo.tts.sinonim.antonim.R;

/**
 * The tebak kata helper: a question is a clue, and its one right answer is the word to guess.
 */
public class SK_DAO_TriviaDAO extends TriviaDAO {

	public SK_DAO_TriviaDAO(Context context) {
		super(context, "SK_V1.db", R.raw.cat_tebakkata, R.raw.soal_tebakkata, 1);
	}
}
