/*
 * Gson data holder for one news article's detail payload: text fields, image and video addresses,
 * timestamps, ad tags, embedded links and related items. Nearly every field maps to a capitalized
 * JSON key through @SerializedName, and the getters and setters read and write the fields directly
 * with no copying or validation. Timestamps and addresses stay as raw strings, so any parsing or
 * formatting belongs to callers.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsDetailModel implements Serializable {
    /**
     * The field name is capitalized like its key; setAdTags assigns it without this because the
     * parameter name differs in case.
     */
    @SerializedName("AdTags")
    private ArrayList<String> AdTags;

    @SerializedName("AuthorName")
    private String authorName;

    @SerializedName("BigPictureURL")
    private String bigPictureURL;

    @SerializedName("CategoryId")
    private String categoryId;

    @SerializedName("CategoryTitle")
    private String categoryTitle;

    @SerializedName("ContentDeck")
    private String contentDeck;

    @SerializedName("ContentID")
    private String contentID;

    @SerializedName("ContentSummary")
    private String contentSummary;

    @SerializedName("ContentTitle")
    private String contentTitle;

    @SerializedName("EditorName")
    private String editorName;

    /**
     * Items are EmbededURLItem objects parsed from the "EmbeddedUrls" array; null when the array
     * is absent.
     */
    @SerializedName("EmbeddedUrls")
    private ArrayList<EmbededURLItem> embeddedUrls;

    /**
     * Publication and update times arrive as strings in whatever form the server sends; nothing
     * here parses them.
     */
    @SerializedName("FirstPublishedTime")
    private String firstPublishedTime;

    /**
     * The null initializer matches Java's default, so a missing "RelatedNews" key leaves
     * getRelatedNews returning null rather than an empty list, and callers iterating it must check
     * first.
     */
    @SerializedName("RelatedNews")
    private List<RelatedNewsModel> relatedNews = null;

    private String IMPCode;
    private String URL;

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * The key is "LastModifiedTime" while the field and its accessors say date; the value is kept
     * as the raw string from the JSON.
     */
    @SerializedName("LastModifiedTime")
    private String lastModifiedDate;

    @SerializedName("PhotoImageURL")
    private String photoImageURL;

    @SerializedName("PhotoListURL")
    private String photoListURL;

    /**
     * Hands back the held list reference, so a caller that adds to it changes this model.
     */
    public List<RelatedNewsModel> getRelatedNews() {
        return relatedNews;
    }

    public void setRelatedNews(List<RelatedNewsModel> relatedNews) {
        this.relatedNews = relatedNews;
    }

    /**
     * Declared as Number rather than a primitive, so a missing key leaves it null and callers must
     * convert it, for example with intValue(), only after a null check.
     */
    @SerializedName("SelectedIndex")
    private Number selectedIndex;

    @SerializedName(value = "Signature")
    private String signature;

    @SerializedName("SmallPictureURL")
    private String smallPictureURL;

    @SerializedName("Source")
    private String source;

    @SerializedName("UpdateDate")
    private String updateDate;

    @SerializedName("VideoImageURL")
    private String videoImageURL;

    @SerializedName("VideoURL")
    private String videoURL;

    /**
     * A boxed Boolean: absent means null, not false, so unboxing it in a condition such as if
     * (getMAM()) throws NullPointerException when the key was missing. It is public and also
     * reachable through getMAM and setMAM.
     */
    @SerializedName("IsMAM")
    public Boolean isMAM;

    /**
     * Returns the stored list itself, so edits by the caller change this model.
     */
    public ArrayList<String> getAdTags() {
        return AdTags;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getBigPictureURL() {
        return bigPictureURL;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getContentDeck() {
        return contentDeck;
    }

    public String getContentID() {
        return contentID;
    }

    public String getContentSummary() {
        return contentSummary;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getEditorName() {
        return editorName;
    }

    public ArrayList<EmbededURLItem> getEmbeddedUrls() {
        return embeddedUrls;
    }

    public String getFirstPublishedTime() {
        return firstPublishedTime;
    }

    public String getIMPCode() {
        return IMPCode;
    }

    public String getPhotoImageURL() {
        return photoImageURL;
    }

    public String getPhotoListURL() {
        return photoListURL;
    }

    public Number getSelectedIndex() {
        return selectedIndex;
    }

    public String getSignature() {
        return signature;
    }

    public String getSmallPictureURL() {
        return smallPictureURL;
    }

    public String getSource() {
        return source;
    }

    public String getURL() {
        return URL;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getVideoImageURL() {
        return videoImageURL;
    }

    public String getVideoURL() {
        return videoURL;
    }

    /**
     * Returns null, not false, when the JSON had no "IsMAM" key.
     */
    public Boolean getMAM() {
        return isMAM;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setAdTags(ArrayList<String> adTags) {
        AdTags = adTags;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBigPictureURL(String bigPictureURL) {
        this.bigPictureURL = bigPictureURL;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setContentDeck(String contentDeck) {
        this.contentDeck = contentDeck;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public void setContentSummary(String contentSummary) {
        this.contentSummary = contentSummary;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    public void setEmbeddedUrls(ArrayList<EmbededURLItem> embeddedUrls) {
        this.embeddedUrls = embeddedUrls;
    }

    public void setFirstPublishedTime(String firstPublishedTime) {
        this.firstPublishedTime = firstPublishedTime;
    }

    public void setIMPCode(String IMPCode) {
        this.IMPCode = IMPCode;
    }

    public void setPhotoImageURL(String photoImageURL) {
        this.photoImageURL = photoImageURL;
    }

    public void setPhotoListURL(String photoListURL) {
        this.photoListURL = photoListURL;
    }

    public void setSelectedIndex(Number selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSmallPictureURL(String smallPictureURL) {
        this.smallPictureURL = smallPictureURL;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setVideoImageURL(String videoImageURL) {
        this.videoImageURL = videoImageURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public void setMAM(Boolean MAM) {
        isMAM = MAM;
    }
}
