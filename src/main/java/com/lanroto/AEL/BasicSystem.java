/*
 * Holds the single Activity the other classes use; it is null until Initialize runs.
 */
package com.lanroto.AEL;

import android.app.Activity;

public class BasicSystem {
	private static Activity ms_activity;

	public static Activity GetActivity() {
		return ms_activity;
	}

	public static void Initialize(Activity activity) {
		ms_activity = activity;
	}
}
