/*
 * Declares the Retrofit GET routes behind the main content screens: news grids and detail pages,
 * photo and video galleries, programs, the schedule, trends, the live stream URL and several
 * remote status files. Routes take three URL forms. Absolute URLs ignore the base URL,
 * leading-slash paths replace the base URL's path, and relative paths are appended to it. Every
 * call yields an Observable of a Retrofit Response, so non-2xx replies arrive as items whose code
 * the caller must check. Only transport or conversion failures end the stream with an error.
 */
package com.solrinix.ntv.data.network.serviceimpl

import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Observable
import com.solrinix.ntv.data.network.model.response.StatusModel
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.finance.FinanceItemModel
import com.solrinix.ntv.data.network.model.response.live.LiveBroadcastURLResponseModel
import com.solrinix.ntv.data.network.model.response.logocheck.LogoCheckResponseModel
import com.solrinix.ntv.data.network.model.response.news.CategorySubListReponseModel
import com.solrinix.ntv.data.network.model.response.news.InfoURLResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.news.NewsDetailResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListResponseModel
import com.solrinix.ntv.data.network.model.response.news.PhotoDetailResponseModel
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryResponseModel
import com.solrinix.ntv.data.network.model.response.news.ScheduleResponseModel
import com.solrinix.ntv.data.network.model.response.news.VideoDetailResponseModel
import com.solrinix.ntv.data.network.model.response.news.VideoGalleryResponseModel
import com.solrinix.ntv.data.network.model.response.program.ProgramDetailResponseModel
import com.solrinix.ntv.data.network.model.response.program.ProgramListResponseModel
import com.solrinix.ntv.data.network.model.response.program.WebinarVideoModel
import com.solrinix.ntv.data.network.model.response.ramadan.RamadanCityModel
import com.solrinix.ntv.data.network.model.response.trends.TrendNewsListResponseModel
import com.solrinix.ntv.data.network.model.response.trends.TrendTagListItemModel
import retrofit2.Response

interface MainServiceImpl {


    /**
     * A full URL overrides the base URL entirely, so these status files are fetched from their own
     * host whatever base the Retrofit instance uses.
     */
    @GET("https://forceupdate.example/app-android-logo.json")
    fun checkLogo(): Observable<Response<LogoCheckResponseModel>>


    @GET("https://forceupdate.example/imsakiye.json")
    fun checkRamadan(): Observable<Response<StatusModel>>

    /**
     * This route is also absolute, so the list is fetched from its fixed host even though the
     * other v2 routes use the base URL.
     */
    @GET("https://service.news.example/api/v2/imsakiye")
    fun getRamadanCities(): Observable<Response<List<RamadanCityModel>>>

    @GET("/api/v1/mobile/InfoURL")
    fun getInfoURL(): Observable<Response<InfoURLResponseModel>>

    @GET("https://forceupdate.example/forceupdate_app.json")
    fun checkVersion(): Observable<Response<CheckVersionResponseModel>>

    @GET("/api/v1/mobile/LiveBroadcastURL")
    fun getLiveBroadcastURL(): Observable<Response<LiveBroadcastURLResponseModel>>

    @GET("/api/v1/mobile/Program/{id}")
    fun getProgramDetail(@Path("id") encodedID: String): Observable<Response<ProgramDetailResponseModel>>

    @GET("/api/v2/Programs/NtvPrograms")
    fun getProgramList(): Observable<Response<ProgramListResponseModel>>

    @GET("/api/v2/Programs/NtvDigitals")
    fun getDigitalList(): Observable<Response<ProgramListResponseModel>>

    /**
     * Without a leading slash, this path is appended to the base URL's path instead of the host
     * root, unlike its neighbours; getNewsWithTrend works the same way.
     */
    @GET("api/v2/webinar/video")
    fun getWebinarVideoList(): Observable<Response<List<WebinarVideoModel>>>

    @GET("/api/v2/grid/homepage/{platformId}")
    fun getHomeNewsList(@Path("platformId") platformId: String): Observable<Response<NewsListResponseModel>>

    /**
     * Path values bind by name, not by argument order: getNewsList("5", "1") requests
     * /api/v2/grid/category/1/5.
     */
    @GET("/api/v2/grid/category/{platformId}/{categoryId}")
    fun getNewsList(
        @Path("categoryId") categoryId: String,
        @Path("platformId") platformId: String
    ): Observable<Response<NewsListResponseModel>>

