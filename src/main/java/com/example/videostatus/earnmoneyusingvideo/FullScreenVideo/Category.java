/*
 * Tabbed video browser: a FragmentPagerAdapter builds one fragment per position, KEYS sets the tab
 * count and TITLES the tab labels, and the TabLayout mirrors the pager. The "video_id" extra is
 * looked up in KEYS to choose which tab opens first.
 */
package com.example.videostatus.earnmoneyusingvideo.FullScreenVideo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.fragment.EnglishVideoFragment;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.fragment.FullScreenVideoFragment;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.fragment.GujaratiVideoFragment;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.fragment.LoveVideoFragment;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.fragment.MarathiVideoFragment;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.fragment.NavaratriVideoFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

/**
 * One tab per language list of the backend; opened with a list key as "video_id", it shows that
 * key's tab.
 */
public class Category extends AppCompatActivity {
    /**
     * KEYS and TITLES are read by the same position, so both arrays must keep the same length and
     * order; getCount uses KEYS.length.
     */
    static final String[] KEYS = {"english", "gujarati", "marathi", "hindis", "punjabi", "bhojpuri"};
    static final String[] TITLES = {"English", "Gujarati", "Marathi", "Hindi", "Punjabi", "Bhojpuri"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 4 each get their own fragment; position 5 and any higher position
                // fall through to FullScreenVideoFragment.
                switch (position) {
                    case 0: return new EnglishVideoFragment();
                    case 1: return new GujaratiVideoFragment();
                    case 2: return new MarathiVideoFragment();
                    case 3: return new LoveVideoFragment();
                    case 4: return new NavaratriVideoFragment();
                    default: return new FullScreenVideoFragment();
                }
            }

            @Override
            public int getCount() {
                return KEYS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
        // indexOf gives -1 for a missing, null or unknown key, while "marathi" gives 2.
        int tab = Arrays.asList(KEYS).indexOf(getIntent().getStringExtra("video_id"));
        // Clamping -1 to 0 opens the first tab instead of asking the pager for an invalid page.
        pager.setCurrentItem(Math.max(tab, 0));
    }
}
