/*
 * Starts the game screen: the native library loads once per process, onCreate sets up the shared
 * system, message and edit helpers and the ad container, then asks ADManager for a banner, and
 * onDestroy hides banners first.
 */
package com.lanroto.yuttogether;

import android.app.Activity;
import android.os.Bundle;

import com.lanroto.AD.ADManager;
import com.lanroto.AEL.BasicSystem;
import com.lanroto.AEL.EditBox;
import com.lanroto.AEL.MessageBox;

public class YuttogetherActivity extends Activity {
	static {
		System.loadLibrary("yuttogether");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BasicSystem.Initialize(this);
		MessageBox.Initialize();
		EditBox.Initialize();
		// Initialize creates the container that ADManager.AddView fills, so it must run before
		// ShowBanner.
		ADManager.Initialize(this);
		ADManager.ShowBanner();
	}

	@Override
	protected void onDestroy() {
		ADManager.HideBanner();
		super.onDestroy();
	}
}
