package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.app.Application;
import android.content.Context;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.google.android.gms.ads.MobileAds;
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

    if(appContext == null)
      appContext = this;
    instance = this;

    androidx.i.a.a(this);
    StartAppSDK.init(this, appContext.getResources().getString(R.string.StartApp), false);

    MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
  }

  public static Context getAppContext() {
    return appContext;
  }
}
