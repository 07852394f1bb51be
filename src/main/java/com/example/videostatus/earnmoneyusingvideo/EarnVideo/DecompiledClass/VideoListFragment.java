package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.b_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists saved videos, reloading them on swipe and on each view creation, and offers play and
 * delete for each row.
 */
public class VideoListFragment extends androidx.e.a.d {

    private boolean userTouching = false;
    private boolean scrollingUp = false;
    private boolean scrollingDown = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ArrayList<VideoModel> videos = new ArrayList<VideoModel>();
    private VideoDatabaseHelper repository;
    private DownloadAdapter adapter;
    private LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;
    private LinearLayout noInternetLayout;
    private AppSettings progressHelper;

    class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread and appends to the same list the adapter holds, so
            // loadVideos must clear it first or rows would be doubled.
            videos.addAll(repository.getVideos());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after the load, so the spinner stops and the adapter is
            // refreshed only once the list is filled.
            swipeRefreshLayout.setRefreshing(false);
            // Cached row views are dropped before the refresh so no recycled row keeps data from
            // the old list.
            recyclerView.getRecycledViewPool().a();
            adapter.c();
            // An empty result shows the no-internet layout; loadVideos hides it again before every
            // reload.
            if (videos.isEmpty()) {
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    class RefreshListener implements SwipeRefreshLayout.b_2 {
        @Override
        public void c_() {
            loadVideos();
        }
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragvideo, viewGroup, false);
        // The repository must exist before videos is read below and before loadVideos starts the
        // background task.
        repository = new VideoDatabaseHelper(l());

        // The ad manager is a static shared with MainActivity; it is built and loaded once, and
        // every later view creation only reloads it.
        if (MainActivity.adManager == null) {
            MainActivity.adManager = new AdManager(l());
            MainActivity.adManager.init();
            MainActivity.adManager.load();
        } else {
            MainActivity.adManager.reload();
        }

        progressHelper = new AppSettings(l());
        // This list instance is handed to the adapter next, so later code must mutate it in place
        // rather than reassign it, or the adapter would show a stale list.
        videos = repository.getVideos();
        noInternetLayout = (LinearLayout) view.findViewById(R.id.llInternetNetwork);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefreshVideo);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewVideo);
        adapter = new DownloadAdapter(l(), videos);
        layoutManager = new LinearLayoutManager(l());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.c());
        setupAdapter();
        recyclerView.setOnTouchListener(new UserTouchListener());
        recyclerView.a(new RecyclerScrollListener());
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener());
        adapter.setListener(new VideoActionListener());

        // Clears the list just filled above and reloads it in the background, so the first frame
        // may show an empty list with the spinner running.
        loadVideos();

        return view;
    }

    private void setupAdapter() {
        this.recyclerView.setAdapter(adapter);
    }

    class UserTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false lets the RecyclerView still handle the touch itself; this only
            // records that the user has touched the list.
            userTouching = true;
            return false;
        }
    }

    class RecyclerScrollListener extends RecyclerView.n {
        @Override
        public void a(RecyclerView recyclerView, int dx, int dy) {
            super.a(recyclerView, dx, dy);
            layoutManager.p();
            // A positive dy is logged as "up"; zero or negative dy falls to the "down" branch.
            // Each direction is logged once per change, and only after a touch.
            if (dy > 0) {
                if (userTouching && !scrollingUp) {
                    scrollingUp = true;
                    scrollingDown = false;
                    Log.e("scroll", "up");
                }
            } else if (userTouching && !scrollingDown) {
                scrollingDown = true;
                scrollingUp = false;
                Log.e("scroll", "down");
            }
        }
    }

    class VideoActionListener implements DownloadAdapter.ItemClickListener {

        class DialogCancelListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }

        @Override
        public void onItemClick(int position) {
            // position is read when the row is clicked and must still be valid in videos at that
            // moment.
            VideoModel video = videos.get(position);
            Intent intent = new Intent(l(), VideoPlayerActivity.class);
            intent.putExtra("video_id", video);
            a(intent);
        }

        @Override
        public void onItemImageClick(final int position, ImageView img) {
            b_2.a_2 b2 = new b_2.a_2(l());
            b2.a("Delete");
            b2.b("Are you sure you want to delete?");
            b2.a(false);
            b2.b("No", new DialogCancelListener());
            b2.a("Yes", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // position was captured when the dialog opened; the row is looked up again
                    // here, after the user confirms.
                    VideoModel video = videos.get(position);
                    repository.deleteVideo(video.getVideoId());
                    // The row is removed from the list only after the database delete, keeping
                    // list indexes in line with the adapter.
                    videos.remove(position);
                    recyclerView.getRecycledViewPool().a();
                    adapter.c();
                    if (videos.isEmpty()) {
                        noInternetLayout.setVisibility(View.VISIBLE);
                    }
                    // The file name is the part of the video path after the last '/'; with no '/',
                    // lastIndexOf gives -1 and the whole path is used.
                    File thumbFile = FileUtils.getFileByName(video.getVideoPath().substring(video.getVideoPath().lastIndexOf('/') + 1));
                    if (thumbFile != null && thumbFile.exists()) {
                        thumbFile.delete();
                    }
                }
            });

            b_2 dialog = b2.b();
            dialog.show();
            // Platform view ids looked up by name can be missing on some devices, so failures here
            // are caught and the dialog stays unstyled.
            try {
                Resources resources = dialog.getContext().getResources();
                int alertTitle = resources.getIdentifier("alertTitle", "id", "android");
                ((TextView) dialog.getWindow().getDecorView().findViewById(alertTitle)).setTextColor(
                        Color.MAGENTA);
                int titleDivider = resources
                        .getIdentifier("titleDivider", "id", "android");
                dialog.getWindow().getDecorView().findViewById(titleDivider)
                        .setBackgroundColor(Color.YELLOW);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // -2 and -1 are the negative and positive dialog buttons; they exist only after
            // show(), so the colors are set afterwards.
            dialog.a(-2).setTextColor(Color.BLACK);
            dialog.a(-1).setTextColor(Color.BLACK);
        }
    }

    private void loadVideos() {
        noInternetLayout.setVisibility(View.GONE);
        videos.clear();
        recyclerView.getRecycledViewPool().a();
        adapter.c();
        // Both branches do the same work, so the state value does not change the outcome.
        if (progressHelper.getState() == 5 || progressHelper.getState() == 11) {
            swipeRefreshLayout.setRefreshing(true);
            new LoadVideosTask().execute();
        } else {
            swipeRefreshLayout.setRefreshing(true);
            new LoadVideosTask().execute();
        }
    }

    public static VideoListFragment newInstance(int page) {
        Bundle args = new Bundle();
        // The page number is stored under "pos" in the arguments.
        args.putInt("pos", page);
        VideoListFragment fragment = new VideoListFragment();
        fragment.g(args);
        return fragment;
    }


}
