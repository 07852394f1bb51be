/*
 * Binds category rows into a RecyclerView, showing a null entry as a progress row. Each other
 * entry gets a title and eight thumbnails, which Glide loads from eight string fields of its
 * VideoModel. A tap on either of a row's two clickable layouts starts the Category activity,
 * passing the row's title as the "video_id" extra.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.Category;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This is the caller's list object itself, so CategoryFragment's clear and add calls reach
     * this adapter once it calls notifyDataSetChanged.
     */
    private ArrayList<VideoModel> videos;

    public class VideoBaseHolder extends RecyclerView.ViewHolder {
        public VideoBaseHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because buildViewHolder creates only VideoBaseHolder subclasses for view
        // types 0 and 1.
        bindItem((VideoBaseHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return buildViewHolder(viewGroup, i);
    }

    // null entries are shown as a progress row (type 0), others as an item (type 1)
    @Override
    public int getItemViewType(int i) {
        return this.videos.get(i) != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * image1 to image8 are filled in bindItem, in order, from category, duration, views,
     * uploadDate, author, description, language and country.
     */
    public class VideoHolder extends VideoBaseHolder {
        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView image4;
        ImageView image5;
        ImageView image6;
        ImageView image7;
        ImageView image8;
        LinearLayout clickLayoutOne;
        LinearLayout clickLayoutTwo;

        TextView titleText;

        public VideoHolder(View view) {
            super(view);
            this.image1 = (ImageView) view.findViewById(R.id.imgThumbVideo1);
            this.image2 = (ImageView) view.findViewById(R.id.imgThumbVideo2);
            this.image3 = (ImageView) view.findViewById(R.id.imgThumbVideo3);
            this.image4 = (ImageView) view.findViewById(R.id.imgThumbVideo4);
            this.image5 = (ImageView) view.findViewById(R.id.imgThumbVideo5);
            this.image6 = (ImageView) view.findViewById(R.id.imgThumbVideo6);
            this.image7 = (ImageView) view.findViewById(R.id.imgThumbVideo7);
            this.image8 = (ImageView) view.findViewById(R.id.imgThumbVideo8);
            this.titleText = (TextView) view.findViewById(R.id.tvTitle);
            // Both layouts get the same click action in bindItem, so either one opens the
            // category.
            this.clickLayoutOne = (LinearLayout) view.findViewById(R.id.layoutItemClicked);
            this.clickLayoutTwo = (LinearLayout) view.findViewById(R.id.llClick);
        }
    }

    public class ProgressHolder extends VideoBaseHolder {
        public ProgressBar progressBar;

        public ProgressHolder(View view) {
            super(view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    private ArrayList<String> titles;
    private ArrayList<String> paths;
    private ArrayList<String> thumbs;


    /**
     * All five lists are stored as given; bindItem reads only videos.
     */
    public VideoAdapter(Context context, ArrayList<VideoModel> videos, ArrayList<String> titles, ArrayList<String> paths, ArrayList<String> thumbs) {
        this.context = context;
        this.videos = videos;
        this.titles = titles;
        this.paths = paths;
        this.thumbs = thumbs;

    }

    public void bindItem(VideoBaseHolder videoBaseHolder, int i) {
        if (videoBaseHolder.getItemViewType() == 1) {
            final VideoModel videoModel = this.videos.get(i);
            final VideoHolder videoHolder = (VideoHolder) videoBaseHolder;

            System.out.println("JSONArray....................123........." + videoModel.getTitle());
            System.out.println("ThumbImage1........................................." + videoModel.getCategory());
            // Prefixing an empty string turns a null title into the text "null" instead of
            // throwing.
            videoHolder.titleText.setText("" + videoModel.getTitle());
            videoHolder.titleText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

            // As CategoryFragment fills the model, these eight getters all hold image URLs, and
            // three repeat: image6 shows the same URL as image3, image7 the same as image1 and
            // image8 the same as image5.
            Glide.with(this.context).load(videoModel.getCategory()).into(videoHolder.image1);
            Glide.with(this.context).load(videoModel.getDuration()).into(videoHolder.image2);
            Glide.with(this.context).load(videoModel.getViews()).into(videoHolder.image3);
            Glide.with(this.context).load(videoModel.getUploadDate()).into(videoHolder.image4);
            Glide.with(this.context).load(videoModel.getAuthor()).into(videoHolder.image5);
            Glide.with(this.context).load(videoModel.getDescription()).into(videoHolder.image6);
            Glide.with(this.context).load(videoModel.getLanguage()).into(videoHolder.image7);
            Glide.with(this.context).load(videoModel.getCountry()).into(videoHolder.image8);

            videoHolder.clickLayoutOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(VideoAdapter.this.context, Category.class);
                    // The title is sent as "video_id"; CategoryFragment sets the title to the
                    // category's JSON key.
                    intent.putExtra("video_id", videoModel.getTitle());
                    VideoAdapter.this.context.startActivity(intent);
                }
            });

            videoHolder.clickLayoutTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(VideoAdapter.this.context, Category.class);
                    intent.putExtra("video_id", videoModel.getTitle());
                    VideoAdapter.this.context.startActivity(intent);
                }
            });
        }
    }

    /**
     * View type 0 inflates a progress row and type 1 a category row, matching getItemViewType.
     */
    public VideoBaseHolder buildViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 0:
                return new ProgressHolder(LayoutInflater.from(this.context).inflate(R.layout.screen_progress, viewGroup, false));
            case 1:
                return new VideoHolder(LayoutInflater.from(this.context).inflate(R.layout.list_item_category, viewGroup, false));
            default:
                return null;
        }
    }
}
