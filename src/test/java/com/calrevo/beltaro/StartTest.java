/*
 * Starts the app the way a launcher does, reading the manifest's launcher activity through the
 * package manager instead of naming MainActivity, then checks the first-run menu values. launch
 * and collectTexts are package-visible so other tests reuse them. A second test stores two
 * challenge scores and checks that the menu shows their sum.
 */
package com.calrevo.beltaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.calrevo.tts.sinonim.antonim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as a device does: the launcher activity that the manifest names, created and
 * shown, and prints the texts on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsTheMenu() throws Exception {
		Activity menu = launch();

		StringBuilder texts = new StringBuilder();
		collectTexts(menu.getWindow().getDecorView(), texts);
		// Prints every visible text so the test output shows the whole menu.
		System.out.println(texts);
		assertEquals(MainActivity.class, menu.getClass());
		// A first run: 10 coins, top score 0, level 1 and the nickname BRO.
		assertEquals("10", Screens.text(menu, R.id.Coin));
		assertEquals("0", Screens.text(menu, R.id.TopScoreText));
		assertEquals("1", Screens.text(menu, R.id.LevelText));
		// The greeting puts the nickname on a second line.
		assertEquals("Selamat Bermain\nBRO", Screens.text(menu, R.id.nickName));
	}

	@Test
	public void menuShowsTheSumOfTheChallengeScores() throws Exception {
		// The two challenge scores sum to 30 + 45 = 75, the top score the menu must then show.
		Screens.prefs().edit().putInt("CH_SCORE1", 30).putInt("CH_SCORE2", 45).commit();
		// Only create runs, enough for scoreChallenge, which is then called directly.
		ScoreManager scores = Robolectric.buildActivity(ScoreManager.class).create().get();
		// A device stops the app when onCreate does not call through to Activity's.
		assertTrue(ReflectionHelpers.<Boolean>getField(scores, "mCalled"));
		scores.scoreChallenge();
		assertEquals("75", Screens.text(launch(), R.id.TopScoreText));
	}

	static Activity launch() throws Exception {
		// Limiting the query to the app's own package keeps other launcher activities out; the
		// first match is taken as the launcher.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0);
		// The start intent keeps the main action and launcher category and adds the resolved
		// component.
		Intent start = new Intent(main).setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		return Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), start).setup().get();
	}

	static void collectTexts(View view, StringBuilder texts) {
		// An invisible view is skipped with all its children, so hidden texts never reach the
		// output.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out so each line of output holds something shown.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
