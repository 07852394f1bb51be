/*
 * Lets the user rate the app once for a coin reward and shows the current balance. The rate button
 * marks is_app_rated, opens the app's store page (or the web page if no store app exists), and
 * after 10 seconds adds 500 to reward_coins and refreshes the coin text. A later tap instead opens
 * a dialog saying the coins were already claimed. onResume rereads the balance so changes made on
 * other screens show on return.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

public class Rate_App extends BaseActivity {

  TextView rateButton;
  AppPrefs prefs;
  TextView coinsText;
  ImageView backButton;
  Dialog dialog;
  /**
   * The null check skips the refresh while the view or prefs are not yet set.
   */
  protected void onResume() {
    if(coinsText != null && prefs != null)
      coinsText.setText(String.valueOf(prefs.getInt("reward_coins",0)));
    super.onResume();
  }

  protected void onCreate(Bundle savedInstanceState) {
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.rate_app_layout);
    prefs = new AppPrefs(this);

    // Reuses the shared banner manager, or creates and loads one when this screen opens before
    // MainActivity has made it.
    if(MainActivity.adManager != null){
      LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_view);
      MainActivity.adManager.showBanner(this,adContainer);
    } else {
      MainActivity.adManager = new AdManager(this);
      MainActivity.adManager.initialize();
      MainActivity.adManager.loadAds();
      LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_view);
      MainActivity.adManager.showBanner(this,adContainer);
    }

    rateButton = (TextView) findViewById(R.id.rate_user);
    coinsText = (TextView) findViewById(R.id.coins);
    coinsText.setText(String.valueOf(prefs.getInt("reward_coins", 0)));
    backButton = (ImageView) findViewById(R.id.back);

    backButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Rate_App.this.onBackPressed();
      }
    });

    rateButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {

        // The flag is written before the store opens, so leaving the store without rating still
        // counts as claimed.
        if (prefs.getInt("is_app_rated", 0) != 1) {
          prefs.putInt("is_app_rated", 1);

          Uri uri = Uri.parse("market://details?id=" + getPackageName());
          Intent i = new Intent(Intent.ACTION_VIEW, uri);
          i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
              Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
              Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

          try {
            startActivity(i);
          } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
          }

          // After 10 seconds on the main thread, a balance of 300 becomes 800 and the label is
          // updated to match.
          Handler h = new Handler();
          Runnable r = new Runnable() {
            @Override
            public void run() {
              int previous_coin = prefs.getInt("reward_coins", 0);
              previous_coin = previous_coin + 500;
              prefs.putInt("reward_coins", previous_coin);
              Toast.makeText(Rate_App.this, "You are rewarded with 500 coins", Toast.LENGTH_SHORT).show();
              coinsText.setText(String.valueOf(prefs.getInt("reward_coins",0)));
            }
          };
          h.postDelayed(r, 10000);

        } else {
          showAlreadyClaimedDialog();
        }
      }
    });

  }

  /**
   * Creates a full-screen dialog on each call and keeps it in the dialog field so the button
   * listener can dismiss it. Its banner uses the shared AdManager and creates one if none exists.
   */
  private void showAlreadyClaimedDialog() {
    dialog = new Dialog(this,R.style.creativeDialogTheme);
    dialog.setContentView(R.layout.rate_congretulation_dialog);
    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    dialog.setCancelable(true);

    TextView clickButton = (TextView) dialog.findViewById(R.id.dialog_btn);
    TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
    TextView rewardText = (TextView) dialog.findViewById(R.id.reward_text);

    LinearLayout adContainer = (LinearLayout) dialog.findViewById(R.id.ad_view);
    if(MainActivity.adManager != null)
      MainActivity.adManager.showBanner(this, adContainer ,400);
    else {
      MainActivity.adManager = new AdManager(this);
      MainActivity.adManager.initialize();
      MainActivity.adManager.loadAds();
      MainActivity.adManager.showBanner(this, adContainer, 400);
    }

    dialogTitle.setText("Sorry");
    rewardText.setText("You have already claimed your coins");
    clickButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
  }
}
