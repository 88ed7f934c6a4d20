package com.calrevo.beltaro;

/**
 * Contact details the screens share.
 */
public class DataManager {

	// Placeholder address, like the store and page ids elsewhere in the code.
	public static final String emailfeedback = "feedback@example.com";
}
