package com.solrinix.ntv.data.network.model.response.news;

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PhotoDetailResponseModel extends BaseResponseModel
{
    @SerializedName("Category")
    public String category;

    @SerializedName("EditorName")
    public String editorName;

    @SerializedName("LastModifiedTime")
    public String lastModifiedTime;

    @SerializedName("MainArtBig")
    public String mainArtBig;

    @SerializedName("MainArtSmall")
    public String mainArtSmall;

    /**
     * Null when PhotoDetail is absent. The list keeps the order of the JSON array.
     */
    @SerializedName("PhotoDetail")
    public ArrayList<PhotoDetailModel> photoDetail;

    @SerializedName("PublishDate")
    public String publishDate;

    @SerializedName("Spot")
    public String spot;

    @SerializedName("StoryTitle")
    public String storyTitle;

    /**
     * These are boxed Booleans, unlike the primitive flags elsewhere, so each is null when its key
     * is missing.
     */
    @SerializedName("HideNumbers")
    public Boolean hideNumbers;

    @SerializedName("IsMAM")
    public Boolean isMAM;

    @SerializedName("AdTags")
    public ArrayList<String> adTags;

}
