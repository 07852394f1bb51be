/*
 * Holds one video's title, URL and thumbnail as public fields. The nested Builder collects the
 * same three values through chained setters, and build() copies them into a new VideoItem; any
 * value never set stays null. Each build() call makes a separate item, so one Builder can produce
 * several.
 */
package com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.data;

public class VideoItem {
    public String title;
    public String videoUrl;
    public String thumbnail;

    public VideoItem() {
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public static class Builder {
        public String title;
        public String thumbnail;
        public String videoUrl;

        public Builder thumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder videoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public VideoItem build() {
            VideoItem videoItem = new VideoItem();
            videoItem.title = title;
            videoItem.thumbnail = thumbnail;
            videoItem.videoUrl = videoUrl;
            return videoItem;
        }
    }

}
