/*
 * Adapter for navigation entries that keeps one entry highlighted and forwards taps by position.
 * setItems copies the given entries into the adapter's own list. selectItem sets the flag on the
 * entry at the given position and clears it on all others, and binding paints the selected entry
 * with ripple_color. Each row stores its position as a view tag, which the holder's click handler
 * parses back and passes to the listener.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter {
    private List<NavigationItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createNavigationViewHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNavigationItem((NavigationViewHolder) holder, position);
    }

    public NavigationAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public NavigationViewHolder createNavigationViewHolder(ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_navigation,viewGroup,false);
        return new NavigationViewHolder(rootView);
    }

    public void bindNavigationItem(NavigationViewHolder viewHolder,int position) {
        NavigationItem item = items.get(position);

        // findViewById returns null when the layout has no tvNavigationName view, so the text is
        // set only when the view exists.
        if (viewHolder.label != null) {
            viewHolder.label.setText(item.getName());
        }

        // The tag is set again on every bind, so a recycled row reports its current position.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setBackgroundResource(item.isSelected() ? R.color.ripple_color : android.R.color.transparent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears before copying, so the call replaces the entries rather than appending; later changes
     * to the caller's list are not seen.
     */
    public void setItems(ArrayList<NavigationItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * A position outside 0..size-1 clears every highlight without throwing.
     */
    public void selectItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            NavigationItem item = items.get(i);
            item.setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    public class NavigationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView label;

        public NavigationViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tvNavigationName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(Integer.parseInt(v.getTag().toString()));
        }
    }
}
