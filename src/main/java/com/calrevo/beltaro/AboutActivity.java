/*
 * Builds the about text from the app_name string and the versionName that PackageManager reports
 * for this package; the OK handler only finishes the screen.
 */
package com.calrevo.beltaro;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrevo.tts.sinonim.antonim.R;

/**
 * Shows the app's name and version; its button goes back to the menu.
 */
public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		String version;
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The checked exception has to be caught, and the text then reads "Versi ?".
			version = "?";
		}
		((TextView) findViewById(R.id.about_text)).setText(getString(R.string.app_name) + "\nVersi " + version);
	}

	public void aboutOkButtonClickHandler(View view) {
		finish();
	}
}
