package com.calrevo.beltaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calrevo.beltaro.models.Answer;
import com.calrevo.tts.sinonim.antonim.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

/** Steps the tests take on the screens, as a player would. */
public final class Screens {

	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	public static MainActivity menu() {
		return start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
	}

	/** The screen that the given one started last, checked against the expected class. */
	public static Intent started(Activity from, Class<?> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// A device starts only the screens that the manifest declares.
		assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
		return intent;
	}

	public static <T extends Activity> T follow(Activity from, Class<T> screen) {
		return start(screen, started(from, screen));
	}

	public static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	public static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	public static void clickInDialog(int id) {
		dialog().findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	public static boolean shown(Activity screen, int id) {
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	public static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	public static int resourceOf(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** The app, with the given categories file and every other raw resource read as the questions. */
	public static Context withCsv(final int categoriesId, final String categories, final String questions) {
		return new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public Resources getResources() {
				Resources real = getBaseContext().getResources();
				return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
					@Override
					public InputStream openRawResource(int id) {
						return new ByteArrayInputStream((id == categoriesId ? categories : questions).getBytes());
					}
				};
			}
		};
	}

	/** The answer button on screen that is right, or a wrong one. */
	public static Button answer(Activity screen, boolean right) {
		Map<Integer, Answer> answers = ReflectionHelpers.getField(screen, "mAnswers");
		ViewGroup frame = (ViewGroup) screen.findViewById(R.id.answersFrame);
		for (int i = 0; i < frame.getChildCount(); i++) {
			Button button = (Button) frame.getChildAt(i);
			if (answers.get(button.getId()).isCorrect() == right) {
				return button;
			}
		}
		throw new AssertionError("no " + (right ? "right" : "wrong") + " answer on screen");
	}

	/**
	 * Plays a sinonim, antonim or campuran round to its end, right answers first, and completes
	 * it; returns the summary's intent.
	 */
	public static Intent playRound(Activity screen, int rightAnswers, Class<?> summary) {
		int asked = ReflectionHelpers.getField(screen, "mTotalQuestions");
		for (int q = 1; q <= asked; q++) {
			answer(screen, q <= rightAnswers).performClick();
			click(screen, q < asked ? R.id.nextQuestionButton : R.id.completeButton);
		}
		return started(screen, summary);
	}
}
