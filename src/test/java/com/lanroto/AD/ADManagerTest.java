/*
 * Checks ADManager's banner handling on a fully started game activity under Robolectric: each test
 * counts the banners in the ad container, and teardown destroys the activity so the next test
 * starts fresh.
 */
package com.lanroto.AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.lanroto.AD.view.ADMixerView;
import com.lanroto.yuttogether.YuttogetherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ADManagerTest {
	private final ActivityController<YuttogetherActivity> controller = Robolectric.buildActivity(YuttogetherActivity.class).setup();
	/**
	 * The activity sets no other content view, so the LinearLayout that ADManager.Initialize added
	 * is child 0 of the content view.
	 */
	private final ViewGroup container = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);

	@After
	public void tearDown() {
		controller.destroy();
	}

	@Test
	public void hideEmptiesTheContainerAndShowAddsOneFreshBanner() {
		View first = container.getChildAt(0);
		// onCreate already showed a banner, so this second show must leave the count at one.
		ADManager.ShowBanner();
		assertEquals(1, container.getChildCount());

		ADManager.HideBanner();
		assertEquals(0, container.getChildCount());

		ADManager.ShowBanner();
		assertEquals(1, container.getChildCount());
		// After a hide, showing again builds a new banner view instead of reusing the one added
		// during setup.
		assertNotSame(first, container.getChildAt(0));
	}

	@Test
	public void adMixerShowsAndHidesItsBannerInTheSameContainer() {
		// Empties the container first, so every child counted below comes from this ADMixerView.
		ADManager.HideBanner();
		ADMixerView adMixer = new ADMixerView();
		adMixer.ShowBanner();
		// A repeated ShowBanner must not add a second banner.
		adMixer.ShowBanner();
		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0) instanceof com.admixer.AdView);

		adMixer.HideBanner();
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void addViewSkipsTheNullOfAFailedLoad() {
		// With the container emptied first, any view wrongly added by a null would show up in the
		// count.
		ADManager.HideBanner();
		ADManager.AddView(null);
		assertEquals(0, container.getChildCount());
	}
}
