package com.calrevo.beltaro;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part: a device targeting SDK 22 gives a text toast the framework's view, which the
 * screens style; Robolectric gives it none.
 */
@Implements(Toast.class)
public class DeviceToast extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		Toast toast = ShadowToast.makeText(context, text, duration);
		View view = ReflectionHelpers.callStaticMethod(
				ReflectionHelpers.loadClass(Toast.class.getClassLoader(), "android.widget.ToastPresenter"),
				"getTextToastView", ClassParameter.from(Context.class, context),
				ClassParameter.from(CharSequence.class, text));
		toast.setView(view);
		return toast;
	}
}
