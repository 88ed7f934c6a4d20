package com.calrevo.beltaro;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.calrevo.beltaro.models.Category;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the categories table of the database that a mode's helper opens. Each mode's
 * *_DAO_CategoryData names its helper.
 */
public class CategoryData {

	private final SQLiteOpenHelper mHelper;

	public CategoryData(SQLiteOpenHelper helper) {
		mHelper = helper;
	}

	/** Every category keyed by its id, which is also its level number. */
	public Map<Integer, Category> getCategoriesById() {
		Map<Integer, Category> categories = new LinkedHashMap<Integer, Category>();
		Cursor cursor = mHelper.getReadableDatabase().query("categories",
				new String[] { "_id", "name" }, null, null, null, null, "_id");
		while (cursor.moveToNext()) {
			categories.put(cursor.getInt(0), new Category(cursor.getString(1)));
		}
		cursor.close();
		return categories;
	}

	public void close() {
		mHelper.close();
	}
}
