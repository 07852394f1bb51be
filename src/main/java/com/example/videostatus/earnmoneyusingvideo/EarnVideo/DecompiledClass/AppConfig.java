package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import java.io.Serializable;

/**
 * Serializable settings record whose fields start as empty strings rather than null.
 */
public class AppConfig implements Serializable {
    String label = "";
    String link = "";
    String code = "";
    String imageUrl = "";
    String message = "";

    public AppConfig() {

    }

    /**
     * Label, code and message have setters but no getters.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }



    public void setCode(String code) {
        this.code = code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }



    public void setMessage(String message) {
        this.message = message;
    }
}
