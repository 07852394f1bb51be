/*
 * Wraps the StartApp SDK. initialize registers the app id read from the StartApp string resource.
 * loadAds and refreshAd each replace the held interstitial with a newly created one that starts
 * loading. showBanner swaps a container's content for a single banner.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * The app's wrapper over the ad SDK: one interstitial kept loaded, and banners put into layouts.
 */
public class AdManager {
    private final Context context;
    private StartAppAd interstitial;

    public AdManager(Context context) {
        this.context = context;
    }

    public void initialize() {
        StartAppSDK.init(context, context.getResources().getString(R.string.StartApp), false);
    }

    public void loadAds() {
        interstitial = new StartAppAd(context);
        interstitial.loadAd();
    }

    /** Drops the loaded ad and loads a fresh one. */
    public void refreshAd() {
        loadAds();
    }

    public void showBanner(Context context, LinearLayout container) {
        showBanner(context, container, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showBanner(Context context, LinearLayout container, int height) {
        // Clearing first keeps one banner per container, so repeated calls replace the banner
        // rather than stack a second one.
        container.removeAllViews();
        container.addView(new Banner(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
