/*
 * Runs the home screen: a full-screen layout with a toolbar, a start-side navigation drawer, a
 * content fragment container, a banner ad and an optional splash ad. onCreate creates the shared
 * AdManager, finds the views, loads the paid-user list from an asset, shows the home fragment and
 * then the drawer menu fragment. navigateTo maps drawer positions to fragments or other
 * activities. Each resume starts a timer that every ten seconds writes a random payedUsers entry
 * into the broadcast text, switching to the UI thread to do so. Back closes the drawer first, and
 * otherwise opens an exit dialog with a grid of app-store links.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.Category;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.data.NetworkChecker;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity
    extends BaseActivity
    implements View.OnClickListener
{

  /**
   * Grid inside the exit dialog; it is rebuilt each time the dialog opens.
   */
  RecyclerView exitRecycler;
  /**
   * Static so other screens can reuse it; those screens create one themselves while it is still
   * null.
   */
  public static AdManager adManager;
  VideoListAdapter rewardAdapter;
  Context context;
  ImageView navigationIcon;
  CircleImageView userImage;
  LottieAnimationView rateAppView;
  Toolbar toolbar;
  AppPrefs prefs;
  TextView broadcastText;
  /**
   * Runs the broadcast task; it is replaced on every resume and cancelled in onDestroy.
   */
  Timer timer;
  private DrawerLayout drawerLayout;
  /**
   * Filled once in onCreate from the asset file and read from the timer's background thread.
   */
  public ArrayList<AppConfig> payedUsers = new ArrayList<AppConfig>();
  TimerTask timerTask;

  /**
   * Cancelling the timer here stops its thread from posting text to this activity's views after
   * the activity is gone.
   */
  public void onDestroy() {
    if(timer != null) {
      timer.cancel();
      timer = null;
    }
    super.onDestroy();
  }

  /**
   * Back first closes an open drawer; only when the drawer is closed does it show the exit dialog
   * instead of leaving.
   */
  public void onBackPressed() {
    if(this.drawerLayout.isDrawerOpen(GravityCompat.START))
      this.drawerLayout.closeDrawer(GravityCompat.START);
    else
      showExitDialog();
  }

  /**
   * Builds a new dialog on every call, so its listeners and adapter belong to that dialog only.
   */
  private void showExitDialog() {
    Dialog dialog = new Dialog(this, R.style.creativeDialogTheme);
    dialog.setContentView(R.layout.exit_app_dialog);
    dialog.setCancelable(true);
    TextView title = (TextView)dialog.findViewById(R.id.txtTitle);
    TextView hint = (TextView)dialog.findViewById(R.id.exithint1);
    title.setTypeface(typeface);
    hint.setTypeface(typeface);
    ((ImageView) dialog.findViewById(R.id.btnexitapp)).setOnClickListener(new View.OnClickListener() {
      public void onClick(View clickedView) {
        // Finishing the earlier screen too means it is not left behind once this one closes.
        if (StartActtivity.instance != null)
          StartActtivity.instance.finish();
        MainActivity.this.finish();
        dialog.dismiss();
      }
    });

    ((ImageView)dialog.findViewById(R.id.btncancelexit)).setOnClickListener(new View.OnClickListener() {
      public void onClick(View clickedView) {
        dialog.dismiss();
      }
    });
    dialog.show();

    // The grid has three columns and is filled from StartActtivity.adImages.
    exitRecycler = (RecyclerView) dialog.findViewById(R.id.exit_recycler);
    exitRecycler.setHasFixedSize(true);
    int noOfColoumn= 3;
    exitRecycler.setLayoutManager(new GridLayoutManager(context,noOfColoumn));
    rewardAdapter = new VideoListAdapter(MainActivity.this, StartActtivity.adImages);
    exitRecycler.setAdapter(rewardAdapter);

    // Tapping cell n opens the store page of the n-th listed app; positions above 11 do nothing,
    // and isSelected is not read.
    rewardAdapter.setListener(new OnItemToggleListener() {

      @Override
      public void onItemToggled(int position, Boolean isSelected) {
        // One intent is shared by all the cases, and only its data differs.
        Intent i = new Intent(Intent.ACTION_VIEW);
        // If no app handles market: links, the catch block takes the id query parameter from the
        // URI already set on i, so the web page matches the chosen cell.
        try {
        switch (position) {

          case 0:
            i.setData(Uri.parse("market://details?id=com.earnvideo.spinearn.earnmoney.earncash.cash.video"));
            startActivity(i);
            break;

          case 1:
            i.setData(Uri.parse("market://details?id=citizen.voter_list.voteridcard.voterid2019"));
            startActivity(i);
            break;

          case 2:
            i.setData(Uri.parse("market://details?id=earnmoney.earnspin.spincash.video.money.earnmoneycash"));
            startActivity(i);
            break;

          case 3:
            i.setData(Uri.parse("market://details?id=com.onlinedating.girlsmobilenumber.whatsappmobilenumber"));
            startActivity(i);
            break;


          case 4:
            i.setData(Uri.parse("market://details?id=com.cricketfast.liveline.ipl.bettingtips.livescore"));
            startActivity(i);
            break;

          case 5:
            i.setData(Uri.parse("market://details?id=learning.quiz.spokenenglish.sunkarenglishsikhe.englearner.learnenglish"));
            startActivity(i);
            break;

          case 6:
            i.setData(Uri.parse("market://details?id=com.postermaker.flyermaker.poster.designing.banner"));
            startActivity(i);
            break;

          case 7:
            i.setData(Uri.parse("market://details?id=com.phototomovieeditor.movie.makerwithmusic.photo"));
            startActivity(i);
            break;

          case 8:
            i.setData(Uri.parse("market://details?id=com.valentine.sticker.WAStickerApps.love.lovesticker"));
            startActivity(i);
            break;

          case 9:
            i.setData(Uri.parse("market://details?id=com.slowmotion.trimmer.Videoediting.trim.camera.slowmotionvideo"));
            startActivity(i);
            break;

          case 10:
            i.setData(Uri.parse("market://details?id=com.voterid.electionapp.voterlist.voterlist2019"));
            startActivity(i);
            break;

          case 11:
            i.setData(Uri.parse("market://details?id=com.body.breastenlarger.bodyeditor.photoeditor.hourglass.figure"));
            startActivity(i);
            break;

          default:
            break;
        }
        } catch (ActivityNotFoundException e) {
          // No app-store app: the same page on the web.
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + i.getData().getQueryParameter("id"))));
        }
      }
    });
  }


  /**
   * Restores the avatar from the string stored under user_image, then restarts the broadcast
   * timer.
   */
  protected void onResume() {
    if (userImage != null && prefs != null)
      if (!prefs.getString("user_image").equals("") && !prefs.getString("user_image").equals(null))
        userImage.setImageBitmap(stringToBitmap(prefs.getString("user_image")));

    // Timer.schedule throws IllegalStateException for a cancelled timer or task; here it is caught
    // and only logged.
    try {
      // One broadcast timer at a time: the one from an earlier resume stops here.
      if (timer != null)
        timer.cancel();
      timer = new Timer();
      timerTask = new TimerTask() {
        @Override
        public void run() {
          int min = 0;
          // The index lies in 0..size-1: with 20 users max is 19, and nextInt(20) + 0 gives 0 to
          // 19.
          int max = payedUsers.size() - 1;
          Random rand = new Random();

          final int finalGeneratedNo = rand.nextInt((max - min) + 1) + min;

          if(broadcastText != null && payedUsers != null) {
            String text = payedUsers.get(finalGeneratedNo).getName() + " won " + payedUsers.get(finalGeneratedNo).getAmount() + " today";
            // run executes on the timer's own thread, so the text change is handed to the UI
            // thread.
            showBroadcastText(text);
          }
        }
      };
      // The first message appears after 5 seconds, then another every 10 seconds.
      timer.schedule(timerTask, 5000, 10000);
    } catch (IllegalStateException e){
      Log.i("Damn","resume error");
    }

    super.onResume();
  }

  public void onCreate(Bundle savedInstanceState) {
    // The window flags are set before the content view is inflated.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.navigationview);

    prefs = new AppPrefs(this);

    // Each creation of this screen makes a new shared AdManager, initialises it and starts loading
    // before a banner goes into ad_view.
    adManager = new AdManager(this);
    adManager.initialize();
    adManager.loadAds();
    LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_view);
    if(adManager != null)
      adManager.showBanner(this, adContainer);
    else {
      adManager = new AdManager(this);
      adManager.initialize();
      adManager.loadAds();
      adManager.showBanner(this, adContainer);
    }

    // A splash ad shows only when the starting intent carries splash_ad set to true, and automatic
    // interstitials are turned off in that case.
    Boolean showSplash = Boolean.valueOf(getIntent().getBooleanExtra("splash_ad", false));
    if(showSplash){
      StartAppAd.disableAutoInterstitial();
      SplashConfig splashConfig = new SplashConfig().setTheme(SplashConfig.Theme.OCEAN)
          .setAppName(getResources().getString(R.string.app_name))
          .setLogo(R.drawable.logo)
          .setOrientation(SplashConfig.Orientation.PORTRAIT);

      StartAppAd.showSplash(this, savedInstanceState,
          splashConfig);
    }

    navigationIcon = (ImageView) findViewById(R.id.toolbar_ivNavigation);
    navigationIcon.setOnClickListener(new View.OnClickListener() {
      public void onClick(View clickedView) {
        drawerLayout.openDrawer(GravityCompat.START);
      }
    });

    rateAppView = (LottieAnimationView) findViewById(R.id.rate_app);
    // drawerLayout must be found before navigateTo(0) below, which closes the drawer.
    drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    broadcastText = (TextView) findViewById(R.id.broad_cast_txt);
    userImage = (CircleImageView) findViewById(R.id.user_image);
    navigationIcon = (ImageView) findViewById(R.id.toolbar_ivNavigation);

    rateAppView.setOnClickListener(this);

    setSupportActionBar(this.toolbar);

    // The list is loaded once here; onResume runs after onCreate, so the first timer already sees
    // it filled.
    loadPayedUsers();

    navigateTo(0);

    setupNavigationFragment();
  }


  /**
   * Replaces whatever is in the menu container with a fresh NavigationDrawerFragment tagged
   * Navigation.
   */
  public void setupNavigationFragment() {
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.flContainerNavigationMenu, NavigationDrawerFragment.newInstance(), "Navigation")
        .commit();
  }

  /**
   * Position 0 shows home, 1 user details, 2 the video list with is_download_fragment false, 3
   * categories, 4 invite, 5 redeem; any other value does nothing. Positions 2 and 3 need a network
   * connection, and without one a toast shows and the drawer stays open.
   */
  public void navigateTo(int position) {

    switch (position) {
      case 0:
        showFragment(HomeFragment.newInstance(), "Home");
        drawerLayout.closeDrawer(GravityCompat.START);
        break;
      case 1:
        openUserDetail();
        drawerLayout.closeDrawer(GravityCompat.START);
        break;
      case 2:
        if(new NetworkChecker(this).isOnline()) {
          Intent show_all = new Intent(this, VideoStatus.class);
          show_all.putExtra("is_download_fragment", false);
          startActivity(show_all);
          drawerLayout.closeDrawer(GravityCompat.START);
          break;
        }else {
          Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
          break;
        }
      case 3:
        if(new NetworkChecker(this).isOnline()) {
          startActivity(new Intent(this, Category.class));
          drawerLayout.closeDrawer(GravityCompat.START);
          break;
        } else {
          Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
          break;
        }
      case 4:
        startActivity(new Intent(MainActivity.this, Invite_User.class));
        drawerLayout.closeDrawer(GravityCompat.START);
        break;
      case 5:
        openRedeemActivity();
        drawerLayout.closeDrawer(GravityCompat.START);
        break;
      default:
        break;
    }
  }


  /**
   * replace without a back-stack entry swaps the content, so Back does not return to the previous
   * fragment.
   */
  public void showFragment(Fragment fragment, String tag) {
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.flContainerFragment, fragment, tag)
        .commit();
    closeDrawer();
  }

  public void closeDrawer() {
    if (this.drawerLayout.isDrawerOpen(Gravity.RIGHT))
      this.drawerLayout.closeDrawer(Gravity.RIGHT);
  }

  
  /**
   * Only the rate_app view is handled. is_app_rated is set before the store opens, so the coin
   * reward is granted at most once for the stored prefs.
   */
  public void onClick(View v) {

    if (v.getId() == R.id.rate_app) {

      if (prefs.getInt("is_app_rated", 0) != 1) {
        prefs.putInt("is_app_rated", 1);

        // NO_HISTORY together with NEW_DOCUMENT and MULTIPLE_TASK opens the store page in its own
        // task, which does not stay in history once left.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
          startActivity(i);
        } catch (ActivityNotFoundException e) {
          startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        // 15 seconds later 500 coins are added on the main thread whether or not the user rated: a
        // stored 1200 becomes 1700.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            int previous_coin = prefs.getInt("reward_coins", 0);
            previous_coin = previous_coin + 500;
            prefs.putInt("reward_coins", previous_coin);
            Toast.makeText(MainActivity.this, "You get 500 coins.", Toast.LENGTH_SHORT).show();
          }
        }, 15000);


      } else {
        Toast.makeText(this, "You have already rated the app", Toast.LENGTH_SHORT).show();
      }
    }
  }


  private void openUserDetail() {
    Intent intent = new Intent(MainActivity.this, User_Detail.class);
    startActivity(intent);
  }

  private void openRedeemActivity() {
    Intent i = new Intent(this, Redeem_Activity.class);
    startActivity(i);
  }

  private void showBroadcastText(final String text) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        broadcastText.setText(text);
      }
    });
  }

  /**
   * Each entry in payed_user must have name, mobile_number, amount, user_image and transaction_id
   * as strings. A JSONException ends the loop, and entries added before it are kept.
   */
  private void loadPayedUsers() {
    try {
      JSONObject obj = new JSONObject(loadPaidUsersJson());
      JSONArray payedUserArray = obj.getJSONArray("payed_user");
      for (int i = 0; i < payedUserArray.length(); i++) {
        AppConfig config = new AppConfig();
        JSONObject payedUserObj = payedUserArray.getJSONObject(i);
        config.setName(payedUserObj.getString("name"));
        config.setMobileNumber(payedUserObj.getString("mobile_number"));
        config.setAmount(payedUserObj.getString("amount"));
        config.setUserImage(payedUserObj.getString("user_image"));
        config.setTransactionId(payedUserObj.getString("transaction_id"));

        payedUsers.add(config);
        // The list is reshuffled after every add, so the final order is random.
        Collections.shuffle(payedUsers);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the whole paid_user.json asset as a UTF-8 string, or null when opening or reading it
   * throws IOException.
   */
  public String loadPaidUsersJson() {
    String json = null;
    try {
      InputStream is = getAssets().open("paid_user.json");

      // The buffer is sized from available() and filled by a single read call.
      int size = is.available();

      byte[] buffer = new byte[size];

      is.read(buffer);

      is.close();

      json = new String(buffer, "UTF-8");
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
    return json;
  }

}
