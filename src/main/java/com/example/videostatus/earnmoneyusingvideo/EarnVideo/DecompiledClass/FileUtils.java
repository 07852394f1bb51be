package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.data.VideoItem;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the backend's video entries ("images" is the thumbnail, "title", "video" the video URL)
 * and finds and shares the videos saved in the app's video folder.
 */
public class FileUtils {

    /**
     * Id and path both take the "video" URL; an entry lacking any of the three keys throws
     * JSONException and no list is returned.
     */
    public static ArrayList<VideoModel> parseVideos(JSONArray entries) throws JSONException {
        ArrayList<VideoModel> videos = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            videos.add(new VideoModel.VideoModelBuilder()
                    .withVideoId(entry.getString("video"))
                    .withTitle(entry.getString("title"))
                    .withThumbImage(entry.getString("images"))
                    .withVideoPath(entry.getString("video"))
                    .build());
        }
        return videos;
    }

    /**
     * The same entries without an id; the whole parse fails on the first entry lacking title,
     * images or video.
     */
    public static ArrayList<VideoItem> parseVideoItems(JSONArray entries) throws JSONException {
        ArrayList<VideoItem> videos = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            videos.add(new VideoItem.Builder()
                    .title(entry.getString("title"))
                    .thumbnail(entry.getString("images"))
                    .videoUrl(entry.getString("video"))
                    .build());
        }
        return videos;
    }

    /** The folder the player saves videos into. */
    public static File getVideoFolder() {
        // Inside internal storage, so no storage permission is needed; mkdirs runs on every call
        // and its false for an existing folder is ignored.
        File folder = new File(MyApplication.getInstance().getFilesDir(), "videos");
        folder.mkdirs();
        return folder;
    }

    /** The saved video of that name. */
    public static File getFileByName(String name) {
        // name is meant as a bare file name; one containing slashes points into a subfolder.
        return new File(getVideoFolder(), name);
    }

    /** Shares the saved video of that name through a chooser; the answer comes back under requestCode. */
    public static void shareFile(Activity activity, int requestCode, String name) {
        // The authority is the package name plus ".files"; getUriForFile throws unless a
        // FileProvider with that authority shares this folder.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", getFileByName(name));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the content URI without access to the file itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(Intent.createChooser(intent, "Share video"), requestCode);
    }
}
