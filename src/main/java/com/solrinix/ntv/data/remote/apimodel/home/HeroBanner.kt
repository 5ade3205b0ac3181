package com.solrinix.ntv.data.remote.apimodel.home

import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.local.model.ViewType
import com.solrinix.ntv.data.remote.apimodel.content.ApiImage
import com.google.gson.annotations.SerializedName

data class HeroBanner(

    @field:SerializedName("guid")
    var guid: String?,

    @field:SerializedName("type")
    var type: String?,

    @field:SerializedName("name")
    var name: String?,

    @field:SerializedName("title")
    var title: String?,

    @field:SerializedName("caption")
    var caption: String?,

    @field:SerializedName("customUrl")
    var customURL: String?,

    @field:SerializedName("image")
    var image: ApiImage?,

    @field:SerializedName("desktopImage")
    var desktopImage: ApiImage?,

    @field:SerializedName("mobileImage")
    var mobileImage: ApiImage?,

    @field:SerializedName("mobileViewType")
    var mobileViewType: String?,

    @field:SerializedName("desktopViewType")
    var desktopViewType: String?,

    @field:SerializedName("desktopTitlePosition")
    var desktopTitlePosition: String?,

    @field:SerializedName("mobileTitlePosition")
    var mobileTitlePosition: String?,

    @field:SerializedName("desktopTitleAlignment")
    var desktopTitleAlignment: String?,

    @field:SerializedName("mobileTitleAlignment")
    var mobileTitleAlignment: String?,

    @field:SerializedName("content")
    var content: ApiHome.ApiHomeContent?,

    @field:SerializedName("contents")
    var contents: List<ApiHome.ApiHomeContent>?,
) {
    /**
     * Every input is nullable and nothing here throws. A null title becomes an empty string and
     * shortTitle is always empty. id and category come from the nested content, so both are null
     * when content is absent. customURL is passed on as the url.
     */
    fun toListingContent(): ListingContent {
        // tabletImage mirrors mobileImage in reverse: desktop image first, then the generic image.
        return ListingContent(
            id = content?.id,
            title = title ?: "",
            shortTitle = "",
            caption = caption,
            // Mobile image first, then the generic image if present, else the desktop image
            mobileImage = mobileImage?.image ?: (image ?: desktopImage)?.image,
            tabletImage = desktopImage?.image ?: image?.image,
            type = mobileViewType?.run {
                // Matching is exact and case-sensitive, so "notitle", unknown values and null all
                // fall back to Default.
                when (this) {
                    "Default" -> ViewType.Default
                    "NoTitle" -> ViewType.NoTitle
                    else -> ViewType.Default
                }
            } ?: ViewType.Default,
            tabletType = desktopViewType?.run {
                // Same mapping as mobileViewType: anything but an exact "NoTitle" gives Default.
                when (this) {
                    "Default" -> ViewType.Default
                    "NoTitle" -> ViewType.NoTitle
                    else -> ViewType.Default
                }
            } ?: ViewType.Default,
            url = customURL,
            tabletTitlePosition = desktopTitlePosition,
            mobileTitlePosition = mobileTitlePosition,
            tabletTitleAlignment = desktopTitleAlignment,
            mobileTitleAlignment = mobileTitleAlignment,
            related = contents,
            category = content?.category
        )
    }
}
