/*
 * Turns screen visits and video playback into Firebase Analytics events. Each public method builds
 * a fresh Bundle of cd_* parameters and logs it. Every method except sendVideoEvent logs under
 * "screen_view" with screen_name and screen_class keys; sendVideoEvent uses the key of the given
 * VideoEvent. All methods except the two gallery-listing ones first call sendDefaults. Free text
 * from content, category and tab names goes through normalizeString to become lowercase hyphenated
 * slugs, while fixed screens use literal slugs. The only state is the injected FirebaseAnalytics
 * instance, so the calls need no particular order.
 */
package com.solrinix.ntv.data.manager

import javax.inject.Inject
import android.os.Bundle
import com.solrinix.ntv.data.remote.apimodel.content.ApiContent
import com.solrinix.ntv.data.remote.apimodel.content.ContentType
import com.solrinix.ntv.data.remote.apimodel.home.ApiTeam
import com.solrinix.ntv.data.remote.apimodel.home.ApiTournament
import com.solrinix.ntv.player.api.model.VideoInfo
import com.solrinix.ntv.player.model.VideoEvent
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import java.util.Date
import java.util.Locale
import r8.DateParts
import timber.log.Timber

/**
 * Holds no state besides the injected analytics instance. Each method reads only its arguments
 * plus DateParts, so repeated calls log independent events.
 */
class FirebaseManager @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics) {
    // Lowercases with Turkish rules and turns the text into an ASCII slug.
    private fun normalizeString(title: String?): String {
        // Null or empty input yields "" rather than null, so the Bundle gets an empty string. With
        // the Turkish locale, "IŞIK" lowercases to "ışık", then ş→s and ı→i give "isik". "Dünya
        // Kupası" becomes "dunya-kupasi".
        return if (title.isNullOrEmpty()) ""
        else {
            title
                .lowercase(Locale("tr", "TR"))
                .replace('ş', 's')
                .replace('ı', 'i')
                .replace('ğ', 'g')
                .replace('ü', 'u')
                .replace('ç', 'c')
                .replace("/", "")
                .replace("'", "")
                .replace("\"", "")
                .replace('ö', 'o')
                .replace(' ', '-')
        }
    }

    private fun sendDefaults() {
        val bundle = Bundle()
        // Copies an empty Bundle, so the default parameters handed to Firebase carry no keys.
        val defaultParams = Bundle(bundle)
        firebaseAnalytics.setDefaultEventParameters(defaultParams)
    }

    /**
     * cd_main_category and cd_title both come from the normalized categoryName, while
     * cd_sub_category is the normalized slug. For example, name "Spor" and slug "spor-haberleri"
     * give "spor" and "spor-haberleri".
     */
    fun sendCategoryEvent(categorySlug: String?, categoryName: String?) {
        sendDefaults()
        val bundle = Bundle()
        bundle.putString("cd_page_type", "listing")
        bundle.putString("cd_main_category", normalizeString(categoryName))
        bundle.putString("cd_sub_category", normalizeString(categorySlug))
        bundle.putString("cd_title", normalizeString(categoryName))
        bundle.putString("cd_day", DateParts.day())
        bundle.putString("cd_month", DateParts.month())
        // screen_name takes the slug as passed, without normalizing, and may be null.
        bundle.putString("screen_name", categorySlug)
        bundle.putString("screen_class", "KategoriDetay")
        firebaseAnalytics.logEvent("screen_view", bundle)
        Timber.d("MAIN_CATEGORY " + normalizeString(categoryName))
        Timber.d("MAIN_CATEGORY " + normalizeString(categorySlug))
    }

