/*
 * Wraps an AdMixer banner behind the ADView contract. ShowBanner builds one AdView, hands it to
 * ADManager and starts loading it, and HideBanner pauses and removes it. The m_bannerView field is
 * the only state, and whether it is null decides what IsBannerOn reports and keeps ShowBanner from
 * creating a second banner.
 */
package com.lanroto.AD.view;

import android.util.Log;

import com.admixer.AdInfo;
import com.admixer.AdView;
import com.admixer.AdViewListener;
import com.lanroto.AD.ADManager;

public class ADMixerView extends ADView
{
	private static final String LOGTAG = "ADMixerView";
	private static final String BANNER_ID = "YOUR_ADMIXER_BANNER_ID";

	/**
     * 배너 UI객체임.
     */
	AdView m_bannerView = null;

	@Override
	public boolean IsBannerOn()
	{
		return m_bannerView != null;
	}

	@Override
	public void ShowBanner()
	{
		Log.d(LOGTAG,"ShowBanner");
		// An empty id skips creation entirely, so IsBannerOn stays false.
		if(BANNER_ID.length()==0)
			return;
		if(m_bannerView != null)
			return;

        // 광고 정보 객체 생성.
		AdInfo adInfo = new AdInfo(BANNER_ID);

		// AdView 생성.
		m_bannerView = new AdView(ADManager.GetActivity());

		// AdView 리스너 정의.
		AdViewListener adsListener = new AdViewListener()
		{
			public void onReceivedAd(String adspaceId, AdView adView)
			{
				Log.d(LOGTAG,"ADMixer_Banner_onReceivedAd");
			}

			public void onFailedToReceiveAd(int adspaceType, String adspaceId, AdView adView)
			{
				Log.d(LOGTAG,"ADMixer_Banner_onFailedToReceiveAd");
			}

			public void onClickedAd(String adspaceId, AdView adView)
			{
				Log.d(LOGTAG,"ADMixer_Banner_onClickedAd");
			}
		};

		ADManager.AddView(m_bannerView);

		// AdView 리스너 등록.
		m_bannerView.setAdViewListener(adsListener);

		// AdView 로딩.
		m_bannerView.setAdInfo(adInfo, ADManager.GetActivity());

		// 항상 AdView 노출 옵션 선택.
		m_bannerView.setAlwaysShowAdView(false); // 광고가 수신되었을 때만 AdView 노출.

	}

	@Override
	public void HideBanner()
	{
		Log.d(LOGTAG,"HideBanner");
		if(m_bannerView == null)
			return;


        m_bannerView.pause();
		ADManager.RemoveView(m_bannerView);
		// Clearing the field after removal lets a later ShowBanner build a fresh banner.
		m_bannerView = null;
	}


}
