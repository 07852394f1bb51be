/*
 * Drawer fragment that lists the titles of the array_navigation resource and sends a tapped
 * title's position to MainActivity. onCreateView builds the adapter with this fragment as its
 * click listener, fills it and highlights the first entry. A tap then calls
 * MainActivity.navigateTo with the position and moves the highlight there. The hosting context
 * must be MainActivity, or the cast on a tap throws ClassCastException.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

import java.util.ArrayList;

public class NavigationDrawerFragment extends Fragment implements OnItemClickListener {
    RecyclerView recyclerView;
    NavigationAdapter adapter;
    public static final String TAG = "u";

    int[] icons = {
            R.drawable.ic_home_pressed,
            R.drawable.ic_account,
            R.drawable.nav_watch_video,
            R.drawable.nav_watch_video1,
            R.drawable.ic_invite_pressed,
            R.drawable.ic_wallet_pressed
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static NavigationDrawerFragment newInstance() {
        NavigationDrawerFragment navigationFragment = new NavigationDrawerFragment();
        Bundle args = new Bundle();
        navigationFragment.setArguments(args);
        return navigationFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvNavigation);
        loadNavigationItems();
        setupRecyclerView();
        // Only moves the highlight; navigateTo is not called for this first selection.
        adapter.selectItem(0);
        return view;
    }

    private ArrayList<NavigationItem> loadNavigationItems() {
        ArrayList<NavigationItem> navigationItems = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.array_navigation);
        // One item per title, none selected yet; order follows the resource array, so list
        // positions equal array indexes.
        for (int i = 0; i < titles.length; i++) {
            NavigationItem item = new NavigationItem();

            item.setName(titles[i]);
            navigationItems.add(item);
        }
        return navigationItems;
    }

    private void setupRecyclerView() {

        // This fragment is the adapter's click listener, so row taps arrive at onItemClick.
        adapter = new NavigationAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setItems(loadNavigationItems());
    }

    @Override
    public void onItemClick(int position) {
        Log.e(TAG,"View"+position);
        selectNavigation(position);
    }

    private void selectNavigation(int position) {
        // getContext returns null once the fragment is detached, so a tap arriving then would fail
        // at navigateTo.
        MainActivity navActivity = (MainActivity) getContext();
        navActivity.navigateTo(position);
        adapter.selectItem(position);
    }

}
