/*
 * Robolectric tests of the coin screens, driven by clicks, with results read from AppPrefs and the
 * shown views. reward_coins holds the coin balance, daily_limit the spins left, and refusals show
 * up in dialogs and toasts. Robolectric gives each test a fresh application, so stored values
 * start empty and no test sees another's state.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Daily check-in, spin and win, invite, rate and the new-offer page. */
@RunWith(RobolectricTestRunner.class)
public class CoinJobsTest {
    Application app = RuntimeEnvironment.getApplication();
    AppPrefs prefs = new AppPrefs(app);
    // Calendar.DAY_OF_WEEK 1 (Sunday) to 7 (Saturday)
    static final int[] DAY_TILES = {0, R.id.sunday_check, R.id.monday_check, R.id.tuesday_check, R.id.wednesday_check,
            R.id.thursday_check, R.id.friday_check, R.id.saturday_check};
    /**
     * Slot 0 is padding so a DAY_OF_WEEK value indexes both arrays directly; the select views are
     * the marks shown on claimed days.
     */
    static final int[] DAY_MARKS = {0, R.id.sunday_select, R.id.monday_select, R.id.tuesday_select, R.id.wednesday_select,
            R.id.thursday_select, R.id.friday_select, R.id.saturday_select};

    /**
     * Reads a TextView's text under any parent, such as an activity's decor view or a dialog's
     * window.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Covers the three outcomes of a day tile: today's first tap marks it and shows a dialog
     * holding one banner whose button pays 30 coins, a repeat tap pays nothing, and another day's
     * tile is refused.
     */
    @Test
    public void checkInMarksTodayAndClaimsThirtyCoinsOnce() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        DailytAttandance daily = Robolectric.buildActivity(DailytAttandance.class).setup().get();
        daily.findViewById(DAY_TILES[today]).performClick();
        assertEquals(View.VISIBLE, daily.findViewById(DAY_MARKS[today]).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(1, ((LinearLayout) dialog.findViewById(R.id.ad_view)).getChildCount());
        dialog.findViewById(R.id.dialog_button).performClick();
        assertEquals(30, prefs.getInt("reward_coins", 0));
        assertEquals("30", text(daily.getWindow().getDecorView(), R.id.coins));
        assertFalse(dialog.isShowing());

        daily.findViewById(DAY_TILES[today]).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("You already claim your coin for today please come tomorrow for extra 30 coins", text(dialog.getWindow().getDecorView(), R.id.dialog_message));
        dialog.findViewById(R.id.dialog_button).performClick();
        assertEquals(30, prefs.getInt("reward_coins", 0));

        // today % 7 + 1 is always a different day: Saturday 7 gives 1, Sunday, and Tuesday 3 gives
        // 4, Wednesday.
        daily.findViewById(DAY_TILES[today % 7 + 1]).performClick();
        assertEquals("Please Select Today's Day", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message));
    }

    /**
     * Opening on a Monday clears a stored day mark such as friday_redeem, and any other day keeps
     * it; a second open on the same day keeps the mark even on a Monday, so the clearing happens
     * once.
     */
    @Test
    public void weekMarksAreClearedOnceOnMondayAndKeptOtherDays() {
        prefs.putInt("friday_redeem", 1);
        DailytAttandance daily = Robolectric.buildActivity(DailytAttandance.class).setup().get();
        boolean monday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
        assertEquals(monday ? 0 : 1, prefs.getInt("friday_redeem", 0));
        assertEquals(monday ? View.GONE : View.VISIBLE, daily.findViewById(R.id.friday_select).getVisibility());
        prefs.putInt("friday_redeem", 1);
        Robolectric.buildActivity(DailytAttandance.class).setup();
        assertEquals(1, prefs.getInt("friday_redeem", 0));
    }

    Spin_And_Win spin() {
        return Robolectric.buildActivity(Spin_And_Win.class).setup().get();
    }

    @Test
    public void spinTurnsTheWheelAndAddsThatSlicesCoins() {
        Spin_And_Win spin = spin();
        assertEquals("10", text(spin.getWindow().getDecorView(), R.id.spin_quota));
        spin.findViewById(R.id.play).performClick(); // the day's first play only stores the day
        spin.findViewById(R.id.play).performClick();
        // Four seconds of looper time lets the spin run to its end and pay out before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(9, prefs.getInt("daily_limit", 0));
        assertEquals("9", text(spin.getWindow().getDecorView(), R.id.spin_quota));
        List<Integer> prizes = Arrays.asList(5, 10, 15, 20, 25, 30, 35, 40, 45);
        int coins = prefs.getInt("reward_coins", 0);
        assertTrue(String.valueOf(coins), prizes.contains(coins));
        // the slice under the top of the wheel is the one paid
        View wheel = spin.findViewById(R.id.luckyWheel);
        // Ten slices of 36 degrees, with 270 at the top of the wheel; the double modulo maps any
        // rotation into 0 to 360. Rotation 100 gives 170 / 36 = 4.7, slice 4, 25 coins; rotation
        // 400 gives -130, then 230, slice 6, 35 coins.
        float sliceAtTop = ((270 - wheel.getRotation()) % 360 + 360) % 360 / 36f;
        // Slice n pays (n + 1) * 5 coins, so slice 0 pays 5.
        assertEquals(coins / 5 - 1, (int) sliceAtTop);
    }

    /**
     * A stored spin_date of a past day makes the open count as the day's first and reset the quota
     * to 10; a second open on the same day leaves the 3 in place.
     */
    @Test
    public void spinQuotaIsTenAgainOnTheFirstOpenOfADay() {
        prefs.putInt("daily_limit", 3);
        prefs.putString("spin_date", "2001-01-01");
        spin();
        assertEquals(10, prefs.getInt("daily_limit", 0));
        prefs.putInt("daily_limit", 3);
        spin();
        assertEquals(3, prefs.getInt("daily_limit", 0));
    }

    @Test
    public void noSpinsLeftOffersTheAdThatGivesFiveMore() {
        Spin_And_Win spin = spin();
        // The first play stores the day, so the second play meets the quota forced to 0.
        spin.findViewById(R.id.play).performClick();
        prefs.putInt("daily_limit", 0);
        spin.findViewById(R.id.play).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Watch ad to get more spin", text(dialog.getWindow().getDecorView(), R.id.reward_text));
        dialog.findViewById(R.id.dialog_btn).performClick();
        assertEquals(5, prefs.getInt("daily_limit", 0));
        assertEquals("5", text(spin.getWindow().getDecorView(), R.id.spin_quota));
        assertEquals("You are rewarded with 5 spin quota", ShadowToast.getTextOfLatestToast());
        // The ad grants spins only; the coin balance stays 0.
        assertEquals(0, prefs.getInt("reward_coins", 0));

        // The extra spin button opens the same ad offer directly.
        spin.findViewById(R.id.get_extra_spin).performClick();
        assertEquals("Watch ad to get more spin", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.reward_text));
    }

    @Test
    public void spinOfflineAsksForAConnection() {
        Spin_And_Win spin = spin();
        // The connection is cut only after the screen is built, so the refusal comes from the play
        // click, which leaves the quota at 10.
        MainScreenTest.goOffline();
        spin.findViewById(R.id.play).performClick();
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(10, prefs.getInt("daily_limit", 0));
    }

    @Test
    public void inviteShowsAKeptReferralCodeAndSharesIt() {
        Invite_User invite = Robolectric.buildActivity(Invite_User.class).setup().get();
        TextView code = invite.findViewById(R.id.refer_code);
        // Codes are six upper-case letters or digits; a second open shows the stored code rather
        // than a new one.
        assertTrue(code.getText().toString().matches("[A-Z0-9]{6}"));
        assertNotNull(code.getTypeface());
        assertEquals(code.getText().toString(), prefs.getString("refer_code"));
        Invite_User again = Robolectric.buildActivity(Invite_User.class).setup().get();
        assertEquals(code.getText().toString(), text(again.getWindow().getDecorView(), R.id.refer_code));

        invite.findViewById(R.id.share_app).performClick();
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is share_text, the code and share_text1 joined by spaces, and it ends
        // with the store page URL for this package.
        assertTrue(shared, shared.startsWith(app.getString(R.string.share_text) + " " + code.getText() + " " + app.getString(R.string.share_text1)));
        assertTrue(shared.endsWith("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    /**
     * The reward lands within 11 seconds of looper time after the market opens; a second tap
     * starts nothing and shows the already-claimed dialog, whose button only closes it.
     */
    @Test
    public void rateOpensTheMarketThenRewardsOnce() {
        Rate_App rate = Robolectric.buildActivity(Rate_App.class).setup().get();
        rate.findViewById(R.id.rate_user).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(rate).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(500, prefs.getInt("reward_coins", 0));
        assertEquals("500", text(rate.getWindow().getDecorView(), R.id.coins));

        rate.findViewById(R.id.rate_user).performClick();
        assertNull(shadowOf(rate).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You have already claimed your coins", text(dialog.getWindow().getDecorView(), R.id.reward_text));
        dialog.findViewById(R.id.dialog_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(500, prefs.getInt("reward_coins", 0));
    }

    @Test
    public void newOfferShowsItsPageAndBannerAndBackCloses() {
        // Resolving the explicit intent proves NewOffer is declared in the manifest, and building
        // the screen from that intent uses the declaration.
        Intent byManifest = new Intent().setClassName(app, NewOffer.class.getName());
        assertNotNull(app.getPackageManager().resolveActivity(byManifest, 0));
        NewOffer offer = Robolectric.buildActivity(NewOffer.class, byManifest).setup().get();
        assertEquals(1, ((LinearLayout) offer.findViewById(R.id.ad_view)).getChildCount());
        offer.findViewById(R.id.back).performClick();
        assertTrue(offer.isFinishing());
    }
}
