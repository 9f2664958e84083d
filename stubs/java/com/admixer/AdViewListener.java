/*
 * Stand-in for the AdMixer ad SDK's banner listener (com.admixer): the callbacks ADMixerView
 * implements. The stand-in AdView never calls them.
 */
package com.admixer;

public interface AdViewListener {
	void onReceivedAd(String adspaceId, AdView adView);

	void onFailedToReceiveAd(int adspaceType, String adspaceId, AdView adView);

	void onClickedAd(String adspaceId, AdView adView);
}
