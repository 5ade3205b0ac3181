/*
 * Gson data holder for one photo in a photo detail reply: title, id, size, plain and HTML
 * descriptions, and a photo list address. Every field is public and also has a getter and setter,
 * so both routes reach the same value with no checks.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhotoDetailModel implements Serializable
{
    @SerializedName("ContentTitle")
    public String contentTitle;

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    @SerializedName("Guid")
    public String guid;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * A primitive float, so a missing "Height" or "Width" key leaves 0; any caller dividing by
     * these, as for an aspect ratio, must guard against zero.
     */
    @SerializedName("Height")
    public float height;

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    @SerializedName("PhotoDescription")
    public String photoDescription;

    public String getPhotoDescription() {
        return photoDescription;
    }

    public void setPhotoDescription(String photoDescription) {
        this.photoDescription = photoDescription;
    }

    @SerializedName("PhotoListURL")
    public String photoListURL;

    public String getPhotoListURL() {
        return photoListURL;
    }

    public void setPhotoListURL(String photoListURL) {
        this.photoListURL = photoListURL;
    }

    @SerializedName("Width")
    public float width;

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Also a primitive, false when absent; it travels beside both htmlDescription and
     * photoDescription, and nothing here ties the flag to which description is filled.
     */
    @SerializedName("HasHtml")
    public boolean hasHtml;

    public boolean isHasHtml() {
        return hasHtml;
    }

    public void setHasHtml(boolean hasHtml) {
        this.hasHtml = hasHtml;
    }

    @SerializedName("HtmlDescription")
    public String htmlDescription;

    public String getHtmlDescription() {
        return htmlDescription;
    }

    public void setHtmlDescription(String htmlDescription) {
        this.htmlDescription = htmlDescription;
    }
}
