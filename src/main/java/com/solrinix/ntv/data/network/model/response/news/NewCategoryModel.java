/*
 * Gson data holder for one category: id, title, slug and color hex, all kept as strings with plain
 * getters and setters.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewCategoryModel implements Serializable {
    /**
     * Each field accepts either a capitalized or a lowercase key when parsing, so
     * {"id":"7","Title":"News"} fills categoryID with "7" and categoryName with "News";
     * serializing writes the capitalized name.
     */
    @SerializedName(value = "Id", alternate = "id")
    private String categoryID;

    @SerializedName(value = "Title", alternate = "title")
    private String categoryName;

    @SerializedName(value = "Slug", alternate = "slug")
    private String slug;

    /**
     * Kept as the raw string from the JSON; no color parsing happens here.
     */
    @SerializedName(value = "ColorHex", alternate = "colorHex")
    private String categoryColorHex;

    public String getCategoryColorHex() {
        return categoryColorHex;
    }

    public void setCategoryColorHex(String categoryColorHex) {
        this.categoryColorHex = categoryColorHex;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSlug() { return slug; }

    public void setSlug(String slug) { this.slug = slug; }
}
