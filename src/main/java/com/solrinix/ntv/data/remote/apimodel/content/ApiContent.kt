/*
 * Describes one content item read from JSON by Gson, with each field filled from the key named in
 * its annotation and most fields nullable. Two computed properties derive values on each read: a
 * comma-joined list of category slugs, and an enum form of the raw content type string that falls
 * back to TextNews for unknown or null values.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import com.google.gson.annotations.SerializedName
import timber.log.Timber

data class ApiContent(
    @SerializedName("advertorial") var advertorial: ApiAdvertorial?,
    @SerializedName("blocks") var blocks: List<ApiBlock>?,
    @SerializedName("categories") var categories: List<ApiCategory>?,
    @SerializedName("mainCategory") var category: ApiCategory?,
    @SerializedName("cid") var cid: String?,
    @SerializedName("contentType") var contentType: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("author") var author: ApiEditor?,
    @SerializedName("editor") var editor: ApiEditor?,
    @SerializedName("agencies") var agency: List<ApiAgency>,
    @SerializedName("_id") var id: String?,
    @SerializedName("image") var image: ApiImage?,
    @SerializedName("seo") var seo: ApiSeo?,
    @SerializedName("shortTitle") var shortTitle: String?,
    @SerializedName("slug") var slug: String?,
    @SerializedName("squareImage") var squareImage: ApiImage?,
    @SerializedName("sys") var sys: ApiSys?,
    @SerializedName("tags") var tags: List<ApiTag>?,
    @SerializedName("timelineDate") var timelineDate: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("url") var url: String?,
    @SerializedName("wideImage") var wideImage: ApiImage?,
    @SerializedName("video") var video: ApiDYGVideo?,
) {

    /** Comma-separated category slugs, or an empty string when there are no categories. */
    val videoTags: String get() {

        var tagString = ""

        categories?.let {
            // An empty category list falls through to the same empty-string result as a null one.
            if (it.isNotEmpty()) {
                val sb = StringBuilder()
                sb.insert(0, tagString)

                it.forEach { cat ->
                    sb.append(cat?.slug)
                    // Each slug gets a trailing comma; for slugs politik and sport the builder
                    // holds "politik,sport," before trimming.
                    sb.append(",")
                }

                Timber.d("categories = ${sb.toString().dropLast(1)}")

                // Dropping the last character removes only the final comma, giving
                // "politik,sport".
                return sb.toString().dropLast(1)
            }
        }

        return ""
    }

    /** Maps the raw content type to [ContentType], falling back to [ContentType.TextNews]. */
    val contentTypeEnum: ContentType get() = when (contentType) {
        "ArticleNews" -> ContentType.ArticleNews
        "PressAdvert" -> ContentType.PressAdvert
        "VideoNews" -> ContentType.VideoNews
        "TextNews" -> ContentType.TextNews
        "PhotoGallery" -> ContentType.PhotoGallery
        else -> ContentType.TextNews
    }
}
