/*
 * Holds one news list entry parsed from the server's JSON, with most fields tied to capitalized
 * keys by @SerializedName. Nullable fields stay null when their key is missing, Boolean and Int
 * fields fall back to false and 0, non-null Strings start empty, and secondRichData and
 * categoryTags start pre-filled.
 */
package com.solrinix.ntv.data.network.model.response.news

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NewsListModel : Serializable {

    @SerializedName("IsActive")
    var active: Boolean? = null
    /**
     * Declared non-null, but Gson writes fields by reflection, so an explicit JSON null would
     * still be stored here despite the type.
     */
    @SerializedName("ContentID")
    var contentID: String = ""
    @SerializedName("ContentTitle")
    var contentTitle: String = ""
    @SerializedName("ChildCategory")
    var childCategory: String? = null
    /**
     * Either "Category" or "category" fills this field; if both keys appear, Gson keeps the one it
     * reads last.
     */
    @SerializedName(value = "Category", alternate = arrayOf("category"))
    var category: String = ""
    @SerializedName("Order")
    var order: Int = 0
    @SerializedName("Slug")
    var slug: String? = null
    @SerializedName("Area")
    var area: String? = null
    @SerializedName("ContentType")
    var contentType: String? = null
    @SerializedName("UpdateDate")
    var updateDate: String? = null
    @SerializedName("SmallPictureURL")
    var smallPictureURL: String? = null
    @SerializedName("BigPictureURL")
    var bigPictureURL: String? = null
    @SerializedName("VideoImageURL")
    var videoImageURL: String? = null
    @SerializedName("ProgrammeID")
    var programmeID: String? = null
    @SerializedName("PhotoImageURL")
    var photoImageURL: String? = null
    @SerializedName("ExternalUrl")
    var externalUrl: String? = null
    @SerializedName("Spot")
    var spot: String? = null
    @SerializedName("PhotoListURL")
    var photoListURL: String? = null
    /**
     * The "Position" key fills titlePosition, not the separate position field declared below.
     */
    @SerializedName("Position")
    var titlePosition: Int = 0
    @SerializedName("VideoURL")
    var videoURL: String? = null
    @SerializedName("IsVideo")
    var isVideo: Boolean = false
    @SerializedName("IsPhotoGallery")
    var isPhotoGallery: Boolean = false
    @SerializedName("IsAdvertisement")
    var isAdvertisement: Boolean = false
    @SerializedName("IsFluidAdvertisement")
    var isFluidAdvertisement: Boolean = false
    @SerializedName("IsSponsorAdvertisement")
    var isSponsorAdvertisement: Boolean = false
    @SerializedName("IsAdvertorial")
    var isAdvertorial: Boolean = false
    @SerializedName("Location")
    var location: String? = null
    @SerializedName("VideoDuration")
    var videoDuration: String = ""
    /**
     * Starts as a new SecondRichData, so it is non-null unless the JSON explicitly sends null.
     */
    @SerializedName("SecondRichData")
    var secondRichData: SecondRichData? = SecondRichData()

    @SerializedName("StoryFeedUrl")
    var storyFeedUrl: String? = null
    @SerializedName("VideoCategory")
    var videoCategory: String? = null

    @SerializedName("FontSize")
    var fontSize: String? = null
    var sortedListPosition: Int = 0
    var isAdRequested: Boolean = false
    var isNextItemIsAd: Boolean = false

    var mpuAdIndex: Int = 0
    var adIndex: Int = 0
    /**
     * Stays null when the key is absent, unlike categoryTags, which starts as an empty list.
     */
    @SerializedName("AdTags")
    var adTags: ArrayList<String>? = null
    var position: Int = 0

    var itemClickedIndex: Int = 0


    @SerializedName("CategoryColorHex")
    var categoryColorHex: String? = null
    @SerializedName("CategoryTags")
    var categoryTags: ArrayList<String> = ArrayList()

    @SerializedName("GridTitle")
    var gridTitle: String? = null

    @SerializedName("GridCategoryName")
    var gridCategoryName: String? = null

    @SerializedName("GridCategoryId")
    var gridCategoryId: String? = null
}
