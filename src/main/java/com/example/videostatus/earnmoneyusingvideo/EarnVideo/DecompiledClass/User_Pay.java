/*
 * Shows the stored mobile number and, when payment is requested, checks the requested coin amount
 * from the launching intent against the stored "reward_coins" balance. It then shows a dialog that
 * cannot be cancelled, and that balance is reduced only when the user taps OK. The affordability
 * result is kept in a field between the request tap and the OK tap. The ad manager is shared as a
 * static on MainActivity, reused when present and otherwise created here.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

public class User_Pay extends BaseActivity
{
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // The window is made full screen before the layout is inflated.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.user_pay);

        //define prefs
        this.prefs = new AppPrefs(this);

        //banner
        LinearLayout bannerAdView = this.findViewById(R.id.ad_view);

        // Reuse the shared ad manager if another screen created it; otherwise build it in the
        // order initialize, loadAds, then showBanner.
        if (MainActivity.adManager != null)
        {
            //refresh ads and show banner
            MainActivity.adManager.refreshAd();
            MainActivity.adManager.showBanner(this, bannerAdView);
        }
        else
        {
            //create new ad manager
            MainActivity.adManager = new AdManager(this);
            MainActivity.adManager.initialize();
            MainActivity.adManager.loadAds();
            MainActivity.adManager.showBanner(this, bannerAdView);
        }

        Intent intent;

        //get intent
        intent = this.getIntent();

        //get paytm and coins
        this.isPaytm = intent.getBooleanExtra("paytm", false);
        // A missing extra gives 0, which passes the check against any non-negative balance and
        // subtracts nothing.
        this.coins = intent.getIntExtra("coins", 0);

        //define mobile number text view and request payment text view
        this.numberView = (TextView) this.findViewById(R.id.number);
        this.requestPaymentView = (TextView) this.findViewById(R.id.request_payment);

        //set number
        this.numberView.setText(this.getResources().getString(R.string.number_hint) + " " + this.prefs.getString("mobile_name"));

        //define back
        this.backButton = (ImageView) this.findViewById(R.id.back);

        this.backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                onBackPressed();
            }
        });

        //add listener
        this.requestPaymentView.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                // Same reuse-or-create check as in onCreate, but the banner is shown further down,
                // inside the dialog.
                if (MainActivity.adManager != null)
                {
                    //refresh ads
                    MainActivity.adManager.refreshAd();
                }
                else
                {
                    //create new ad manager
                    MainActivity.adManager = new AdManager(User_Pay.this);
                    MainActivity.adManager.initialize();
                    MainActivity.adManager.loadAds();
                }

                Dialog dialog;
                TextView dialogTitle;
                TextView dialogMessage;
                TextView okView;

                //check if user can afford
                if (coins <= prefs.getInt("reward_coins", 0))
                {
                    canAfford = true;
                }
                else
                {
                    canAfford = false;
                }

                // A new dialog is built on every tap. Because it is not cancelable, the back key
                // cannot close it, so only OK closes it.
                dialog = new Dialog(User_Pay.this, R.style.custom_dialog_theme);
                dialog.setContentView(R.layout.successfull_payment_dialog);
                dialog.setCancelable(false);

                dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);

                //banner
                LinearLayout bannerAdView = dialog.findViewById(R.id.ad_view);

                if (MainActivity.adManager != null)
                {
                    //show banner
                    MainActivity.adManager.showBanner(User_Pay.this, bannerAdView);
                }
                else
                {
                    //create new ad manager
                    MainActivity.adManager = new AdManager(User_Pay.this);
                    MainActivity.adManager.initialize();
                    MainActivity.adManager.loadAds();
                    MainActivity.adManager.showBanner(User_Pay.this, bannerAdView);
                }

                dialogMessage = (TextView) dialog.findViewById(R.id.dialog_message);
                okView = (TextView) dialog.findViewById(R.id.ok);

                // When the user can afford the amount, the title and message from the layout are
                // kept, and only the failure case replaces them.
                if (!canAfford)
                {
                    dialogTitle.setText("Sorry");
                    dialogMessage.setText("You have not enough coins");
                }

                okView.setOnClickListener(new View.OnClickListener()
                {
                    @Override public void onClick(View v)
                    {
                        int coins;
                        // canAfford is the field set when this dialog was built. The balance is
                        // read again at OK time, so with a balance of 1200 and coins of 500, the
                        // stored value becomes 700.
                        if (canAfford)
                        {
                            //subtract coins
                            coins = prefs.getInt("reward_coins", 0) - User_Pay.this.coins;
                            prefs.putInt("reward_coins", coins);
                        }

                        // The dialog closes whether or not coins were deducted.
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }

    //define necessary variables
    AppPrefs prefs;
    TextView numberView;
    TextView requestPaymentView;
    ImageView backButton;

    //check for paytm withdrawal
    Boolean isPaytm = false;
    //check if user can afford
    Boolean canAfford = false;

    //coins for withdrawal
    int coins = 0;
}