    /**
     * Here the URL puts categoryId first, the reverse of getNewsList, though both methods take
     * categoryId as their first argument.
     */
    @GET("/api/v2/grid/categorynewslist/{categoryId}/{platformId}")
    fun getCategorySubNewsList(
        @Path("categoryId") categoryId: String,
        @Path("platformId") platformId: String
    ): Observable<Response<List<CategorySubListReponseModel>>>

    /**
     * The articleGroup argument fills the {purposeId} segment.
     */
    @GET("/api/v2/Menu/List/{purposeId}")
    fun getNewsCategoryList(@Path("purposeId") articleGroup: String): Observable<Response<List<NewCategoryModel>>>


    @GET("/api/v2/Menu/List/ChildCategory/{categoryId}/{platformId}")
    fun getSubCategories(
        @Path("categoryId") categoryId: String,
        @Path("platformId") articleGroup: String
    ): Observable<Response<List<NewCategoryModel>>>

    @GET("/api/v1/mobile/ContentDetail/category/{newsId}")
    fun getNewsDetail(@Path("newsId") contentID: String): Observable<Response<NewsDetailResponseModel>>

    @GET("/api/v1/mobile/PhotoDetail/{contentID}")
    fun getPhotoDetail(@Path("contentID") contentID: String): Observable<Response<PhotoDetailResponseModel>>

    @GET("/api/v1/mobile/PhotoDetailByEncodedId/{contentID}")
    fun getPhotoDetailbyEncodedId(@Path("contentID") contentID: String): Observable<Response<PhotoDetailResponseModel>>

    @GET("/api/v2/NewsList/PhotoList/{categoryId}")
    fun getPhotoGallery(@Path("categoryId") categoryID: String): Observable<Response<PhotoGalleryResponseModel>>

    @GET("/api/v1/mobile/VideoDetail/{contentID}")
    fun getVideoDetail(@Path("contentID") contentID: String): Observable<Response<VideoDetailResponseModel>>

    /**
     * This route is not under /api, and it resolves against the host root like the other
     * leading-slash routes.
     */
    @GET("/finance/financeSummary")
    fun getFinanceURL(): Observable<Response<List<FinanceItemModel>>>

    @GET("/api/v2/NewsList/VideoList/{categoryId}")
    fun getVideoGallery(@Path("categoryId") categoryId: String): Observable<Response<VideoGalleryResponseModel>>

    @GET("/api/v1/mobile/Schedule")
    fun getScheduleList(): Observable<Response<ScheduleResponseModel>>

    /**
     * Segments fill by name: getInfinityNewsList("5", "1", 2) requests
     * .../InfinityCategoryNewsList/1/5/2, with pageIndex written as its decimal text.
     */
    @GET("/api/v2/NewsList/InfinityCategoryNewsList/{platformId}/{categoryId}/{pageIndex}")
    fun getInfinityNewsList(
        @Path("categoryId") categoryID: String,
        @Path("platformId") articleGroupId: String,
        @Path("pageIndex") pageIndex: Int
    ): Observable<Response<NewsListResponseModel>>

    @GET("/api/v2/trendtags")
    fun getTrendTagList(): Observable<Response<List<TrendTagListItemModel>>>

    /**
     * tag is URL-encoded into the path, so a tag with a space such as "a b" is sent as a%20b.
     */
    @GET("/api/v2/NewsList/GetNewsWithTag/{platformId}/{tag}/{pageIndex}")
    fun getNewsWithTag(
        @Path("platformId") articleGroupId: String,
        @Path("tag") tag: String,
        @Path("pageIndex") pageIndex: Int
    ): Observable<Response<NewsListResponseModel>>

    /**
     * trendType fills {trendSlug}, and the route is relative to the base URL's path, as with
     * getWebinarVideoList.
     */
    @GET("api/v2/trendingNews/{trendSlug}/{pageIndex}")
    fun getNewsWithTrend(
        @Path("trendSlug") trendType: String,
        @Path("pageIndex") pageIndex: Int,
    ): Observable<Response<TrendNewsListResponseModel>>


}
