package com.solrinix.ntv.data.remote.apimodel.content

import pf.b_2
import ri.c_2

/**
 * Every property except agency is nullable, so readers must handle absent values.
 */
data class ApiContent(
    @b_2("advertorial") var advertorial: ApiAdvertorial?,
    @b_2("blocks") var blocks: List<ApiBlock>?,
    @b_2("categories") var categories: List<ApiCategory>?,
    @b_2("mainCategory") var category: ApiCategory?,
    @b_2("cid") var cid: String?,
    @b_2("contentType") var contentType: String?,
    @b_2("description") var description: String?,
    @b_2("author") var author: ApiEditor?,
    @b_2("editor") var editor: ApiEditor?,
    @b_2("agencies") var agency: List<ApiAgency>,
    @b_2("_id") var id: String?,
    @b_2("image") var image: ApiImage?,
    @b_2("seo") var seo: ApiSeo?,
    @b_2("shortTitle") var shortTitle: String?,
    @b_2("slug") var slug: String?,
    @b_2("squareImage") var squareImage: ApiImage?,
    @b_2("sys") var sys: ApiSys?,
    @b_2("tags") var tags: List<ApiTag>?,
    @b_2("timelineDate") var timelineDate: String?,
    @b_2("title") var title: String?,
    @b_2("url") var url: String?,
    @b_2("wideImage") var wideImage: ApiImage?,
    @b_2("video") var video: ApiDYGVideo?,
) {

    /** Comma-separated category slugs, or an empty string when there are no categories. */
    fun getVideoTags(): String {

        var tagString = ""

        categories?.let {
            if (it.isNotEmpty()) {
                val sb = StringBuilder()
                sb.insert(0, tagString)

                // Each slug gets a trailing comma, and dropLast(1) below strips the final one, so
                // slugs a and b give a,b.
                it.forEach { cat ->
                    sb.append(cat?.slug)
                    sb.append(",")
                }

                // Logs the same joined string that is returned below.
                c_2.a.d("categories = ${sb.toString().dropLast(1)}")

                return sb.toString().dropLast(1)
            }
        }

        // Reached when categories is null or empty; both give an empty string.
        return ""
    }

    /** Maps the raw content type to [ContentType], falling back to [ContentType.TextNews]. */
    fun getContentType(): ContentType = when (contentType) {
        "ArticleNews" -> ContentType.ArticleNews
        "PressAdvert" -> ContentType.PressAdvert
        "VideoNews" -> ContentType.VideoNews
        "TextNews" -> ContentType.TextNews
        "PhotoGallery" -> ContentType.PhotoGallery
        else -> ContentType.TextNews
    }
}
