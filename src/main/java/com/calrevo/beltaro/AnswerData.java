package com.calrevo.beltaro;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.calrevo.beltaro.models.Answer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the answers table of the database that a mode's helper opens. Each mode's
 * *_DAO_AnswerData names its helper.
 */
public class AnswerData {

	private final SQLiteOpenHelper mHelper;

	public AnswerData(SQLiteOpenHelper helper) {
		mHelper = helper;
	}

	/** The question's answers keyed by answer id, in id order (the right one first). */
	public Map<Integer, Answer> getAnswersByQuestionId(int questionId) {
		Map<Integer, Answer> answers = new LinkedHashMap<Integer, Answer>();
		Cursor cursor = mHelper.getReadableDatabase().query("answers",
				new String[] { "_id", "text", "correct" }, "questionId = ?",
				new String[] { String.valueOf(questionId) }, null, null, "_id");
		while (cursor.moveToNext()) {
			answers.put(cursor.getInt(0), new Answer(cursor.getInt(0), cursor.getString(1), cursor.getInt(2) != 0));
		}
		cursor.close();
		return answers;
	}

	public void close() {
		mHelper.close();
	}
}
