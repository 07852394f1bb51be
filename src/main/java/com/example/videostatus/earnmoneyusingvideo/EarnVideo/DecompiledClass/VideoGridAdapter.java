/*
 * Binds each VideoModel of the caller's list to a grid row. Glide loads the thumbnail, the title
 * is set, and a tap starts VideoPlayerActivity with the whole model as the "video_id" extra. The
 * list reference is stored, not copied, so getItemCount follows that list's current size.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

import java.util.ArrayList;

/**
 * Grid of video thumbnails with their titles; a tap plays the video.
 */
public class VideoGridAdapter extends RecyclerView.Adapter<VideoGridAdapter.GridHolder> {
    private Context context;
    private ArrayList<VideoModel> videos;

    public VideoGridAdapter(Context context, ArrayList<VideoModel> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridHolder(LayoutInflater.from(context).inflate(R.layout.list_item_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(GridHolder holder, int position) {
        // Final so the click listener below captures this row's model; a recycled row gets a fresh
        // listener on each bind, so a tap opens the video now bound, not an earlier one.
        final VideoModel video = videos.get(position);
        Glide.with(context).load(video.getThumbImage()).into(holder.thumbImage);
        holder.titleText.setText(video.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                // Sent as a Serializable, which is how VideoPlayerActivity reads it back with
                // getSerializableExtra.
                intent.putExtra("video_id", video);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class GridHolder extends RecyclerView.ViewHolder {
        ImageView thumbImage;
        TextView titleText;

        GridHolder(View view) {
            super(view);
            // The two views are looked up once per inflated row and reused on every later bind.
            thumbImage = view.findViewById(R.id.imgThumbVideo);
            titleText = view.findViewById(R.id.tvTitle);
        }
    }
}
