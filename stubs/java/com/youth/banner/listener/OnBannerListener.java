package com.youth.banner.listener;

/**
 * Stands for com.youth.banner.listener.OnBannerListener of the banner library 1.x
 * (com.youth.banner:banner), which no registry serves: told which page of a Banner was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
