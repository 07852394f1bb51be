/*
 * Shows the stored reward-coin balance and lets the user pick a payout method and an amount before
 * moving on to User_Pay. The layout has two tabs, paytm and paypal, and each tab has six amount
 * options. All clicks go to one onClick handler. Tapping an option sets two fields: isPaytm for
 * the method and amount for the coin count. The redeem button then forwards those two fields as
 * Intent extras. The balance is read from AppPrefs under the key "reward_coins" when the screen is
 * created and again on each resume, so the number shown follows changes made while the screen was
 * hidden.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

/**
 * The activity registers itself as the click listener for every tappable view, so every tap in
 * this screen lands in onClick. A new tappable view needs both a setOnClickListener call in
 * onCreate and a case in that switch.
 */
public class Redeem_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * These are the six paytm amount options plus the paytm tab header. When an option is tapped,
     * it gets the payment_back background with white text, and the other five in the same group go
     * back to dialog_back_grey with toolbar_color text.
     */
    TextView paytmOption1, paytmOption2, paytmOption3, paytmOption4, paytmOption5, paytmOption6,paytmTab;
    /**
     * These are the six paypal amount options plus the paypal tab header, styled the same way as
     * the paytm group. Highlighting in one group never touches the other group, so after taps in
     * both tabs each group can show its own highlighted option.
     */
    TextView paypalOption1, paypalOption2, paypalOption3, paypalOption4, paypalOption5, paypalOption6,paypalTab;

    /**
     * These are the two containers the tabs switch between. Only one is VISIBLE at a time, and the
     * other is GONE so it takes no space.
     */
    LinearLayout paypalPaymentLayout, paytmPaymentLayout;
    ImageView backButton;

    TextView redeemButton;

    /**
     * This is the preferences wrapper that holds the coin balance. It is created in onCreate, and
     * this class only reads from it.
     */
    AppPrefs coinStore;

    // coins required for the selected option, 0 while nothing is selected
    int amount;

    /**
     * This view shows the balance and is filled from coinStore at two points: in onCreate and in
     * onResume.
     */
    TextView coinsText;

    /**
     * True means the last option tapped came from the paytm group, and false means it came from
     * the paypal group. It is never cleared, so it always reflects the most recent option tap, not
     * the tab that is currently showing.
     */
    Boolean isPaytm = false;

    @Override
    protected void onResume() {
        // The balance is reloaded here because another screen may have changed it while this one
        // was in the background. The null guard keeps this from throwing if the fields have not
        // been set yet. With a normal lifecycle, onCreate has already set both fields by this
        // point.
        if (coinStore != null && coinsText != null)
            coinsText.setText(String.valueOf(coinStore.getInt("reward_coins", 0)));
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The window is made fullscreen before super.onCreate and before the layout is inflated,
        // so the screen draws without the status bar from its first frame.
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or those lookups find
        // nothing. coinStore is created right after so the balance can be read further down.
        setContentView(R.layout.redeem_money);
        coinStore = new AppPrefs(this);
        LinearLayout bannerAd = (LinearLayout) findViewById(R.id.ad_view);

        // MainActivity.adManager is a static instance shared with MainActivity. If it already
        // exists, it is refreshed and asked to show the banner in this screen's ad_view container.
        if (MainActivity.adManager!=null){
            MainActivity.adManager.refreshAd();
            MainActivity.adManager.showBanner(this, bannerAd);

        }else {
            // If the shared instance is missing, a new one is built from this activity and stored
            // back into the static field so later screens reuse it. Before the banner is shown,
            // the calls run in order: initialize first, then loadAds.
            MainActivity.adManager=new AdManager(this);
            MainActivity.adManager.initialize();
            MainActivity.adManager.loadAds();
            MainActivity.adManager.showBanner(this, bannerAd);
        }


        coinsText = (TextView) findViewById(R.id.coins);
        // This first fill of the balance happens during creation, and onResume repeats the same
        // read each time the screen returns. A missing key shows 0.
        coinsText.setText(String.valueOf(coinStore.getInt("reward_coins", 0)));

        // The six paytm options map to coin amounts through the switch in onClick: paytm1 is 6000,
        // and each later option adds 6000, up to 36000 for paytm6.
        paytmOption1 = (TextView) findViewById(R.id.paytm1);
        paytmOption2 = (TextView) findViewById(R.id.paytm2);
        paytmOption3 = (TextView) findViewById(R.id.paytm3);
        paytmOption4 = (TextView) findViewById(R.id.paytm4);
        paytmOption5 = (TextView) findViewById(R.id.paytm5);
        paytmOption6 = (TextView) findViewById(R.id.paytm6);

        // The paypal options do not follow one step size. They are 6000, 10000, 14000, 18000,
        // 24000 and 30000, so the gap is 4000 up to paypal4 and 6000 after that.
        paypalOption1 = (TextView) findViewById(R.id.paypal1);
        paypalOption2 = (TextView) findViewById(R.id.paypal2);
        paypalOption3 = (TextView) findViewById(R.id.paypal3);
        paypalOption4 = (TextView) findViewById(R.id.paypal4);
        paypalOption5 = (TextView) findViewById(R.id.paypal5);
        paypalOption6= (TextView) findViewById(R.id.paypal6);


        // Redeem, the two tabs and the back arrow are looked up here. The two payment containers
        // are looked up just below, and the tabs show or hide them.
        redeemButton = (TextView) findViewById(R.id.redeem);
        paypalTab = (TextView) findViewById(R.id.paypal);
        paytmTab = (TextView) findViewById(R.id.paytm);

        paypalPaymentLayout = (LinearLayout) findViewById(R.id.paypal_payment_btn);
        paytmPaymentLayout = (LinearLayout) findViewById(R.id.paytm_payment_btn);

        backButton = (ImageView) findViewById(R.id.back);
        // Every listener is set to this activity. A view that is looked up but never registered
        // here would not react to taps, even if onClick has a case for it.
        backButton.setOnClickListener(this);

        paypalTab.setOnClickListener(this);
        paytmTab.setOnClickListener(this);
        redeemButton.setOnClickListener(this);
        paytmOption1.setOnClickListener(this);
        paytmOption2.setOnClickListener(this);
        paytmOption3.setOnClickListener(this);
        paytmOption4.setOnClickListener(this);
        paytmOption5.setOnClickListener(this);
        paytmOption6.setOnClickListener(this);
        paypalOption1.setOnClickListener(this);
        paypalOption2.setOnClickListener(this);
        paypalOption3.setOnClickListener(this);
        paypalOption4.setOnClickListener(this);
        paypalOption5.setOnClickListener(this);
        paypalOption6.setOnClickListener(this);

    }

    /**
     * All taps go through this one method. It either changes tab visibility and styling, starts
     * the payment screen, or records an option choice in isPaytm and amount. An id with no
     * matching case does nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.back:

                // Going back uses the normal back-press path, which closes this screen unless
                // something overrides onBackPressed.
                onBackPressed();
                break;
            // Showing the paytm tab only changes visibility and header styling. It does not reset
            // amount or isPaytm. A selection made earlier under the other tab is still what redeem
            // will send.
            case R.id.paytm:
                paypalPaymentLayout.setVisibility(View.GONE);
                paytmPaymentLayout.setVisibility(View.VISIBLE);

                paytmTab.setBackground(getResources().getDrawable(R.drawable.payment_back));
                paypalTab.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));

                paytmTab.setTextColor(getResources().getColor(R.color.white));
                paypalTab.setTextColor(getResources().getColor(R.color.toolbar_color));
                break;
            // This mirrors the paytm case: the paypal container is shown and its header is
            // highlighted. Again, the current selection is left unchanged.
            case R.id.paypal:


                paypalPaymentLayout.setVisibility(View.VISIBLE);
                paytmPaymentLayout.setVisibility(View.GONE);
                paypalTab.setBackground(getResources().getDrawable(R.drawable.payment_back));
                paytmTab.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));

                paypalTab.setTextColor(getResources().getColor(R.color.white));
                paytmTab.setTextColor(getResources().getColor(R.color.toolbar_color));

                break;

            case R.id.redeem:
                // An amount of 0 means no option has been tapped since the activity was created,
                // because every option case sets a nonzero value. Example: the user taps paytm3,
                // which sets isPaytm to true and amount to 18000, and then taps redeem. User_Pay
                // then starts with paytm=true and coins=18000. Only amount is checked at this
                // point, and the balance on screen plays no part in the decision.
                if (amount != 0) {
                    openPayment(isPaytm, amount);
                } else {
                    // This message shows when redeem is tapped before any option has been chosen.
                    // The screen stays where it is and no state changes.
                    Toast.makeText(Redeem_Activity.this, "Please Select Valid Amount", Toast.LENGTH_SHORT).show();
                }
                break;

            // Each option case follows the same steps. It highlights the tapped option, resets the
            // other five in its group to the grey style, and then records the method flag and the
            // coin amount. To add or change an option, update the styling lines and the amount
            // together.
            case R.id.paytm1:
                paytmOption1.setBackground(getResources().getDrawable(R.drawable.payment_back));
                paytmOption1.setTextColor(getResources().getColor(R.color.white));

                paytmOption2.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption2.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption3.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption3.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption4.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption4.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption5.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption5.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption6.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption6.setTextColor(getResources().getColor(R.color.toolbar_color));

                // Here the first paytm option records 6000 coins with the paytm flag. The value
                // stays in place until another option is tapped.
                isPaytm = true;
                amount = 6000;
                break;

            // This case highlights the second paytm option and resets the others. The order of the
            // reset calls does not matter, because each one sets a fixed style.
            case R.id.paytm2:
                paytmOption2.setBackground(getResources().getDrawable(R.drawable.payment_back));

                paytmOption2.setTextColor(getResources().getColor(R.color.white));

                paytmOption1.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption1.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption3.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption3.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption4.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption4.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption5.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption5.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption6.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption6.setTextColor(getResources().getColor(R.color.toolbar_color));

                isPaytm = true;
                // The second paytm option is worth 12000, which is twice the first one.
                amount = 12000;
                break;

            case R.id.paytm3:
                paytmOption3.setBackground(getResources().getDrawable(R.drawable.payment_back));

                paytmOption3.setTextColor(getResources().getColor(R.color.white));

                paytmOption2.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption2.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption1.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption1.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption4.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption4.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption5.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption5.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption6.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption6.setTextColor(getResources().getColor(R.color.toolbar_color));

                isPaytm = true;
                // The third paytm option is worth 18000.
                amount = 18000;
                break;

            case R.id.paytm4:
                paytmOption4.setBackground(getResources().getDrawable(R.drawable.payment_back));
                paytmOption4.setTextColor(getResources().getColor(R.color.white));

                paytmOption2.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption2.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption3.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption3.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption1.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption1.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption5.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption5.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption6.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption6.setTextColor(getResources().getColor(R.color.toolbar_color));

                isPaytm = true;
                // The fourth paytm option is worth 24000.
                amount = 24000;
                break;

            case R.id.paytm5:
                paytmOption5.setBackground(getResources().getDrawable(R.drawable.payment_back));
                paytmOption5.setTextColor(getResources().getColor(R.color.white));

                paytmOption2.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption2.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption3.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption3.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption4.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption4.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption1.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption1.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption6.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption6.setTextColor(getResources().getColor(R.color.toolbar_color));

                isPaytm = true;
                // The fifth paytm option is worth 30000.
                amount = 30000;
                break;

                case R.id.paytm6:
                paytmOption6.setBackground(getResources().getDrawable(R.drawable.payment_back));
                paytmOption6.setTextColor(getResources().getColor(R.color.white));

                paytmOption2.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption2.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption3.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption3.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption4.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption4.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption5.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption5.setTextColor(getResources().getColor(R.color.toolbar_color));

                paytmOption1.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paytmOption1.setTextColor(getResources().getColor(R.color.toolbar_color));

                isPaytm = true;
                // The sixth paytm option is worth 36000, the largest amount on this screen. It is
                // 6000 above the largest paypal option.
                amount = 36000;
                break;

            // The paypal cases follow the same pattern as the paytm ones. Only paypal views are
            // restyled, so an option that was highlighted in the paytm group stays highlighted
            // even though the selection now belongs to paypal.
            case R.id.paypal1:
                paypalOption1.setBackground(getResources().getDrawable(R.drawable.payment_back));
                paypalOption1.setTextColor(getResources().getColor(R.color.white));

                paypalOption2.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption2.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption3.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption3.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption4.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption4.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption5.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption5.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption6.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption6.setTextColor(getResources().getColor(R.color.toolbar_color));

                // Setting the flag to false here is what makes redeem send paytm=false. Example:
                // the user taps paytm2 (12000, true) and then paypal1. The result is 6000 and
                // false, because the later tap overwrites both fields.
                isPaytm = false;
                amount = 6000;
                break;

            case R.id.paypal2:
                paypalOption2.setBackground(getResources().getDrawable(R.drawable.payment_back));

                paypalOption2.setTextColor(getResources().getColor(R.color.white));

                paypalOption1.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption1.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption3.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption3.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption4.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption4.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption5.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption5.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption6.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption6.setTextColor(getResources().getColor(R.color.toolbar_color));

                isPaytm = false;
                // The second paypal option is worth 10000. This differs from paytm2's 12000, so
                // options in the same position in the two groups are not interchangeable.
                amount = 10000;
                break;

            case R.id.paypal3:
                paypalOption3.setBackground(getResources().getDrawable(R.drawable.payment_back));

                paypalOption3.setTextColor(getResources().getColor(R.color.white));

                paypalOption2.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption2.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption1.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption1.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption4.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption4.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption5.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption5.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption6.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption6.setTextColor(getResources().getColor(R.color.toolbar_color));

                isPaytm = false;
                // The third paypal option is worth 14000.
                amount = 14000;
                break;

            case R.id.paypal4:
                paypalOption4.setBackground(getResources().getDrawable(R.drawable.payment_back));
                paypalOption4.setTextColor(getResources().getColor(R.color.white));

                paypalOption2.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption2.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption3.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption3.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption1.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption1.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption5.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption5.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption6.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption6.setTextColor(getResources().getColor(R.color.toolbar_color));

                isPaytm = false;
                // The fourth paypal option is worth 18000, which is the same as paytm3.
                amount = 18000;
                break;

            case R.id.paypal5:
                paypalOption5.setBackground(getResources().getDrawable(R.drawable.payment_back));
                paypalOption5.setTextColor(getResources().getColor(R.color.white));

                paypalOption2.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption2.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption3.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption3.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption4.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption4.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption1.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption1.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption6.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption6.setTextColor(getResources().getColor(R.color.toolbar_color));

                isPaytm = false;
                // The fifth paypal option is worth 24000.
                amount = 24000;
                break;

                case R.id.paypal6:
                paypalOption6.setBackground(getResources().getDrawable(R.drawable.payment_back));
                paypalOption6.setTextColor(getResources().getColor(R.color.white));

                paypalOption2.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption2.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption3.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption3.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption4.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption4.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption5.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption5.setTextColor(getResources().getColor(R.color.toolbar_color));

                paypalOption1.setBackground(getResources().getDrawable(R.drawable.dialog_back_grey));
                paypalOption1.setTextColor(getResources().getColor(R.color.toolbar_color));

                isPaytm = false;
                // The sixth paypal option is worth 30000, the top of the paypal range.
                amount = 30000;
                break;
        }

    }

    /**
     * The parameters shadow the fields with the same names. The values passed in are the ones
     * sent, and onClick passes the current fields.
     */
    private void openPayment(Boolean isPaytm, int amount) {
        Intent intent = new Intent(this, User_Pay.class);
        // User_Pay reads the method under the key "paytm" and the coin count under "coins".
        // Renaming either key here means changing the reader in User_Pay as well.
        intent.putExtra("paytm", isPaytm);
        intent.putExtra("coins", amount);
        // This activity stays on the back stack under User_Pay. When the user returns, onResume
        // refreshes the balance shown.
        startActivity(intent);
    }
}
