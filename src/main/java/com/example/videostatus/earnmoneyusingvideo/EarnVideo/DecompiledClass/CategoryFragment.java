/*
 * Shows a one-column list of category rows that it loads with a POST to a web service.
 * onCreateView finds the views, builds a VideoAdapter over the static videoList and calls
 * loadVideos. loadVideos shows a spinner HUD and queues a Volley request. Its reply handler clears
 * videoList, builds one VideoModel per category key from that key's array of image entries, then
 * shows either the list or the no-internet layout. A swipe refresh and a tap on the no-internet
 * image both run loadVideos again, and onDestroyView cancels the requests tagged with this
 * fragment.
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
import androidx.recyclerview.widget.GridLayoutManager;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static, so every instance of the fragment shares one list. The adapter keeps this same list
     * object, so the clear and add calls here change what it shows once notifyDataSetChanged runs.
     */
    public static ArrayList<VideoModel> videoList = new ArrayList();
    private FloatingActionButton fab;
    private VideoAdapter adapter;
    private AppPrefs appSettings;
    private VideoDatabaseHelper dbHelper;
    GridLayoutManager layoutManager;
    private KProgressHUD progressHud;
    private RequestQueue requestQueue;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private ImageView noInternetImage;
    private LinearLayout noInternetLayout;

    /**
     * These three lists are handed to VideoAdapter together with videoList; the reply handler
     * fills only videoList.
     */
    ArrayList<String> titles=new ArrayList<String>();
    ArrayList<String> categories=new ArrayList<>();
    ArrayList<String> paths=new ArrayList<>();
    ArrayList<String> thumbs=new ArrayList<>();

    /**
     * Posted to the refresh layout so the swipe spinner is switched off once the view's message
     * queue runs it, after the layout is attached.
     */
    class StopRefreshRunnable implements Runnable {
        @Override
        public void run() {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fracate, viewGroup, false);
        setHasOptionsMenu(true);
        // The ad manager lives in a static field on MainActivity and is built once, with
        // initialize called before loadAds; later views only call refreshAd on it.
        if (MainActivity.adManager != null) {
            MainActivity.adManager.refreshAd();
        } else {
            MainActivity.adManager = new AdManager(getContext());
            MainActivity.adManager.initialize();
            MainActivity.adManager.loadAds();
        }
        this.appSettings = new AppPrefs(getContext());
        this.dbHelper = new VideoDatabaseHelper(getContext());
        this.fab = (FloatingActionButton) inflate.findViewById(R.id.mFloatingActionButton);
        this.fab.setVisibility(View.GONE);

        noInternetImage = (ImageView) inflate.findViewById(R.id.imgInternetNetwork);
        // A tap on the no-internet image retries the load with a new request.
        noInternetImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadVideos();
            }
        });
        noInternetLayout = (LinearLayout) inflate.findViewById(R.id.llInternetNetwork);

        this.refreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.mSwipeRefreshLayout);
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.post(new StopRefreshRunnable());

        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.mRecyclerView);
        this.adapter = new VideoAdapter(getContext(), videoList, titles, paths, thumbs);
        // A span count of 1 makes the grid a single-column list.
        this.layoutManager = new GridLayoutManager(getContext(), 1);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);

        // The first load starts here. This also creates progressHud and requestQueue, which
        // onDestroyView later uses without a null check.
        loadVideos();


        return inflate;
    }

    @Override
    public void onDestroyView() {
        // The view and spinner go now: cancel the pending reply and stop the queue's threads.
        requestQueue.cancelAll(this);
        requestQueue.stop();
        // Clearing the field lets loadVideos build a fresh queue if the view is created again.
        requestQueue = null;
        progressHud.dismiss();
        super.onDestroyView();
    }

    /**
     * Each call creates and shows a new HUD, then adds one tagged request; the reply or error
     * listener later dismisses whichever HUD the field holds by then.
     */
    public void loadVideos() {
        this.progressHud = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f);
        // A cancellable HUD can be closed by the user with back, while the request keeps running.
        this.progressHud.setCancellable(true);
        this.progressHud.show();
        // The POST form fields come from the getParams() override below.
        StringRequest request = new StringRequest(Request.Method.POST, "http://video-backend.example/Webservice/generalize_data.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String str) {
                // The list is cleared when the reply arrives, before parsing, so a parse failure
                // leaves it empty or holding only the rows parsed so far.
                CategoryFragment.videoList.clear();
                adapter.notifyDataSetChanged();
                try {
                    JSONObject responseJson = new JSONObject(str);
                    // If success is not "1", the progress HUD goes and the no-internet view shows.
                    if (responseJson.optString("success").equals("1")) {

                        try {
                            // Rows are added in the order keys() yields them, and each key other
                            // than the two status fields becomes one row.
                            Iterator<String> keys = responseJson.keys();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                Log.e(VolleyLog.TAG, "onResponse: " + next);
                                // every key other than "success" and "message" is a category with its images
                                if (!next.equals("success") && !next.equals("message")) {
                                    Log.e(VolleyLog.TAG, "onResponse: success ");

                                    // Because next came from keys(), has(next) is always true
                                    // here, so this empty default is always replaced.
                                    JSONArray categoryEntries = new JSONArray();
                                                if (responseJson.has(next)) {
                                                    categoryEntries = responseJson.getJSONArray(next);
                                                }
                                                // Example: key "Love" with five entries whose
                                                // "images" are u0 to u4 gives category u0, duration
                                                // u1, views u2, uploadDate u3, author u4,
                                                // description u2, language u0 and country u4. Eight
                                                // slots are filled from five entries, with indexes
                                                // 0, 2 and 4 used twice; the key itself fills the
                                                // id, title, thumb, path and category fields.
                                                VideoModel videoModel = new VideoModel();
                                                videoModel.setVideoId(next);
                                                videoModel.setTitle(next);
                                                videoModel.setThumbImage(next);
                                                // getString also throws JSONException when an entry
                                                // has no "images" field, which ends the parse the
                                                // same way a short array does.
                                                videoModel.setCategory(categoryEntries.getJSONObject(0).getString("images"));
                                                videoModel.setDuration(categoryEntries.getJSONObject(1).getString("images"));
                                                videoModel.setViews(categoryEntries.getJSONObject(2).getString("images"));
                                                videoModel.setUploadDate(categoryEntries.getJSONObject(3).getString("images"));
                                                videoModel.setAuthor(categoryEntries.getJSONObject(4).getString("images"));
                                                videoModel.setDescription(categoryEntries.getJSONObject(2).getString("images"));
                                                videoModel.setLanguage(categoryEntries.getJSONObject(0).getString("images"));
                                                videoModel.setCountry(categoryEntries.getJSONObject(4).getString("images"));
                                                videoModel.setVideoPath(next);
                                                videoModel.setCategoryName(next);
                                                videoModel.setCategoryKey(next);
                                                videoModel.setTimestamp(0);
                                                videoList.add(videoModel);
                                }
                            }
                            // The list is shown and the no-internet layout hidden only after every
                            // key has parsed.
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                            noInternetLayout.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            // A category with fewer than five entries ends the parse here; the
                            // adapter still learns of the rows parsed before it.
                            adapter.notifyDataSetChanged();
                            e.printStackTrace();
                        }
                        // The HUD is dismissed whether the parse finished or stopped at a
                        // JSONException.
                        progressHud.dismiss();
                    } else {
                        progressHud.dismiss();
                        recyclerView.setVisibility(View.GONE);
                        noInternetLayout.setVisibility(View.VISIBLE);
                    }

                } catch (Exception th) {
                    // This runs when the reply is not a JSON object at all, for example an HTML
                    // error page, or when anything else in the handler throws.
                    progressHud.dismiss();
                    recyclerView.setVisibility(View.GONE);

                    noInternetImage.setVisibility(View.VISIBLE);
                    noInternetLayout.setVisibility(View.VISIBLE);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this for network failures and for timeouts once its retries are
                // used up.
                progressHud.dismiss();

                noInternetLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

                noInternetImage.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap hashMap = new HashMap();
                hashMap.put("category_name","Full_Screen_Video_Status");
                hashMap.put("string", "string");
                return hashMap;
            }
        };
        // 60000 ms timeout, with the library's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One queue serves the view's loads; onDestroyView cancels them and stops it.
        request.setTag(this);
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(request);
    }

    /**
     * The position goes into the arguments bundle under "pos", which the framework keeps when it
     * re-creates the fragment.
     */
    public static CategoryFragment newInstance(int position) {


        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        CategoryFragment categoryFragment = new CategoryFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    public void onRefresh() {
        // Only with a connection is the list cleared and a new request sent. Because the
        // setRefreshing(false) at the end runs on both branches, the swipe spinner stops right
        // away and the HUD shows the load instead.
        if(isNetworkAvailable()) {
            videoList.clear();
            adapter.notifyDataSetChanged();
            loadVideos();
            refreshLayout.setRefreshing(true);
        }else {
            // When offline, the list is emptied and the no-internet layout shown without sending
            // any request.
            videoList.clear();
            adapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
            noInternetLayout.setVisibility(View.VISIBLE);
            noInternetImage.setVisibility(View.VISIBLE);
            Toast.makeText(getContext(), "No Network Present!!", Toast.LENGTH_SHORT).show();
        }
        refreshLayout.setRefreshing(false);
    }

    // check network connection
    public boolean isNetworkAvailable() {
        // getContext must be non-null here, so this only works while the fragment is attached.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active; both that case and a
        // network that is not connected give false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
