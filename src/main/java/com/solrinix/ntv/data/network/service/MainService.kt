/*
 * Exposes the app's remote calls as one injectable object, where each method takes its request
 * arguments plus a ServiceCallback typed on a Retrofit Response. Every method follows the same
 * path: it hands its callback and a lambda that calls the matching MainServiceImpl function to
 * getRequest, and returns whatever getRequest returns. The class holds no state beyond the
 * injected MainServiceImpl, so threading, timing and error delivery to the callback are left to
 * getRequest and the implementation. A new endpoint needs a function in MainServiceImpl and a
 * wrapper here in the same shape.
 */
package com.solrinix.ntv.data.network.service

import com.solrinix.ntv.data.network.error.ServiceCallback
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
import com.solrinix.ntv.data.network.serviceimpl.MainServiceImpl

import retrofit2.Response

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope makes every injection point share this instance and, through it, one
 * MainServiceImpl.
 */
@Singleton
class MainService @Inject constructor(
    private val mainServiceImpl: MainServiceImpl
) : ApiService {
    /**
     * The mainServiceImpl call sits inside the lambda, so it runs only when getRequest invokes
     * that lambda, not when checkNTVLogo is entered.
     */
    fun checkNTVLogo(callback: ServiceCallback<Response<LogoCheckResponseModel>>) = getRequest(callback) {
        mainServiceImpl.checkLogo()
    }

    fun checkVersion(callback: ServiceCallback<Response<CheckVersionResponseModel>>) = getRequest(callback) {
        mainServiceImpl.checkVersion()
    }

    fun checkRamadan(callback: ServiceCallback<Response<StatusModel>>) = getRequest(callback) {
        mainServiceImpl.checkRamadan()
    }

    /**
     * platformID is forwarded unchanged, and this shares NewsListResponseModel with getNewsList,
     * getNewsWithTag and getInfinityNewsList, so one callback type serves all four.
     */
    fun getHomeNewsList(platformID: String, callback: ServiceCallback<Response<NewsListResponseModel>>) =
        getRequest(callback) {
            mainServiceImpl.getHomeNewsList(platformID)
        }

    fun getNewsList(categoryID: String, platformID: String, callback: ServiceCallback<Response<NewsListResponseModel>>) =
        getRequest(callback) {
            mainServiceImpl.getNewsList(categoryID, platformID)
        }


    fun getInfoURL(callback: ServiceCallback<Response<InfoURLResponseModel>>) = getRequest(callback) {
        mainServiceImpl.getInfoURL()
    }

    /**
     * The result is a list of FinanceItemModel rather than a single model.
     */
    fun getFinanceURL(callback: ServiceCallback<Response<List<FinanceItemModel>>>) = getRequest(callback) {
        mainServiceImpl.getFinanceURL()
    }

    fun getPhotoDetail(contentID: String, callback: ServiceCallback<Response<PhotoDetailResponseModel>>)
            = getRequest(callback) {
        mainServiceImpl.getPhotoDetail(contentID)
    }

    fun getVideoDetail(contentID: String, callback: ServiceCallback<Response<VideoDetailResponseModel>>)
            = getRequest(callback) {
        mainServiceImpl.getVideoDetail(contentID)
    }

    fun getNewsCategoryList(purposeID: String, callback: ServiceCallback<Response<List<NewCategoryModel>>>) =
        getRequest(callback) {
            mainServiceImpl.getNewsCategoryList(purposeID)
        }

    /**
     * The caller passes tag first, but see the forwarding order below before changing either
     * signature.
     */
    fun getNewsWithTag(
        tag: String,
        platformID: String,
        pageIndex: Int,
        callback: ServiceCallback<Response<NewsListResponseModel>>
    ) =
        getRequest(callback) {
            // The implementation receives platformID before tag, the reverse of this method's
            // parameters, so a reorder on either side must be matched on the other.
            mainServiceImpl.getNewsWithTag(platformID, tag, pageIndex)
        }

    /**
     * The wrapper name differs from the implementation's getCategorySubNewsList, so search by the
     * implementation name when tracing this call.
     */
    fun getCategoriesSubNews(
        categoryID: String,
        platformID: String,
        callback: ServiceCallback<Response<List<CategorySubListReponseModel>>>
    ) = getRequest(callback) {
        mainServiceImpl.getCategorySubNewsList(categoryID, platformID)
    }

    /**
     * Unlike getNewsWithTag, no platformID is sent and the result is TrendNewsListResponseModel,
     * so the two tag lookups are not interchangeable.
     */
    fun getNewsWithTrend(
        tag: String,
        pageIndex: Int,
        callback: ServiceCallback<Response<TrendNewsListResponseModel>>
    ) =
        getRequest(callback) {
            mainServiceImpl.getNewsWithTrend(tag, pageIndex)
        }


    /**
     * pageIndex is forwarded as is, with no range check here, so zero or negative values reach the
     * implementation unchanged.
     */
    fun getInfinityNewsList(
        categoryID: String,
        platformID: String,
        pageIndex: Int,
        callback: ServiceCallback<Response<NewsListResponseModel>>
    ) =
        getRequest(callback) {
            mainServiceImpl.getInfinityNewsList(categoryID, platformID, pageIndex)
        }

    fun getPhotoGallery(categoryID: String, callback: ServiceCallback<Response<PhotoGalleryResponseModel>>) =
        getRequest(callback) {
            mainServiceImpl.getPhotoGallery(categoryID)
        }

    fun getVideoGallery(categoryID: String, callback: ServiceCallback<Response<VideoGalleryResponseModel>>) =
        getRequest(callback) {
            mainServiceImpl.getVideoGallery(categoryID)
        }

    fun getNewsDetail(newsID: String, callback: ServiceCallback<Response<NewsDetailResponseModel>>) = getRequest(callback) {
        mainServiceImpl.getNewsDetail(newsID)
    }


    /**
     * Yields the same List of NewCategoryModel as getNewsCategoryList, but it is keyed by
     * categoryID and platformID rather than purposeID.
     */
    fun getSubCategories(categoryID: String, platformID: String, callback: ServiceCallback<Response<List<NewCategoryModel>>>) =
        getRequest(callback) {
            mainServiceImpl.getSubCategories(categoryID, platformID)
        }

    fun getTrendTagList(callback: ServiceCallback<Response<List<TrendTagListItemModel>>>) = getRequest(callback) {
        mainServiceImpl.getTrendTagList()
    }

    fun getLiveBroadcastURL(callback: ServiceCallback<Response<LiveBroadcastURLResponseModel>>) = getRequest(callback) {
        mainServiceImpl.getLiveBroadcastURL()
    }

    fun getScheduleList(callback: ServiceCallback<Response<ScheduleResponseModel>>) = getRequest(callback) {
        mainServiceImpl.getScheduleList()
    }

    fun getProgramDetail(id: String, callback: ServiceCallback<Response<ProgramDetailResponseModel>>) =
        getRequest(callback) {
            mainServiceImpl.getProgramDetail(id)
        }

    fun getProgramList(callback: ServiceCallback<Response<ProgramListResponseModel>>) = getRequest(callback) {
        mainServiceImpl.getProgramList()
    }

    /**
     * Shares ProgramListResponseModel with getProgramList, so the only difference between the two
     * is which implementation function runs.
     */
    fun getDigitalList(callback: ServiceCallback<Response<ProgramListResponseModel>>) = getRequest(callback) {
        mainServiceImpl.getDigitalList()
    }

    /**
     * Takes the same contentID string and yields the same PhotoDetailResponseModel as
     * getPhotoDetail; the two differ only in the implementation function called.
     */
    fun getPhotoDetailbyEncodedId(contentID: String, callback: ServiceCallback<Response<PhotoDetailResponseModel>>) =
        getRequest(callback) {
            mainServiceImpl.getPhotoDetailbyEncodedId(contentID)
        }

    /**
     * The extra indentation of the body does not affect behaviour; it is the same single call
     * wrapped in getRequest.
     */
    fun getRamadanCities(callback: ServiceCallback<Response<List<RamadanCityModel>>>) = getRequest(callback) {
            mainServiceImpl.getRamadanCities()
        }

    /**
     * As with getCategoriesSubNews, the implementation function is named getWebinarVideoList
     * rather than matching this wrapper.
     */
    fun getWebinarVideos(callback: ServiceCallback<Response<List<WebinarVideoModel>>>) = getRequest(callback) {
        mainServiceImpl.getWebinarVideoList()
    }
}
