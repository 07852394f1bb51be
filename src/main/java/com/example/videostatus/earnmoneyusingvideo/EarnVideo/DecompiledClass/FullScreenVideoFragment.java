package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.github.clans.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grid of full-screen video entries fetched from the backend; also acts as the pull-to-refresh
 * listener for its SwipeRefreshLayout.
 */
public class FullScreenVideoFragment extends androidx.e.a.d implements SwipeRefreshLayout.b_2 {

    private RecyclerView recyclerView;
    private FloatingActionButton floatingButton;
    private SwipeRefreshLayout swipeRefreshLayout;
    private com.kaopiz.kprogresshud.f progressDialog;
    private VideoGridAdapter adapter;
    private AppSettings appSettings;
    private ImageView noInternetImage;
    private LinearLayout noInternetLayout;
    int seedValue = 34242435;
    GridLayoutManager layoutManager;
    private ArrayList<VideoModel> videoList = new ArrayList<VideoModel>();
    private VideoDatabaseHelper connectionChecker;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fralest, container, false);
        d(true);

        // Reuses the shared ad manager when one exists, otherwise creates it; the two branches
        // call load and prepare in opposite orders.
        if (MainActivity.adManager != null) {
            MainActivity.adManager.reset();
            MainActivity.adManager.prepare();
            MainActivity.adManager.load();
        } else {
            MainActivity.adManager = new AdManager(l());
            MainActivity.adManager.load();
            MainActivity.adManager.prepare();
        }
        appSettings = new AppSettings(l());
        connectionChecker = new VideoDatabaseHelper(l());
        floatingButton = (FloatingActionButton) view.findViewById(R.id.mFloatingActionButton);
        floatingButton.setVisibility(View.GONE);
        noInternetImage = (ImageView) view.findViewById(R.id.imgInternetNetwork);
        noInternetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVideos();
            }
        });
        noInternetLayout = (LinearLayout) view.findViewById(R.id.llInternetNetwork);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted so the refresh indicator is cleared only after the layout is attached and laid
        // out.
        swipeRefreshLayout.post(new StopRefreshRunnable());
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        adapter = new VideoGridAdapter(l(), videoList);
        androidx.recyclerview.widget.c animator = new androidx.recyclerview.widget.c();
        recyclerView.setItemAnimator(animator);
        recyclerView.setLayoutManager(layoutManager = new GridLayoutManager(l(), 2));
        // On reaching the end the list is shuffled and then appended to itself, so its length
        // doubles each time: 10 items become 20, then 40.
        recyclerView.setOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int pos) {
                Collections.shuffle(videoList, new Random(System.nanoTime()));
                // addAll of the same list copies a snapshot of its current elements, so the items
                // repeat rather than looping forever.
                videoList.addAll(videoList);
                adapter.c();
            }
        });
        // Returning -1 from this override sets the scroll snap preference; hiding the button here
        // means it disappears whenever a scroll to the top is set up.
        final androidx.recyclerview.widget.g smoothScroller = new androidx.recyclerview.widget.g(l()) {
            @Override
            protected int d() {
                floatingButton.setVisibility(View.GONE);
                return -1;
            }
        };

        // Scrolls back to position 0 through the smooth scroller above.
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smoothScroller.c(0);
                layoutManager.a(smoothScroller);
            }
        });
        recyclerView.setAdapter(adapter);
        loadVideos();
        return view;
    }

    /**
     * Shows a cancellable spinner, then posts the category request; results are appended to
     * videoList, so callers must clear it first to avoid duplicates.
     */
    public void loadVideos() {
        progressDialog = com.kaopiz.kprogresshud.f.a(j()).a(com.kaopiz.kprogresshud.f.b_2.SPIN_INDETERMINATE).a(0.5f);
        progressDialog.a(true);
        progressDialog.a();

        com.b.a.m<String> request = new com.b.a.a.l(1, "http://backend.example/Webservice/generalize_data.php", new com.b.a.o.b_2<String>() {
            @Override
            public void a(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a success value of exactly "1" updates the list; any other value leaves
                    // the spinner showing and the list unchanged.
                    if (jsonObject.optString("success").equals("1")) {
                        Iterator<?> keys = jsonObject.keys();
                        // Throws NoSuchElementException on an empty object, but an object holding
                        // "success" always has at least one key.
                        String currentDynamicKey = (String) keys.next();
                        Log.v("list key", currentDynamicKey);
                        JSONArray videoListArray = new JSONArray();
                        // The array is read by the fixed key "Full_Screen" whatever the first key
                        // is; a missing key throws JSONException, which is caught below and leaves
                        // the spinner up.
                        ArrayList<VideoModel> videoList1 = FileUtils.parseVideos(jsonObject.getJSONArray("Full_Screen"));
                        Collections.shuffle(videoList1, new Random(System.nanoTime()));
                        videoList.addAll(videoList1);
                        adapter.c();
                        recyclerView.setVisibility(View.VISIBLE);
                        noInternetLayout.setVisibility(View.GONE);
                        progressDialog.c();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new com.b.a.o.a_2() {
            @Override
            public void a(com.b.a.t volleyError) {
                progressDialog.c();
                noInternetLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                noInternetImage.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            protected Map<String, String> l() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("category_name", "Full_Screen_Video_Status");
                params.put("string", "string");
                return params;
            }
        };
        // Timeout of 60000 ms with one retry and a backoff multiplier of 1.0.
        request.a(new com.b.a.e(60000, 1, 1.0f));
        com.b.a.a.m.a(j()).a(request);
    }

    /**
     * The position is stored under "pos" in the arguments.
     */
    public static FullScreenVideoFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("pos", position);
        FullScreenVideoFragment fragment = new FullScreenVideoFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public void c_() {

        if (isNetworkAvailable()) {
            videoList.clear();
            adapter.c();
            loadVideos();
            swipeRefreshLayout.setRefreshing(true);
        } else {
            videoList.clear();
            adapter.c();
            swipeRefreshLayout.setRefreshing(false);
            noInternetLayout.setVisibility(View.VISIBLE);
            noInternetImage.setVisibility(View.VISIBLE);
            Toast.makeText(l(), "No Network Present!!", Toast.LENGTH_SHORT).show();
        }
        // Runs on both branches, so the refresh indicator set in the first branch is cleared at
        // once.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Any active network counts, even one that is not yet connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) l().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    class StopRefreshRunnable implements Runnable {
        @Override
        public void run() {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
