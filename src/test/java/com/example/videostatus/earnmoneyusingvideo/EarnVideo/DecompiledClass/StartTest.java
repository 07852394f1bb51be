/*
 * Checks the first-run path: the launcher opens LoginActivity under MyApplication, registration
 * validates five fields and stores the user, and a stored one_time_login flag sends later launches
 * straight to StartActtivity. Registration is driven through fill, which builds a new login
 * screen, types every field and taps register, so each call is an independent attempt. The
 * start-screen tests follow its buttons to MainActivity, a share chooser and a store page.
 * onlyABrowser rewires the package manager so market links have no handler and the screen's
 * web-page fallback runs instead.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start, registration and start-screen jobs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    Application app = RuntimeEnvironment.getApplication();
    AppPrefs prefs = new AppPrefs(app);

    @Test
    public void launcherRunsApplicationAndOpensRegistration() {
        // The package's launch intent must point at LoginActivity, and the application object must
        // be MyApplication with ImageLoader already set up at startup.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(app instanceof MyApplication);
        assertTrue(ImageLoader.getInstance().isInited());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertNotNull(login.findViewById(R.id.register));
        // A first-time user stays on the registration screen: nothing is started at creation.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Builds a new login screen, fills name, phone, email, password and referral code, and taps
     * register; the screen is returned so callers can read field errors or the started intent.
     */
    private LoginActivity fill(String name, String phone, String email, String password, String referral) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(name);
        ((EditText) login.findViewById(R.id.phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.email_id)).setText(email);
        ((EditText) login.findViewById(R.id.pass_word)).setText(password);
        ((EditText) login.findViewById(R.id.referal_code)).setText(referral);
        login.findViewById(R.id.register).performClick();
        return login;
    }

    @Test
    public void registrationStoresUserAddsReferralCoinsAndOpensStartScreen() {
        // A six-character referral code earns 500 coins, announced by toast.
        LoginActivity login = fill("Asha", "9876543210", "asha@mail.com", "secret123", "AB12CD");
        assertEquals("Asha", prefs.getString("user_name"));
        assertEquals("9876543210", prefs.getString("mobile_name"));
        assertEquals("asha@mail.com", prefs.getString("user_email"));
        // one_time_login becomes 1 on success; it is the flag that later skips registration.
        assertEquals(1, prefs.getInt("one_time_login", 0));
        assertEquals(500, prefs.getInt("reward_coins", 0));
        assertEquals("You get 500 coins", ShadowToast.getTextOfLatestToast());
        // Registration moves on to StartActtivity and finishes the login screen.
        assertEquals(StartActtivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void referralCodeOfOtherLengthAddsNothing() {
        // Five characters earn no coins, yet registration still succeeds and sets the login flag.
        fill("Asha", "9876543210", "asha@mail.com", "secret123", "AB12C");
        assertEquals(0, prefs.getInt("reward_coins", 0));
        assertEquals(1, prefs.getInt("one_time_login", 0));
    }

    @Test
    public void eachRefusalIsShownOnItsFieldAndStoresNothing() {
        // Each call breaks one field just below the passing values used elsewhere: 3 letters
        // instead of 4, 9 digits instead of 10, an email with no suffix after the domain, 7
        // password characters instead of 8. The error lands on that field.
        assertEquals("Enter Valid Username", ((EditText) fill("Asa", "9876543210", "a@mail.com", "secret123", "")
                .findViewById(R.id.user_name)).getError().toString());
        assertEquals("Enter Valid Phone Number", ((EditText) fill("Asha", "987654321", "a@mail.com", "secret123", "")
                .findViewById(R.id.phone_number)).getError().toString());
        assertEquals("Enter Proper Emailid", ((EditText) fill("Asha", "9876543210", "a@mail", "secret123", "")
                .findViewById(R.id.email_id)).getError().toString());
        assertEquals("Enter Atlist 8 Character ", ((EditText) fill("Asha", "9876543210", "a@mail.com", "secret1", "")
                .findViewById(R.id.pass_word)).getError().toString());
        // None of the four refused attempts stored a name or the login flag.
        assertEquals("", prefs.getString("user_name"));
        assertEquals(0, prefs.getInt("one_time_login", 0));
    }

    @Test
    public void registeredUserGoesStraightToStartScreenWithSplash() {
        // With the flag already set, the login screen forwards at creation with splash_ad=true and
        // finishes.
        prefs.putInt("one_time_login", 1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(StartActtivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("splash_ad", false));
        assertTrue(login.isFinishing());
    }

    @Test
    public void startScreenStartsSharesAndRates() {
        StartActtivity start = Robolectric.buildActivity(StartActtivity.class).setup().get();
        // Start opens MainActivity; share sends the app's store-page text through a chooser; rate
        // opens the market page for this package.
        start.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        start.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        start.findViewById(R.id.iv_rate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(start).getNextStartedActivity().getDataString());
    }

    /** A device with a web browser and no app-store app: starting a market link fails. */
    static void onlyABrowser() {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, startActivity fails for any intent no registered activity
        // resolves.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("browser", "browser.Main"));
        // CATEGORY_DEFAULT is required because implicit startActivity intents only match filters
        // that declare it; with this, only https VIEW intents have a handler.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("browser", "browser.Main"), web);
    }

    @Test
    public void rateAndPromosFallBackToWebPageWhereNoMarketAppAnswers() {
        // With no market handler, rate falls back to the https store page of this package, and
        // tapping the first promo image does the same for its own package.
        onlyABrowser();
        StartActtivity start = Robolectric.buildActivity(StartActtivity.class).setup().get();
        start.findViewById(R.id.iv_rate).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()),
                shadowOf(start).getNextStartedActivity().getData());
        MainScreenTest.row(start.findViewById(R.id.ad_recylcer), 0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.earnvideo.spinearn.earnmoney.earncash.cash.video",
                shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void eachPromoImageOpensItsOwnMarketPage() {
        StartActtivity start = Robolectric.buildActivity(StartActtivity.class).setup().get();
        RecyclerView promos = start.findViewById(R.id.ad_recylcer);
        // Twelve promo images; each pass scrolls to position i and lays out a tall view so that
        // position has a holder to tap.
        assertEquals(12, promos.getAdapter().getItemCount());
        java.util.Set<String> pages = new java.util.HashSet<>();
        for (int i = 0; i < 12; i++) {
            promos.scrollToPosition(i);
            promos.measure(0, 0);
            promos.layout(0, 0, 1080, 5000);
            promos.findViewHolderForAdapterPosition(i).itemView.performClick();
            String page = shadowOf(start).getNextStartedActivity().getDataString();
            assertTrue(page, page.startsWith("market://details?id="));
            pages.add(page);
        }
        // Twelve distinct pages means every promo opens a different market page.
        assertEquals(12, pages.size());
    }
}
