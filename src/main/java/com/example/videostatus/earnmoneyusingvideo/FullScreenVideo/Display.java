/*
 * Starts playback as soon as the screen is created, taking both the title and the video URI
 * straight from the launching intent's extras.
 */
package com.example.videostatus.earnmoneyusingvideo.FullScreenVideo;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

/**
 * Plays the "Video" URL under its "Title".
 */
public class Display extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("Title"));
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("Video")));
        // VideoView keeps the start request and begins playing once the source is prepared.
        videoView.start();
    }
}
