/*
 * Process-wide setup that runs before any activity. It keeps static references to the application
 * and its context, installs multidex, and initialises the StartApp SDK, Mobile Ads and the image
 * loader with its default configuration.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MyApplication extends Application {
  private String className = getClass().getSimpleName();
  private static MyApplication instance;
  private static Context appContext;

  public static synchronized MyApplication getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // appContext is set only the first time, while instance is updated on every onCreate.
    if(appContext == null)
      appContext = this;
    instance = this;

    MultiDex.install(this);
    StartAppSDK.init(this, appContext.getResources().getString(R.string.StartApp), false);

    MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
    ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
  }

  public static Context getAppContext() {
    return appContext;
  }
}
