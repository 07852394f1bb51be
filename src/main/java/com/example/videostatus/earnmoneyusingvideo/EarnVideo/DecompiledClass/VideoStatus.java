/*
 * Runs a full-screen screen with three tabs (Categories, Latest, Saved), shown in a ViewPager that
 * is linked to a TabLayout. The "is_download_fragment" intent extra decides whether it opens on
 * Saved or on Categories. Back and the home button return to Categories from any other tab and
 * leave the screen only from Categories. The latest instance and the open-on-Saved flag are kept
 * in public static fields.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

//implements functionality for view pager
public class VideoStatus extends AppCompatActivity implements ViewPager.OnPageChangeListener
{
    /**
     * Fragments and titles are held in two parallel lists that addFragment keeps the same length,
     * so one position indexes both.
     */
    class StatusPagerAdapter extends FragmentPagerAdapter
    {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public StatusPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // All fragments are created up front in setupViewPager; this only looks them up by
            // position.
            return fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title)
        {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The home button behaves like back, so it also returns to Categories first.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        //set flags to make activity full screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.aah);

        //define prefs
        this.prefs = new AppPrefs(this);

        //get intent
        Intent intent = this.getIntent();

        //fetch download status
        openDownloads = intent.getBooleanExtra("is_download_fragment", false);

        // Static reference to the most recently created instance, replaced on every onCreate and
        // cleared in onDestroy.
        this.instance = this;
        //setup viewPager
        this.setupViewPager();
    }

    @Override
    protected void onDestroy()
    {
        // Let go of the destroyed instance.
        instance = null;
        super.onDestroy();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    private void setupViewPager()
    {
        this.viewPager = this.findViewById(R.id.pager);
        this.pagerAdapter = new StatusPagerAdapter(getSupportFragmentManager());
        // The order of these calls fixes the positions 0, 1 and 2, which both the
        // setCurrentItem(2) below and onBackPressed rely on.
        this.pagerAdapter.addFragment(CategoryFragment.newInstance(0), "Categories");
        this.pagerAdapter.addFragment(FullScreenVideoFragment.newInstance(1), "Latest");
        this.pagerAdapter.addFragment(VideoListFragment.newInstance(2), "Saved");
        this.viewPager.setAdapter(this.pagerAdapter);

        this.viewPager.setOffscreenPageLimit(0);
        // The activity registers itself as the listener, and its three page callbacks do nothing.
        this.viewPager.setOnPageChangeListener(this);

        this.tabLayout = findViewById(R.id.tabs);
        // Tab labels come from the adapter's getPageTitle.
        this.tabLayout.setupWithViewPager(this.viewPager);

        // With the extra set to true, the pager opens on position 2, "Saved".
        if (openDownloads)
            this.viewPager.setCurrentItem(2);
        else
            this.viewPager.setCurrentItem(0);
    }

    @Override public void onBackPressed()
    {
        // For example, back on Saved moves to Categories, and a second back then leaves through
        // super.
        if (this.viewPager.getCurrentItem() == 0)
        {
            super.onBackPressed();
        }
        else
        {
            this.viewPager.setCurrentItem(0);
        }
    }

    @Override public void onPageSelected(int position)
    {}

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {}

    @Override public void onPageScrollStateChanged(int state)
    {}

    public static VideoStatus instance;
    public static int defaultTab = 1;
    public static Boolean openDownloads = false;
    ViewPager viewPager;
    StatusPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    //define preferences
    AppPrefs prefs;
}
