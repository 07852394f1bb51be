/*
 * Robolectric tests of MainActivity, its navigation drawer, its exit dialog and HomeFragment.
 * Views are driven by clicks, started screens are read off the shadow activity one at a time, and
 * network loss is simulated through the connectivity shadow. goOffline is also called by
 * CoinJobsTest.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.Category;

import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The main screen with its drawer, and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    Application app = RuntimeEnvironment.getApplication();
    AppPrefs prefs = new AppPrefs(app);

    /**
     * Clears the active network and marks both mobile and wifi as disconnected, so a connectivity
     * check reads offline whether it asks for the active network or for each type.
     */
    static void goOffline() {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setActiveNetworkInfo(null);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            network.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Runs the drawer's slide to its end, as frames would. */
    static void settle(DrawerLayout drawer) {
        // 100 steps of 20 ms give two seconds of looper time; computeScroll advances the drawer's
        // slide at each step because no frames are drawn.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 by 5000 pixel measure and layout makes the list bind enough rows, since
        // findViewHolderForAdapterPosition only finds rows that are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String started(android.app.Activity activity) {
        // getNextStartedActivity removes what it returns, so each call checks one start, and null
        // means nothing further was started.
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup before a test looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Six drawer entries: Home swaps in HomeFragment under the tag "Home" and entries 1 to 5 each
     * start a screen, hence screens[0] is null. The last clicked entry, 5, gets ripple_color while
     * entry 4 is left transparent, so the highlight follows the latest selection.
     */
    @Test
    public void drawerOpensListsEntriesAndEachEntryOpensItsScreen() {
        MainActivity main = main();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        main.findViewById(R.id.toolbar_ivNavigation).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        RecyclerView entries = main.findViewById(R.id.rvNavigation);
        assertEquals(6, entries.getAdapter().getItemCount());
        assertEquals("Home", ((TextView) row(entries, 0)).getText().toString());
        Class<?>[] screens = {null, User_Detail.class, VideoStatus.class, Category.class, Invite_User.class, Redeem_Activity.class};
        for (int i = 1; i < 6; i++) {
            row(entries, i).performClick();
            assertEquals(screens[i].getName(), started(main));
        }
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(app.getColor(R.color.ripple_color), ((ColorDrawable) row(entries, 5).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) row(entries, 4).getBackground()).getColor());
        row(entries, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("Home") instanceof HomeFragment);
    }

    /**
     * navigateTo takes drawer positions: while offline, 2 shows a toast instead of opening
     * VideoStatus, and 3 starts nothing.
     */
    @Test
    public void videoEntriesNeedAConnection() {
        MainActivity main = main();
        goOffline();
        main.navigateTo(2);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        main.navigateTo(3);
        assertNull(started(main));
    }

    /**
     * The reward is paid after more than 14 and at most 16 seconds of looper time, and only once;
     * the second tap shows a toast and opens no market page.
     */
    @Test
    public void rateAnimationRewardsOnceAfterFifteenSeconds() {
        MainActivity main = main();
        main.findViewById(R.id.rate_app).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(0, prefs.getInt("reward_coins", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(500, prefs.getInt("reward_coins", 0));
        main.findViewById(R.id.rate_app).performClick();
        assertEquals("You have already rated the app", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tickerShowsAWinnerFromPaidUsers() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView ticker = main.findViewById(R.id.broad_cast_txt);
        // Polls for up to 100 × 100 ms of real time, idling the main looper on each pass, until
        // the ticker has text.
        for (int i = 0; i < 100 && ticker.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ticker.getText().toString(), ticker.getText().toString().matches("(Rahul|Priya|Amit|Neha) won Rs \\d+ today"));
        // each resume replaces the ticker's timer: the one before it is stopped
        Timer first = main.timer;
        controller.pause().resume();
        assertNotSame(first, main.timer);
        try {
            // Timer.schedule throws IllegalStateException once the timer is cancelled, so reaching
            // fail means the old timer was left running.
            first.schedule(new TimerTask() { public void run() {} }, 1000);
            fail("the first timer still runs");
        } catch (IllegalStateException stopped) {
            // cancelled
        }
    }

    /**
     * StartActtivity is built first so the exit button can be shown to finish it as well as
     * MainActivity.
     */
    @Test
    public void backClosesDrawerElseAsksBeforeExit() {
        StartActtivity start = Robolectric.buildActivity(StartActtivity.class).setup().get();
        MainActivity main = main();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes the drawer and shows no dialog.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        RecyclerView promos = exit.findViewById(R.id.exit_recycler);
        // Promo row 3 first opens a market: URI; after StartTest.onlyABrowser the same row opens
        // the https store page instead.
        row(promos, 3).performClick();
        assertEquals("market://details?id=com.onlinedating.girlsmobilenumber.whatsappmobilenumber", shadowOf(main).getNextStartedActivity().getDataString());
        StartTest.onlyABrowser();
        row(promos, 3).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.onlinedating.girlsmobilenumber.whatsappmobilenumber", shadowOf(main).getNextStartedActivity().getDataString());
        // Stops Robolectric from rejecting started activities that nothing resolves, for the rest
        // of the test.
        shadowOf(app).checkActivities(false);
        // Cancel closes the dialog and leaves the activity running; a later tap on the exit button
        // finishes both screens.
        exit.findViewById(R.id.btncancelexit).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnexitapp).performClick();
        assertTrue(main.isFinishing());
        assertTrue(start.isFinishing());
    }

    /**
     * Coins come from reward_coins. The eight tiles and the eight menu rows open the same screens
     * in a different order. Resuming the Home fragment rereads the balance, so the shown value
     * goes from 120 to 150.
     */
    @Test
    public void homeShowsCoinsAndTilesOpenTheirScreens() {
        prefs.putInt("reward_coins", 120);
        MainActivity main = main();
        TextView coins = main.findViewById(R.id.coins);
        assertEquals("120", coins.getText().toString());
        int[] tiles = {R.id.watch_video1, R.id.watch_video, R.id.daily_check, R.id.spin_circle, R.id.rate_us, R.id.redeem_money, R.id.invite_earn, R.id.account};
        Class<?>[] screens = {Category.class, VideoStatus.class, DailytAttandance.class, Spin_And_Win.class, Rate_App.class, Redeem_Activity.class, Invite_User.class, User_Detail.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), started(main));
        }
        RecyclerView menu = main.findViewById(R.id.menu_list);
        assertEquals(8, menu.getAdapter().getItemCount());
        Class<?>[] menuScreens = {Category.class, VideoStatus.class, DailytAttandance.class, Spin_And_Win.class, Invite_User.class, Rate_App.class, Redeem_Activity.class, User_Detail.class};
        for (int i = 0; i < 8; i++) {
            row(menu, i).performClick();
            assertEquals(menuScreens[i].getName(), started(main));
        }
        prefs.putInt("reward_coins", 150);
        main.getSupportFragmentManager().findFragmentByTag("Home").onResume();
        assertEquals("150", coins.getText().toString());
    }

    /**
     * While offline, tiles such as account are refused with one toast text, while the menu still
     * opens rows 0 and 1 and refuses row 2 with a different text.
     */
    @Test
    public void homeOfflineRefusesTilesAndMenuAfterTheFirstTwo() {
        MainActivity main = main();
        goOffline();
        main.findViewById(R.id.account).performClick();
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
        assertNull(started(main));
        RecyclerView menu = main.findViewById(R.id.menu_list);
        row(menu, 0).performClick();
        assertEquals(Category.class.getName(), started(main));
        row(menu, 1).performClick();
        assertEquals(VideoStatus.class.getName(), started(main));
        row(menu, 2).performClick();
        assertNull(started(main));
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }
}
