/*
 * Stand-in for the Syrup ad SDK's banner listener (com.skplanet.tad): the callbacks SyrupADView
 * implements. The stand-in AdView never calls them.
 */
package com.skplanet.tad;

public interface AdListener {
	void onAdWillLoad();

	void onAdLoaded();

	void onAdExpanded();

	void onAdExpandClosed();

	void onAdResized();

	void onAdResizeClosed();

	void onAdFailed(AdRequest.ErrorCode error);

	void onAdPresentScreen();

	void onAdDismissScreen();

	void onAdLeaveApplication();

	void onAdClicked();
}
