/*
 * Shows a banner ad and a two-column grid of videos fetched from a web service. onCreateView shows
 * a blocking progress dialog, shows the banner through the shared static MainActivity.adManager
 * (creating and starting one if none exists), sets up the RecyclerView and calls loadVideos.
 * loadVideos posts form parameters naming a category, then parses the reply's bhojpuri array into
 * VideoItem objects, shuffles them and hands them to a new EnglishVideoAdapter. The request queue
 * is created inside loadVideos and is cancelled and stopped in onDestroyView, so loadVideos must
 * have run before the view is destroyed, which onCreateView ensures.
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
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass.AdManager;
import com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass.FileUtils;
import com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass.MainActivity;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.adapter.EnglishVideoAdapter;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.data.VideoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FullScreenVideoFragment extends Fragment {

    /**
     * Replaced with a new adapter on each successful reply.
     */
    EnglishVideoAdapter adapter;
    ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    private RecyclerView recyclerView;
    /**
     * The adapter holds this same list by reference, so it is cleared and refilled rather than
     * reassigned.
     */
    private ArrayList<VideoItem> videos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_tamil_video, container, false);
        // The loading dialog is shown before the request starts and is dismissed when a reply
        // arrives, when the request fails, or when the view is destroyed.
        progressDialog=new ProgressDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("LOADING");
        progressDialog.show();

        LinearLayout adLyt= v.findViewById(R.id.ad_view);
        // The ad manager is static and shared. The first fragment to find it null creates it and
        // runs initialize, then loadAds, then showBanner.
        if (MainActivity.adManager != null) {
            MainActivity.adManager.showBanner(getContext(), adLyt);
        }
        else {
            MainActivity.adManager = new AdManager(getContext());
            MainActivity.adManager.initialize();
            MainActivity.adManager.loadAds();
            MainActivity.adManager.showBanner(getContext() , adLyt);
        }
        recyclerView = v.findViewById(R.id.TamilR);
        // Two columns, so 7 items make 4 rows, the last holding one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        loadVideos ();
        return v;
    }

    @Override
    public void onDestroyView() {
        // The view and dialog go now: cancel the pending reply and stop the queue's threads.
        requestQueue.cancelAll(this);
        requestQueue.stop();
        progressDialog.dismiss();
        super.onDestroyView();
    }

    public void loadVideos() {
        // A POST whose body is the form fields from getParams; the reply arrives as one string.
        Request<String> request = new StringRequest(Request.Method.POST, "http://videostatus.example/Webservice/generalize_data.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject responseJson=new JSONObject(response);
                    // optString gives an empty string when the key is missing, so a reply without
                    // success equal to "1" leaves the list unchanged; the dialog is still
                    // dismissed.
                    if (responseJson.optString("success").equals("1")){
                        // Logs the first key of the reply; the object holds at least success here,
                        // so next has an element.
                        Log.v("list key", responseJson.keys().next());
                        // getJSONArray throws if the key is missing or is not an array; the catch
                        // below then leaves the list as it was.
                        ArrayList<VideoItem> bhojpuriVideos = FileUtils.parseVideoItems(responseJson.getJSONArray("bhojpuri"));
                        // Seeded from nanoTime, so the order differs on each reply.
                        Collections.shuffle(bhojpuriVideos, new Random(System.nanoTime()));
                        // The new items replace the field's, so calling loadVideos again on the
                        // same fragment lists each video once.
                        videos.clear();
                        videos.addAll(bhojpuriVideos);
                        adapter = new EnglishVideoAdapter(videos,getContext());
                        recyclerView.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; control still falls through to dismiss the
                    // dialog.
                    e.printStackTrace();
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure, only the dialog is closed; the grid stays empty, with no
                        // further attempt beyond the retry policy.
                        if(progressDialog!=null){
                            progressDialog.dismiss();
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String,String> params = new HashMap<>();
                        // Sent as form-encoded fields.
                        params.put("category_name","Full_Screen_Video_Status");
                        params.put("string","string");
                        return  params;
                    }
                };
                // Each attempt waits 60000 ms. Volley's default of one retry with backoff
                // multiplier 1 gives the second attempt 60000 + 60000 × 1 = 120000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(
                        60000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // This tag is what cancelAll(this) in onDestroyView matches.
        request.setTag(this);
        // Each call builds a new queue and stores it in the field, which onDestroyView cancels and
        // stops.
        requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(request);
    }
}
