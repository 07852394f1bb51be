/*
 * Shows a weekly attendance grid of seven day tiles where the user can claim 30 coins by tapping
 * the tile for the current weekday. Claimed days are stored as per-day *_redeem flags in AppPrefs
 * and shown by making each day's select layout visible. refreshSchedule runs once in onCreate
 * after all views are bound, and it clears the whole week on a Monday when daily_once is 0. A tap
 * goes through onClick, which checks isToday and isDateSaved and then opens showDialog.
 * reward_coins is only raised when the reward dialog's button is pressed. The shared
 * MainActivity.adManager is created on demand if it is null and is used for the banners.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

import java.util.Calendar;

public class DailytAttandance extends BaseActivity implements View.OnClickListener {
    ImageView backButton;
    AppPrefs prefs;
    TextView coinsText;
    LinearLayout mondaySelect,tuesdaySelect,wednesdaySelect,thursdaySelect,
            fridaySelect,saturdaySelect,sundaySelect;
    RelativeLayout mondayCheck,tuesdayCheck,wednesdayCheck,thursdayCheck,
            fridayCheck,saturdayCheck,sundayCheck;
    /**
     * Mirrors the daily_once pref. It is 1 after the week was cleared this Monday and 0 otherwise,
     * so the Monday reset happens once until another weekday sets it back to 0.
     */
    int dailyOnceFlag = 0;
    @Override
    protected void onResume() {
        // Refreshes the coin count each time the screen comes back, so a total changed elsewhere,
        // such as the 500-coin referral bonus in LoginActivity, is shown here.
        if (prefs != null) {
            if (coinsText != null) {
                coinsText.setText(String.valueOf(prefs.getInt("reward_coins", 0)));
            }
        }
        super.onResume();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flags are set before super.onCreate and setContentView so that the window
        // is created without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_attandance);
        prefs = new AppPrefs(this);
        LinearLayout l1 = (LinearLayout)findViewById(R.id.ad_view);

        // Reuses the app-wide ad manager held in a static field of MainActivity. When none exists
        // yet, it builds and loads one with this activity as context, so showBanner below never
        // sees null.
        if (MainActivity.adManager != null) {
            MainActivity.adManager.refreshAd();
        } else {
            MainActivity.adManager = new AdManager(this);
            MainActivity.adManager.initialize();
            MainActivity.adManager.loadAds();

        }
        MainActivity.adManager.showBanner(this, l1);


         backButton = (ImageView)findViewById(R.id.back);
         coinsText = (TextView)findViewById(R.id.coins);
        mondayCheck = (RelativeLayout)findViewById(R.id.monday_check);
        tuesdayCheck = (RelativeLayout)findViewById(R.id.tuesday_check);
        wednesdayCheck = (RelativeLayout)findViewById(R.id.wednesday_check);
        thursdayCheck = (RelativeLayout)findViewById(R.id.thursday_check);
        fridayCheck = (RelativeLayout)findViewById(R.id.friday_check);
        saturdayCheck = (RelativeLayout)findViewById(R.id.saturday_check);
        sundayCheck = (RelativeLayout)findViewById(R.id.sunday_check);
        // All seven day tiles share this activity's onClick, which tells them apart by view id.
        mondayCheck.setOnClickListener(this);
        tuesdayCheck.setOnClickListener(this);
        wednesdayCheck.setOnClickListener(this);
        thursdayCheck.setOnClickListener(this);
        fridayCheck.setOnClickListener(this);
        saturdayCheck.setOnClickListener(this);
        sundayCheck.setOnClickListener(this);

        mondaySelect = (LinearLayout)findViewById(R.id.monday_select);
        tuesdaySelect = (LinearLayout)findViewById(R.id.tuesday_select);
        wednesdaySelect = (LinearLayout)findViewById(R.id.wednesday_select);
        thursdaySelect = (LinearLayout)findViewById(R.id.thursday_select);
        fridaySelect = (LinearLayout)findViewById(R.id.friday_select);
        saturdaySelect = (LinearLayout)findViewById(R.id.saturday_select);
        sundaySelect = (LinearLayout)findViewById(R.id.sunday_select);
        // Must run after all seven select layouts are found, because resetWeek and
        // showRedeemedDays change their visibility.
        refreshSchedule();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    /**
     * Decides from the device's current weekday whether to wipe the week's claims. Example: the
     * first open on a Monday with daily_once 0 clears all seven flags and sets daily_once to 1, so
     * reopening later that Monday keeps today's claim. Opening on Tuesday sets daily_once back to
     * 0, so the next Monday resets again.
     */
    private void refreshSchedule() {
        dailyOnceFlag = prefs.getInt("daily_once", 0);
        Calendar calendar = Calendar.getInstance();
        int dataTime = calendar.get(Calendar.DAY_OF_WEEK);
        // On Monday, clear the week once; any other day makes ready for the next Monday
        if (dataTime == Calendar.MONDAY && dailyOnceFlag == 0) {
            resetWeek();
        } else if (dataTime != Calendar.MONDAY) {
            clearDailyOnce();
        }
        // Runs after any reset so the tiles match the stored flags. After resetWeek every flag is
        // 0 and no marker becomes visible.
        showRedeemedDays();
    }
    /**
     * Only makes layouts visible. A day stored as 0 keeps whatever visibility its layout already
     * had.
     */
    private void showRedeemedDays() {
        int date = prefs.getInt("monday_redeem", 0);
        if (date == 1) {
            mondaySelect.setVisibility(View.VISIBLE);
        }

        if (prefs.getInt("tuesday_redeem", 0) == 1) {
            tuesdaySelect.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("wednesday_redeem", 0) == 1) {
            wednesdaySelect.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("thursday_redeem", 0) == 1) {
            thursdaySelect.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("friday_redeem", 0) == 1) {
            fridaySelect.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("saturday_redeem", 0) == 1) {
            saturdaySelect.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("sunday_redeem", 0) == 1) {
            sundaySelect.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Clears both the visible markers and the stored *_redeem flags, then records daily_once as 1
     * so refreshSchedule does not reset again on the same Monday.
     */
    private void resetWeek() {
        //Reset the entire week
        mondaySelect.setVisibility(View.GONE);
        tuesdaySelect.setVisibility(View.GONE);
        wednesdaySelect.setVisibility(View.GONE);
        thursdaySelect.setVisibility(View.GONE);
        fridaySelect.setVisibility(View.GONE);
        saturdaySelect.setVisibility(View.GONE);
        sundaySelect.setVisibility(View.GONE);
        prefs.putInt("monday_redeem", 0);
        prefs.putInt("tuesday_redeem", 0);
        prefs.putInt("wednesday_redeem", 0);
        prefs.putInt("thursday_redeem", 0);
        prefs.putInt("friday_redeem", 0);
        prefs.putInt("saturday_redeem", 0);
        prefs.putInt("sunday_redeem", 0);
        dailyOnceFlag = 1;
        prefs.putInt("daily_once", dailyOnceFlag);
    }


    /**
     * Each day tile follows the same three-way rule. A tile that is not today's weekday gives the
     * "select today" dialog. Today's tile gives the already-claimed dialog when
     * isDateSaved("daily_attandance") returns true. Otherwise the day is marked redeemed and the
     * reward dialog opens. Example: tapping Wednesday on a Wednesday with no saved date shows the
     * marker, stores wednesday_redeem as 1 and offers the 30 coins.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.monday_check:
                if (isToday(Calendar.MONDAY)) {
                    if (!isDateSaved("daily_attandance")) {
                        mondaySelect.setVisibility(View.VISIBLE);
                        // The redeemed flag is written when the tile is tapped, before the reward
                        // button in the dialog is pressed.
                        prefs.putInt("monday_redeem", 1);
                        showDialog(false, false);

                    } else {

                        showDialog(true, true);
                    }
                } else {
                    showDialog(true, false);
                }

                break;
            case R.id.tuesday_check:
                if (isToday(Calendar.TUESDAY)) {
                    if (!isDateSaved("daily_attandance")) {
                        tuesdaySelect.setVisibility(View.VISIBLE);
                        prefs.putInt("tuesday_redeem", 1);
                        showDialog(false, false);
                        // Sets daily_once back to 0 so the next Monday visit clears the week
                        // again.
                        clearDailyOnce();
                    } else {

                        showDialog(true, true);
                    }
                } else {
                    showDialog(true, false);
                }

                break;
            case R.id.wednesday_check:
                if (isToday(Calendar.WEDNESDAY)) {
                    if (!isDateSaved("daily_attandance")) {
                        wednesdaySelect.setVisibility(View.VISIBLE);
                        prefs.putInt("wednesday_redeem", 1);
                        showDialog(false, false);
                        clearDailyOnce();
                    } else {

                        showDialog(true, true);
                    }
                } else {
                    showDialog(true, false);
                }

                break;
            case R.id.thursday_check:
                if (isToday(Calendar.THURSDAY)) {
                    if (!isDateSaved("daily_attandance")) {
                        thursdaySelect.setVisibility(View.VISIBLE);
                        prefs.putInt("thursday_redeem", 1);
                        showDialog(false, false);
                        clearDailyOnce();
                    } else {

                        showDialog(true, true);
                    }
                } else {
                    showDialog(true, false);
                }

                break;
            case R.id.friday_check:
                if (isToday(Calendar.FRIDAY)) {
                    if (!isDateSaved("daily_attandance")) {
                        fridaySelect.setVisibility(View.VISIBLE);
                        prefs.putInt("friday_redeem", 1);
                        showDialog(false, false);
                        clearDailyOnce();
                    } else {

                        showDialog(true, true);
                    }
                } else {
                    showDialog(true, false);
                }

                break;
            case R.id.saturday_check:
                if (isToday(Calendar.SATURDAY)) {
                    if (!isDateSaved("daily_attandance")) {
                        saturdaySelect.setVisibility(View.VISIBLE);
                        prefs.putInt("saturday_redeem", 1);
                        showDialog(false, false);
                        clearDailyOnce();
                    } else {

                        showDialog(true, true);
                    }
                } else {
                    showDialog(true, false);
                }

                break;
            case R.id.sunday_check:
                if (isToday(Calendar.SUNDAY)) {
                    if (!isDateSaved("daily_attandance")) {
                        sundaySelect.setVisibility(View.VISIBLE);
                        prefs.putInt("sunday_redeem", 1);
                        showDialog(false, false);
                        clearDailyOnce();
                    } else {

                        showDialog(true, true);
                    }
                } else {
                    showDialog(true, false);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Writes 0 to both the field and the pref. refreshSchedule calls it on every non-Monday visit,
     * and claims from Tuesday to Sunday call it too.
     */
    private void clearDailyOnce() {
        dailyOnceFlag = 0;
        prefs.putInt("daily_once", dailyOnceFlag);
    }
    /**
     * Builds one attendance dialog. With error false it is the reward version, whose button adds
     * 30 coins, and claimed is ignored. With error true it is a "Sorry" dialog: (true, true) means
     * today was already claimed and (true, false) means a wrong day was tapped.
     */
    private void showDialog(boolean error, boolean claimed) {
        final Dialog dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.attandance_dialog);
        LinearLayout l1 = (LinearLayout)dialog.findViewById(R.id.ad_view);
        TextView click = (TextView) dialog.findViewById(R.id.dialog_button);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView msg = (TextView) dialog.findViewById(R.id.dialog_message);
        // The dialog banner also needs a manager, so one is built on the spot if the static field
        // is still null.
        if (MainActivity.adManager != null) {
            MainActivity.adManager.showBanner(this,l1,400);
        } else {
            MainActivity.adManager = new AdManager(this);
            MainActivity.adManager.initialize();
            MainActivity.adManager.loadAds();
            MainActivity.adManager.showBanner(this,l1,400);
        }
        if (error) {
            title.setText("Sorry");
            if (claimed) {
                msg.setText("You already claim your coin for today please come tomorrow for extra 30 coins");
            } else {
                msg.setText("Please Select Today's Day");
            }

            click.setText("OK");
            // On the error path only the ad is refreshed and the dialog closed; no coins change.
            click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MainActivity.adManager != null) {
                        MainActivity.adManager.refreshAd();

                    } else {
                        MainActivity.adManager = new AdManager(DailytAttandance.this);
                        MainActivity.adManager.initialize();
                        MainActivity.adManager.loadAds();

                    }
                    dialog.dismiss();
                }
            });

        } else {
            // In the reward case the button keeps the layout's default text, since only the error
            // path sets it.
            click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the stored total fresh on each press and writes it back, adding 30.
                    // Example: 120 stored becomes 150 in both the text view and reward_coins.
                    int coins = prefs.getInt("reward_coins", 0);
                    coins += 30;
                    coinsText.setText(String.valueOf(coins));
                    prefs.putInt("reward_coins", coins);
                    if (MainActivity.adManager != null) {
                        MainActivity.adManager.refreshAd();

                    } else {
                        MainActivity.adManager = new AdManager(DailytAttandance.this);
                        MainActivity.adManager.initialize();
                        MainActivity.adManager.loadAds();

                    }
                    dialog.dismiss();
                }
            });

        }

        dialog.show();
    }
    /**
     * Compares a Calendar day constant such as Calendar.MONDAY with the device's current weekday,
     * taken from the default time zone.
     */
    private boolean isToday(int curr_date) {
        Calendar calendar = Calendar.getInstance();
        int dataTime = calendar.get(Calendar.DAY_OF_WEEK);
        if (curr_date == dataTime) {
            return true;
        } else {
            return false;
        }
    }
}
