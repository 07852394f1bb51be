/*
 * Adapter that pairs icon ids with string-resource ids by position and reports each tapped row to
 * a listener. The icon array alone sets the row count, so the text array must be at least as long,
 * or binding throws ArrayIndexOutOfBoundsException. setListener has to run before the first tap,
 * or the tap throws NullPointerException.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

public class ImageTextAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Drawable resource ids, one per row; its length is the item count.
     */
    Integer[] iconIds;
    /**
     * String resource ids, read at the same index as the icon.
     */
    int[] textIds;
    OnItemToggleListener listener;

    /**
     * RecyclerView passes the view type here; every row uses the same item_row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createImageTextViewHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ImageTextViewHolder) holder, position);
    }

    public ImageTextAdapter(Context context, Integer[] integers, int[] strings) {
        this.context = context;
        this.iconIds = integers;
        this.textIds = strings;
    }

    public ImageTextViewHolder createImageTextViewHolder(ViewGroup viewGroup, int i) {
        return new ImageTextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row, viewGroup, false));
    }

    /**
     * The position is captured when the row is bound, and each tap passes it with false as the
     * toggle value.
     */
    public void bindItem(final ImageTextViewHolder holder, final int position) {
        holder.icon.setImageResource(iconIds[position]);
        holder.label.setText(textIds[position]);
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemToggled(position, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return iconIds.length;
    }

    public void setListener(OnItemToggleListener gridViewItemListener) {
        listener = gridViewItemListener;
    }


    public class ImageTextViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;
        RelativeLayout row;

        public ImageTextViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.item_icon);
            label = (TextView) view.findViewById(R.id.iten_header_name);
            row = (RelativeLayout) view.findViewById(R.id.row);
        }
    }
}
