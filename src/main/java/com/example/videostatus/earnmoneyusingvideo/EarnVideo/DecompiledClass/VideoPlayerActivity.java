/*
 * Player screen for one VideoModel: onCreate shows its title and streams its path in a VideoView.
 * The save button runs a SaveTask that downloads the same URL off the main thread, then records a
 * copy of the model whose path is the local file.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Plays the VideoModel passed as "video_id"; Save downloads it into the video folder and lists it
 * among the saved videos.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    VideoModel video;
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);
        // Reads back the Serializable extra sent by VideoGridAdapter; without that extra this is
        // null and the next line throws.
        video = (VideoModel) getIntent().getSerializableExtra("video_id");
        ((TextView) findViewById(R.id.tvTitle)).setText(video.getTitle());
        videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(video.getVideoPath()));
        videoView.start();
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SaveTask().execute();
            }
        });
    }

    class SaveTask extends AsyncTask<Void, Void, File> {
        @Override
        protected File doInBackground(Void... params) {
            String path = video.getVideoPath();
            File file = FileUtils.getFileByName(path.substring(path.lastIndexOf('/') + 1));
            try (InputStream in = new URL(path).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies 8 KB at a time until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return file;
            } catch (Exception e) {
                // Removes the partly written file; null tells onPostExecute to show the failure
                // toast.
                file.delete();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            if (file == null) {
                Toast.makeText(VideoPlayerActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            // Runs on the main thread; the copy keeps id, title and thumbnail but holds the
            // absolute local path instead of the URL.
            VideoModel saved = new VideoModel.VideoModelBuilder()
                    .withVideoId(video.getVideoId())
                    .withTitle(video.getTitle())
                    .withThumbImage(video.getThumbImage())
                    .withVideoPath(file.getAbsolutePath())
                    .build();
            new VideoDatabaseHelper(VideoPlayerActivity.this).insertVideo(saved);
            Toast.makeText(VideoPlayerActivity.this, "Video saved", Toast.LENGTH_SHORT).show();
        }
    }
}
