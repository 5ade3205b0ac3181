/*
 * Gson data holder for one related item attached to an article: id, content type, title, image
 * address and main category title and slug, all strings with plain getters and setters. The class
 * is Serializable and holds only String fields, which are themselves serializable.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelatedNewsModel implements Serializable {

    @SerializedName("Id")
    private String id;

    /**
     * Kept as the raw string from "ContentType"; no values are checked or mapped here, so any
     * branching on it belongs to callers.
     */
    @SerializedName("ContentType")
    private String contentType;

    @SerializedName("Title")
    private String title;

    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("MainCategoryTitle")
    private String mainCategoryTitle;

    @SerializedName("MainCategorySlug")
    private String mainCategorySlug;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMainCategorySlug() {
        return mainCategorySlug;
    }

    public void setMainCategorySlug(String mainCategorySlug) {
        this.mainCategorySlug = mainCategorySlug;
    }

    public String getMainCategoryTitle() {
        return mainCategoryTitle;
    }

    public void setMainCategoryTitle(String mainCategoryTitle) {
        this.mainCategoryTitle = mainCategoryTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
