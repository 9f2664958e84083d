package com.lanroto.AD;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanroto.AD.view.ADMixerView;
import com.lanroto.AD.view.ADView;
import com.lanroto.AD.view.SyrupADView;

/**
 * Holds the activity and the container that banners are shown in, and shows the first ad network
 * whose banner comes on.
 */
public class ADManager {
	private static Activity ms_activity;
	private static LinearLayout ms_layout;
	private static ADView[] ms_views = { new SyrupADView(), new ADMixerView() };

	public static Activity GetActivity() {
		return ms_activity;
	}

	public static void Initialize(Activity activity) {
		ms_activity = activity;
		ms_layout = new LinearLayout(activity);
		activity.addContentView(ms_layout, new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public static void AddView(View view) {
		// SyrupADView hands null when its loadAd threw.
		if (view == null)
			return;
		ms_layout.addView(view);
	}

	public static void RemoveView(View view) {
		ms_layout.removeView(view);
	}

	public static void ShowBanner() {
		for (ADView view : ms_views) {
			view.ShowBanner();
			if (view.IsBannerOn())
				return;
		}
	}

	public static void HideBanner() {
		for (ADView view : ms_views)
			view.HideBanner();
	}
}
