package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the app's screens: the shared font, the profile photo kept as a string, and the
 * once-a-day check.
 */
public class BaseActivity extends AppCompatActivity {
    Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null until onCreate has run, so subclasses can use it only after calling super.onCreate.
        typeface = Typeface.createFromAsset(getAssets(), "Cabin.ttf");
    }

    /**
     * Reverses bitmapToString; decodeByteArray gives null when the decoded bytes are not an image.
     */
    public Bitmap stringToBitmap(String encoded) {
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored and a round trip keeps every pixel.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * True when today is already stored under key; otherwise stores today and answers false.
     */
    public boolean isDateSaved(String key) {
        AppPrefs prefs = new AppPrefs(this);
        // Locale.US keeps the digits and form fixed so stored days compare as plain text; the day
        // follows the device's time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Compared as text, so changing the pattern makes every stored day read as a different day
        // once.
        if (today.equals(prefs.getString(key))) {
            return true;
        }
        prefs.putString(key, today);
        return false;
    }
}
