/*
 * Wraps a Syrup banner behind the ADView contract. ShowBanner configures an AdView with client id,
 * slot, animation, refresh interval and backfill, attaches a listener that only logs events, loads
 * it and passes it to ADManager. HideBanner stops the banner and removes it. m_banner holds the
 * current banner, and whether it is null decides what IsBannerOn reports and blocks a second
 * ShowBanner.
 */
package com.lanroto.AD.view;

import android.util.Log;

import com.lanroto.AD.ADManager;
import com.skplanet.tad.AdListener;
import com.skplanet.tad.AdRequest;
import com.skplanet.tad.AdView;

public class SyrupADView extends ADView
{
	private static final String LOGTAG = "SyrupADView";
	private static final String CLIENT_ID = "YOUR_SYRUP_CLIENT_ID";
	private AdView m_banner = null;

	@Override
	public boolean IsBannerOn()
	{
		return m_banner != null;
	}

	@Override
	public void ShowBanner()
	{
		Log.d(LOGTAG,"loadBanner");
		if(CLIENT_ID.length()==0)
			return;
		// Returning here keeps a repeated call from building another AdView while one is held.
		if(m_banner != null)
			return;
		AdView adView = new AdView(ADManager.GetActivity());
		adView.setClientId(CLIENT_ID);
		adView.setSlotNo(2);
		// 배너 애니메이션 타입을 선택합니다.
		adView.setAnimationType(AdView.AnimationType.ROTATE3D_180_VERTICAL);
		// 광고 갱신 주기를 설정합니다.
		adView.setRefreshInterval(20L);
		// 광고 수신 실패 시 기빌 광고를 송출받을지 설정입니다.
		adView.setUseBackFill(true);

		adView.setListener(new AdListener()
		{

			@Override
			public void onAdWillLoad() {
				Log.d(LOGTAG, "onAdWillLoad");
			}

			@Override
			public void onAdLoaded() {
				Log.d(LOGTAG, "onAdLoaded");
			}

			@Override
			public void onAdExpanded() {
				Log.d(LOGTAG, "onAdExpanded");
			}

			@Override
			public void onAdExpandClosed() {
				Log.d(LOGTAG, "onAdExpandClosed");
			}

			@Override
			public void onAdResized() {
				Log.d(LOGTAG, "onAdResized");
			}

			@Override
			public void onAdResizeClosed() {
				Log.d(LOGTAG, "onAdResizeClosed");
			}

			@Override
			public void onAdFailed(AdRequest.ErrorCode error) {
				Log.d(LOGTAG, "onAdFailed " + error.toString());
			}

			@Override
			public void onAdPresentScreen() {
				Log.d(LOGTAG, "onAdPresentScreen");
			}

			@Override
			public void onAdDismissScreen() {
				Log.d(LOGTAG, "onAdDismissScreen");
			}

			@Override
			public void onAdLeaveApplication() {
				Log.d(LOGTAG, "onAdLeaveApplication");
			}

			@Override
			public void onAdClicked() {
				Log.d(LOGTAG, "onAdClicked");
			}
		});
		// 광고 요청 파라미터는 null로 전달합니다.
		try {
			adView.loadAd(null);
		} catch (Exception e) {
			e.printStackTrace();
			// If loadAd throws, adView becomes null, so m_banner ends up null below and IsBannerOn
			// stays false.
			adView = null;
		}

		ADManager.AddView(adView);
		m_banner = adView;
	}

	@Override
	public void HideBanner()
	{
		Log.d(LOGTAG,"unloadBanner");
		if(m_banner == null)
			return;
		m_banner.stopAd();
		ADManager.RemoveView(m_banner);
		// Resetting the field lets the next ShowBanner create a new banner.
		m_banner = null;
	}
}
