/*
 * Shows the user's six-character referral code and lets them share it, with an install link,
 * through the system share sheet. The code is read from the refer_code pref, or created once by
 * generateReferCode, which also stores it. Storing it lets shareApp later read the same value back
 * from AppPrefs. A banner from the shared MainActivity.adManager is shown at the top, and the
 * manager is built first if none exists.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

public class Invite_User extends BaseActivity {
    TextView shareButton, referCodeText;
    ImageView backButton;
    AppPrefs prefs;
    Typeface codeFont;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_user_layout);
        LinearLayout l1 = (LinearLayout)findViewById(R.id.ad_view1);

        if (MainActivity.adManager != null) {
            MainActivity.adManager.refreshAd();
            MainActivity.adManager.showBanner(this, l1, 400);
        } else {
            MainActivity.adManager = new AdManager(this);
            MainActivity.adManager.initialize();
            MainActivity.adManager.loadAds();
            MainActivity.adManager.showBanner(this, l1, 400);
        }
        prefs = new AppPrefs(this);
        // The code text uses a custom font loaded from the app's assets folder.
        codeFont = Typeface.createFromAsset(getAssets(), "fonts/referal_font.ttf");
        referCodeText = (TextView) findViewById(R.id.refer_code);
        referCodeText.setTypeface(codeFont);
        shareButton = (TextView) findViewById(R.id.share_app);
        backButton = (ImageView) findViewById(R.id.back);
        // An empty stored code means none has been made yet, so a new one is generated and saved.
        if (!prefs.getString("refer_code").equals("") && !prefs.getString("refer_code").equals(null)) {
            referCodeText.setText(prefs.getString("refer_code"));
        } else {
            referCodeText.setText(generateReferCode(6));
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

    }

    /**
     * Picks size characters from the 36 uppercase letters and digits using Math.random.
     * Math.random()*36 is always below 36, so the cast index stays within 0 to 35. Example: size 6
     * gives a code like "Q7M2ZA", which is saved as refer_code before it is returned. A size of 0
     * yields an empty string.
     */
    private String generateReferCode(int size) {

        StringBuilder x = new StringBuilder();
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        while (size-- != 0) {
            int character = (int) (Math.random() * chars.length());
            x.append(chars.charAt(character));
        }
        prefs.putString("refer_code", x.toString());
        return x.toString();

    }

    /**
     * The message is share_text, then the referral code padded by spaces, then share_text1 and the
     * store listing address ending in this app's package name. It is sent as plain text through a
     * chooser titled share_using, and any exception is only printed.
     */
    @SuppressLint("WrongConstant")
    public void shareApp() {
        try {
            String string = getResources().getString(R.string.share_text);
            String string1 = getResources().getString(R.string.share_text1);
            String string2 = prefs.getString("refer_code");
            StringBuilder sb = new StringBuilder();
            sb.append(" ");
            sb.append(string2);
            sb.append(" ");
            sb.append(string1);
            sb.append("https://play.google.com/store/apps/details?id=");
            sb.append(getPackageName());
            String sb2 = sb.toString();

            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, string + sb2);
            intent.setType("text/plain");
            Intent createChooser = Intent.createChooser(intent, getResources().getString(R.string.share_using));

            startActivity(createChooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
