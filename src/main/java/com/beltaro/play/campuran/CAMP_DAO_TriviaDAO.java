package com.beltaro.play.campuran;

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
 * Builds CAMP_V1.db on first open and fills it from raw CSV resources, one row per CSV record.
 */
public class CAMP_DAO_TriviaDAO extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on devices that already have the
     * database.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "CAMP_V1.db";
    /**
     * Set by the constructor; the resource reads in onCreate depend on it being set first.
     */
    private static Context mContext = null;

    private static final String CREATE_TABLE_CATEGORIES = "CREATE TABLE categories "
            + "(_id INTEGER PRIMARY KEY, name TEXT);";

    private static final String CREATE_TABLE_QUESTIONS = "CREATE TABLE questions "
            + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, categoryId INTEGER, "
            + "difficulty INTEGER, text TEXT,description TEXT);";

    private static final String CREATE_TABLE_ANSWERS = "CREATE TABLE answers "
            + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, questionId INTEGER, "
            + "text TEXT,correct INTEGER);";

    public CAMP_DAO_TriviaDAO(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // create tables
        Log.d("TTS Sinonim", "Creating database tables.");
        // Tables must exist before the imports below insert into them.
        db.execSQL(CREATE_TABLE_CATEGORIES);
        db.execSQL(CREATE_TABLE_QUESTIONS);
        db.execSQL(CREATE_TABLE_ANSWERS);

        Log.d("TTS Sinonim", "Populating database tables");
        // import data
        importCategoriesData(db);
        importQuestionsData(db, R.raw.soal_campuran);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS categories");
        db.execSQL("DROP TABLE IF EXISTS questions");
        db.execSQL("DROP TABLE IF EXISTS answers");
        onCreate(db);
    }

    private void importCategoriesData(SQLiteDatabase db) {
        List<String[]> records = readDataFromFileResource(R.raw.cat_campuran);
        // import records to database table "categories"
        for (int i = 0; i < records.size(); i++) {
            // prepare data row record
            String[] recordData = records.get(i);
            // prepare values
            ContentValues values = new ContentValues();
            // Category ids come from the file instead of being generated, so the categoryId values
            // in the question file can refer to them.
            values.put("_id", recordData[0]);
            values.put("name", recordData[1]);
            // insert data row to table
            db.insert("categories", null, values);
        }
    }

    /**
     * Import question and answer data for a file resource.
     *
     * @param db database
     * @param resourceId resource ID of file to import
     */
    private void importQuestionsData(SQLiteDatabase db, int resourceId) {
        List<String[]> records = readDataFromFileResource(resourceId);


        for (int i = 0; i < records.size(); i++) {
            // prepare data row record
            String[] recordData = records.get(i);
            if(recordData.length < 6) {
                Log.e("TTS Sinonim",
                        "Question record too short at index " + i + " while importing resource ID " + resourceId);
                continue;
            }
            // prepare question values
            ContentValues values = new ContentValues();
            // Field order is category, difficulty, text, description, correct answer, wrong
            // answer.
            values.put("categoryId", recordData[0]);
            values.put("difficulty", recordData[1]);
            values.put("text", recordData[2]);
            values.put("description", recordData[3]);
            // insert data row to table
            long questionId = db.insert("questions", "_id", values);

            // import the answers
            importAnswerData(db, questionId, recordData[4], true);
            // Each question gets exactly one correct answer from field 4 and one wrong answer from
            // field 5.
            importAnswerData(db, questionId, recordData[5], false);
        }
    }

    /**
     * Import the answer data for a question.
     *
     * @param db database
     * @param questionId ID of question the answers are for
     * @param answerText answer text
     * @param correct true if the answer is correct
     */
    private void importAnswerData(SQLiteDatabase db, long questionId, String answerText,
                                  boolean correct) {
        // prepare answer values
        ContentValues values = new ContentValues();
        values.put("questionId", questionId);
        values.put("text", answerText);
        // The boolean is stored as 1 or 0 in the INTEGER column.
        values.put("correct", correct);
        // insert data row to table
        db.insert("answers", "_id", values);
    }


    private List<String[]> readDataFromFileResource(int resourceId) {
        CSVReader reader;
        List<String[]> records = null;
        try {
            // readAll treats every line as a record, so the files must not have a header row.
            reader = new CSVReader(new InputStreamReader(mContext.getResources().openRawResource(
                    resourceId)));
            // read text lines and store in list
            records = reader.readAll();
            reader.close();
        }
        catch (IOException e) {
            Log.e("TTS Sinonim", "Failed to read data from file: " + e.getMessage());
            e.printStackTrace();
        }
        // Null when the resource could not be read.
        return records;
    }
}