    /**
     * Builds a detail-page screen_view whose type strings depend on the content type. Missing
     * nested fields are stored as null values, or as "" where they pass through normalizeString.
     */
    fun sendContentDetailEvent(content: ApiContent?) {
        sendDefaults()
        val bundle = Bundle()

        val cd_content_type: String
        val screen_name: String
        val screen_class: String

        // A null content has a null contentTypeEnum, so it falls to the else branch and is logged
        // as "haber"/"HaberDetay" like any other non-video, non-gallery item. Each branch must
        // assign all three vals for the code to compile.
        when (content?.contentTypeEnum) {
            ContentType.VideoNews -> {
                cd_content_type = "video-galeri"
                screen_name = "video"
                screen_class = "VideoDetay"
            }
            ContentType.PhotoGallery -> {
                cd_content_type = "foto-galeri"
                screen_name = "foto"
                screen_class = "FotoDetay"
            }
            else -> {
                cd_content_type = "haber"
                screen_name = "haber"
                screen_class = "HaberDetay"
            }
        }

        bundle.putString("cd_content_type", cd_content_type)
        bundle.putString("cd_page_type", "detail")
        bundle.putString("cd_main_category", normalizeString(content?.category?.topHierarchy))
        bundle.putString("cd_sub_category", normalizeString(content?.category?.slug))

        val title = content?.title
        // Title keys are only added when the title is non-null, unlike the author and editor keys
        // below. An empty title still passes this check and is stored as "".
        if (title != null) {
            bundle.putString("cd_title", normalizeString(title))
            bundle.putString("cd_content_name", normalizeString(title))
        }
        bundle.putString("cd_content_id", content?.id)

        bundle.putString("cd_author", content?.author?.fullname)
        bundle.putString("cd_editor", content?.editor?.fullname)

        // The same firstPublishedAt string fills both the date and time keys, and publishedAt
        // fills both modified keys. These are raw strings with no reformatting.
        bundle.putString("cd_publish_date", content?.sys?.firstPublishedAt)
        bundle.putString("cd_published_time", content?.sys?.firstPublishedAt)
        bundle.putString("cd_modified_date", content?.sys?.publishedAt)
        bundle.putString("cd_modified_time", content?.sys?.publishedAt)
        bundle.putString("cd_day", DateParts.day())
        bundle.putString("cd_month", DateParts.month())
        bundle.putString("screen_name", screen_name)
        bundle.putString("screen_class", screen_class)
        firebaseAnalytics.logEvent("screen_view", bundle)
        Timber.d("MAIN_CATEGORY " + normalizeString(content?.category?.topHierarchy))
        Timber.d("SUB_CATEGORY " + normalizeString(content?.category?.slug))
    }

