/*
 * Stand-in for the Syrup ad SDK's ad request (com.skplanet.tad): only the error code type that
 * AdListener.onAdFailed hands on.
 */
package com.skplanet.tad;

public class AdRequest {
	public enum ErrorCode { NO_AD }
}
