/*
 * Shows the home screen: a coin balance read from AppPrefs under "reward_coins", a RecyclerView
 * menu built from two arrays that run in parallel, and a set of fixed layouts. Taps on menu rows
 * arrive through the adapter's toggle listener, and taps on the layouts arrive through onClick.
 * Both paths turn the tap into an Intent for one activity, most of them only after NetworkChecker
 * reports the device online. onCreateView must run first, because it creates coinStore and binds
 * every view that onResume and onClick use. The balance is read again on each resume, so totals
 * changed in the launched activities appear on return.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.Category;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.data.NetworkChecker;

public class HomeFragment extends Fragment implements View.OnClickListener {
    LinearLayout inviteLayout;
    LinearLayout accountLayout;
    LinearLayout spinLayout;
    LinearLayout redeemLayout;
    LinearLayout dailyCheckLayout;
    LinearLayout rateUsLayout;
    LinearLayout watchVideoLayout;
    LinearLayout watchVideo1Layout;
    LinearLayout adContainer;
    TextView coinsText;
    /**
     * Created in onCreateView and null before then, which is why onResume checks it before
     * reading.
     */
    AppPrefs coinStore;
    ImageTextAdapter menuAdapter;

    /**
     * Entry i here and entry i in menuTitles together make menu row i. The listener's switch maps
     * the same index to an activity, so both arrays and the switch cases must keep the same order
     * and the same length of eight.
     */
    Integer[] menuIcons = new Integer[]{
            R.drawable.ic_watch_video,
            R.drawable.ic_watch_video1,
            R.drawable.ic_daily_check,
            R.drawable.ic_spin_home,
            R.drawable.ic_refer_friend,
            R.drawable.ic_rate_home,
            R.drawable.ic_wallet_home,
            R.drawable.ic_my_account
    };

    /**
     * Holds string resource ids, not text, paired by index with menuIcons.
     */
    int[] menuTitles = new int[]{
            R.string.title1,
            R.string.title2,
            R.string.title3,
            R.string.title4,
            R.string.title5,
            R.string.title6,
            R.string.title7,
            R.string.title8
    };

    /**
     * Takes no arguments and sets no Bundle, so every instance starts the same way.
     */
    public static Fragment newInstance() {
        HomeFragment homeFragment = new HomeFragment();
        return homeFragment;
    }

    @Override
    public void onResume() {
        // Both fields are set in onCreateView, so the check skips the refresh if no view was
        // created. When the key is absent the balance reads 0.
        if (coinStore != null && coinsText != null)
            coinsText.setText(String.valueOf(coinStore.getInt("reward_coins", 0)));
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false; the fragment returns the view and the container
        // attaches it.
        View view = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        coinStore = new AppPrefs(getContext());

        adContainer = view.findViewById(R.id.ad_view);

        coinsText = view.findViewById(R.id.coins);

        redeemLayout = view.findViewById(R.id.redeem_money);
        spinLayout = view.findViewById(R.id.spin_circle);
        inviteLayout = view.findViewById(R.id.invite_earn);
        accountLayout = view.findViewById(R.id.account);
        watchVideo1Layout = view.findViewById(R.id.watch_video1);
        watchVideoLayout = view.findViewById(R.id.watch_video);
        dailyCheckLayout = view.findViewById(R.id.daily_check);
        rateUsLayout = view.findViewById(R.id.rate_us);


        // The adapter gets both arrays, and rows come from them in index order.
        menuAdapter = new ImageTextAdapter(getContext(), menuIcons, menuTitles);
        ((RecyclerView) view.findViewById(R.id.menu_list)).setAdapter(menuAdapter);
        // The position is the index into the two arrays; isChecked plays no part in the choice.
        menuAdapter.setListener(new OnItemToggleListener() {
            @Override
            public void onItemToggled(int position, Boolean isChecked) {
                // Positions 0 and 1 open the video screens without a network check. Positions 2
                // through 7 first ask NetworkChecker and show a toast instead when it reports
                // offline. Any position outside 0 to 7 does nothing.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(HomeFragment.this.getContext(), Category.class);
                        startActivity(intent);
                        break;
                    case 1:
                        // Starts VideoStatus with no extras, unlike the layout path, which passes
                        // is_download_fragment as false.
                        Intent intent1 = new Intent(HomeFragment.this.getContext(), VideoStatus.class);
                        startActivity(intent1);

                        break;
                    case 2:
                        if (new NetworkChecker(getContext()).isOnline()) {
                            // This menu path starts DailytAttandance without the
                            // is_download_fragment extra that the daily-check layout adds.
                            Intent intent3 = new Intent(HomeFragment.this.getContext(), DailytAttandance.class);
                            HomeFragment.this.startActivity(intent3);
                        } else {
                            Toast.makeText(HomeFragment.this.getContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3:
                        if (new NetworkChecker(getContext()).isOnline()) {
                            Intent intent2 = new Intent(HomeFragment.this.getContext(), Spin_And_Win.class);
                            HomeFragment.this.startActivity(intent2);

                        } else {
                            Toast.makeText(HomeFragment.this.getContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:
                        if (new NetworkChecker(getContext()).isOnline()) {
                            Intent intent5 = new Intent(HomeFragment.this.getContext(), Invite_User.class);
                            HomeFragment.this.startActivity(intent5);
                        } else {
                            Toast.makeText(HomeFragment.this.getContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    case 5:
                        if (new NetworkChecker(getContext()).isOnline()) {
                            Intent intent6 = new Intent(HomeFragment.this.getContext(), Rate_App.class);
                            HomeFragment.this.startActivity(intent6);
                        } else {
                            Toast.makeText(HomeFragment.this.getContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    case 6:
                        if (new NetworkChecker(getContext()).isOnline()) {
                            Intent intent7 = new Intent(HomeFragment.this.getContext(), Redeem_Activity.class);
                            HomeFragment.this.startActivity(intent7);
                        } else {
                            Toast.makeText(HomeFragment.this.getContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    case 7:
                        if (new NetworkChecker(getContext()).isOnline()) {
                            Intent intent8 = new Intent(HomeFragment.this.getContext(), User_Detail.class);
                            HomeFragment.this.startActivity(intent8);
                        } else {
                            Toast.makeText(HomeFragment.this.getContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();

                        }
                        break;
                }
            }
        });
        // All eight layouts share one onClick, which tells them apart by view id.
        accountLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        watchVideoLayout.setOnClickListener(this);
        watchVideo1Layout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        spinLayout.setOnClickListener(this);
        redeemLayout.setOnClickListener(this);
        dailyCheckLayout.setOnClickListener(this);
        // Shows the stored balance as soon as the view is built; onResume updates it later.
        coinsText.setText(String.valueOf(coinStore.getInt("reward_coins", 0)));
        return view;
    }

    @Override
    public void onClick(View view) {
        // This outer check gates every layout below: when offline, no branch runs and a single
        // "Please connect internet" toast is shown.
        if (new NetworkChecker(getContext()).isOnline()) {

            switch (view.getId()) {
                case R.id.watch_video1: {
                    if (new NetworkChecker(getContext()).isOnline()) {
                        Intent intent = new Intent(getContext(), Category.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this.getContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                case R.id.watch_video: {
                    if (new NetworkChecker(getContext()).isOnline()) {
                        Intent intent3 = new Intent(getContext(), VideoStatus.class);
                        // Passes is_download_fragment as false, while the daily-check branch
                        // passes true to its activity.
                        intent3.putExtra("is_download_fragment", false);
                        this.startActivity(intent3);
                    } else {
                        Toast.makeText(getContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

                case R.id.daily_check:
                    Intent intentdaily = new Intent(getContext(), DailytAttandance.class);
                    // Sets is_download_fragment to true, unlike the watch_video branch, which sets
                    // it to false.
                    intentdaily.putExtra("is_download_fragment", true);
                    this.startActivity(intentdaily);
                    break;
                case R.id.spin_circle:
                    if (new NetworkChecker(getContext()).isOnline()) {
                        Intent SpinandWin = new Intent(getContext(), Spin_And_Win.class);
                        this.startActivity(SpinandWin);
                    } else {
                        Toast.makeText(getContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.rate_us:
                    openRateApp();
                    break;
                case R.id.redeem_money:
                    openRedeem();
                    break;
                case R.id.invite_earn:
                    Intent InviteEarn = new Intent(getContext(), Invite_User.class);
                    this.startActivity(InviteEarn);
                    break;
                case R.id.account:
                    openAccount();
                    break;
                // Any other view id is ignored, so a view registered later without its own case
                // does nothing.
                default:
                    break;
            }
        } else {
            Toast.makeText(getContext(), "Please connect internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This helper and the two below are reached only from onClick; the menu listener builds its
     * own Intents for the same activities.
     */
    private void openAccount() {
        Intent myIntent = new Intent(getContext(), User_Detail.class);
        this.startActivity(myIntent);
    }

    private void openRateApp() {
        Intent intent = new Intent(getContext(), Rate_App.class);
        startActivity(intent);
    }

    private void openRedeem() {
        Intent intentRedeem = new Intent(getContext(), Redeem_Activity.class);
        startActivity(intentRedeem);
    }

}
