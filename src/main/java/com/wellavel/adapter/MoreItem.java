/*
 * Value object for one entry shown by MoreAdapter. It holds a display name, an image location that
 * the adapter hands to Glide, and a URL, all as strings with getters and setters. The constructor
 * sets all three.
 */
package com.wellavel.adapter;

public class MoreItem {

    private String app_name;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_image() {
        return app_image;
    }

    public void setApp_image(String app_image) {
        this.app_image = app_image;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    private String app_image;
    private String app_url;

    public MoreItem(String app_name, String app_image, String app_url) {
        this.app_name = app_name;
        this.app_image = app_image;
        this.app_url = app_url;
    }
}
