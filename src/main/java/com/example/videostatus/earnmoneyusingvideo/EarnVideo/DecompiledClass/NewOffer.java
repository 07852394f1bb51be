/*
 * Shows the new-offer screen full-screen with a 400-sized banner and a back button. It refreshes
 * and reuses MainActivity's shared AdManager, or creates, initialises and loads one when this
 * screen opens before MainActivity has made it.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

public class NewOffer extends BaseActivity {
  ImageView backButton;

  protected void onCreate(Bundle savedInstanceState) {
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.new_offer_layout);

    LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_view);
    if (MainActivity.adManager != null) {
      MainActivity.adManager.refreshAd();
      MainActivity.adManager.showBanner(this, adContainer ,400);
    } else {
      MainActivity.adManager = new AdManager(this);
      MainActivity.adManager.initialize();
      MainActivity.adManager.loadAds();
      MainActivity.adManager.showBanner(this, adContainer, 400);
    }

    backButton = (ImageView) findViewById(R.id.back);

    // The back icon behaves like the system Back key.
    backButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        NewOffer.this.onBackPressed();
      }
    });
  }
}
