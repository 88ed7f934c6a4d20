// Stand-in for the ads SDK's AdView: no ad network can be reached here, so no ad ever loads,
// the listener is never told of one and the view keeps the visibility its layout gives it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
