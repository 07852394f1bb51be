/*
 * Lets the user view and edit a profile made of a picture, name, mobile number, email and gender,
 * all stored as strings in AppPrefs. onCreate fills the fields from prefs, and tapping the picture
 * opens the gallery with request code 1, whose result replaces the picture. Save requires a
 * non-empty email; it then writes every field, with the picture converted to a string by
 * BaseActivity.bitmapToString, and leaves the screen. The shared MainActivity.adManager banner is
 * created if it does not exist yet.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class User_Detail extends BaseActivity {
    ImageView backButton;
    TextView saveButton;
    CircleImageView profileImage;
    EditText nameField,mobileField,emailField;
    RadioButton maleButton,femaleButton;
    RadioGroup genderGroup;
    AppPrefs prefs;
    /**
     * Filled from the edit texts on each save tap; they hold no values before the first tap.
     */
    String nameValue,mobileValue,emailValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_detail);
        prefs=new AppPrefs(this);

        LinearLayout adLy=(LinearLayout)findViewById(R.id.ad_view);
        // Same lazy setup as the other screens: build, initialize and load the shared manager
        // before asking it for a banner.
        if(MainActivity.adManager!=null){
            MainActivity.adManager.refreshAd();
            MainActivity.adManager.showBanner(this,adLy);
        }else {
            MainActivity.adManager=new AdManager(this);
            MainActivity.adManager.initialize();
            MainActivity.adManager.loadAds();
            MainActivity.adManager.showBanner(this, adLy);
        }

        genderGroup=(RadioGroup)findViewById(R.id.radio_group);
        femaleButton=(RadioButton)findViewById(R.id.female);
        maleButton=(RadioButton)findViewById(R.id.male);

        backButton=(ImageView)findViewById(R.id.back);
        saveButton=(TextView)findViewById(R.id.btnsave);
        profileImage=(CircleImageView)findViewById(R.id.profile_image);
        nameField=(EditText)findViewById(R.id.name);
        mobileField=(EditText)findViewById(R.id.mobnum);
        emailField=(EditText)findViewById(R.id.email);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        // The picture is decoded only when a non-empty string was stored; otherwise the layout's
        // default image stays.
        if(!prefs.getString("user_image").equals("") && !prefs.getString("user_image").equals(null)){
            profileImage.setImageBitmap(stringToBitmap(prefs.getString("user_image")));
        }
        nameField.setText(prefs.getString("user_name"));
        // The mobile number is stored under the key "mobile_name", and save writes to that same
        // key.
        mobileField.setText(prefs.getString("mobile_name"));
        emailField.setText(prefs.getString("user_email"));
        // Any stored value other than "male", including an empty one, checks the female button.
        if(prefs.getString("gender").equals("male")){
            maleButton.setChecked(true);
        }else {
            femaleButton.setChecked(true);
        }

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 1 is the only one started here, and onActivityResult handles it.
                startActivityForResult(i,1);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast expects the image view to hold a BitmapDrawable; the bitmap is read
                // before validation but stored only when the email passes.
                Bitmap bitmap=((BitmapDrawable)profileImage.getDrawable()).getBitmap();

                nameValue=nameField.getText().toString();
                emailValue=emailField.getText().toString();
                mobileValue=mobileField.getText().toString();

                // Email is the only required field; name and mobile may be saved empty.
                if(!emailValue.equals("") && !emailValue.equals(null)){

                    prefs.putString("user_image", BaseActivity.bitmapToString(bitmap));
                    prefs.putString("user_name",nameValue);
                    prefs.putString("mobile_name",mobileValue);
                    prefs.putString("user_email",emailValue);
                    // Any checked state other than the male button, including none, is stored as
                    // "female".
                    if(genderGroup.getCheckedRadioButtonId()==R.id.male){
                        prefs.putString("gender","male");
                    }else {
                        prefs.putString("gender","female");
                    }
                    // Leaves the screen only after a successful save; a missing email keeps the
                    // user here with the field error shown.
                    onBackPressed();
                }else {
                    emailField.setError("Please Enter Email Id");
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 0 and 1 are handled alike; a cancelled pick leaves the current picture unchanged.
        switch (requestCode){
            case 0:
                if(resultCode== RESULT_OK){
                    Uri selectedImage = data.getData();
                    profileImage.setImageURI(selectedImage);
                }
                    break;
            case 1:
                if(resultCode== RESULT_OK){
                    Uri selectedImage = data.getData();
                    profileImage.setImageURI(selectedImage);
                }
                break;

        }
    }
}
