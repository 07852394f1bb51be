/*
 * Drives the coin-redeem screen, the payment-request screen and the account screen under
 * Robolectric with native graphics, checking what each reads from or writes to AppPrefs and which
 * activity it starts next. Each test seeds preferences first, builds its activity through setup so
 * it reaches the resumed state, then clicks views and inspects started intents, the latest toast
 * or dialog, and the stored values. Redeem hands its chosen cost to User_Pay through the paytm and
 * coins extras, the same extras the pay helper builds by hand. The account test ends by opening
 * MainActivity to confirm the saved photo is shown there.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Redeem, the payment request and the account screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedeemAndAccountTest {
    /**
     * Values put through prefs are the ones the screens show, as the coin-label check after putInt
     * confirms, so each test seeds its state here before building an activity.
     */
    Application app = RuntimeEnvironment.getApplication();
    AppPrefs prefs = new AppPrefs(app);
    /**
     * Button ids of the six Paytm and six PayPal amounts, in the same order as the paytmCosts and
     * paypalCosts arrays below, so index i of one matches index i of the other.
     */
    static final int[] PAYTM = {R.id.paytm1, R.id.paytm2, R.id.paytm3, R.id.paytm4, R.id.paytm5, R.id.paytm6};
    static final int[] PAYPAL = {R.id.paypal1, R.id.paypal2, R.id.paypal3, R.id.paypal4, R.id.paypal5, R.id.paypal6};

    /**
     * Reads a TextView's current text colour, which the redeem screen switches between white for
     * the selected option and toolbar_color for all the others.
     */
    static int textColor(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void redeemSendsTheLastTappedOptionToPaymentRequest() {
        // Seeded before setup because the coin label is filled from preferences when the screen
        // starts; the end of the test shows it is read again on resume.
        prefs.putInt("reward_coins", 7000);
        ActivityController<Redeem_Activity> controller = Robolectric.buildActivity(Redeem_Activity.class).setup();
        Redeem_Activity redeem = controller.get();
        assertEquals("7000", ((TextView) redeem.findViewById(R.id.coins)).getText().toString());
        // Index i of PAYTM costs paytmCosts[i], e.g. the third button sends 18000. Redeem passes a
        // cost on even when it is above the 7000 balance, so the balance check is left to
        // User_Pay.
        int[] paytmCosts = {6000, 12000, 18000, 24000, 30000, 36000};
        for (int i = 0; i < 6; i++) {
            // Each pass taps one option and then redeem, so the intent must carry the cost of the
            // last tap and not of any earlier one.
            redeem.findViewById(PAYTM[i]).performClick();
            redeem.findViewById(R.id.redeem).performClick();
            Intent pay = shadowOf(redeem).getNextStartedActivity();
            assertEquals(User_Pay.class.getName(), pay.getComponent().getClassName());
            assertTrue(pay.getBooleanExtra("paytm", false));
            assertEquals(paytmCosts[i], pay.getIntExtra("coins", 0));
            // Only the tapped option is white and the other five are toolbar_color, so each new
            // selection clears the previous highlight.
            for (int j = 0; j < 6; j++) {
                assertEquals(app.getColor(i == j ? R.color.white : R.color.toolbar_color), textColor(redeem, PAYTM[j]));
            }
        }
        // Switching to PayPal shows its button group, hides the Paytm group, and swaps the colours
        // of the two tab labels.
        redeem.findViewById(R.id.paypal).performClick();
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.paypal_payment_btn).getVisibility());
        assertEquals(View.GONE, redeem.findViewById(R.id.paytm_payment_btn).getVisibility());
        assertEquals(app.getColor(R.color.white), textColor(redeem, R.id.paypal));
        assertEquals(app.getColor(R.color.toolbar_color), textColor(redeem, R.id.paytm));
        // PayPal costs differ from Paytm's from the second option on, e.g. paypal2 sends 10000
        // where paytm2 sends 12000.
        int[] paypalCosts = {6000, 10000, 14000, 18000, 24000, 30000};
        for (int i = 0; i < 6; i++) {
            redeem.findViewById(PAYPAL[i]).performClick();
            redeem.findViewById(R.id.redeem).performClick();
            Intent pay = shadowOf(redeem).getNextStartedActivity();
            // Default true here, so a missing extra fails: PayPal requests must carry paytm=false
            // explicitly.
            assertFalse(pay.getBooleanExtra("paytm", true));
            assertEquals(paypalCosts[i], pay.getIntExtra("coins", 0));
        }
        redeem.findViewById(R.id.paytm).performClick();
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.paytm_payment_btn).getVisibility());

        // Changing the balance behind the screen and cycling pause/resume proves the label is
        // re-read on resume and not only at creation.
        prefs.putInt("reward_coins", 1000);
        controller.pause().resume();
        assertEquals("1000", ((TextView) redeem.findViewById(R.id.coins)).getText().toString());
    }

    @Test
    public void redeemWithoutAnOptionAsksForOne() {
        // With no option tapped yet, redeem must refuse with a toast and start nothing.
        Redeem_Activity redeem = Robolectric.buildActivity(Redeem_Activity.class).setup().get();
        redeem.findViewById(R.id.redeem).performClick();
        assertEquals("Please Select Valid Amount", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(redeem).getNextStartedActivity());
    }

    /**
     * Opens User_Pay as a Paytm request for cost coins, with the given balance and a stored mobile
     * number, and taps request, so the result dialog is already showing when this returns.
     */
    User_Pay pay(int balance, int cost) {
        prefs.putInt("reward_coins", balance);
        prefs.putString("mobile_name", "9876543210");
        Intent intent = new Intent(app, User_Pay.class).putExtra("paytm", true).putExtra("coins", cost);
        User_Pay pay = Robolectric.buildActivity(User_Pay.class, intent).setup().get();
        pay.findViewById(R.id.request_payment).performClick();
        return pay;
    }

    @Test
    public void paymentRequestWithAnEqualBalanceDeductsTheCostOnOk() {
        User_Pay pay = pay(6000, 6000);
        // The number label joins the number_hint string, one space and the stored mobile number.
        assertEquals(app.getString(R.string.number_hint) + " 9876543210", ((TextView) pay.findViewById(R.id.number)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A balance equal to the cost is enough: 6000 against 6000 reaches the success dialog.
        assertEquals("Congratulations", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // Back does not close the dialog, and the balance is still 6000 until OK is tapped, so the
        // deduction happens only on OK.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals(6000, prefs.getInt("reward_coins", 0));
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        // 6000 minus 6000 leaves 0 coins stored.
        assertEquals(0, prefs.getInt("reward_coins", 0));
    }

    @Test
    public void paymentRequestWithTooFewCoinsDeductsNothing() {
        // One coin short, 5999 against 6000, takes the refusal path.
        pay(5999, 6000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sorry", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("You have not enough coins", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        // OK on the refusal dialog leaves the balance untouched.
        assertEquals(5999, prefs.getInt("reward_coins", 0));
    }

    @Test
    public void accountPicksAPhotoAndSavesTheDetailsThatMainActivityShows() throws Exception {
        // These stored values fill the fields when the screen starts; with no gender stored, the
        // female button comes up checked.
        prefs.putString("user_name", "Asha");
        prefs.putString("mobile_name", "9876543210");
        prefs.putString("user_email", "asha@mail.com");
        User_Detail account = Robolectric.buildActivity(User_Detail.class).setup().get();
        assertEquals("Asha", ((EditText) account.findViewById(R.id.name)).getText().toString());
        assertEquals("asha@mail.com", ((EditText) account.findViewById(R.id.email)).getText().toString());
        assertTrue(((android.widget.RadioButton) account.findViewById(R.id.female)).isChecked());

        // Tapping the photo asks the gallery for an image through ACTION_PICK on external images.
        account.findViewById(R.id.profile_image).performClick();
        Intent pick = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // An 8x8 solid red PNG in the cache dir plays the picked image, so any pixel, e.g. (4,4),
        // identifies it after decoding.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream png = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        Uri photo = Uri.fromFile(picked);
        // Feeds the file back as the pick result; the screen decodes it into the profile
        // ImageView.
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        ImageView image = account.findViewById(R.id.profile_image);
        assertEquals(Color.RED, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(4, 4));

        ((EditText) account.findViewById(R.id.name)).setText("Asha K");
        // The gender chosen by tapping male is stored as the lowercase string male.
        account.findViewById(R.id.male).performClick();
        account.findViewById(R.id.btnsave).performClick();
        assertEquals("Asha K", prefs.getString("user_name"));
        assertEquals("male", prefs.getString("gender"));
        assertTrue(account.isFinishing());
        // The photo is stored as a string under user_image, and stringToBitmap turns it back into
        // the same red bitmap.
        assertEquals(Color.RED, account.stringToBitmap(prefs.getString("user_image")).getPixel(4, 4));

        // A new MainActivity reads user_image and shows it; idling the main looper lets any posted
        // loading finish before the check.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView shown = main.findViewById(R.id.user_image);
        assertEquals(Color.RED, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(4, 4));
    }

    @Test
    public void accountWithoutEmailStoresNothing() {
        // With a name but no email, save puts an error on the email field, stores nothing and
        // leaves the screen open.
        User_Detail account = Robolectric.buildActivity(User_Detail.class).setup().get();
        ((EditText) account.findViewById(R.id.name)).setText("Asha");
        account.findViewById(R.id.btnsave).performClick();
        assertEquals("Please Enter Email Id", ((EditText) account.findViewById(R.id.email)).getError().toString());
        // An empty string here means the key was never written by the save.
        assertEquals("", prefs.getString("user_name"));
        assertEquals("", prefs.getString("user_image"));
        assertFalse(account.isFinishing());
    }
}