    /**
     * Logs the home screen with fixed values only; nothing depends on arguments except the day and
     * month from DateParts.
     */
    fun sendHomeEvent() {
        sendDefaults()
        val bundle = Bundle().apply {
            putString("cd_page_type", "home")
            putString("cd_main_category", "anasayfa")
            putString("cd_title", "ntv haber - haberler")
            putString("cd_day", DateParts.day())
            putString("cd_month", DateParts.month())
            putString("screen_name", "main")
            putString("screen_class", "Anasayfa")
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
        Timber.d("FIREBASE HOME EVENT")
    }

    fun sendLiveTVEvent() {
        sendDefaults()
        val bundle = Bundle().apply {
            putString("cd_page_type", "detail")
            putString("cd_main_category", "canli-yayin")
            putString("cd_title", "canli-yayin")
            putString("cd_day", DateParts.day())
            putString("cd_month", DateParts.month())
            putString("screen_name", "canli-yayin")
            putString("screen_class", "canli-yayin")
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * Same shape as the other fixed listing screens; only the slug "benim-sayfam" differs.
     */
    fun sendMyListEvent() {
        sendDefaults()
        val bundle = Bundle().apply {
            putString("cd_page_type", "listing")
            putString("cd_main_category", "benim-sayfam")
            putString("cd_title", "benim-sayfam")
            putString("screen_name", "benim-sayfam")
            putString("screen_class", "benim-sayfam")
            putString("cd_day", DateParts.day())
            putString("cd_month", DateParts.month())
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * Logs the photo gallery listing with the selected tab as normalized sub category. For
     * example, the tab "Son Eklenenler" becomes "son-eklenenler".
     */
    fun sendPhotoGalleryEvent(tabName: String) {
        val bundle = Bundle().apply {
            putString("cd_page_type", "listing")
            putString("cd_main_category", "foto-galeri")
            putString("cd_sub_category", normalizeString(tabName))
            putString("cd_title", "foto-galeri")
            putString("cd_day", DateParts.day())
            putString("cd_month", DateParts.month())
            putString("screen_name", "fotogaleri")
            putString("screen_class", "FotoGaleri")
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    fun sendSearchEvent() {
        sendDefaults()
        val bundle = Bundle().apply {
            putString("cd_page_type", "listing")
            putString("cd_main_category", "arama")
            putString("cd_title", "arama")
            putString("screen_name", "arama")
            putString("screen_class", "arama")
            putString("cd_day", DateParts.day())
            putString("cd_month", DateParts.month())
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    fun sendSettingsEvent() {
        sendDefaults()
        val bundle = Bundle().apply {
            putString("cd_page_type", "listing")
            putString("cd_main_category", "ayarlar")
            putString("cd_title", "ayarlar")
            putString("screen_name", "ayarlar")
            putString("screen_class", "ayarlar")
            putString("cd_day", DateParts.day())
            putString("cd_month", DateParts.month())
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * id is converted with toString and left null when missing, while name, sportType and slug
     * fall back to "" through the elvis operator. cd_sub_category uses the slug as given, without
     * normalizing.
     */
    fun sendTeamDetailEvent(team: ApiTeam?) {
        sendDefaults()
        val bundle = Bundle().apply {
            putString("cd_content_id", team?.id?.toString())
            putString("cd_main_category", team?.sportType ?: "")
            putString("cd_sub_category", team?.slug)
            putString("cd_content_name", team?.name ?: "")
            putString("cd_title", team?.name ?: "")
            putString("cd_page_type", "listing")
            putString("cd_day", DateParts.day())
            putString("cd_month", DateParts.month())
            putString("screen_name", team?.slug ?: "")
            putString("screen_class", "TakımDetay")
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * Mirrors sendTeamDetailEvent field for field; only screen_class "TurnuvaDetay" differs.
     */
    fun sendTournamentDetailEvent(tournament: ApiTournament?) {
        sendDefaults()
        val bundle = Bundle().apply {
            putString("cd_content_id", tournament?.id?.toString())
            putString("cd_main_category", tournament?.sportType ?: "")
            putString("cd_sub_category", tournament?.slug)
            putString("cd_content_name", tournament?.name ?: "")
            putString("cd_title", tournament?.name ?: "")
            putString("cd_page_type", "listing")
            putString("cd_day", DateParts.day())
            putString("cd_month", DateParts.month())
            putString("screen_name", tournament?.slug ?: "")
            putString("screen_class", "TurnuvaDetay")
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * Fields are read from the nested VideoInfo data, and any missing link in the chain yields a
     * null value. Unlike the other screen events, this one logs no cd_day or cd_month.
     */
    fun sendVideoDetailEvent(player: String?, playerObject: VideoInfo?) {
        sendDefaults()
        val bundle = Bundle().apply {
            putString("cd_content_id", playerObject?.data?.id?.toString())
            putString("cd_main_category", playerObject?.data?.player?.comscoreStream?.assetMetadata?.genre)
            // A null player name is recorded as "canli-yayin".
            putString("cd_sub_category", player ?: "canli-yayin")
            putString("cd_sub_category_2", playerObject?.data?.adSettings?.section)
            putString("cd_title", playerObject?.data?.title)
            putString("cd_video", "1")
            putString("cd_video_count", "1")
            putString("cd_content_type", playerObject?.data?.player?.comscoreStream?.assetMetadata?.contentType)
            putString("cd_video_name", playerObject?.data?.title)
            putString("cd_page_type", "Video Detay")
            putString("screen_name", playerObject?.data?.title ?: "")
            putString("screen_class", "VideoDetay")
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * Logs a playback event named by videoEvent.getKey() rather than "screen_view".
     * cd_main_category and cd_sub_category both hold the raw player string, which may be null.
     */
    fun sendVideoEvent(player: String?, playerObject: VideoInfo?, videoEvent: VideoEvent) {
        sendDefaults()
        val bundle = Bundle().apply {
            putString("cd_content_id", playerObject?.data?.id?.toString())
            putString("cd_main_category", player)
            putString("cd_sub_category", player)
            putString("cd_sub_category_2", playerObject?.data?.adSettings?.section)
            // releaseDate is read as milliseconds since the epoch and reduced to its year in the
            // device's default time zone. A value toLong cannot parse throws, and the catch stores
            // "". A null releaseDate stores null.
            putString("cd_publish_date", playerObject?.data?.releaseDate?.let {
                try {
                    Calendar.getInstance().apply {
                        time = Date(it.toLong())
                    }.get(Calendar.YEAR).toString()
                } catch (e: Exception) {
                    ""
                }
            })
            putString("cd_content_name", playerObject?.data?.title)
            putString("cd_video", "1")
            putString("cd_video_count", "1")
            putString("cd_content_type", playerObject?.data?.player?.comscoreStream?.assetMetadata?.contentType)
            putString("cd_video_name", playerObject?.data?.title)
            putString("cd_page_type", "Video Detay")
        }
        firebaseAnalytics.logEvent(videoEvent.getKey(), bundle)
    }

    /**
     * Mirrors sendPhotoGalleryEvent for the video gallery. The normalized tab name becomes
     * cd_sub_category, with fixed "video-galeri" main category and "videogaleri" screen name.
     */
    fun sendVideoGalleryEvent(tabName: String) {
        val bundle = Bundle().apply {
            putString("cd_page_type", "listing")
            putString("cd_main_category", "video-galeri")
            putString("cd_sub_category", normalizeString(tabName))
            putString("cd_title", "video-galeri")
            putString("cd_day", DateParts.day())
            putString("cd_month", DateParts.month())
            putString("screen_name", "videogaleri")
            putString("screen_class", "VideoGaleri")
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }
}
