/*
 * Shows a two-column grid of videos fetched by a POST request, with a spinner while loading and a
 * no-internet panel when the request fails or the reply lacks a success value of "1". onCreateView
 * wires the views, builds the adapter over the shared videoList and starts loadVideos. Each good
 * reply shuffles its Full_Screen array and appends it to videoList, which the adapter reads
 * directly. Reaching the end of the scroll reshuffles and doubles the list, a swipe refresh clears
 * it and reloads, and tapping the no-internet image loads again. The request queue is created in
 * loadVideos and stopped in onDestroyView.
 */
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.github.clans.fab.FloatingActionButton;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FullScreenVideoFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private FloatingActionButton floatingButton;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced by a new spinner on each loadVideos call; the reply callbacks and onDestroyView
     * dismiss whichever spinner the field holds at that moment.
     */
    private KProgressHUD progressDialog;
    /**
     * Created by the first loadVideos call and reused by later ones; onDestroyView stops it and
     * sets it to null, so a load on a new view builds a fresh queue.
     */
    private RequestQueue requestQueue;
    private VideoGridAdapter adapter;
    private AppPrefs appSettings;
    private ImageView noInternetImage;
    private LinearLayout noInternetLayout;
    int seedValue = 34242435;
    GridLayoutManager layoutManager;
    /**
     * The same list object the adapter holds, so changes show after notifyDataSetChanged; it is
     * only cleared and appended to, never replaced.
     */
    private ArrayList<VideoModel> videoList = new ArrayList<VideoModel>();
    private VideoDatabaseHelper databaseHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fralest, container, false);
        setHasOptionsMenu(true);

        // Reuses the ad manager kept in MainActivity's static field, refreshing it first; when
        // that field is null, it creates one with this fragment's context and stores it there.
        if (MainActivity.adManager != null) {
            MainActivity.adManager.refreshAd();
            MainActivity.adManager.loadAds();
            MainActivity.adManager.loadAds();
        } else {
            MainActivity.adManager = new AdManager(getContext());
            MainActivity.adManager.loadAds();
            MainActivity.adManager.loadAds();
        }
        appSettings = new AppPrefs(getContext());
        databaseHelper = new VideoDatabaseHelper(getContext());
        floatingButton = (FloatingActionButton) view.findViewById(R.id.mFloatingActionButton);
        // The scroll-to-top button starts hidden and is hidden again when the snap-to-start scroll
        // asks for its preference.
        floatingButton.setVisibility(View.GONE);
        noInternetImage = (ImageView) view.findViewById(R.id.imgInternetNetwork);
        // Tapping the no-internet image runs the full request again, appending to whatever the
        // list already holds.
        noInternetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVideos();
            }
        });
        noInternetLayout = (LinearLayout) view.findViewById(R.id.llInternetNetwork);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted so it runs after the view is attached, turning the refresh indicator off when the
        // grid first appears.
        swipeRefreshLayout.post(new StopRefreshRunnable());
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        adapter = new VideoGridAdapter(getContext(), videoList);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
        recyclerView.setLayoutManager(layoutManager = new GridLayoutManager(getContext(), 2));
        // When EndlessScrollListener calls onLoadMore, no request is made; the list is shuffled in
        // place and then appended to itself, so 10 videos become 20, each shown twice.
        recyclerView.setOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int pos) {
                Collections.shuffle(videoList, new Random(System.nanoTime()));
                videoList.addAll(videoList);
                adapter.notifyDataSetChanged();
            }
        });
        // Snaps the target item to the top edge; because the library reads the snap preference
        // during the scroll, the floating button is hidden once a scroll to the top runs.
        final LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                floatingButton.setVisibility(View.GONE);
                return SNAP_TO_START;
            }
        };

        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Target 0 is the first grid item, reached with the smooth scroller above.
                smoothScroller.setTargetPosition(0);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        });
        recyclerView.setAdapter(adapter);
        // The first load also creates the spinner and the queue that onDestroyView later dismisses
        // and stops.
        loadVideos();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The view and spinner go now: cancel the pending reply and stop the queue's threads.
        requestQueue.cancelAll(this);
        // Setting the field to null lets a later loadVideos create its own queue instead of adding
        // to a stopped one.
        requestQueue.stop();
        requestQueue = null;
        // A cancelled Volley request reaches neither callback, so the spinner from the latest load
        // has to be dismissed here.
        progressDialog.dismiss();
        super.onDestroyView();
    }

    /**
     * Shows a cancellable spinner, then posts the category request; the reply either appends
     * shuffled videos and shows the grid, or hides the grid behind the no-internet panel. Each
     * call adds to videoList rather than replacing it; onRefresh clears the list before calling.
     */
    public void loadVideos() {
        // A dim amount of 0.5 half-darkens the screen behind the spinner.
        progressDialog = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f);
        progressDialog.setCancellable(true);
        progressDialog.show();

        Request<String> request = new StringRequest(Request.Method.POST, "http://backend.example/Webservice/generalize_data.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a success value of exactly "1" updates the list; any other value, like a
                    // reply without the list, ends the spinner and shows the no-internet view.
                    if (jsonObject.optString("success").equals("1")) {
                        // Since "success" matched, the reply has at least one key, so next()
                        // always finds one; the key is used only for the log line.
                        Iterator<String> keys = jsonObject.keys();
                        String currentDynamicKey = keys.next();
                        Log.v("list key", currentDynamicKey);
                        // The array is read by the fixed key "Full_Screen" whatever the first key
                        // is; a missing key throws JSONException, which is caught below.
                        ArrayList<VideoModel> fullScreenVideos = FileUtils.parseVideos(jsonObject.getJSONArray("Full_Screen"));
                        // Seeded from nanoTime, so each load gives a different order.
                        Collections.shuffle(fullScreenVideos, new Random(System.nanoTime()));
                        videoList.addAll(fullScreenVideos);
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        noInternetLayout.setVisibility(View.GONE);
                        // Dismissed before returning, so the failure steps below never run on
                        // success.
                        progressDialog.dismiss();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached when success is anything other than "1" or when parsing throws
                // JSONException.
                progressDialog.dismiss();
                noInternetLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                noInternetLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                noInternetImage.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("category_name", "Full_Screen_Video_Status");
                params.put("string", "string");
                return params;
            }
        };
        // 60000 ms timeout, with the library's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One queue serves the view's loads; onDestroyView cancels them and stops it.
        request.setTag(this);
        // Created on first use and kept for later loads in the same view.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(request);
    }

    /**
     * Stores the position in the arguments bundle under the key "pos", which Android keeps when it
     * re-creates the fragment.
     */
    public static FullScreenVideoFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("pos", position);
        FullScreenVideoFragment fragment = new FullScreenVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {

        if (isNetworkAvailable()) {
            videoList.clear();
            adapter.notifyDataSetChanged();
            loadVideos();
            swipeRefreshLayout.setRefreshing(true);
        } else {
            videoList.clear();
            adapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
            noInternetLayout.setVisibility(View.VISIBLE);
            noInternetImage.setVisibility(View.VISIBLE);
            Toast.makeText(getContext(), "No Network Present!!", Toast.LENGTH_SHORT).show();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The active network counts once it is connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Runs on the UI thread because View.post queues it there.
     */
    class StopRefreshRunnable implements Runnable {
        @Override
        public void run() {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
