package com.solrinix.ntv.player.api.model

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Locale
import java.util.Random
import serialization.JsonField

/**
 * Every field is nullable, so readers must handle a response in which any part is absent.
 */
data class VideoInfo(
    @JsonField("data") val data: Data?,
    @JsonField("message") val message: String?,
    @JsonField("success") val success: Boolean?
) {
    data class Data(
        @JsonField("ad_settings") val adSettings: AdSettings?,
        @JsonField("categories") val categories: String?,
        @JsonField("cdn_id") val cdnId: Any?,
        @JsonField("channel_name") val channelName: String?,
        @JsonField("content_type") val contentType: String?,
        @JsonField("description") val description: String?,
        @JsonField("duration") val duration: Int?,
        @JsonField("encoding_message") val encodingMessage: Any?,
        @JsonField("encoding_status") val encodingStatus: String?,
        @JsonField("entry_id") val entryId: String?,
        @JsonField("episode_number") val episodeNumber: String?,
        @JsonField("filename") val filename: String?,
        @JsonField("flavors") val flavors: Flavors?,
        @JsonField("gemius") val gemius: Gemius?,
        @JsonField("geo") val geo: String?,
        @JsonField("geo_allow_countries") val geoAllowCountries: Any?,
        @JsonField("geo_block_countries") val geoBlockCountries: Any?,
        @JsonField("hls_link") val hlsLink: String?,
        @JsonField("id") val id: Int?,
        @JsonField("image") val image: String?,
        @JsonField("is_migrated") val isMigrated: Any?,
        @JsonField("is_pushed") val isPushed: Any?,
        @JsonField("is_smil_generated") val isSmilGenerated: Int?,
        @JsonField("long_description") val longDescription: Any?,
        @JsonField("main_publisher_id") val mainPublisherId: Int?,
        @JsonField("next_video_at") val nextVideoAt: Int?,
        @JsonField("no_ad") val noAd: Int?,
        @JsonField("player") val player: Player?,
        @JsonField("program_name") val programName: String?,
        @JsonField("pushed_at") val pushedAt: Any?,
        @JsonField("release_date") val releaseDate: Int?,
        @JsonField("rtuk_video_id") val rtukVideoId: Int?,
        @JsonField("screenshots") val screenshots: List<Screenshot?>?,
        @JsonField("scrubber_image") val scrubberImage: Any?,
        @JsonField("season_number") val seasonNumber: Int?,
        @JsonField("serie_id") val serieId: Int?,
        @JsonField("short_title") val shortTitle: String?,
        @JsonField("skip_intro_finish_at") val skipIntroFinishAt: Int?,
        @JsonField("skip_intro_start_at") val skipIntroStartAt: Int?,
        @JsonField("status") val status: Int?,
        @JsonField("tags") val tags: String?,
        @JsonField("tiak_fail_count") val tiakFailCount: Int?,
        @JsonField("tiak_program_id") val tiakProgramId: Any?,
        @JsonField("title") val title: String?,
        @JsonField("updated_at") val updatedAt: Any?,
        @JsonField("use_adaptive_stream_url") val useAdaptiveStreamUrl: Any?,
        @JsonField("use_high_quality") val useHighQuality: Any?,
        @JsonField("web_url") val webUrl: String?
    ) {
        data class Player(
            @JsonField("autoplay") val autoplay: Boolean?,
            @JsonField("comscoreStream") val comscoreStream: ComscoreStream?,
            @JsonField("replay") val replay: Boolean?,
            @JsonField("scale_mode") val scaleMode: String?
        ) {
            data class ComscoreStream(
                @JsonField("assetMetadata") val assetMetadata: AssetMetadata?,
                @JsonField("publisherID") val publisherID: String?
            ) {
                data class AssetMetadata(
                    @JsonField("channelID") val channelID: String?,
                    @JsonField("completeEpisode") val completeEpisode: String?,
                    @JsonField("contentType") val contentType: String?,
                    @JsonField("digitalAirDate") val digitalAirDate: String?,
                    @JsonField("episodeID") val episodeID: String?,
                    @JsonField("episodeNumber") val episodeNumber: String?,
                    @JsonField("episodeSeasonNumber") val episodeSeasonNumber: String?,
                    @JsonField("episodeTitle") val episodeTitle: String?,
                    @JsonField("genre") val genre: String?,
                    @JsonField("liveBroadcast") val liveBroadcast: String?,
                    @JsonField("programID") val programID: String?,
                    @JsonField("programTitle") val programTitle: String?,
                    @JsonField("publisherBrandName") val publisherBrandName: String?,
                    @JsonField("stationTitle") val stationTitle: String?,
                    @JsonField("tiakProgramID") val tiakProgramID: String?,
                    @JsonField("tvAirDate") val tvAirDate: String?,
                    @JsonField("type") val type: String?
                )
            }
        }

        data class Screenshot(
            @JsonField("image_url") val imageUrl: String?,
            @JsonField("second") val second: Int?
        )

        data class Gemius(
            @JsonField("identifier") val identifier: String?,
            @JsonField("identifier_stream") val identifierStream: String?,
            @JsonField("use_stream") val useStream: Boolean?
        )

        data class Flavors(
            @JsonField("hds") val hds: String?,
            @JsonField("hls") val hls: String?
        )

        data class AdSettings(
            @JsonField("breakSecond") val breakSecond: Int?,
            @JsonField("category") val category: String?,
            @JsonField("estimateSecond") val estimateSecond: Int?,
            @JsonField("section") val section: String?,
            @JsonField("seo") val seo: String?,
            @JsonField("target") val target: String?,
            @JsonField("url") val url: String?
        ) {

            /**
             * Builds the VMAP ad tag URL for this video's ad settings. Null isSmartTv and isLogin
             * count as false, so a null login flag sends isLogin=0.
             */
            fun getAdUrl(
                isSmartTv: Boolean? = false,
                duration: Long?,
                currentTime: Int?,
                userId: String? = "",
                isLogin: Boolean? = false,
                appVersion: String?,
                adInfo: AdvertisingIdClient.Info?
            ): String {
                // Local copies let the target and user id be adjusted per request without changing
                // this settings object.
                var adTarget = target
                var adUserId = userId
                val baseUrl = "https://ads.company.example"
                // Both templates take the same nine placeholders in the same order and differ only
                // in the platform value, so one argument list serves either branch.
                val adTagBase: String = if (isSmartTv == true) {
                    // Smart TV requests keep the original targets and add androidtv, e.g. "news"
                    // becomes "news,androidtv".
                    adTarget = "$target,androidtv"
                    "%s/services/vmap?platform=smarttv&site=Channel&category=%s&section=%s&target=%s&currentTime=%d&duration=%d&userID=%s&isLogin=%d&appVersion=%s"
                } else {
                    "%s/services/vmap?platform=android_app&site=Channel&category=%s&section=%s&target=%s&currentTime=%d&duration=%d&userID=%s&isLogin=%d&appVersion=%s"
                }
                // Empty or anonymous user ids are replaced by a random seven-digit id
                if (adUserId?.isEmpty() == true || adUserId?.startsWith("anon-") == true) {
                    // nextInt(1_000_000) yields 0..999999, so the id lands in 1000000..1999999,
                    // e.g. 234567 becomes 1234567. A new id is drawn on every call, and a null
                    // userId is left as is.
                    adUserId = (Random().nextInt(1_000_000) + 1_000_000).toString()
                }
                // Arguments must stay in placeholder order: base, category, section, target,
                // currentTime, duration, userID, isLogin, appVersion. Locale.US keeps %d digits
                // ASCII whatever the device locale. A null argument is formatted as the text
                // "null", even for %d.
                var adTagUrl = String.format(
                    Locale.US,
                    adTagBase,
                    baseUrl,
                    category,
                    section,
                    adTarget,
                    currentTime,
                    duration,
                    adUserId,
                    if (isLogin == true) 1 else 0,
                    appVersion
                )
                // Device ad id fields are added only when advertising info was obtained. is_lat is
                // 1 when limit ad tracking is on, otherwise 0.
                if (adInfo != null) {
                    adTagUrl = adTagUrl.plus(String.format(
                        Locale.US,
                        "&rdid=%s&is_lat=%d&idtype=adid",
                        adInfo.id,
                        if (adInfo.isLimitAdTrackingEnabled) 1 else 0
                    ))
                }
                // The seo value is appended directly after the fixed site prefix, and the
                // parameter is left out when seo is null.
                if (seo != null) {
                    adTagUrl += "&description_url=" + "https://www.broadcaster.example/" + seo
                }
                return adTagUrl
            }
        }
    }
}
