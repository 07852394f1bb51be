/*
 * Shows a two-column grid of shuffled videos read from the "marathi" array of a web-service reply,
 * with a banner ad in the layout's ad_view. onCreateView inflates the layout, shows a loading
 * dialog, makes sure the shared ad manager exists, prepares the grid and only then calls
 * loadVideos. loadVideos POSTs a fixed form through a new Volley queue; the response listener
 * parses and lists the items, and both listeners close the dialog. onDestroyView relies on the
 * queue set by loadVideos, cancelling the request tagged with this fragment before stopping it.
 */
package com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass.AdManager;
import com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass.FileUtils;
import com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass.MainActivity;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.adapter.MarathiVideoAdapter;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.data.VideoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarathiVideoFragment extends Fragment {
    ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    RecyclerView recyclerView;
    MarathiVideoAdapter adapter;
    /**
     * The single list object each adapter wraps; loads clear and refill it in place.
     */
    private ArrayList<VideoItem> videoList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marathi_video, container, false);
        // Shown before loadVideos starts, so a listener always has a dialog to dismiss; touches
        // outside do not close it, only a reply, an error or onDestroyView.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("LOADING");
        progressDialog.show();
        LinearLayout adLayout = view.findViewById(R.id.ad_view);
        // MainActivity.adManager is static, so the first fragment to find it null creates,
        // initializes and loads ads once; others reuse it and only show a banner in their own
        // ad_view.
        if (MainActivity.adManager != null) {
            MainActivity.adManager.showBanner(getContext(), adLayout);
        } else {
            MainActivity.adManager = new AdManager(getContext());
            MainActivity.adManager.initialize();
            MainActivity.adManager.loadAds();
            MainActivity.adManager.showBanner(getContext(), adLayout);
        }
        recyclerView = view.findViewById(R.id.MarathiR);
        // Set before loadVideos, so the adapter installed in the callback places items two per
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        loadVideos();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The view and dialog go now: cancel the pending reply and stop the queue's threads.
        requestQueue.cancelAll(this);
        requestQueue.stop();
        // Also closes the dialog when nothing came back before the view was destroyed.
        progressDialog.dismiss();
        super.onDestroyView();
    }
    public void loadVideos() {
        // The body is the form from getParams; the reply's "marathi" array supplies this
        // fragment's videos.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, "http://videoserver.example/Webservice/generalize_data.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    // A body that is not a JSON object throws JSONException here; the catch logs
                    // it and the grid is left as it was.
                    JSONObject responseJson = new JSONObject(response);
                    // Any value other than "1", or a missing key, leaves the list empty; the
                    // dialog is dismissed below either way.
                    if (responseJson.optString("success").equals("1")) {
                        // success is "1", so at least one key exists and next() cannot run out; it
                        // logs the first key iteration yields.
                        Log.v("list key", responseJson.keys().next());
                        JSONArray jsonArray=new JSONArray();
                        // Throws if "marathi" is missing or not an array, jumping to the catch
                        // before the list is cleared, so earlier items remain.
                        jsonArray = responseJson.getJSONArray("marathi");

                        ArrayList<VideoItem> loadedVideos = FileUtils.parseVideoItems(jsonArray);
                        // Seeded from System.nanoTime, so order differs between loads; for
                        // example, A, B, C may come out as B, A, C.
                        Collections.shuffle(loadedVideos, new Random(System.nanoTime()));
                        // Replaces the items, so a repeated load in the same instance lists
                        // each video once.
                        videoList.clear();
                        videoList.addAll(loadedVideos);

                        // A fresh adapter over the same list every load; setAdapter swaps it in so
                        // the grid shows the new contents.
                        adapter = new MarathiVideoAdapter(videoList, getContext());
                        recyclerView.setAdapter(adapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after the success path and after a caught JSONException, so the dialog
                // closes however parsing ended.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts come here after the retry policy gives up; the
                // list is untouched.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as the form-encoded POST body; Volley calls this while building the
                // request.
                Map<String, String> map = new HashMap<>();
                map.put("category_name", "Full_Screen_Video_Status");
                map.put("string", "string");
                return map;
            }
        }

                ;
        // Each attempt waits up to 60000 ms, one minute, then Volley retries using its default
        // count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Creates a fresh request queue on every call; onDestroyView stops it.
        stringRequest.setTag(this);
        requestQueue = Volley.newRequestQueue(getActivity());
        // Queueing sends the request on Volley's worker threads; the listeners then run on the
        // main thread, so they can update the dialog and grid.
        requestQueue.add(stringRequest);
    }
}
