package com.calrevo.beltaro;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.calrevo.beltaro.models.Question;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the questions table of the database that a mode's helper opens. Each mode's
 * *_DAO_QuestionData names its helper.
 */
public class QuestionData {

	private final SQLiteOpenHelper mHelper;

	public QuestionData(SQLiteOpenHelper helper) {
		mHelper = helper;
	}

	/** The category's questions keyed by question id, in id order. */
	public Map<Integer, Question> getQuestionsByCategoryId(int categoryId) {
		Map<Integer, Question> questions = new LinkedHashMap<Integer, Question>();
		Cursor cursor = mHelper.getReadableDatabase().query("questions",
				new String[] { "_id", "text", "description" }, "categoryId = ?",
				new String[] { String.valueOf(categoryId) }, null, null, "_id");
		while (cursor.moveToNext()) {
			questions.put(cursor.getInt(0), new Question(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
		}
		cursor.close();
		return questions;
	}

	public void close() {
		mHelper.close();
	}
}
