/*
 * Holds one recommendation entry as private fields behind getter and setter pairs, with no logic
 * or validation between them. No field carries @SerializedName, so a name-based JSON binder
 * matches keys by the exact field names, capital letters and underscores included; renaming a
 * field can change what it binds to. Instances serve as the elements of the recs list in
 * EngageyaResponseModel.
 */
package com.solrinix.ntv.data.network.model.response.engageya;

import java.io.Serializable;
import java.util.ArrayList;

public class EngageyaRecommendationModel implements Serializable {

    /**
     * Capitalized field name, so a name-based binder expects the key AdTags; the setter's
     * lowercase parameter does not change that. Declared as ArrayList rather than List, so
     * setAdTags accepts only ArrayList instances.
     */
    private ArrayList<String> AdTags;

    private String ajx;

    private ArrayList<String> CategoryTags;

    private String category_id;

    private String clickUrl;

    private String description;

    private String displayName;

    private String geo_tags;

    /**
     * Arrays are stored and returned by reference; a caller writing into the returned array
     * changes this model.
     */
    private String[] impressionUrls;

    private String[] metatagLabels;

    /**
     * metatags is a single String, separate from the metatagLabels array above; nothing here
     * splits or relates them.
     */
    private String metatags;

    private String partner_id;

    private String postId;

    private String postType;

    private String recType;

    private String recTypeDB;

    private String targetClickUrl;

    private String thumbnail_path;

    private String title;

    private String url;

    public ArrayList<String> getAdTags() {
        return AdTags;
    }

    public String getAjx() {
        return ajx;
    }

    public ArrayList<String> getCategoryTags() {
        return CategoryTags;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGeo_tags() {
        return geo_tags;
    }

    public String[] getImpressionUrls() {
        return impressionUrls;
    }

    public String[] getMetatagLabels() {
        return metatagLabels;
    }

    public String getMetatags() {
        return metatags;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostType() {
        return postType;
    }

    public String getRecType() {
        return recType;
    }

    public String getRecTypeDB() {
        return recTypeDB;
    }

    public String getTargetClickUrl() {
        return targetClickUrl;
    }

    public String getThumbnail_path() {
        return thumbnail_path;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAdTags(ArrayList<String> adTags) {
        AdTags = adTags;
    }

    public void setAjx(String ajx) {
        this.ajx = ajx;
    }

    /**
     * Stores the given ArrayList itself, so later changes made by the caller are visible through
     * getCategoryTags.
     */
    public void setCategoryTags(ArrayList<String> categoryTags) {
        CategoryTags = categoryTags;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGeo_tags(String geo_tags) {
        this.geo_tags = geo_tags;
    }

    /**
     * Accepts null; getImpressionUrls then returns null, so callers iterating it check first.
     */
    public void setImpressionUrls(String[] impressionUrls) {
        this.impressionUrls = impressionUrls;
    }

    public void setMetatagLabels(String[] metatagLabels) {
        this.metatagLabels = metatagLabels;
    }

    public void setMetatags(String metatags) {
        this.metatags = metatags;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }

    public void setRecTypeDB(String recTypeDB) {
        this.recTypeDB = recTypeDB;
    }

    public void setTargetClickUrl(String targetClickUrl) {
        this.targetClickUrl = targetClickUrl;
    }

    public void setThumbnail_path(String thumbnail_path) {
        this.thumbnail_path = thumbnail_path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Like every setter here, it assigns without null or format checks, so getUrl returns whatever
     * was last set.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
