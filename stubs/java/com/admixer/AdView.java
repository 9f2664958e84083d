/*
 * Stand-in for the AdMixer ad SDK's banner view (com.admixer), which this project can't have.
 * A plain view with the members ADMixerView calls: it fetches and shows no ad.
 */
package com.admixer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdViewListener(AdViewListener listener) {
	}

	public void setAdInfo(AdInfo adInfo, Activity activity) {
	}

	public void setAlwaysShowAdView(boolean always) {
	}

	public void pause() {
	}
}
