/*
 * The whole query goes as one "query" parameter and decodes into TwitterEmbed. It is built on the
 * content Retrofit, but the call leaves that host.
 */
package com.solrinix.ntv.data.remote.api

import com.solrinix.ntv.data.remote.apimodel.content.TwitterEmbed
import retrofit2.http.GET
import retrofit2.http.Query

interface TwitterService {
    /**
     * An absolute URL, so this call does not depend on any configured base URL.
     */
    @GET("https://publish.x.com/oembed")
    suspend fun getTwitterEmbed(@Query("query") query: String): TwitterEmbed
}
