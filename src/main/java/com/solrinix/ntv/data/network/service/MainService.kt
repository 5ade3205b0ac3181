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

import ve.r_2

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton facade over mainServiceImpl. Each method wraps exactly one impl call in getRequest
 * with the caller's callback and returns whatever getRequest returns. No method validates or
 * transforms its arguments, so empty IDs or tags reach the impl unchanged.
 */
@Singleton
class MainService @Inject constructor(
    private val mainServiceImpl: MainServiceImpl
) : ApiService {
    /**
     * No-argument checks like this one, checkVersion and checkRamadan carry nothing from the
     * caller. The result depends only on the impl.
     */
    fun checkNTVLogo(callback: ServiceCallback<r_2<LogoCheckResponseModel>>) = getRequest(callback) {
        mainServiceImpl.checkLogo()
    }

    fun checkVersion(callback: ServiceCallback<r_2<CheckVersionResponseModel>>) = getRequest(callback) {
        mainServiceImpl.checkVersion()
    }

    fun checkRamadan(callback: ServiceCallback<r_2<StatusModel>>) = getRequest(callback) {
        mainServiceImpl.checkRamadan()
    }

    fun getHomeNewsList(platformID: String, callback: ServiceCallback<r_2<NewsListResponseModel>>) =
        getRequest(callback) {
            mainServiceImpl.getHomeNewsList(platformID)
        }

    fun getNewsList(categoryID: String, platformID: String, callback: ServiceCallback<r_2<NewsListResponseModel>>) =
        getRequest(callback) {
            mainServiceImpl.getNewsList(categoryID, platformID)
        }


    fun getInfoURL(callback: ServiceCallback<r_2<InfoURLResponseModel>>) = getRequest(callback) {
        mainServiceImpl.getInfoURL()
    }

    /**
     * Despite the name, the result is a list of FinanceItemModel, not a single URL.
     */
    fun getFinanceURL(callback: ServiceCallback<r_2<List<FinanceItemModel>>>) = getRequest(callback) {
        mainServiceImpl.getFinanceURL()
    }

    fun getPhotoDetail(contentID: String, callback: ServiceCallback<r_2<PhotoDetailResponseModel>>)
            = getRequest(callback) {
        mainServiceImpl.getPhotoDetail(contentID)
    }

    fun getVideoDetail(contentID: String, callback: ServiceCallback<r_2<VideoDetailResponseModel>>)
            = getRequest(callback) {
        mainServiceImpl.getVideoDetail(contentID)
    }

    fun getNewsCategoryList(purposeID: String, callback: ServiceCallback<r_2<List<NewCategoryModel>>>) =
        getRequest(callback) {
            mainServiceImpl.getNewsCategoryList(purposeID)
        }

    /**
     * pageIndex is forwarded as given. Any paging base or bound is left to the impl and the
     * server.
     */
    fun getNewsWithTag(
        tag: String,
        platformID: String,
        pageIndex: Int,
        callback: ServiceCallback<r_2<NewsListResponseModel>>
    ) =
        getRequest(callback) {
            // Arguments reach the impl as platformID, tag, pageIndex, which is not this method's
            // own parameter order. Reordering either side silently passes the tag where the
            // platform ID is expected.
            mainServiceImpl.getNewsWithTag(platformID, tag, pageIndex)
        }

    fun getCategoriesSubNews(
        categoryID: String,
        platformID: String,
        callback: ServiceCallback<r_2<List<CategorySubListReponseModel>>>
    ) = getRequest(callback) {
        mainServiceImpl.getCategorySubNewsList(categoryID, platformID)
    }

    /**
     * Unlike getNewsWithTag, this takes no platformID. The trend lookup is keyed by tag and page
     * alone.
     */
    fun getNewsWithTrend(
        tag: String,
        pageIndex: Int,
        callback: ServiceCallback<r_2<TrendNewsListResponseModel>>
    ) =
        getRequest(callback) {
            mainServiceImpl.getNewsWithTrend(tag, pageIndex)
        }


    /**
     * Same response type as getNewsList, but paged by pageIndex. Callers appending pages rely on
     * the impl's paging.
     */
    fun getInfinityNewsList(
        categoryID: String,
        platformID: String,
        pageIndex: Int,
        callback: ServiceCallback<r_2<NewsListResponseModel>>
    ) =
        getRequest(callback) {
            mainServiceImpl.getInfinityNewsList(categoryID, platformID, pageIndex)
        }

    fun getPhotoGallery(categoryID: String, callback: ServiceCallback<r_2<PhotoGalleryResponseModel>>) =
        getRequest(callback) {
            mainServiceImpl.getPhotoGallery(categoryID)
        }

    fun getVideoGallery(categoryID: String, callback: ServiceCallback<r_2<VideoGalleryResponseModel>>) =
        getRequest(callback) {
            mainServiceImpl.getVideoGallery(categoryID)
        }

    fun getNewsDetail(newsID: String, callback: ServiceCallback<r_2<NewsDetailResponseModel>>) = getRequest(callback) {
        mainServiceImpl.getNewsDetail(newsID)
    }


    /**
     * Returns the same List<NewCategoryModel> shape as getNewsCategoryList, but is keyed by
     * categoryID and platformID rather than purposeID.
     */
    fun getSubCategories(categoryID: String, platformID: String, callback: ServiceCallback<r_2<List<NewCategoryModel>>>) =
        getRequest(callback) {
            mainServiceImpl.getSubCategories(categoryID, platformID)
        }

    fun getTrendTagList(callback: ServiceCallback<r_2<List<TrendTagListItemModel>>>) = getRequest(callback) {
        mainServiceImpl.getTrendTagList()
    }

    fun getLiveBroadcastURL(callback: ServiceCallback<r_2<LiveBroadcastURLResponseModel>>) = getRequest(callback) {
        mainServiceImpl.getLiveBroadcastURL()
    }

    fun getScheduleList(callback: ServiceCallback<r_2<ScheduleResponseModel>>) = getRequest(callback) {
        mainServiceImpl.getScheduleList()
    }

    fun getProgramDetail(id: String, callback: ServiceCallback<r_2<ProgramDetailResponseModel>>) =
        getRequest(callback) {
            mainServiceImpl.getProgramDetail(id)
        }

    fun getProgramList(callback: ServiceCallback<r_2<ProgramListResponseModel>>) = getRequest(callback) {
        mainServiceImpl.getProgramList()
    }

    /**
     * Returns the same ProgramListResponseModel as getProgramList. Only the impl endpoint
     * distinguishes them.
     */
    fun getDigitalList(callback: ServiceCallback<r_2<ProgramListResponseModel>>) = getRequest(callback) {
        mainServiceImpl.getDigitalList()
    }

    /**
     * Shares PhotoDetailResponseModel with getPhotoDetail, and both take a contentID. Only the
     * impl call differs, so the two must not be swapped when editing.
     */
    fun getPhotoDetailbyEncodedId(contentID: String, callback: ServiceCallback<r_2<PhotoDetailResponseModel>>) =
        getRequest(callback) {
            mainServiceImpl.getPhotoDetailbyEncodedId(contentID)
        }

    fun getRamadanCities(callback: ServiceCallback<r_2<List<RamadanCityModel>>>) = getRequest(callback) {
            mainServiceImpl.getRamadanCities()
        }

    fun getWebinarVideos(callback: ServiceCallback<r_2<List<WebinarVideoModel>>>) = getRequest(callback) {
        mainServiceImpl.getWebinarVideoList()
    }
}
