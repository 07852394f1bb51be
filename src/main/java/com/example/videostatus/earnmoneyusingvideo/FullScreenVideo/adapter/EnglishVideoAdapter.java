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

import com.e.a.b.c_2;
import com.e.a.b.d_2;
import com.e.a.b.f.b_2;
import com.e.a.b.f.c;
import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.Display;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.model.VideoItem;
import com.victor.loading.rotate.RotateLoading;

import java.util.List;

/**
 * Grid adapter for English videos. Each cell shows a thumbnail, a title in the Cabin font and a
 * play icon, and tapping it opens Display.
 */
public class EnglishVideoAdapter extends RecyclerView.a_2<EnglishVideoAdapter.EnglishViewHolder> {

    private Context context;
    private List<VideoItem> videos;
    /**
     * One set of image display options shared by all cells; the dark card color is used as a
     * placeholder until the thumbnail arrives.
     */
    private c_2 displayOptions = new c_2.a_2()
            .a(true)
            .a(R.color.cardview_dark_background)
            .b(true)
            .a(Bitmap.Config.ARGB_8888)
            .a();


    public EnglishVideoAdapter(List<VideoItem> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    // Each lifecycle callback re-binds the holder at its current position.
    public void recycleHolder(@NonNull EnglishViewHolder holder) {
        // The holder is bound again at its adapter position, d(), after recycling. Binding again
        // also starts a new thumbnail load.
        super.c(holder);
        bindView(holder,holder.d());
    }

    public void attachHolder(@NonNull EnglishViewHolder holder) {
        super.a(holder);
        // Attaching the holder binds it again and reloads its thumbnail.
        bindView(holder,holder.d());
    }

    public void detachHolder(@NonNull EnglishViewHolder holder) {
        super.d(holder);
        // Detaching the holder binds it again as well, so a cell leaving the screen still starts
        // an image load.
        bindView(holder,holder.d());
    }

    @NonNull
    @Override
    public EnglishViewHolder a(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void a(@NonNull EnglishViewHolder holder) {
        attachHolder(holder);
    }

    @Override
    public void a(@NonNull EnglishViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindView(holder,position);
    }

    @Override
    public void c(@NonNull EnglishViewHolder holder) {
        recycleHolder(holder);
    }

    @Override
    public void d(@NonNull EnglishViewHolder holder) {
        detachHolder(holder);
    }


    public EnglishViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new EnglishViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.englishvideo, parent, false));
    }

    /**
     * Shows the spinner, starts the thumbnail load, then sets the title. The position must be
     * inside the list bounds.
     */
    public void bindView(@NonNull final EnglishViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.progress.a();

        d_2.a().a(videos.get(position).getImageUrl(),
                holder.thumbnail,
                displayOptions,
                new c() {
                    @Override
                    public void a(String imageUri, View view) {
                        // The spinner becomes visible when the load starts. Only a completed load
                        // hides it, so a failed load leaves it spinning.
                        holder.progress.setVisibility(View.VISIBLE);
                        super.a(imageUri, view);
                    }

                    @Override
                    public void a(String imageUri, View view, Bitmap loadedImage) {
                        // The play icon is set only after the thumbnail has loaded.
                        holder.playIcon.setImageResource(R.drawable.play_icon);
                        holder.progress.setVisibility(View.GONE);
                        super.a(imageUri, view, loadedImage);
                    }
                },
                new NoOpLoadingListener());

        // The font is read from assets again on every bind.
        Typeface face= Typeface.createFromAsset(context.getAssets(),"Cabin.ttf");

        // The title is kept on the holder so the click handler can pass it to Display without
        // looking up the list.
        holder.title=videos.get(position).getTitle();
        holder.playText.setText(holder.title);
        holder.playText.setTypeface(face);

    }

    @Override
    public int a() {
        return videos.size();
    }

    public class EnglishViewHolder extends RecyclerView.x {

        ImageView thumbnail,playIcon;
        RotateLoading progress;
        TextView playText;
        String title;


        EnglishViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.sadvideo);
            progress = itemView.findViewById(R.id.sprogress);
            playText=itemView.findViewById(R.id.splay);
            playIcon=itemView.findViewById(R.id.playE);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent=new Intent(view.getContext(), Display.class);
                    // The click reads the holder's current adapter position when it happens, so it
                    // follows changes to the list after binding.
                    intent.putExtra("Video",videos.get(d()).getVideoUrl());
                    intent.putExtra("Title",title);
                    intent.putExtra("Image",videos.get(d()).getImageUrl());
                    view.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Progress listener that does nothing; it only fills the required argument.
     */
    class NoOpLoadingListener implements b_2 {
        @Override
        public void a(String imageUri, View view, int current, int total) {
        }
    }
}
