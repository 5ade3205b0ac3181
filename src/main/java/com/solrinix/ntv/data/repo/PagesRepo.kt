/*
 * Wraps each PagesService call in a suspend function that returns Resource.Success with the
 * service's result. If the call throws any Exception, it logs the message through Timber at debug
 * level and returns Resource.Error with that message, or an empty string when there is none.
 * Slug-based methods normalize the path before calling the service. Nothing is cached or shared
 * between calls, so the methods can be called in any order.
 */
package com.solrinix.ntv.data.repo

import javax.inject.Inject
import com.solrinix.ntv.data.remote.api.PagesService
import com.solrinix.ntv.data.remote.apimodel.home.ApiGalleryList
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.remote.apimodel.matchcenter.ApiMatchCenter
import timber.log.Timber

class PagesRepo @Inject constructor(private val api: PagesService) {

    /**
     * Success wraps the service's ApiHome as returned; the same ApiHome type also comes back for
     * category, team and tournament pages.
     */
    suspend fun getHome(): Resource<ApiHome> {
        return try {
            Resource.Success(api.getHome())
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage ?: "")
        }
    }

    suspend fun getCategory(categorySlug: String): Resource<ApiHome> {
        return try {
            // Strip a leading slash before passing the path to the service
            val path = if (categorySlug.firstOrNull() == '/') categorySlug.drop(1) else categorySlug
            val page = api.getCategory(path)
            Resource.Success(page)
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage ?: "")
        }
    }

    suspend fun getTeam(teamSlug: String): Resource<ApiHome> {
        return try {
            // Strip a leading slash before passing the path to the service
            val path = if (teamSlug.firstOrNull() == '/') teamSlug.drop(1) else teamSlug
            val page = api.getTeam(path)
            Resource.Success(page)
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage ?: "")
        }
    }

    suspend fun getTournament(tournamentSlug: String): Resource<ApiHome> {
        return try {
            // Strip a leading slash before passing the path to the service
            val path = if (tournamentSlug.firstOrNull() == '/') tournamentSlug.drop(1) else tournamentSlug
            val page = api.getTournament(path)
            Resource.Success(page)
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage ?: "")
        }
    }

    suspend fun getGallery(galleryPath: String): Resource<ApiGalleryList> {
        return try {
            // The first character is always dropped from the gallery path
            Resource.Success(api.getGallery(galleryPath.drop(1)))
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage ?: "")
        }
    }

    suspend fun getMatchCenter(): Resource<ApiMatchCenter> {
        return try {
            Resource.Success(api.getMatchCenter())
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage ?: "")
        }
    }

}
