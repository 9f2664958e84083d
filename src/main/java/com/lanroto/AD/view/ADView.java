package com.lanroto.AD.view;

/**
 * One ad network's banner, shown and hidden by ADManager.
 */
public abstract class ADView
{
	public abstract boolean IsBannerOn();

	public abstract void ShowBanner();

	public abstract void HideBanner();
}
