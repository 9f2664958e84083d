/*
 * Stand-in for the AdMixer ad SDK's ad space description (com.admixer): built from a banner ID.
 */
package com.admixer;

public class AdInfo {
	public AdInfo(String adspaceId) {
	}
}
