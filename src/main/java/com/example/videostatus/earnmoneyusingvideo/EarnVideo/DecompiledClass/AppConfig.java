/*
 * A serializable holder of ten string values, each filled through a setter, of which only link,
 * image URL, name and amount can be read back through getters. Every field starts as an empty
 * string, not null, so those four getters return a non-null value until a setter stores null.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import java.io.Serializable;

/**
 * Implements Serializable with no transient fields, so Java serialization writes all ten strings.
 */
public class AppConfig implements Serializable {
    String label = "";
    String link = "";
    String code = "";
    String imageUrl = "";
    String message = "";
    String name = "";
    String mobileNumber = "";
    String amount = "";
    String userImage = "";
    String transactionId = "";

    /**
     * Leaves every field at its empty-string default.
     */
    public AppConfig() {

    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
