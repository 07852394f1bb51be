/*
 * Acts as the entry screen. A user who has registered once is sent straight on to StartActtivity,
 * while a new user sees a StartApp splash ad and a sign-up form. The form checks name, phone,
 * email and password in that order and marks the first failing field with an error. On success it
 * stores the details and the one_time_login flag in AppPrefs, so the form is skipped next time. A
 * referral field of exactly six characters adds 500 to reward_coins, the same total the attendance
 * screen shows.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class LoginActivity extends BaseActivity {
    TextView registerButton;
    EditText userNameInput,phoneInput,passwordInput,referralInput,emailInput;
    AppPrefs prefs;
    int rewardCoins = 0;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        prefs = new AppPrefs(LoginActivity.this);

        // one_time_login is 1 only after a successful registration below.
        int onlyLogin = prefs.getInt("one_time_login", 0);

        // finish() does not return from onCreate, so the form views below are still looked up and
        // wired for this closing activity.
        if (onlyLogin == 1) {
            // Registered users skip the form. The splash_ad extra is passed only on this path, not
            // after a fresh registration.
            Intent intent = new Intent(LoginActivity.this, StartActtivity.class);
            intent.putExtra("splash_ad", true);
            startActivity(intent);
            finish();
        } else {
            // New users get the StartApp splash instead, with automatic interstitials turned off
            // first; savedInstanceState is passed on to the splash call.
            StartAppAd.disableAutoInterstitial();
            StartAppAd.showSplash(this, savedInstanceState,
                    new SplashConfig().setTheme(SplashConfig.Theme.OCEAN)
                            .setAppName(getResources().getString(R.string.app_name)).setLogo(R.drawable.logo)
                            .setOrientation(SplashConfig.Orientation.PORTRAIT));

        }



        emailInput = (EditText)findViewById(R.id.email_id);
        userNameInput = (EditText)findViewById(R.id.user_name);
        phoneInput = (EditText)findViewById(R.id.phone_number);
        passwordInput  = (EditText)findViewById(R.id.pass_word);
        referralInput = (EditText)findViewById(R.id.referal_code);
        registerButton = (TextView)findViewById(R.id.register);


        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 String userName = userNameInput.getText().toString();
                 String mobileNumber = phoneInput.getText().toString();
                 String userPassword = passwordInput.getText().toString();
                 referralInput.getText().toString();
                 String userEmail = emailInput.getText().toString();
                // The checks run in order and stop at the first failure, so only one field shows
                // an error per tap. Example: a 3-letter name fails here even if every other field
                // is valid.
                if ((!userName.equals("")) && userName.length()>=4) {
                    if ((!phoneInput.equals("")) && phoneInput.length()>=10){
                        if ((!userEmail.equals("")) && userEmail.matches(emailPattern) && userEmail.length() >= 4) {
                            if ((!userPassword.equals("")) && (userPassword.length()>= 8)) {
                                prefs.putString("user_name", userName);
                                // The phone number is saved under the key mobile_name.
                                prefs.putString("mobile_name", mobileNumber);
                                prefs.putString("user_email", userEmail);

                                // Only the length of the referral text is checked, so any six
                                // characters earn 500 coins. Example: 300 stored becomes 800.
                                // Other lengths, including empty, give nothing and do not block
                                // registration.
                                if (referralInput.getText().length() == 6) {
                                    rewardCoins = prefs.getInt("reward_coins", 0);
                                    rewardCoins = rewardCoins + 500;
                                    prefs.putInt("reward_coins", rewardCoins);
                                    Toast.makeText(LoginActivity.this, "You get 500 coins", Toast.LENGTH_SHORT).show();
                                }


                                // Set before leaving so the next launch takes the skip path at the
                                // top of onCreate.
                                prefs.putInt("one_time_login", 1);

                                Intent intent = new Intent(LoginActivity.this, StartActtivity.class);
                                startActivity(intent);
                                finish();
                            }
                            else
                            {
                                passwordInput.setError("Enter Atlist 8 Character ");
                            }
                        }
                        else
                        {
                            emailInput.setError("Enter Proper Emailid");
                        }
                    }
                    else
                    {
                        phoneInput.setError("Enter Valid Phone Number");
                    }
                }
                else
                {
                    userNameInput.setError("Enter Valid Username");
                }
            }
        });
    }
}
