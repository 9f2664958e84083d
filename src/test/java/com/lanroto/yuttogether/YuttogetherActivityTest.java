/*
 * Checks what starting the game activity leaves behind: the activity reference BasicSystem holds,
 * a single Syrup banner in the ad container, and the manifest's signature-protected C2D message
 * permission.
 */
package com.lanroto.yuttogether;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.PermissionInfo;
import android.view.ViewGroup;

import com.lanroto.AEL.BasicSystem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class YuttogetherActivityTest {
	private final ActivityController<YuttogetherActivity> controller = Robolectric.buildActivity(YuttogetherActivity.class).setup();

	@After
	public void tearDown() {
		controller.destroy();
	}

	@Test
	public void startJoinsTheDialogsAndShowsTheSyrupBanner() {
		YuttogetherActivity activity = controller.get();
		assertSame(activity, BasicSystem.GetActivity());
		ViewGroup content = activity.findViewById(android.R.id.content);
		ViewGroup container = (ViewGroup) content.getChildAt(0);
		// ShowBanner stops at the first network whose banner comes on, and Syrup comes first, so
		// only its banner is expected and the AdMixer banner is never added.
		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0) instanceof com.skplanet.tad.AdView);
	}

	@Test
	public void manifestDeclaresTheC2dMessagePermission() throws Exception {
		// The unqualified Manifest resolves to this package's generated class, not
		// android.Manifest, so this reads the permission the app declares itself.
		PermissionInfo info = controller.get().getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		// getProtection returns only the base protection level, with any extra flags removed.
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
	}
}
