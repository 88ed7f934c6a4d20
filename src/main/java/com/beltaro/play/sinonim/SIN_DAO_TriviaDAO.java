package com.beltaro.play.sinonim;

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

public class SIN_DAO_TriviaDAO extends SQLiteOpenHelper {
	
	// Database version and database file name.
		private static final int DATABASE_VERSION = 1;
		private static final String DATABASE_NAME = "SIN_V1.db";
		private static Context mContext;
		
		public SIN_DAO_TriviaDAO( Context context)
		{
			// Raising DATABASE_VERSION makes the framework call onUpgrade on existing installs.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			mContext = context;
		}

		private static final String CREATE_TABLE_CATEGORIES =
				
				"CREATE TABLE categories ("
				+ "_id"			+ " INTEGER PRIMARY KEY, "
				+ "name"		+ " TEXT);";
		
		private static final String CREATE_TABLE_QUESTIONS =
				
				"CREATE TABLE questions ("
				+ "_id"			+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "categoryId"	+ " INTEGER, "
				+ "difficulty"	+ " INTEGER, "
				+ "text"			+ " TEXT,"
				+ "description"			+ " TEXT);";
				
		
		private static final String CREATE_TABLE_ANSWERS =
				
				"CREATE TABLE answers ("
				+ "_id"			+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "questionId"	+ " INTEGER, "
				+ "text"		+ " TEXT,"
				+ "correct"	+ " INTEGER);";

		@Override
		public void onCreate(SQLiteDatabase db) {
			
			Log.d("TTS Sinonim", "Creating database tables.");
			
			// Tables must exist before the imports below insert into them. onCreate runs only when
			// the database file does not exist yet.
			db.execSQL(CREATE_TABLE_CATEGORIES);
			db.execSQL(CREATE_TABLE_QUESTIONS);
			db.execSQL(CREATE_TABLE_ANSWERS);
			
			Log.d("TTS Sinonim", "Populating database tables");
			
			this.importCategoriesData(db);
			this.importQuestionsData(db, R.raw.soal_sinonim);
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
			
			db.execSQL("DROP TABLE IF EXISTS categories");
			db.execSQL("DROP TABLE IF EXISTS questions");
			db.execSQL("DROP TABLE IF EXISTS answers");
			onCreate(db);
		}
		
		private void importCategoriesData(SQLiteDatabase db) {
			
			List<String[]> records = readDataFromFileResource(R.raw.cat_sinonim);
			
			for (int i = 0; i < records.size(); i++) {
				
				String[] recordData = records.get(i);
				
				// A record in the categories CSV only has two
				// fields, so perform no checks and simply
				// write to DB.
	    		
	    		ContentValues values = new ContentValues();
	    		// Category ids are taken from the file, not generated, so question categoryId
	    		// values must match them.
	    		values.put("_id", recordData[0]);
	    		values.put("name", recordData[1]);
	    		
	    		db.insert("categories", null, values);
			}
		}
		
		private void importQuestionsData(SQLiteDatabase db, int resourceId) {
			
			List<String[]> records = readDataFromFileResource(resourceId);
			
			for (int i = 0; i < records.size(); i++) {
				
				String[] recordData = records.get(i);
				
				// Each question record needs 7 entries: category id,
				// difficulty, text, description, the correct answer
				// and two wrong answers.
				if (recordData.length < 7) {
					Log.e("TTS Sinonim", "Question record too short at index " + i + " " +
							"while importing resource ID " + resourceId);
					continue;
				}
				
				ContentValues values = new ContentValues();
			    values.put("categoryId", recordData[0]);
			    values.put("difficulty",  recordData[1]);
			    values.put("text", 		recordData[2]);
			    values.put("description", 		recordData[3]);

			    // insert returns the new row id, which links the three answer rows to this
			    // question. Records are taken in file order, so ids follow that order.
			    long questionId = db.insert("questions", 
			    		"_id", values);
			    
			    // The answers are imported AFTER the questions since
			    // the question id is an autoincrement field that
			    // is not known in advance. The question id is used
			    // as a foreign key for the answer entry.
				this.importAnswerData(db, questionId, recordData[4], true);
				this.importAnswerData(db, questionId, recordData[5], false);
				this.importAnswerData(db, questionId, recordData[6], false);
				
			}
		}
		
		private void importAnswerData(SQLiteDatabase db, long questionId, 
				String answerText, boolean correct) {
		
			ContentValues values = new ContentValues();
			values.put("questionId", questionId);
			values.put("text", answerText);
			// SQLite has no boolean type, so the flag is stored as 1 or 0.
			values.put("correct", correct);
			
			db.insert("answers", "_id", values);
		}
		
		/**
		 * Returns a Java list with the records in the given file
		 * resource. Each record is an array of fields.
		 * 
		 * @return the records, or null if the resource could not be read
		 */
		private List<String[]> readDataFromFileResource(int resourceId) {
			
			List<String[]> records = null;
			
			try {
				
				CSVReader reader = new CSVReader(new InputStreamReader(
			    		mContext.getResources().openRawResource(resourceId)));
			    
			    // readAll loads the whole resource into memory as one array of fields per line.
			    records = reader.readAll();
			    reader.close();
			    
			} catch (IOException e) {
				
				Log.e("TTS Sinonim", "Failed to read data from file: " + e.getMessage());
				e.printStackTrace();
			}
			
			return records;
		}
}
