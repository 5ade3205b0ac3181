package com.solrinix.ntv.data.remote.apimodel.home

import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.local.model.ViewType
import com.solrinix.ntv.data.remote.apimodel.content.ApiImage
import pf.b_2

data class HeroBanner(

    @field:b_2("guid")
    var guid: String?,

    @field:b_2("type")
    var type: String?,

    @field:b_2("name")
    var name: String?,

    @field:b_2("title")
    var title: String?,

    @field:b_2("caption")
    var caption: String?,

    @field:b_2("customUrl")
    var customURL: String?,

    @field:b_2("image")
    var image: ApiImage?,

    @field:b_2("desktopImage")
    var desktopImage: ApiImage?,

    @field:b_2("mobileImage")
    var mobileImage: ApiImage?,

    @field:b_2("mobileViewType")
    var mobileViewType: String?,

    @field:b_2("desktopViewType")
    var desktopViewType: String?,

    @field:b_2("desktopTitlePosition")
    var desktopTitlePosition: String?,

    @field:b_2("mobileTitlePosition")
    var mobileTitlePosition: String?,

    @field:b_2("desktopTitleAlignment")
    var desktopTitleAlignment: String?,

    @field:b_2("mobileTitleAlignment")
    var mobileTitleAlignment: String?,

    @field:b_2("content")
    var content: ApiHome.ApiHomeContent?,

    @field:b_2("contents")
    var contents: List<ApiHome.ApiHomeContent>?,
) {
    /**
     * Every input is nullable and nothing here throws. A null title becomes an empty string and
     * contentType is always empty. id and category come from the nested content, so both are null
     * when content is absent. customURL is passed on as leftImage.
     */
    fun toListingContent(): ListingContent {
        // coverTop mirrors coverMobile in reverse: desktop image first, then the generic image.
        return ListingContent(
            id = content?.id,
            title = title ?: "",
            contentType = "",
            caption = caption,
            // Mobile image first, then the generic image if present, else the desktop image
            coverMobile = mobileImage?.image ?: (image ?: desktopImage)?.image,
            coverTop = desktopImage?.image ?: image?.image,
            mobileViewType = mobileViewType?.run {
                // Matching is exact and case-sensitive, so "notitle", unknown values and null all
                // fall back to Default.
                when (this) {
                    "Default" -> ViewType.Default
                    "NoTitle" -> ViewType.NoTitle
                    else -> ViewType.Default
                }
            } ?: ViewType.Default,
            desktopViewType = desktopViewType?.run {
                // Same mapping as mobileViewType: anything but an exact "NoTitle" gives Default.
                when (this) {
                    "Default" -> ViewType.Default
                    "NoTitle" -> ViewType.NoTitle
                    else -> ViewType.Default
                }
            } ?: ViewType.Default,
            leftImage = customURL,
            desktopTitlePosition = desktopTitlePosition,
            mobileTitlePosition = mobileTitlePosition,
            desktopTitleAlignment = desktopTitleAlignment,
            mobileTitleAlignment = mobileTitleAlignment,
            contents = contents,
            category = content?.category
        )
    }
}
