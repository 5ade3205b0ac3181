/*
 * Carries the update-check response that Gson parses: a list of allowed version numbers, dialog
 * title, messages and button titles, a force level and a store link, plus other remote settings
 * such as ad options, a widget URL and embed scripts. Each property uses @field:SerializedName so
 * Gson maps the given JSON key onto the backing field, which lets Kotlin names differ from the
 * keys, for example "andURL" onto link.
 */
package com.solrinix.ntv.data.remote.apimodel.forceupdate

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class ForceUpdateResponseModel(
    @field:SerializedName("status") var status: Int? = 0,
    @field:SerializedName("and_allowed_versions") var allowedVersions: List<Int> = emptyList(),
    @field:SerializedName("title") var title: String? = "",
    @field:SerializedName("forceMessage") var forceMessage: String? = "",
    @field:SerializedName("optionalMessage") var optionalMessage: String? = "",
    @field:SerializedName("andURL") var link: String? = "",
    @field:SerializedName("action_button_title") var actionButtonTitle: String? = "",
    @field:SerializedName("cancel_button_title") var cancelButtonTitle: String? = "",
    @field:SerializedName("force_level") var forceLevel: Int? = 0,
    @field:SerializedName("scripts") var scripts: Scripts? = null,
    @field:SerializedName("optional_home_ad") var optionalHomeAd: Boolean? = false,
    @field:SerializedName("interstitialAdIntervalAndroid") var interstitialAdInterval: Int? = 0,
    @field:SerializedName("widgetUrl") var widgetUrl: String?,
) {
    /**
     * Nested object for the "scripts" key; the parent's default leaves it null when it is built in
     * Kotlin without one.
     */
    @StabilityInferred(parameters = 0)
    data class Scripts(
        @field:SerializedName("twitterScript") var twitter: String? = "",
        @field:SerializedName("instagramScript") var instagram: String? = "",
    )
}
