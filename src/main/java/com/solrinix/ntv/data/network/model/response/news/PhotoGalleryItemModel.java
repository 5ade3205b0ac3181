/*
 * Gson data holder for one gallery entry: content id, title, category, image addresses and ad
 * tags, plus flags and an index that mark an entry as an advertisement slot. Every field has a
 * setter as well as a getter, and nothing here keeps the ad flags and the index consistent with
 * one another.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoGalleryItemModel implements Serializable {

    /**
     * Primitive booleans, so each flag reads false when its key is absent.
     */
    @SerializedName(value="IsAdvertisement")
    private boolean isAdvertisement;

    @SerializedName(value="IsSponsorAdvertisement")
    private boolean isSponsorAdvertisement;

    @SerializedName(value="IsAdRequested")
    private boolean isAdRequested;

    /**
     * Unlike its neighbours this key is lowercase, "adIndex"; as a primitive int it defaults to 0
     * when missing, which looks the same as an index of 0.
     */
    @SerializedName(value="adIndex")
    private int adIndex;
    @SerializedName(value="Category")
    private String category;

    @SerializedName(value="ContentID")
    private String contentID;

    @SerializedName(value="ContentTitle")
    private String contentTitle;

    /**
     * Public, unlike the other fields, so code can change it without going through
     * setPhotoImageURL.
     */
    @SerializedName(value="PhotoImageURL")
    public String photoImageURL;

    @SerializedName(value="PhotoListURL")
    private String photoListURL;

    @SerializedName("AdTags")
    private ArrayList<String> adTags;

    /**
     * Reads only the stored flag, which changes only through parsing or setAdRequested.
     */
    public boolean isAdRequested() {
        return isAdRequested;
    }

    public void setAdRequested(boolean adRequested) {
        isAdRequested = adRequested;
    }

    /**
     * Returns the held list reference, not a copy.
     */
    public ArrayList<String> getAdTags() {
        return adTags;
    }

    public void setAdTags(ArrayList<String> adTags) {
        this.adTags = adTags;
    }

    public int getAdIndex() {
        return adIndex;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public String getCategory() {
        return category;
    }

    public String getContentID() {
        return contentID;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getPhotoImageURL() {
        return photoImageURL;
    }

    public String getPhotoListURL() {
        return photoListURL;
    }

    public boolean isAdvertisement() {
        return isAdvertisement;
    }

    public boolean isSponsorAdvertisement() {
        return isSponsorAdvertisement;
    }

    public void setAdvertisement(boolean advertisement) {
        isAdvertisement = advertisement;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setPhotoImageURL(String photoImageURL) {
        this.photoImageURL = photoImageURL;
    }

    public void setPhotoListURL(String photoListURL) {
        this.photoListURL = photoListURL;
    }

    public void setSponsorAdvertisement(boolean sponsorAdvertisement) {
        isSponsorAdvertisement = sponsorAdvertisement;
    }
}
