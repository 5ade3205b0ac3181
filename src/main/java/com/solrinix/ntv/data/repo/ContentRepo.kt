/*
 * Wraps each ContentService call in a suspend function that turns its outcome into a Resource. A
 * returned value becomes Resource.Success. Any thrown Exception is logged through Timber at debug
 * level and becomes Resource.Error carrying its localized message, or an empty string when that
 * message is null. Besides the injected service the class keeps no state, so its methods can be
 * called in any order.
 */
package com.solrinix.ntv.data.repo

import javax.inject.Inject
import com.solrinix.ntv.data.remote.api.ContentService
import com.solrinix.ntv.data.remote.apimodel.broadcast.ApiBroadcastDay
import com.solrinix.ntv.data.remote.apimodel.content.ApiCategory
import com.solrinix.ntv.data.remote.apimodel.content.ApiContent
import com.solrinix.ntv.data.remote.apimodel.content.ApiContentList
import com.solrinix.ntv.data.remote.apimodel.content.ApiSearch
import com.solrinix.ntv.data.remote.apimodel.content.ApiSurvey
import com.solrinix.ntv.data.remote.apimodel.content.SurveyRequest
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.remote.apimodel.program.ApiProgramItem
import com.solrinix.ntv.data.remote.apimodel.program.ApiProgramList
import timber.log.Timber

/**
 * The service arrives through javax.inject constructor injection and is the only field.
 */
class ContentRepo @Inject constructor(private val api: ContentService) {

    suspend fun voteSurvey(
        surveyId: String?,
        quizVoteRequest: List<SurveyRequest>?
    ): Resource<ApiSurvey?> {
        // A null surveyId skips the network call and yields Success with a null survey instead of
        // an Error.
        return if (surveyId == null) {
            Resource.Success(null)
        } else {
            try {
                Resource.Success(api.voteSurvey(surveyId, quizVoteRequest))
            } catch (e: Exception) {
                Timber.d(e.localizedMessage)
                // The localized message may be null, so the Error text can be an empty string.
                Resource.Error(e.localizedMessage?.toString() ?: "")
            }
        }
    }

    suspend fun search(query: String?): Resource<ApiSearch> {
        return try {
            // The query goes to the service unchanged, null included.
            Resource.Success(api.search(query))
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage?.toString() ?: "")
        }
    }

    suspend fun getWeeklyBroadcast(): Resource<List<ApiBroadcastDay>> {
        return try {
            Resource.Success(api.getWeeklyBroadcast())
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage?.toString() ?: "")
        }
    }

    suspend fun getProgramList(): Resource<ApiProgramList> {
        return try {
            Resource.Success(api.getPrograms())
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage?.toString() ?: "")
        }
    }

    suspend fun getProgram(slug: String?): Resource<ApiProgramItem> {
        return try {
            Resource.Success(api.getProgram(slug))
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage?.toString() ?: "")
        }
    }

    suspend fun getFavoriteList(): Resource<List<ApiCategory>?> {
        return try {
            // Only the items of the favorites response are returned, and they may be null inside
            // Success.
            Resource.Success(api.getFavoriteList().items)
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage?.toString() ?: "")
        }
    }


    suspend fun getContentDetail(contentId: String?): Resource<ApiContent> {
        return try {
            Resource.Success(api.getContentDetail(contentId))
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage?.toString() ?: "")
        }
    }

    suspend fun getCategoryContents(categorySlug: String?): Resource<ApiContentList> {
        return try {
            // This delegates to getMyCategoryContents and passes the slug through unchanged, even
            // when it is null.
            Resource.Success(api.getMyCategoryContents(categorySlug))
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage?.toString() ?: "")
        }
    }
}
