/*
 * Shows a list of image resources as blinking, clickable images in a RecyclerView, each row
 * inflated from one layout. A tap on an image reports the row's position to the listener set
 * through setListener. The listener is used without a null check, so setListener must be called
 * before any image can be tapped.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

import java.util.ArrayList;

class VideoListAdapter extends RecyclerView.Adapter
{
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
        // There is only one row type, so the view type argument is ignored.
        return createItemViewHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because createItemViewHolder is the only source of holders.
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int i)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_list, parent, false);
        return new ItemViewHolder(view);
    }

    public VideoListAdapter(Context context, ArrayList<Integer> items)
    {
        this.context = context;
        this.items = items;
    }

    public void setListener(OnItemToggleListener listener)
    {
        this.listener = listener;
    }

    public void bindItemViewHolder(ItemViewHolder holder, final int position)
    {
        // A fresh blink animation is loaded on every bind, and the field keeps only the most
        // recent one.
        this.animation = AnimationUtils.loadAnimation(this.context, R.anim.blink);
        holder.imageView.startAnimation(this.animation);
        // Each item goes to setImageResource, so the list must hold drawable resource ids.
        holder.imageView.setImageResource(this.items.get(position));
        holder.imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                // The position is captured at bind time, and the second argument is always false.
                listener.onItemToggled(position, false);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Counts the list passed to the constructor, which is held by reference, not copied.
        return this.items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imageView;

        public ItemViewHolder(View itemView)
        {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.ad_image);
        }
    }

    Context context;
    ArrayList<Integer> items;
    Animation animation;
    OnItemToggleListener listener;

}
