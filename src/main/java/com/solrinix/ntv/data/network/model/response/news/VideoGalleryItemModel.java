/*
 * Represents one entry of a video gallery list as Gson maps it from JSON. It pairs content fields
 * (ID, title, video and image URLs, category, tags) with advertisement flags and an ad index. It
 * is Serializable, so an item can be stored or passed whole. Plain getters and setters expose
 * every field, and the flags and index are writable, so code can change them after parsing.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoGalleryItemModel implements Serializable {
  @SerializedName("ContentID")
  private String contentID;

  @SerializedName("ContentTitle")
  private String contentTitle;

  /**
   * Primitive booleans default to false and adIndex to 0 when the key is missing, so an absent key
   * can't be told apart from an explicit false or 0.
   */
  @SerializedName("IsAdvertisement")
  private boolean isAdvertisement;

  @SerializedName("IsSponsorAdvertisement")
  private boolean isSponsorAdvertisement;

  @SerializedName("IsAdRequested")
  private boolean isAdRequested;

  @SerializedName("VideoURL")
  private String videoURL;

  @SerializedName("VideoImageURL")
  private String videoImageURL;

  /**
   * Key matching is case-sensitive: "category" and "adIndex" are lowercase, unlike the other keys,
   * and "category" is a separate key from "VideoCategory".
   */
  @SerializedName("category")
  private String category;

  @SerializedName("VideoCategory")
  private String videoCategory;

  @SerializedName("adIndex")
  private int adIndex;

  /**
   * Declared as ArrayList, so both lists are null when their keys are absent, and the setters
   * accept only ArrayList.
   */
  @SerializedName("CategoryTags")
  private ArrayList<String> categoryTags;

  @SerializedName("AdTags")
  private ArrayList<String> adTags;

  public int getAdIndex() {
    return adIndex;
  }

  public ArrayList<String> getAdTags() {
    return adTags;
  }

  public String getCategory() {
    return category;
  }

  public ArrayList<String> getCategoryTags() {
    return categoryTags;
  }

  public String getContentID() {
    return contentID;
  }

  public String getContentTitle() {
    return contentTitle;
  }

  public String getVideoCategory() {
    return videoCategory;
  }

  public String getVideoImageURL() {
    return videoImageURL;
  }

  public String getVideoURL() {
    return videoURL;
  }

  /**
   * Boolean getters keep the isX naming, while setters drop the prefix, e.g. setAdRequested for
   * isAdRequested.
   */
  public boolean isAdRequested() {
    return isAdRequested;
  }

  public boolean isAdvertisement() {
    return isAdvertisement;
  }

  public boolean isSponsorAdvertisement() {
    return isSponsorAdvertisement;
  }

  public void setAdIndex(int adIndex) {
    this.adIndex = adIndex;
  }

  public void setAdRequested(boolean isAdRequested) {
    this.isAdRequested = isAdRequested;
  }

  public void setAdTags(ArrayList<String> adTags) {
    this.adTags = adTags;
  }

  public void setAdvertisement(boolean isAdvertisement) {
    this.isAdvertisement = isAdvertisement;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setCategoryTags(ArrayList<String> categoryTags) {
    this.categoryTags = categoryTags;
  }

  public void setContentID(String contentID) {
    this.contentID = contentID;
  }

  public void setContentTitle(String contentTitle) {
    this.contentTitle = contentTitle;
  }

  public void setSponsorAdvertisement(boolean isSponsorAdvertisement) {
    this.isSponsorAdvertisement = isSponsorAdvertisement;
  }

  public void setVideoCategory(String videoCategory) {
    this.videoCategory = videoCategory;
  }

  public void setVideoImageURL(String videoImageURL) {
    this.videoImageURL = videoImageURL;
  }

  public void setVideoURL(String videoURL) {
    this.videoURL = videoURL;
  }
}
