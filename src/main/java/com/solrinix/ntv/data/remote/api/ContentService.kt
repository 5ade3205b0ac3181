/*
 * Suspend Retrofit calls to the content host. Each returns the decoded body directly, so a failed
 * request surfaces as an exception thrown in the calling coroutine.
 */
package com.solrinix.ntv.data.remote.api

import com.solrinix.ntv.data.remote.apimodel.broadcast.ApiBroadcastDay
import com.solrinix.ntv.data.remote.apimodel.content.ApiCategoryList
import com.solrinix.ntv.data.remote.apimodel.content.ApiContent
import com.solrinix.ntv.data.remote.apimodel.content.ApiContentList
import com.solrinix.ntv.data.remote.apimodel.content.ApiSearch
import com.solrinix.ntv.data.remote.apimodel.content.ApiSurvey
import com.solrinix.ntv.data.remote.apimodel.content.SurveyRequest
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.remote.apimodel.program.ApiProgramItem
import com.solrinix.ntv.data.remote.apimodel.program.ApiProgramList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths are relative to the content base URL, and the query strings fixed in an annotation are
 * sent with every call of that method.
 */
interface ContentService {
    /**
     * Requests the categories path and yields an ApiCategoryList.
     */
    @GET("categories")
    suspend fun getFavoriteList(): ApiCategoryList

    /**
     * Unlike the other calls here, this result arrives wrapped in Resource.
     */
    @GET("contents")
    suspend fun getContents(): Resource<ApiContentList>

    @GET("contents/{id}")
    suspend fun getContentDetail(@Path("id") id: String?): ApiContent

    /**
     * Sends the answers as the JSON request body and decodes the survey that comes back.
     */
    @POST("surveys/{id}/vote")
    suspend fun voteSurvey(@Path("id") id: String, @Body answers: List<SurveyRequest>?): ApiSurvey

    /**
     * Fixed to the first 50 results, newest first; %20 is an escaped space inside the sort value.
     */
    @GET("search?skip=0&limit=50&indexes=content&sort=sys.created_at%20desc")
    suspend fun search(@Query(encoded = true, value = "keyword") keyword: String?): ApiSearch

    /**
     * The weekly guide arrives as a bare JSON array of ApiBroadcastDay.
     */
    @GET("epg/weekly")
    suspend fun getWeeklyBroadcast(): List<ApiBroadcastDay>

    /**
     * One programme by its id; getPrograms returns the whole list.
     */
    @GET("programs/{id}")
    suspend fun getProgram(@Path("id") id: String?): ApiProgramItem

    @GET("programs")
    suspend fun getPrograms(): ApiProgramList

    /**
     * Only these three content types are requested, so ArticleNews and PressAdvert never come
     * back; at most 24 items, newest first.
     */
    @GET("contents?contentType=TextNews,PhotoGallery,VideoNews&skip=0&limit=24&sort=sys.created_at%20desc")
    suspend fun getMyCategoryContents(@Query("categories") categories: String?): ApiContentList
}
