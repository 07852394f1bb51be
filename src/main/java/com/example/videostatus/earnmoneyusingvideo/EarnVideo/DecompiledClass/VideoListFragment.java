/*
 * Lists videos kept in the local VideoDatabaseHelper, lets the user open one in
 * VideoPlayerActivity or delete it after a confirm dialog, and reloads on swipe-to-refresh. The
 * adapter is given the fragment's videos list, and every later change edits that list in place and
 * then notifies the adapter. Loading goes through LoadVideosTask: loadVideos empties the list and
 * starts the spinner, the task reads the database in the background, and onPostExecute refills the
 * list, stops the spinner and shows llInternetNetwork when nothing came back. The touch and scroll
 * listeners only track scroll direction for logging.
 */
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

import java.io.File;
import java.util.ArrayList;

public class VideoListFragment extends Fragment {

    /**
     * Set true on the first touch and never reset in this class, so direction logging starts only
     * after the user has touched the list.
     */
    private boolean userTouching = false;
    private boolean scrollingUp = false;
    private boolean scrollingDown = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Once onCreateView passes this list to the adapter, the code only changes it with clear,
     * addAll and remove and never assigns a new list.
     */
    private ArrayList<VideoModel> videos = new ArrayList<VideoModel>();
    private VideoDatabaseHelper repository;
    private DownloadAdapter adapter;
    private LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;
    private LinearLayout noInternetLayout;
    /**
     * Read in loadVideos through getState().
     */
    private AppPrefs progressHelper;

    /**
     * Each call to execute uses a new instance, because an AsyncTask can run only once.
     */
    class LoadVideosTask extends AsyncTask<Void, Void, ArrayList<VideoModel>> {
        @Override
        protected ArrayList<VideoModel> doInBackground(Void... params) {
            // Runs off the main thread and only reads; the list the adapter holds is changed in
            // onPostExecute, on the main thread.
            return repository.getVideos();
        }

        @Override
        protected void onPostExecute(ArrayList<VideoModel> loaded) {
            super.onPostExecute(loaded);
            // The rows replace the list's, so two loads that overlap still list each video once.
            videos.clear();
            videos.addAll(loaded);
            swipeRefreshLayout.setRefreshing(false);
            // Dropping cached row views before notifyDataSetChanged makes every visible row bind
            // from a fresh holder.
            recyclerView.getRecycledViewPool().clear();
            adapter.notifyDataSetChanged();
            // llInternetNetwork serves as the empty-list view here; loadVideos hides it again
            // before each load.
            if (videos.isEmpty()) {
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            loadVideos();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragvideo, viewGroup, false);
        repository = new VideoDatabaseHelper(getContext());

        // MainActivity.adManager is a shared static field. The first view created sets it up and
        // loads ads, and later views only refresh it.
        if (MainActivity.adManager == null) {
            MainActivity.adManager = new AdManager(getContext());
            MainActivity.adManager.initialize();
            MainActivity.adManager.loadAds();
        } else {
            MainActivity.adManager.refreshAd();
        }

        progressHelper = new AppPrefs(getContext());
        // Fills the list at once so the adapter starts with rows; loadVideos below clears it and
        // reloads in the background.
        videos = repository.getVideos();
        noInternetLayout = (LinearLayout) view.findViewById(R.id.llInternetNetwork);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefreshVideo);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewVideo);
        adapter = new DownloadAdapter(getContext(), videos);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        setupAdapter();
        // The touch listener returns false, so the RecyclerView still gets and handles the event.
        recyclerView.setOnTouchListener(new UserTouchListener());
        recyclerView.addOnScrollListener(new RecyclerScrollListener());
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener());
        adapter.setListener(new VideoActionListener());

        // Runs only after the views and adapter are bound, because loadVideos uses
        // noInternetLayout, recyclerView, adapter and swipeRefreshLayout.
        loadVideos();

        return view;
    }

    private void setupAdapter() {
        this.recyclerView.setAdapter(adapter);
    }

    class UserTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userTouching = true;
            return false;
        }
    }

    class RecyclerScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            layoutManager.findLastVisibleItemPosition();
            // A positive dy is logged as up, and any other value, zero included, as down. The two
            // flags log only on a change of direction: dy values 12, 8 and -3 log up once, then
            // down once.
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
            // The position indexes videos directly, which matches the adapter's rows because both
            // use this list.
            VideoModel video = videos.get(position);
            Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
            intent.putExtra("video_id", video);
            startActivity(intent);
        }

        @Override
        public void onItemImageClick(final int position, ImageView img) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            dialogBuilder.setTitle("Delete");
            dialogBuilder.setMessage("Are you sure you want to delete?");
            dialogBuilder.setCancelable(false);
            dialogBuilder.setNegativeButton("No", new DialogCancelListener());
            dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // The position was captured when the dialog opened. The model is read before
                    // removal so its id and path stay available for the database delete and the
                    // file delete.
                    VideoModel video = videos.get(position);
                    repository.deleteVideo(video.getVideoId());
                    videos.remove(position);
                    recyclerView.getRecycledViewPool().clear();
                    adapter.notifyDataSetChanged();
                    if (videos.isEmpty()) {
                        noInternetLayout.setVisibility(View.VISIBLE);
                    }
                    // Uses the text after the last '/' in the video path as the file name. With no
                    // '/', lastIndexOf returns -1 and the whole path is used.
                    File thumbFile = FileUtils.getFileByName(video.getVideoPath().substring(video.getVideoPath().lastIndexOf('/') + 1));
                    if (thumbFile != null && thumbFile.exists()) {
                        thumbFile.delete();
                    }
                }
            });

            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            // The title styling looks up platform view ids by name. If an id is not found, the
            // lookup or cast throws, and the catch lets the dialog stay shown unstyled.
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
            // The negative and positive dialog buttons exist only after
            // show(), so the colors are set afterwards.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        }
    }

    private void loadVideos() {
        // Hides the empty view and empties the list, with the adapter notified, before the task
        // starts, so old rows do not stay on screen during the load.
        noInternetLayout.setVisibility(View.GONE);
        videos.clear();
        recyclerView.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();
        if (progressHelper.getState() == 5 || progressHelper.getState() == 11) {
            swipeRefreshLayout.setRefreshing(true);
            new LoadVideosTask().execute();
        } else {
            swipeRefreshLayout.setRefreshing(true);
            new LoadVideosTask().execute();
        }
    }

    /**
     * Stores the page number in the arguments under the key "pos".
     */
    public static VideoListFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("pos", page);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }


}
