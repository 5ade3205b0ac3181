/*
 * Holds Gson-mapped models for a video-detail response and builds an ad request URL from its ad
 * settings. Gson fills VideoInfo from JSON through the SerializedName keys, nesting Data and its
 * Player, Screenshot, Gemius, Flavors and AdSettings parts. Every property is nullable, so any key
 * missing from the JSON comes back as null rather than failing. AdSettings.getAdUrl then combines
 * its own category, section, target and seo values with caller-supplied playback, user and
 * advertising-id details into one query string.
 */
package com.solrinix.ntv.player.api.model

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Locale
import java.util.Random
import com.google.gson.annotations.SerializedName

/**
 * Top-level response wrapper: the payload sits in data, and success and message carry the status;
 * any of them may be null.
 */
data class VideoInfo(
    @SerializedName("data") val data: Data?,
    @SerializedName("message") val message: String?,
    @SerializedName("success") val success: Boolean?
) {
    /**
     * Fields typed Any? take whatever shape Gson meets for that key, so a JSON number arrives as
     * Double, an object as a map and a string as String; callers must check the type before using
     * them.
     */
    data class Data(
        @SerializedName("ad_settings") val adSettings: AdSettings?,
        @SerializedName("categories") val categories: String?,
        @SerializedName("cdn_id") val cdnId: Any?,
        @SerializedName("channel_name") val channelName: String?,
        @SerializedName("content_type") val contentType: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("duration") val duration: Int?,
        @SerializedName("encoding_message") val encodingMessage: Any?,
        @SerializedName("encoding_status") val encodingStatus: String?,
        @SerializedName("entry_id") val entryId: String?,
        @SerializedName("episode_number") val episodeNumber: String?,
        @SerializedName("filename") val filename: String?,
        @SerializedName("flavors") val flavors: Flavors?,
        @SerializedName("gemius") val gemius: Gemius?,
        @SerializedName("geo") val geo: String?,
        @SerializedName("geo_allow_countries") val geoAllowCountries: Any?,
        @SerializedName("geo_block_countries") val geoBlockCountries: Any?,
        @SerializedName("hls_link") val hlsLink: String?,
        @SerializedName("id") val id: Int?,
        @SerializedName("image") val image: String?,
        @SerializedName("is_migrated") val isMigrated: Any?,
        @SerializedName("is_pushed") val isPushed: Any?,
        @SerializedName("is_smil_generated") val isSmilGenerated: Int?,
        @SerializedName("long_description") val longDescription: Any?,
        @SerializedName("main_publisher_id") val mainPublisherId: Int?,
        @SerializedName("next_video_at") val nextVideoAt: Int?,
        @SerializedName("no_ad") val noAd: Int?,
        @SerializedName("player") val player: Player?,
        @SerializedName("program_name") val programName: String?,
        @SerializedName("pushed_at") val pushedAt: Any?,
        @SerializedName("release_date") val releaseDate: Int?,
        @SerializedName("rtuk_video_id") val rtukVideoId: Int?,
        @SerializedName("screenshots") val screenshots: List<Screenshot?>?,
        @SerializedName("scrubber_image") val scrubberImage: Any?,
        @SerializedName("season_number") val seasonNumber: Int?,
        @SerializedName("serie_id") val serieId: Int?,
        @SerializedName("short_title") val shortTitle: String?,
        @SerializedName("skip_intro_finish_at") val skipIntroFinishAt: Int?,
        @SerializedName("skip_intro_start_at") val skipIntroStartAt: Int?,
        @SerializedName("status") val status: Int?,
        @SerializedName("tags") val tags: String?,
        @SerializedName("tiak_fail_count") val tiakFailCount: Int?,
        @SerializedName("tiak_program_id") val tiakProgramId: Any?,
        @SerializedName("title") val title: String?,
        @SerializedName("updated_at") val updatedAt: Any?,
        @SerializedName("use_adaptive_stream_url") val useAdaptiveStreamUrl: Any?,
        @SerializedName("use_high_quality") val useHighQuality: Any?,
        @SerializedName("web_url") val webUrl: String?
    ) {
        // Player options as sent by the server; nothing in this model acts on them.
        data class Player(
            @SerializedName("autoplay") val autoplay: Boolean?,
            @SerializedName("comscoreStream") val comscoreStream: ComscoreStream?,
            @SerializedName("replay") val replay: Boolean?,
            @SerializedName("scale_mode") val scaleMode: String?
        ) {
            /**
             * assetMetadata fields are all strings, even for numeric-looking values such as
             * episode numbers, so callers convert them as needed.
             */
            data class ComscoreStream(
                @SerializedName("assetMetadata") val assetMetadata: AssetMetadata?,
                @SerializedName("publisherID") val publisherID: String?
            ) {
                data class AssetMetadata(
                    @SerializedName("channelID") val channelID: String?,
                    @SerializedName("completeEpisode") val completeEpisode: String?,
                    @SerializedName("contentType") val contentType: String?,
                    @SerializedName("digitalAirDate") val digitalAirDate: String?,
                    @SerializedName("episodeID") val episodeID: String?,
                    @SerializedName("episodeNumber") val episodeNumber: String?,
                    @SerializedName("episodeSeasonNumber") val episodeSeasonNumber: String?,
                    @SerializedName("episodeTitle") val episodeTitle: String?,
                    @SerializedName("genre") val genre: String?,
                    @SerializedName("liveBroadcast") val liveBroadcast: String?,
                    @SerializedName("programID") val programID: String?,
                    @SerializedName("programTitle") val programTitle: String?,
                    @SerializedName("publisherBrandName") val publisherBrandName: String?,
                    @SerializedName("stationTitle") val stationTitle: String?,
                    @SerializedName("tiakProgramID") val tiakProgramID: String?,
                    @SerializedName("tvAirDate") val tvAirDate: String?,
                    @SerializedName("type") val type: String?
                )
            }
        }

        // One preview frame: imageUrl is the picture and second is the playback offset it belongs
        // to.
        data class Screenshot(
            @SerializedName("image_url") val imageUrl: String?,
            @SerializedName("second") val second: Int?
        )

        data class Gemius(
            @SerializedName("identifier") val identifier: String?,
            @SerializedName("identifier_stream") val identifierStream: String?,
            @SerializedName("use_stream") val useStream: Boolean?
        )

        data class Flavors(
            @SerializedName("hds") val hds: String?,
            @SerializedName("hls") val hls: String?
        )

        // Only category, section, target and seo are read when building the ad URL; breakSecond,
        // estimateSecond and url are deserialized but not used by getAdUrl.
        data class AdSettings(
            @SerializedName("breakSecond") val breakSecond: Int?,
            @SerializedName("category") val category: String?,
            @SerializedName("estimateSecond") val estimateSecond: Int?,
            @SerializedName("section") val section: String?,
            @SerializedName("seo") val seo: String?,
            @SerializedName("target") val target: String?,
            @SerializedName("url") val url: String?
        ) {

            /**
             * Picks a platform-specific template, then fills it in order with the base URL,
             * category, section, target, currentTime, duration, user id, login flag and
             * appVersion. For example, with isSmartTv true, target "a", currentTime 0, duration
             * 120, userId "anon-x" and isLogin false, the result contains platform=smarttv,
             * target=a,androidtv, currentTime=0, duration=120, a random userID and isLogin=0. The
             * advertising-id and description_url parameters follow, only when their inputs are
             * present.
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
                // Copies the target and user id into local variables so the TV suffix and the
                // replacement id never change the model or the caller's value.
                var adTarget = target
                var adUserId = userId
                val baseUrl = "https://ads.company.example"
                // The two templates differ only in the platform value; the smart-TV branch also
                // adds ",androidtv" to the target.
                val adTagBase: String = if (isSmartTv == true) {
                    adTarget = "$target,androidtv"
                    "%s/services/vmap?platform=smarttv&site=Channel&category=%s&section=%s&target=%s&currentTime=%d&duration=%d&userID=%s&isLogin=%d&appVersion=%s"
                } else {
                    "%s/services/vmap?platform=android_app&site=Channel&category=%s&section=%s&target=%s&currentTime=%d&duration=%d&userID=%s&isLogin=%d&appVersion=%s"
                }
                // Empty or anonymous user ids are replaced by a random seven-digit id
                if (adUserId?.isEmpty() == true || adUserId?.startsWith("anon-") == true) {
                    // nextInt(1_000_000) returns 0 to 999999, so adding 1_000_000 gives a value
                    // from 1000000 to 1999999. A new id is drawn on every call, so two requests
                    // for the same anonymous user carry different ids.
                    adUserId = (Random().nextInt(1_000_000) + 1_000_000).toString()
                }
                // Locale.US keeps the %d values in ASCII digits whatever the device locale is. The
                // argument order must match the placeholder order in both templates.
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
                // Appends the advertising id and maps the limit-ad-tracking flag to is_lat 1 or 0;
                // without adInfo these three parameters are left out.
                if (adInfo != null) {
                    adTagUrl = adTagUrl.plus(String.format(
                        Locale.US,
                        "&rdid=%s&is_lat=%d&idtype=adid",
                        adInfo.id,
                        if (adInfo.isLimitAdTrackingEnabled) 1 else 0
                    ))
                }
                // seo is appended exactly as received, with no escaping, after the broadcaster's
                // base address.
                if (seo != null) {
                    adTagUrl += "&description_url=" + "https://www.broadcaster.example/" + seo
                }
                // The returned URL always starts with the base URL and template. The optional
                // suffixes appear in a fixed order: advertising id first, then description_url.
                return adTagUrl
            }
        }
    }
}
