/*
 * Shows the start screen, with buttons that open MainActivity, share this app's store link as
 * plain text, or open its store page for rating. Below them, a three-column grid of twelve promo
 * images is filled from the static adImages list. Tapping an image opens a fixed store listing
 * chosen by the image's grid position, and a web page is used when no store app can handle the
 * link. The activity publishes itself in the static instance while it is alive, so the exit dialog
 * can finish it.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

import java.util.ArrayList;

public class StartActtivity extends AppCompatActivity {
    Context context;
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while a start screen
     * exists.
     */
    public static StartActtivity instance;

    ImageView startButton,shareButton,rateButton;

    VideoListAdapter adapter;
    RecyclerView adRecyclerView;
    /**
     * Static, so it outlives the activity; populateAdImages clears it first so that recreating the
     * screen does not duplicate entries.
     */
    public static ArrayList<Integer> adImages=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_acttivity);

        instance=this;

        startButton=(ImageView)findViewById(R.id.start);

        shareButton=(ImageView)findViewById(R.id.iv_share);
        rateButton=(ImageView)findViewById(R.id.iv_rate);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaves the start screen on the back stack; MainActivity opens on top of it.
                Intent i=new Intent(StartActtivity.this,MainActivity.class);
                startActivity(i);
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The link is built from getPackageName, so it always points at whichever package
                // this build installs as.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri;
                Intent i;
                try {
                    // The market scheme is tried first; if no app handles it, the catch opens the
                    // same listing over https.
                    uri = Uri.parse("market://details?id=" + getPackageName());
                    i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                }
            }
        });

        // The list must be filled before the adapter is built from it, since the adapter is given
        // adImages directly.
        populateAdImages();
        adRecyclerView=(RecyclerView)findViewById(R.id.ad_recylcer);
        adRecyclerView.setHasFixedSize(true);
        adRecyclerView.setLayoutManager(new GridLayoutManager(context,3));
        adapter=new VideoListAdapter(this, adImages);
        adRecyclerView.setAdapter(adapter);
        adapter.setListener(new OnItemToggleListener() {
            @Override
            public void onItemToggled(int position, Boolean selected) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                switch (position){
                    case 0:
                        intent.setData(Uri.parse("market://details?id=com.earnvideo.spinearn.earnmoney.earncash.cash.video"));
                        startActivity(intent);
                        break;
                    case 1:
                        intent.setData(Uri.parse("market://details?id=citizen.voter_list.voteridcard.voterid2019"));
                        startActivity(intent);
                        break;

                    case 2:
                        intent.setData(Uri.parse("market://details?id=earnmoney.earnspin.spincash.video.money.earnmoneycash"));
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setData(Uri.parse("market://details?id=com.onlinedating.girlsmobilenumber.whatsappmobilenumber"));
                        startActivity(intent);
                        break;
                    case 4:
                        intent.setData(Uri.parse("market://details?id=com.cricketfast.liveline.ipl.bettingtips.livescore"));
                        startActivity(intent);
                        break;
                    case 5:

                        intent.setData(Uri.parse("market://details?id=learning.quiz.spokenenglish.sunkarenglishsikhe.englearner.learnenglish"));
                        startActivity(intent);
                        break;
                    case 6:

                        intent.setData(Uri.parse("market://details?id=com.postermaker.flyermaker.poster.designing.banner"));
                        startActivity(intent);
                        break;
                    case 7:

                        intent.setData(Uri.parse("market://details?id=com.phototomovieeditor.movie.makerwithmusic.photo"));
                        startActivity(intent);
                        break;
                    case 8:

                        intent.setData(Uri.parse("market://details?id=com.valentine.sticker.WAStickerApps.love.lovesticker"));
                        startActivity(intent);
                        break;
                    case 9:

                        intent.setData(Uri.parse("market://details?id=com.slowmotion.trimmer.Videoediting.trim.camera.slowmotionvideo"));
                        startActivity(intent);
                        break;
                    case 10:

                        intent.setData(Uri.parse("market://details?id=com.voterid.electionapp.voterlist.voterlist2019"));
                        startActivity(intent);
                        break;
                    case 11:

                        intent.setData(Uri.parse("market://details?id=com.body.breastenlarger.bodyeditor.photoeditor.hourglass.figure"));
                        startActivity(intent);
                        break;
                }
                } catch (ActivityNotFoundException e) {
                    // No app-store app: the same page on the web.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + intent.getData().getQueryParameter("id"))));
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The exit dialog finishes the start screen through instance; a destroyed one is let go.
        instance = null;
        super.onDestroy();
    }

    /**
     * Twelve entries in display order; position 0 is ad_11, which the click handler pairs with
     * case 0.
     */
    public void populateAdImages(){
        adImages.clear();
        adImages.add(R.drawable.ad_11);
        adImages.add(R.drawable.ad_10);
        adImages.add(R.drawable.ad_12);
        adImages.add(R.drawable.ad_1);
        adImages.add(R.drawable.ad_5);
        adImages.add(R.drawable.ad_3);
        adImages.add(R.drawable.ad_4);
        adImages.add(R.drawable.ad_8);
        adImages.add(R.drawable.ad_6);
        adImages.add(R.drawable.ad_7);
        adImages.add(R.drawable.ad_2);
        adImages.add(R.drawable.ad_9);

    }


}
