/*
 * Builds one mode's SQLite database the first time it is opened: onCreate creates the categories,
 * questions and answers tables and loads them from two raw CSV resources. onUpgrade drops all
 * three tables and rebuilds them from the same files. Each question's answers are linked to the
 * row id returned by its insert.
 */
package com.calrevo.beltaro;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import au.com.bytecode.opencsv.CSVReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * The trivia helper that MM_DAO_TriviaDAO_1 and SK_DAO_TriviaDAO name: the same three tables as
 * the other modes' helpers, filled on first open from a categories CSV (id, name) and a
 * questions CSV (categoryId, difficulty, text, description, then the answers, the first one
 * right). Question records with fewer fields are logged and skipped.
 */
public class TriviaDAO extends SQLiteOpenHelper {

	/**
	 * Raising this makes existing installs run onUpgrade, which discards the stored rows and
	 * imports the CSVs again.
	 */
	private static final int DATABASE_VERSION = 1;

	private final Context mContext;
	private final int mCategoriesResource;
	private final int mQuestionsResource;
	/**
	 * Number of answer columns read after the four fixed question fields, so a record needs at
	 * least 4 + this many fields.
	 */
	private final int mAnswerCount;

	public TriviaDAO(Context context, String databaseName, int categoriesResource, int questionsResource,
			int answerCount) {
		super(context, databaseName, null, DATABASE_VERSION);
		mContext = context;
		mCategoriesResource = categoriesResource;
		mQuestionsResource = questionsResource;
		mAnswerCount = answerCount;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE categories (_id INTEGER PRIMARY KEY, name TEXT);");
		db.execSQL("CREATE TABLE questions (_id INTEGER PRIMARY KEY AUTOINCREMENT, categoryId INTEGER, "
				+ "difficulty INTEGER, text TEXT,description TEXT);");
		db.execSQL("CREATE TABLE answers (_id INTEGER PRIMARY KEY AUTOINCREMENT, questionId INTEGER, "
				+ "text TEXT,correct INTEGER);");

		for (String[] record : readDataFromFileResource(mCategoriesResource)) {
			ContentValues values = new ContentValues();
			// The CSV id is kept as _id, so category ids match the categoryId values in the
			// questions file and the level numbers SummaryActivity steps through.
			values.put("_id", record[0]);
			values.put("name", record[1]);
			db.insert("categories", null, values);
		}

		List<String[]> records = readDataFromFileResource(mQuestionsResource);
		for (int i = 0; i < records.size(); i++) {
			String[] record = records.get(i);
			// For example, with mAnswerCount 3 a record needs 7 fields: fields 0 to 3, then
			// answers at 4, 5 and 6.
			if (record.length < 4 + mAnswerCount) {
				Log.e("TTS Sinonim", "Question record too short at index " + i + " while importing resource ID "
						+ mQuestionsResource);
				continue;
			}
			ContentValues values = new ContentValues();
			values.put("categoryId", record[0]);
			values.put("difficulty", record[1]);
			values.put("text", record[2]);
			values.put("description", record[3]);
			// The new AUTOINCREMENT row id links the answers inserted below to this question.
			long questionId = db.insert("questions", "_id", values);

			for (int a = 0; a < mAnswerCount; a++) {
				ContentValues answer = new ContentValues();
				answer.put("questionId", questionId);
				answer.put("text", record[4 + a]);
				// Stored as 1 for the first answer and 0 for the rest; AnswerData reads any
				// nonzero value as correct.
				answer.put("correct", a == 0);
				db.insert("answers", "_id", answer);
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS categories");
		db.execSQL("DROP TABLE IF EXISTS questions");
		db.execSQL("DROP TABLE IF EXISTS answers");
		onCreate(db);
	}

	/**
	 * Parses a whole raw resource with CSVReader into one String[] per line; after an IOException
	 * it logs and returns null instead of a list.
	 */
	private List<String[]> readDataFromFileResource(int resourceId) {
		List<String[]> records = null;
		try {
			CSVReader reader = new CSVReader(new InputStreamReader(mContext.getResources().openRawResource(resourceId)));
			records = reader.readAll();
			reader.close();
		} catch (IOException e) {
			Log.e("TTS Sinonim", "Failed to read data from file: " + e.getMessage());
		}
		return records;
	}
}
