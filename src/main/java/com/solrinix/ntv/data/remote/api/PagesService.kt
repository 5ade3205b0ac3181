/*
 * Fetches page documents by slug from the content host. The slug is inserted encoded, so a slash
 * inside it stays a path separator rather than becoming %2F.
 */
package com.solrinix.ntv.data.remote.api

import com.solrinix.ntv.data.remote.apimodel.home.ApiGalleryList
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.data.remote.apimodel.matchcenter.ApiMatchCenter
import retrofit2.http.GET
import retrofit2.http.Path

interface PagesService {
    /**
     * The home page, requested without the platform flag.
     */
    @GET("pages/home")
    suspend fun getHome(): ApiHome

    /**
     * Team and tournament pages share this path and the platform flag; only the method name
     * differs.
     */
    @GET("pages/{slug}?platform=android")
    suspend fun getTeam(@Path(encoded = true, value = "slug") slug: String): ApiHome

    @GET("pages/{slug}?platform=android")
    suspend fun getTournament(@Path(encoded = true, value = "slug") slug: String): ApiHome

    /**
     * Same path as getGallery but without the platform flag; the response decodes as ApiHome.
     */
    @GET("pages/{slug}")
    suspend fun getCategory(@Path(encoded = true, value = "slug") slug: String): ApiHome

    @GET("pages/{slug}")
    suspend fun getGallery(@Path(encoded = true, value = "slug") slug: String): ApiGalleryList

    /**
     * The match guide has a fixed slug and its own response model.
     */
    @GET("pages/mac-rehberi")
    suspend fun getMatchCenter(): ApiMatchCenter
}
