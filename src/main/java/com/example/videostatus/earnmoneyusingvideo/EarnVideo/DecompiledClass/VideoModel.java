/*
 * Serializable record for one video: string details, three public string lists, a timestamp and a
 * favourite flag. Fields are filled either through setters or through the nested builder, whose
 * build copies the builder's values into a new instance. toString prints only the id, title,
 * thumbnail, path, tags, likes and favourite flag.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoModel implements Serializable {

    private String videoId;
    private String title;
    private String thumbImage;
    private String category;
    private String duration;
    private String views;
    private String uploadDate;
    private String author;
    private String description;
    private String language;
    private String country;
    private String videoPath;
    private String categoryName;
    private String categoryKey;
    /**
     * Public and created with the object, so callers add to them directly; they start empty, never
     * null, and models from the builder get fresh empty lists too.
     */
    public ArrayList<String> keywords = new ArrayList();
    public ArrayList<String> comments = new ArrayList();
    public ArrayList<String> similarVideos = new ArrayList();
    private String tags;
    private String likes;
    /**
     * Zero until set; build copies the builder's value, which is also zero when withTimestamp is
     * never called.
     */
    private long timestamp = 0;
    /**
     * Set only through setFavorite; build leaves it false.
     */
    private boolean favorite = false;

    /**
     * Leaves every string null, the three lists empty, timestamp zero and favorite false.
     */
    public VideoModel() {

    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }



    /**
     * Labels the output ModelVideo, videoID and isFav rather than the Java names; unset strings
     * print as null inside quotes, such as title='null'.
     */
    @Override
    public String toString() {
        return "ModelVideo{" +
                "videoID='" + videoId + '\'' +
                ", title='" + title + '\'' +
                ", thumbImage='" + thumbImage + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", tags='" + tags + '\'' +
                ", likes='" + likes + '\'' +
                ", isFav=" + favorite +
                '}';
    }



    /**
     * Fluent builder whose with methods each store one value and return this, so calls chain, as
     * new VideoModelBuilder().withVideoId(id).withTitle(t).build(). Category, duration, views,
     * upload date, author, description, language and country have no with method, so they stay
     * null in every built model.
     */
    public static class VideoModelBuilder {

        private String likes;
        private String tags;
        private String thumbImage;
        private String category;
        private String duration;
        private String views;
        private String uploadDate;
        private String author;
        private String description;
        private String language;
        private String country;
        private String title;
        private String videoId;
        private String videoPath;
        private long timestamp;

        public VideoModelBuilder() {
        }

        public VideoModelBuilder withLikes(String likes) {
            this.likes = likes;
            return this;
        }

        public VideoModelBuilder withTags(String tags) {
            this.tags = tags;
            return this;
        }

        public VideoModelBuilder withThumbImage(String thumbImage) {
            this.thumbImage = thumbImage;
            return this;
        }

        public VideoModelBuilder withTitle(String title) {
            this.title = title;
            return this;
        }


        public VideoModelBuilder withVideoId(String videoID) {
            this.videoId = videoID;
            return this;
        }

        public VideoModelBuilder withVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public VideoModelBuilder withTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Assigns private fields directly, which Java allows because the builder is nested in
         * VideoModel. categoryName, categoryKey and favorite are not touched and keep their
         * defaults. Each call returns a new instance, so one builder can make several models with
         * the same values.
         */
        public VideoModel build() {
            VideoModel user = new VideoModel();
            user.likes = likes;
            user.tags = tags;
            user.thumbImage = thumbImage;
            user.category = category;
            user.duration = duration;
            user.views = views;
            user.uploadDate = uploadDate;
            user.author = author;
            user.description = description;
            user.language = language;
            user.country = country;
            user.title = title;
            user.videoId = videoId;
            user.videoPath = videoPath;
            user.timestamp = timestamp;
            return user;
        }

    }
}
