/*
 * Shows a list of VideoItem entries as grid cells, each with a thumbnail, a loading spinner, a
 * play icon and a title set in the Cabin font, and opens Display for the tapped item with its
 * video URL, title and thumbnail. Cells are inflated from hindivideo in onCreateViewHolder and
 * createHolder, and filled in onBindViewHolder and bindView. The attach, detach and recycle
 * callbacks go through attachHolder, detachHolder and recycleHolder, which call the super callback
 * and then bind again at the holder's adapter position. The list is shared by reference with the
 * caller. A holder's title is written by bindView and read by its click listener.
 */
package com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.Display;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.data.VideoItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.victor.loading.rotate.RotateLoading;

import java.util.List;

public class HindiVideoAdapter extends RecyclerView.Adapter<HindiVideoAdapter.HindiViewHolder> {

    private Context context;
    /**
     * Held by reference, so the caller's edits affect the count and later binds and clicks;
     * positions index straight into it.
     */
    private List<VideoItem> videos;
    /**
     * One options object for every bind. Memory and disk caches let the same thumbnail URI come
     * back without a network fetch, and the placeholder colour covers the wait. ARGB_8888 takes 4
     * bytes per pixel, so a 300×200 image uses 240,000 bytes.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .showImageOnLoading(R.color.cardview_dark_background)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();


    /**
     * Stored without checks; a null list fails at the first count request. The context only serves
     * to read the font from assets.
     */
    public HindiVideoAdapter(List<VideoItem> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    // Each lifecycle callback re-binds the holder at its current position.
    public void recycleHolder(@NonNull HindiViewHolder holder) {
        // The holder is bound again at its adapter position, getAdapterPosition(), after recycling. Binding again
        // also starts a new thumbnail load.
        super.onViewRecycled(holder);
        bindView(holder,holder.getAdapterPosition());
    }

    /**
     * A cell that scrolls back into view gets its thumbnail load and title applied again.
     */
    public void attachHolder(@NonNull HindiViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        bindView(holder,holder.getAdapterPosition());
    }

    /**
     * Binding also runs while the cell leaves the window; at position -1, bindView does nothing.
     */
    public void detachHolder(@NonNull HindiViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        bindView(holder,holder.getAdapterPosition());
    }

    @NonNull
    @Override
    public HindiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType plays no part; one layout serves every cell.
        return createHolder(parent,viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull HindiViewHolder holder) {
        attachHolder(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull HindiViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindView(holder,position);
    }

    @Override
    public void onViewRecycled(@NonNull HindiViewHolder holder) {
        recycleHolder(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull HindiViewHolder holder) {
        detachHolder(holder);
    }


    /**
     * The view is inflated unattached because RecyclerView adds it itself; parent provides its
     * layout parameters.
     */
    public HindiViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new HindiViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.hindivideo, parent, false));
    }

    /**
     * Shows the spinner, starts the thumbnail load, then sets the title. The position must be
     * inside the list bounds or -1, which binds nothing.
     */
    public void bindView(@NonNull final HindiViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (position == RecyclerView.NO_POSITION) return;
        // Begins the spinner's animation; the load callbacks only change its visibility.
        holder.progress.start();

        // The load finishes later, on its own schedule; the listener holds holder, so its
        // callbacks touch whichever views that holder has then.
        ImageLoader.getInstance().displayImage(videos.get(position).getThumbnail(),
                holder.thumbnail,
                displayOptions,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        // The spinner becomes visible when the load starts; a completed or failed
                        // load hides it.
                        holder.progress.setVisibility(View.VISIBLE);
                        super.onLoadingStarted(imageUri, view);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The play icon is set only after the load ends, on success or failure
                        // alike.
                        holder.playIcon.setImageResource(R.drawable.play_icon);
                        holder.progress.setVisibility(View.GONE);
                        super.onLoadingComplete(imageUri, view, loadedImage);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // Failure leaves the spinner and icon as success does; displayOptions
                        // define no failure image.
                        holder.playIcon.setImageResource(R.drawable.play_icon);
                        holder.progress.setVisibility(View.GONE);
                    }
                },
                new HindiVideoAdapter.NoOpLoadingListener());

        // The font file is read again on each bind; if the asset is missing, this throws.
        Typeface face= Typeface.createFromAsset(context.getAssets(),"Cabin.ttf");

        // Kept on the holder so a click passes the title from the latest bind.
        holder.title=videos.get(position).getTitle();
        holder.playText.setText(holder.title);
        holder.playText.setTypeface(face);

    }

    @Override
    public int getItemCount() {
        // The size is read when asked; an empty list shows nothing.
        return videos.size();
    }

    /**
     * Holds the cell's views, looked up once per inflated layout; being inner, its listener
     * reaches the adapter's videos.
     */
    class HindiViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail,playIcon;
        RotateLoading progress;
        TextView playText;
        String title;


        HindiViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every id must exist in hindivideo, or the field is null and bindView throws.
            thumbnail = itemView.findViewById(R.id.lovevideo);
            progress = itemView.findViewById(R.id.lprogress);
            playText=itemView.findViewById(R.id.lplay);
            playIcon=itemView.findViewById(R.id.playH);


            // Attached once per holder; the position is taken at click time, so a reused holder
            // opens its current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A cell whose item is gone or changing has no position (-1) and opens nothing.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent=new Intent(view.getContext(), Display.class);
                    // The video URL, title and thumbnail go to Display as string extras keyed
                    // Video, Title and Image.
                    intent.putExtra("Video",videos.get(getAdapterPosition()).getVideoUrl());
                    intent.putExtra("Title",title);
                    intent.putExtra("Image",videos.get(getAdapterPosition()).getThumbnail());
                    view.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Serves as the progress listener and discards the current and total byte counts.
     */
    class NoOpLoadingListener implements ImageLoadingProgressListener {
        @Override
        public void onProgressUpdate(String imageUri, View view, int current, int total) {
        }
    }
}
