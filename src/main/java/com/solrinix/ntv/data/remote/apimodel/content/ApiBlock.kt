/*
 * Keeps a block's data as a raw Gson tree and decodes it only when asked, so the caller must pick
 * the getter that fits type. Nothing is cached, and every getter read parses the tree again.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * One block of a content's body. type is a BlockType slug and says which of the typed views of
 * data applies: text, quote and embed blocks carry a string, the others an object.
 */
data class ApiBlock(
    @SerializedName("guid") var guid: String?,
    @SerializedName("type") var type: String?,
    @SerializedName("data") var data: JsonElement?,
) {
    /**
     * A new Gson is built on every call. Asking for an object model of a string block throws
     * Gson's JsonSyntaxException, while an object of another shape decodes with its unmatched
     * fields left null.
     */
    private fun <T> dataAs(type: Class<T>): T = Gson().fromJson(data, type)

    /**
     * Null when data is absent, a JSON null, an object or an array; a number or boolean comes back
     * as its text, e.g. 42 gives "42".
     */
    val stringData: String? get() = data?.takeIf { it.isJsonPrimitive }?.asString
    val imageData: ApiImage? get() = dataAs(ApiImage::class.java)
    val videoData: ApiVideo? get() = dataAs(ApiVideo::class.java)
    val DYGVideoData: ApiDYGVideo? get() = dataAs(ApiDYGVideo::class.java)
    val galleryImageData: ApiGallery get() = dataAs(ApiGallery::class.java)
    val galleryVideoData: ApiGalleryVideo? get() = dataAs(ApiGalleryVideo::class.java)
    val relatedContentData: ApiRelatedContent? get() = dataAs(ApiRelatedContent::class.java)
    val featuredContentData: ApiFeaturedContents? get() = dataAs(ApiFeaturedContents::class.java)
    val liveBlogData: ApiLiveBlog? get() = dataAs(ApiLiveBlog::class.java)
    val surveyData: ApiSurvey get() = dataAs(ApiSurvey::class.java)
    val currencyWidgetData: ApiCurrencyWidgetBlock? get() = dataAs(ApiCurrencyWidgetBlock::class.java)
    val earthQuakeWidgetData: ApiEarthQuakeWidget? get() = dataAs(ApiEarthQuakeWidget::class.java)
    val weatherWidgetData: ApiWeatherWidget? get() = dataAs(ApiWeatherWidget::class.java)
}
