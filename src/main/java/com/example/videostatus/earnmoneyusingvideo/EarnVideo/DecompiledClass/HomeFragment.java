package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.Category;

/**
 * Home screen showing the coin total and opening each feature either from the menu adapter or from
 * the layout tiles.
 */
public class HomeFragment extends androidx.e.a.d implements View.OnClickListener {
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
    CoinStore coinStore;
    ImageTextAdapter menuAdapter;

    /**
     * Entries are matched to menuTitles by index, and the index is the position switched on in
     * onItemToggled, so all three must keep the same order.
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

    public static androidx.e.a.d newInstance() {
        HomeFragment homeFragment = new HomeFragment();
        return homeFragment;
    }

    @Override
    public void u() {
        if (coinStore != null && coinsText != null)
            coinsText.setText(String.valueOf(coinStore.getInt("reward_coins", 0)));
        super.u();
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        coinStore = new CoinStore(l());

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


        menuAdapter = new ImageTextAdapter(l(), menuIcons, menuTitles);
        menuAdapter.setListener(new OnItemToggleListener() {
            @Override
            public void onItemToggled(int position, Boolean isChecked) {
                // Positions 0 and 1 open their screens without a connection check; every other
                // position shows a toast when offline.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(HomeFragment.this.l(), Category.class);
                        a(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(HomeFragment.this.l(), VideoStatus.class);
                        a(intent1);

                        break;
                    case 2:
                        if (NetworkUtils.isConnected()) {
                            Intent intent3 = new Intent(HomeFragment.this.l(), DailytAttandance.class);
                            HomeFragment.this.a(intent3);
                        } else {
                            Toast.makeText(HomeFragment.this.l(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3:
                        if (NetworkUtils.isConnected()) {
                            Intent intent2 = new Intent(HomeFragment.this.l(), Spin_And_Win.class);
                            HomeFragment.this.a(intent2);

                        } else {
                            Toast.makeText(HomeFragment.this.l(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:
                        if (NetworkUtils.isConnected()) {
                            Intent intent5 = new Intent(HomeFragment.this.l(), Invite_User.class);
                            HomeFragment.this.a(intent5);
                        } else {
                            Toast.makeText(HomeFragment.this.l(), "Please check your internet connection", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    case 5:
                        if (NetworkUtils.isConnected()) {
                            Intent intent6 = new Intent(HomeFragment.this.l(), Rate_App.class);
                            HomeFragment.this.a(intent6);
                        } else {
                            Toast.makeText(HomeFragment.this.l(), "Please check your internet connection", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    case 6:
                        if (NetworkUtils.isConnected()) {
                            Intent intent7 = new Intent(HomeFragment.this.l(), Redeem_Activity.class);
                            HomeFragment.this.a(intent7);
                        } else {
                            Toast.makeText(HomeFragment.this.l(), "Please check your internet connection", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    case 7:
                        if (NetworkUtils.isConnected()) {
                            Intent intent8 = new Intent(HomeFragment.this.l(), User_Detail.class);
                            HomeFragment.this.a(intent8);
                        } else {
                            Toast.makeText(HomeFragment.this.l(), "Please check your internet connection", Toast.LENGTH_SHORT).show();

                        }
                        break;
                }
            }
        });
        accountLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        watchVideoLayout.setOnClickListener(this);
        watchVideo1Layout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        spinLayout.setOnClickListener(this);
        redeemLayout.setOnClickListener(this);
        dailyCheckLayout.setOnClickListener(this);
        coinsText.setText(String.valueOf(coinStore.getInt("reward_coins", 0)));
        return view;
    }

    @Override
    public void onClick(View view) {
        // Every tile first needs a connection; the per-case checks below repeat it, so
        // daily_check, rate_us, redeem_money, invite_earn and account rely on this outer check
        // alone.
        if (NetworkUtils.isConnected()) {

            switch (view.getId()) {
                case R.id.watch_video1: {
                    if (NetworkUtils.isConnected()) {
                        Intent intent = new Intent(l(), Category.class);
                        a(intent);
                    } else {
                        Toast.makeText(this.l(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
                // The break sits outside the braced block, yet still ends this case.
                break;
                case R.id.watch_video: {
                    if (NetworkUtils.isConnected()) {
                        Intent intent3 = new Intent(l(), VideoStatus.class);
                        // watch_video marks the screen as not the download view with false, while
                        // daily_check passes true.
                        intent3.putExtra("is_download_fragment", false);
                        this.a(intent3);
                    } else {
                        Toast.makeText(l(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

                case R.id.daily_check:
                    Intent intentdaily = new Intent(l(), DailytAttandance.class);
                    intentdaily.putExtra("is_download_fragment", true);
                    this.a(intentdaily);
                    break;
                case R.id.spin_circle:
                    if (NetworkUtils.isConnected()) {
                        Intent SpinandWin = new Intent(l(), Spin_And_Win.class);
                        this.a(SpinandWin);
                    } else {
                        Toast.makeText(l(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.rate_us:
                    openRateApp();
                    break;
                case R.id.redeem_money:
                    openRedeem();
                    break;
                case R.id.invite_earn:
                    Intent InviteEarn = new Intent(l(), Invite_User.class);
                    this.a(InviteEarn);
                    break;
                case R.id.account:
                    openAccount();
                    break;
                default:
                    break;
            }
        } else {
            // This message differs from the per-item toasts and is shown for any tile tapped while
            // offline.
            Toast.makeText(l(), "Please connect internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void openAccount() {
        Intent myIntent = new Intent(l(), User_Detail.class);
        this.a(myIntent);
    }

    private void openRateApp() {
        Intent intent = new Intent(l(), Rate_App.class);
        a(intent);
    }

    private void openRedeem() {
        Intent intentRedeem = new Intent(l(), Redeem_Activity.class);
        a(intentRedeem);
    }

}
