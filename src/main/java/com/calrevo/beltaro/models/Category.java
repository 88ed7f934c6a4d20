package com.calrevo.beltaro.models;

/**
 * A row of a mode's categories table; each category is one level of that mode.
 */
public class Category {

	private final String mName;

	public Category(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}
}
