/*
 * Stand-in for the Syrup ad SDK's banner view (com.skplanet.tad), which this project can't have.
 * A plain view with the members SyrupADView calls: it fetches and shows no ad.
 */
package com.skplanet.tad;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public enum AnimationType { ROTATE3D_180_VERTICAL }

	public AdView(Context context) {
		super(context);
	}

	public void setClientId(String clientId) {
	}

	public void setSlotNo(int slotNo) {
	}

	public void setAnimationType(AnimationType type) {
	}

	public void setRefreshInterval(long seconds) {
	}

	public void setUseBackFill(boolean useBackFill) {
	}

	public void setListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) throws Exception {
	}

	public void stopAd() {
	}
}
