/*
 * Builds a local SQLite trivia database and fills it from two bundled CSV resources.
 * SQLiteOpenHelper calls onCreate on first database access, which creates the categories,
 * questions and answers tables and then imports categories and questions. Each question row also
 * yields three answer rows, linked by the question's generated row id. The CSV reader uses the
 * static context set in the constructor. Raising DATABASE_VERSION makes onUpgrade drop all three
 * tables and rebuild them from the same resources.
 */
package com.beltaro.freeplay.memory;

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

public class MM_DAO_TriviaDAO_2 extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    /**
     * Static, so it holds the context passed to the most recently built instance;
     * readDataFromFileResource uses it to open raw resources.
     */
    private static Context mContext;

    private static final String CREATE_TABLE_CATEGORIES =
            "CREATE TABLE categories (_id INTEGER PRIMARY KEY, name TEXT);";

    private static final String CREATE_TABLE_QUESTIONS =
            "CREATE TABLE questions (_id INTEGER PRIMARY KEY AUTOINCREMENT, categoryId INTEGER, difficulty INTEGER, " +
            		"text TEXT,description TEXT);"; 

    private static final String CREATE_TABLE_ANSWERS =
            "CREATE TABLE answers (_id INTEGER PRIMARY KEY AUTOINCREMENT, questionId INTEGER, text TEXT,correct INTEGER);";


    /**
     * Changing this file name makes the helper create and populate a fresh database under the new
     * name instead of reopening the existing one.
     */
    private static final String DATABASE_NAME = "MM2_V79.db";

    public MM_DAO_TriviaDAO_2(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("TTS Sinonim","Creating database tables.");
        db.execSQL(CREATE_TABLE_CATEGORIES);
        db.execSQL(CREATE_TABLE_QUESTIONS);
        db.execSQL(CREATE_TABLE_ANSWERS);
        
        Log.d("TTS Sinonim","Populating database tables");
        // Categories are imported before questions, though no foreign key ties
        // questions.categoryId to categories._id.
        importCategoriesData(db);
        importQuestionsData(db, R.raw.soal_memory_2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Create tables again
        db.execSQL("DROP TABLE IF EXISTS categories");
        db.execSQL("DROP TABLE IF EXISTS questions");
        db.execSQL("DROP TABLE IF EXISTS answers");
        // Recreating through onCreate reloads only the bundled resources, so rows added after the
        // first import are not carried over an upgrade.
        onCreate(db);
    }

    private void importCategoriesData(SQLiteDatabase database) {
        // Open the categories file.
        int fileResource = R.raw.cat_memory_2;

        // Read the data into a string array
    	List<String[]> records = readDataFromFileResource(fileResource);

        // Iterate over strings. First string is _id, second is name.
        for (int i=0; i<records.size(); i++) {
        	// Each record is read as _id then name; any fields past the second are ignored.
        	String[] recordData = records.get(i);
            ContentValues cv = new ContentValues();  
            cv.put("_id", recordData[0]);
            cv.put("name", recordData[1]);
            database.insert("categories", null, cv);
        }
    }

    private void importQuestionsData(SQLiteDatabase database, int fileResourceId) {
        // Read the data into a string array
        List<String[]> records = readDataFromFileResource(fileResourceId);

        // Iterate over strings. First string is category id.
        // Second is the difficulty.
        // Third is the question text.
        // Fourth is the description.
        // Fifth is the right answer.
        // Sixth and seventh are wrong answers.
        for (int i=0; i<records.size(); i++) {
        	String[] recordData = records.get(i);

            // Skip records that lack fields.
            if (recordData.length < 7) {
            	Log.e("TTS Sinonim","Question record too short at index " + i + " while importing resource ID " + fileResourceId);
            	continue;
            }

            ContentValues cv = new ContentValues();  
            cv.put("categoryId", recordData[0]);
            cv.put("difficulty", recordData[1]);
            cv.put("text", recordData[2]);
            cv.put("description", recordData[3]);
            // The row id returned for the new question is passed to each answer, so the answers
            // can later be fetched by questionId.
            long questionId = database.insert("questions", "_id", cv);

            // Next three items are answer data
            importAnswerData(database, questionId, recordData[4], true);
            importAnswerData(database, questionId, recordData[5], false);
            importAnswerData(database, questionId, recordData[6], false);
        }
    }
    
    private void importAnswerData(SQLiteDatabase database, long questionId, String text, boolean correct) {
        ContentValues cv = new ContentValues();  
        cv.put("questionId", questionId);
        cv.put("text", text);
        // ContentValues keeps the boolean, which SQLite stores as 1 for true and 0 for false in
        // the INTEGER column.
        cv.put("correct", correct);
        database.insert("answers", "_id", cv);
    }
    
    private List<String[]> readDataFromFileResource(int fileResourceId) {
        
        List<String[]> records = null;        
        try {
            CSVReader reader = new CSVReader(new InputStreamReader(mContext.getResources().openRawResource(fileResourceId)));
            records = reader.readAll();
            reader.close();
        } catch (IOException e) {
        	Log.e("TTS Sinonim","Failed to read data from file: " + e.getMessage());
            e.printStackTrace();
        }
		// Returns null when opening or reading the resource throws IOException, because records is
		// assigned only after readAll succeeds.
		return records;
    }
}
