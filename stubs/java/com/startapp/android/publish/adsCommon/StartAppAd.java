// Stand-in for the StartApp ads SDK: an ad loads at once once the SDK has an app id, and showing a
// loaded rewarded video counts as watching it to the end. No ad content is fetched or shown.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd {
    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    static boolean autoInterstitial = true;
    private AdMode loadedMode;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public static void disableAutoInterstitial() {
        autoInterstitial = false;
    }

    /**
     * Does nothing in this stub, unlike the StartApp SDK, which shows a splash screen here.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }

    public void loadAd() {
        loadAd(AdMode.AUTOMATIC, null);
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        Ad ad = new Ad();
        if (StartAppSDK.appId == null) {
            ad.errorMessage = "StartAppSDK.init was not called";
            if (listener != null) listener.onFailedToReceiveAd(ad);
            return;
        }
        loadedMode = mode;
        if (listener != null) listener.onReceiveAd(ad);
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public boolean showAd() {
        if (loadedMode == null) return false;
        if (loadedMode == AdMode.REWARDED_VIDEO && videoListener != null) videoListener.onVideoCompleted();
        loadedMode = null;
        return true;
    }
}
