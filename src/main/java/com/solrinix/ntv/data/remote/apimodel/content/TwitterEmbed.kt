package com.solrinix.ntv.data.remote.apimodel.content

import pf.b_2

/**
 * Height is typed Any? while width is Int?, so check height's runtime type before treating it as a
 * number.
 */
data class TwitterEmbed(
    @b_2("author_name")
    var authorName: String?,
    @b_2("author_url")
    var authorUrl: String?,
    @b_2("cache_age")
    var cacheAge: String?,
    @b_2("height")
    var height: Any?,
    @b_2("html")
    var html: String?,
    @b_2("provider_name")
    var providerName: String?,
    @b_2("provider_url")
    var providerUrl: String?,
    @b_2("type")
    var type: String?,
    @b_2("url")
    var url: String?,
    @b_2("version")
    var version: String?,
    @b_2("width")
    var width: Int?
)
