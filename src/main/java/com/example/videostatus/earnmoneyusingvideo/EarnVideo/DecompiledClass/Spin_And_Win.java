/*
 * Runs a ten-slice prize wheel that spends a daily spin quota and adds the landed slice's coin
 * value to a stored coin total. The quota is kept under "daily_limit" and the coins under
 * "reward_coins" in AppPrefs. The fields spinQuota and rewardCoins mirror those keys and are
 * reread from prefs before each spin and each payout. A play tap checks connectivity and quota,
 * then spins the wheel to a random target. The wheel's selection callback spends one spin and pays
 * out. An extra-spin dialog offers a rewarded video whose completion adds five spins, and banners
 * come from the shared MainActivity.adManager, which is created on demand.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.data.NetworkChecker;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class Spin_And_Win extends BaseActivity {
    LuckyWheelView wheelView;
    TextView playButton;
    ImageView backButton,extraSpinButton;
    TextView coinsText,spinQuotaText;
    Dialog congratsDialog;
    List<LuckyItem> wheelItems=new ArrayList<>();
    StartAppAd startAppAd;
    AppPrefs prefs;
    /**
     * In-memory copies of the stored quota and coin total; prefs stay the source of truth and are
     * reread before use.
     */
    int spinQuota=0,rewardCoins=0;

    @Override
    protected void onResume() {
        // Refreshes the coin total when returning to this screen; the null check skips the update
        // when the view or prefs are not set yet.
        if(coinsText!=null&&prefs!=null){
            coinsText.setText(String.valueOf(prefs.getInt("reward_coins",0)));
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window is full screen before the layout is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_and_win);
        prefs=new AppPrefs(this);

        LinearLayout adLy=(LinearLayout)findViewById(R.id.ad_view);
        // The ad manager is a static shared by several screens; when none exists yet it is built,
        // initialized and loaded before a banner is requested, in that order.
        if(MainActivity.adManager!=null){
            MainActivity.adManager.refreshAd();
            MainActivity.adManager.showBanner(this,adLy);
        }else {
            MainActivity.adManager=new AdManager(this);
            MainActivity.adManager.initialize();
            MainActivity.adManager.loadAds();
            MainActivity.adManager.showBanner(this, adLy);
        }
        startAppAd = new StartAppAd(this);
        // Starts loading the rewarded video up front so showAd has something to play when the
        // dialog button is tapped.
        loadRewardedVideo();
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                Toast.makeText(Spin_And_Win.this, "You are rewarded with 5 spin quota", Toast.LENGTH_SHORT).show();
                // Adds to the stored value, not to spinQuota, because the play tap rereads
                // "daily_limit" before spinning; for example 0 left becomes 5.
                int newQuota=prefs.getInt("daily_limit",0)+5;
                prefs.putInt("daily_limit",newQuota);
                spinQuotaText.setText(String.valueOf(newQuota));
            }
        });
        coinsText=(TextView)findViewById(R.id.coins);
        coinsText.setText(String.valueOf(prefs.getInt("reward_coins",0)));

        spinQuotaText=(TextView)findViewById(R.id.spin_quota);

        wheelView =(LuckyWheelView) findViewById(R.id.luckyWheel);
        wheelView.setLuckyWheelTextColor(getResources().getColor(R.color.white));

        playButton =(TextView)findViewById(R.id.play);
        backButton=(ImageView) findViewById(R.id.back);
        extraSpinButton=(ImageView) findViewById(R.id.get_extra_spin);

        // When isDateSaved is false the quota is reset to 10, while the coin total is kept in both
        // branches.
        if(isDateSaved("spin_date")) {
            spinQuota = prefs.getInt("daily_limit", 0);
            rewardCoins = prefs.getInt("reward_coins", 0);
            spinQuotaText.setText(String.valueOf(spinQuota));
        }else {
            prefs.putInt("daily_limit", 10);
            spinQuota = prefs.getInt("daily_limit", 0);
            rewardCoins = prefs.getInt("reward_coins", 0);
            spinQuotaText.setText(String.valueOf(spinQuota));
        }


        // Starts the frame animation on the extra-spin button at once; the background must be an
        // AnimationDrawable for the cast to hold.
        extraSpinButton.setBackgroundResource(R.drawable.animation_list_filling);
        AnimationDrawable animationDrawable=(AnimationDrawable)extraSpinButton.getBackground();
        animationDrawable.start();


        // Opens the watch-ad dialog whatever the current quota is.
        extraSpinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCongratsDialog(true);

            }
        });



        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spinning is refused offline, so no quota is spent without a connection.
                if(new NetworkChecker(Spin_And_Win.this).isOnline()){
                    // Rereads the quota so spins added by a completed rewarded video are counted.
                    spinQuota=prefs.getInt("daily_limit",0);
                    if(isDateSaved("daily_limit_date")){


                            // A positive quota starts a spin toward a random target; the quota is
                            // only spent later, in the selection callback.
                            if(spinQuota>0) {
                                int random = randomWinIndex();
                                wheelView.startLuckyWheelWithTargetIndex(random);
                            }else {
                                showCongratsDialog(false);
                            }
                    }else {
                        // In this branch the tap only stores a fresh quota of 10 and starts no
                        // spin; the next tap reads it.
                        prefs.putInt("daily_limit", 10);
                    }
                }else {
                    Toast.makeText(Spin_And_Win.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The slices are in ascending order from 5 to 50 coins; topText must stay a plain integer
        // because the payout parses it with Integer.parseInt.
        LuckyItem l1 = new LuckyItem();
        l1.topText = "5";
        l1.icon = R.drawable.ic_coin;
        l1.color = getResources().getColor(R.color.spin_color_1);
        wheelItems.add(l1);

        LuckyItem l2 = new LuckyItem();
        l2.topText = "10";
        l2.icon = R.drawable.ic_coin;
        l2.color = getResources().getColor(R.color.spin_color_2);
        wheelItems.add(l2);

        LuckyItem l3 = new LuckyItem();
        l3.topText = "15";
        l3.icon = R.drawable.ic_coin;
        l3.color = getResources().getColor(R.color.spin_color_3);
        wheelItems.add(l3);

        LuckyItem l4 = new LuckyItem();
        l4.topText = "20";
        l4.icon = R.drawable.ic_coin;
        l4.color = getResources().getColor(R.color.spin_color_4);
        wheelItems.add(l4);

        LuckyItem l5 = new LuckyItem();
        l5.topText = "25";
        l5.icon = R.drawable.ic_coin;
        l5.color = getResources().getColor(R.color.spin_color_5);
        wheelItems.add(l5);

        LuckyItem l6 = new LuckyItem();
        l6.topText = "30";
        l6.icon = R.drawable.ic_coin;
        l6.color = getResources().getColor(R.color.spin_color_6);
        wheelItems.add(l6);

        LuckyItem l7 = new LuckyItem();
        l7.topText = "35";
        l7.icon = R.drawable.ic_coin;
        l7.color = getResources().getColor(R.color.spin_color_7);
        wheelItems.add(l7);

        LuckyItem l8 = new LuckyItem();
        l8.topText = "40";
        l8.icon = R.drawable.ic_coin;
        l8.color = getResources().getColor(R.color.spin_color_8);
        wheelItems.add(l8);

        LuckyItem l9 = new LuckyItem();
        l9.topText = "45";
        l9.icon = R.drawable.ic_coin;
        l9.color = getResources().getColor(R.color.spin_color_9);
        wheelItems.add(l9);

        LuckyItem l10 = new LuckyItem();
        l10.topText = "50";
        l10.icon = R.drawable.ic_coin;
        l10.color = getResources().getColor(R.color.spin_color_10);
        wheelItems.add(l10);


        // Data has to be set before the wheel is spun, since the play handler targets indices into
        // this list.
        wheelView.setData(wheelItems);
        // Draws a value between 7 and 10 and passes it to setRound.
        wheelView.setRound(randomRoundItemCount());
        wheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {

                // Pays out only while a spin remains; otherwise the stored quota is clamped to
                // zero and nothing is added.
                if(spinQuota>0){
                    if(MainActivity.adManager!=null){
                        MainActivity.adManager.refreshAd();
                    }else {
                        MainActivity.adManager=new AdManager(Spin_And_Win.this);
                        MainActivity.adManager.initialize();
                        MainActivity.adManager.loadAds();
                    }
                    // Spends one spin and writes it back at once, so leaving the screen keeps the
                    // new count.
                    spinQuota=spinQuota-1;
                    prefs.putInt("daily_limit",spinQuota);
                    rewardCoins=prefs.getInt("reward_coins",0);
                    // the selected index is 1-based; 0 falls back to the first item
                    if(index>0) {
                        // If the wheel reports index 3, the coins come from wheelItems.get(2),
                        // whose text is "15", so a stored total of 100 becomes 115.
                        rewardCoins=rewardCoins+Integer.parseInt(wheelItems.get(index - 1).topText);
                        prefs.putInt("reward_coins",rewardCoins);
                        spinQuotaText.setText(String.valueOf(spinQuota));
                    }else {
                        rewardCoins=rewardCoins+Integer.parseInt(wheelItems.get(0).topText);
                        prefs.putInt("reward_coins",rewardCoins);
                        spinQuotaText.setText(String.valueOf(spinQuota));
                    }
                    coinsText.setText(String.valueOf(rewardCoins));
                }else {
                    // Keeps the stored quota from staying negative or stale when a selection
                    // arrives with no spins left.
                    spinQuota=0;
                    prefs.putInt("daily_limit", spinQuota);
                }

            }
        });

    }



    /**
     * Loads a rewarded-video ad; the empty success callback means nothing happens when the ad is
     * ready.
     */
    private void loadRewardedVideo() {
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());
                // Calls itself again on every failure, so loading repeats until an ad is received.
                loadRewardedVideo();
            }
        });
    }

    /**
     * Builds a new full-screen dialog on each call, replacing the reference in congratsDialog;
     * isLimit does not change what it shows.
     */
    private void showCongratsDialog(Boolean isLimit) {
        congratsDialog=new Dialog(this, R.style.creativeDialogTheme);
        congratsDialog.setContentView(R.layout.congretulation_dialog);
        congratsDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        congratsDialog.setCancelable(true);

        LinearLayout adLy=(LinearLayout)congratsDialog.findViewById(R.id.ad_view);
        TextView dialogBtn=(TextView)congratsDialog.findViewById(R.id.dialog_btn);
        TextView rewardText=(TextView)congratsDialog.findViewById(R.id.reward_text);

        if(MainActivity.adManager!=null){
            MainActivity.adManager.showBanner(this,adLy,400);
        }else {
            MainActivity.adManager=new AdManager(this);
            MainActivity.adManager.initialize();
            MainActivity.adManager.loadAds();
            MainActivity.adManager.showBanner(this, adLy,400);
        }
        rewardText.setText("Watch ad to get more spin");

        dialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts the rewarded video before the dialog closes; the five extra spins are
                // granted only through onVideoCompleted.
                showAd();
                congratsDialog.dismiss();
            }
        });
        congratsDialog.setCanceledOnTouchOutside(true);
        congratsDialog.show();
    }

    public void showAd() {
        startAppAd.showAd();
    }

    private int randomRoundItemCount() {
        Random rd = new Random();
        // nextInt(4) gives 0 to 3, so the result is 7, 8, 9 or 10.
        return rd.nextInt(4) + 7;
    }

    // picks a target index between 1 and size - 1
    private int randomWinIndex() {
        Random rd = new Random();
        // Needs at least two items, because nextInt throws for a bound of zero; with ten items the
        // result is 1 to 9.
        return rd.nextInt(wheelItems.size()-1) + 1;
    }
}
