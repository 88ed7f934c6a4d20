/*
 * Builds a local SQLite database of quiz content: categories, questions and their answers. On
 * first creation, onCreate makes the three tables and loads them from two CSV raw resources,
 * categories first and then questions. Each CSV question row becomes one questions row plus three
 * answers rows, linked by the generated question id. The context stored by the constructor is what
 * the CSV reader uses to open the resources.
 */
package com.beltaro.play.antonim;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import au.com.bytecode.opencsv.CSVReader;

import com.calrevo.tts.sinonim.antonim.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * SQLite helper that creates the categories, questions and answers tables
 * and fills them from the CSV raw resources.
 */
public class ANT_DAO_TriviaDAO extends SQLiteOpenHelper
{

	private static final String DATABASE_NAME = "ANT_V1.db";
	private static final int DATABASE_VERSION = 1;
	private static Context mContext = null;

	/**
	 * Category _id has no AUTOINCREMENT, so ids come straight from the CSV, and
	 * questions.categoryId must match them.
	 */
	private static final String CREATE_TABLE_CATEGORIES = "CREATE TABLE categories (_id INTEGER PRIMARY KEY, name TEXT);";
	private static final String CREATE_TABLE_QUESTIONS = "CREATE TABLE questions (_id INTEGER PRIMARY KEY AUTOINCREMENT, categoryId INTEGER, difficulty INTEGER, text TEXT,description TEXT);";
	private static final String CREATE_TABLE_ANSWERS = "CREATE TABLE answers (_id INTEGER PRIMARY KEY AUTOINCREMENT, questionId INTEGER, text TEXT,correct INTEGER);";

	public ANT_DAO_TriviaDAO(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		mContext = context;
	}

	// create a question db
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		Log.d("TTS Sinonim", "Creating database tables.");
		db.execSQL(CREATE_TABLE_CATEGORIES);
		db.execSQL(CREATE_TABLE_QUESTIONS);
		db.execSQL(CREATE_TABLE_ANSWERS);

		Log.d("TTS Sinonim", "Populating database tables");
		importCategoriesData(db);
		importQuestionsData(db, R.raw.soal_antonim);
	}

	/**
	 * Any version change discards every stored row and rebuilds all three tables from the CSV
	 * resources.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL("DROP TABLE IF EXISTS categories");
		db.execSQL("DROP TABLE IF EXISTS questions");
		db.execSQL("DROP TABLE IF EXISTS answers");
		onCreate(db);
	}

	/**
	 * Inserts the categories from the CSV raw resource into the categories table.
	 */
	private void importCategoriesData(SQLiteDatabase db)
	{
		List<String[]> records = readDataFromFileResource(R.raw.cat_antonim);

		for (int i = 0; i < records.size(); ++i) {
			String[] recordData = records.get(i);
			ContentValues values = new ContentValues();

			values.put("_id", recordData[0]);
			values.put("name", recordData[1]);

			db.insert("categories", null, values);
		}
	}

	private void importQuestionsData(SQLiteDatabase db, int resourceId)
	{
		List<String[]> records = readDataFromFileResource(resourceId);

		for (int i = 0; i < records.size(); ++i) {
			String[] recordData = records.get(i);

			// Rows with fewer than seven fields are logged and skipped, and fields past the
			// seventh are ignored. For example, the row "1,2,hot,desc,cold,warm,big" gives
			// category 1, difficulty 2, question "hot" and correct answer "cold".
			if (recordData.length < 7) {
				Log.e("TTS Sinonim", "Question record too short at index " + i + " while importing resource ID "
						+ resourceId);
				continue;
			}

			ContentValues values = new ContentValues();
			values.put("categoryId", recordData[0]);
			values.put("difficulty", recordData[1]);
			values.put("text", recordData[2]);
			values.put("description", recordData[3]);
			// insert returns the new row id, or -1 if the insert fails, and that value is stored
			// as questionId in all three answers.
			long questionId = db.insert("questions", "_id", values);

			// the first answer is the correct one, the other two are wrong
			importAnswerData(db, questionId, recordData[4], true);
			importAnswerData(db, questionId, recordData[5], false);
			importAnswerData(db, questionId, recordData[6], false);
		}
	}

	private void importAnswerData(SQLiteDatabase db, long questionId, String answerText, boolean correct)
	{
		ContentValues values = new ContentValues();

		values.put("questionId", questionId);
		values.put("text", answerText);
		// The boolean is stored in SQLite as 1 or 0.
		values.put("correct", correct);

		db.insert("answers", "_id", values);
	}

	private List<String[]> readDataFromFileResource(int resourceId)
	{
		List<String[]> records = null;
		try {
			// readAll turns every line of the resource into one array of comma-separated fields.
			// If an IOException occurs, records stays null and that null is returned.
			CSVReader reader = new CSVReader(new InputStreamReader(mContext.getResources().openRawResource(resourceId)));
			records = reader.readAll();
			reader.close();
		} catch (IOException e) {
			Log.e("TTS Sinonim", "Failed to read data from file: " + e.getMessage());
			e.printStackTrace();
		}

		return records;
	}
}
