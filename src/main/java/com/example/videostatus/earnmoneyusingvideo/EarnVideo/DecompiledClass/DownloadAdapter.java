/*
 * Binds a list of downloaded videos into a RecyclerView, showing a null entry as a progress row
 * and any other entry as a thumbnail row with share and delete buttons. Taps on a row and on its
 * delete button go to an optional ItemClickListener with the bound position. The share button
 * takes the file name from the model's video path, and shares the file through FileUtils only if
 * that file exists on disk.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;

import java.io.File;
import java.util.ArrayList;

public class DownloadAdapter extends RecyclerView.Adapter {
    private Context context;
    private ItemClickListener listener;

    public class DownloadBaseHolder extends RecyclerView.ViewHolder {
        public DownloadBaseHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because buildViewHolder creates only DownloadBaseHolder subclasses for
        // view types 0 and 1.
        bindItem((DownloadBaseHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return buildViewHolder(viewGroup, i);
    }

    public class DownloadHolder extends DownloadBaseHolder {


        ImageView thumbImage;
        ImageView shareButton;
        ImageView deleteButton;
        LinearLayout itemLayout;
        private int screenWidth;
        private final int itemHeight;


        public DownloadHolder(View view) {
            super(view);
            this.thumbImage = (ImageView) view.findViewById(R.id.imgThumbVideo);
            this.shareButton = (ImageView) view.findViewById(R.id.imgShareWhatsappListItem);
            this.deleteButton = (ImageView) view.findViewById(R.id.imgDeleteVideo);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.layoutItemClicked);
            // item height is a quarter of the screen height without the outer padding
            int i = context.getResources().getDisplayMetrics().widthPixels;
            // Example: with a screen of 1080 by 1920 px and inline_padding of 16 px, itemHeight is
            // (1920 - 32) / 4 = 472.
            itemHeight = ((int) (((float) context.getResources().getDisplayMetrics().heightPixels) - (((float) context.getResources().getDimensionPixelSize(R.dimen.inline_padding)) * 2.0f))) / 4;
            screenWidth = i;
            System.out.println("mHeight..................................." + itemHeight + ":....." + screenWidth);
            ViewGroup.LayoutParams layoutParams = this.itemLayout.getLayoutParams();
            // Continuing the example: (472 - 1080) / 3 truncates toward zero to -202, so the
            // height is 472 + 202 = 674 and the width is 1080. A screen wider than the quarter
            // height therefore makes the row taller than itemHeight.
            layoutParams.height = this.itemHeight - ((itemHeight - screenWidth) / 3);
            layoutParams.width = screenWidth;
            this.itemLayout.setLayoutParams(layoutParams);
        }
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

    public class ProgressHolder extends DownloadBaseHolder {
        public ProgressBar progressBar;

        public ProgressHolder(View view) {
            super(view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    /**
     * The caller's list object is stored as given, so entries the caller adds or removes show
     * after a notify call.
     */
    private ArrayList<VideoModel> videos;

    /**
     * onItemClick reports a tap on the row, and onItemImageClick reports a tap on the delete
     * button along with that button's view.
     */
    public interface ItemClickListener {
        void onItemClick(int i);

        void onItemImageClick(int i, ImageView imageView);
    }

    public DownloadAdapter(Context context, ArrayList<VideoModel> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void setListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Only item rows are bound, because progress rows need no data. The click listeners capture i
     * at bind time, so they report the position from the row's last bind.
     */
    public void bindItem(DownloadBaseHolder downloadBaseHolder, final int i) {
        if (downloadBaseHolder.getItemViewType() == 1) {
            final VideoModel videoModel = this.videos.get(i);
            final DownloadHolder downloadHolder = (DownloadHolder) downloadBaseHolder;
            Glide.with(this.context).load(videoModel.getThumbImage()).into(downloadHolder.thumbImage);
            downloadHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DownloadAdapter.this.listener != null) {
                        DownloadAdapter.this.listener.onItemClick(i);
                    }
                }
            });
            downloadHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DownloadAdapter.this.listener != null) {
                        DownloadAdapter.this.listener.onItemImageClick(i, downloadHolder.deleteButton);
                    }
                }
            });

            downloadHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("modelVideo1...................."+videoModel.toString());
                    System.out.println("modelVideo1...................."+videoModel.getVideoId());
                    System.out.println("modelVideo1...................."+videoModel.getVideoPath());
                    // Keeps the text after the last '/', for example "/storage/x/clip.mp4" gives
                    // "clip.mp4"; a path with no '/' is used whole, since lastIndexOf returns -1.
                    String fileName = videoModel.getVideoPath().substring(videoModel.getVideoPath().lastIndexOf('/') + 1);
                    File video = FileUtils.getFileByName(fileName);
                    if (video != null && video.exists()) {
                        // The context given to the constructor must be an Activity here, or this
                        // cast throws ClassCastException.
                        FileUtils.shareFile((Activity)context, 6,fileName);
                    }
                }
            });

        }
    }

    public DownloadBaseHolder buildViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 0:
                return new ProgressHolder(LayoutInflater.from(this.context).inflate(R.layout.screen_progress, viewGroup, false));
            case 1:
                return new DownloadHolder(LayoutInflater.from(this.context).inflate(R.layout.list_item_downloading, viewGroup, false));
            default:
                return null;
        }
    }
}
