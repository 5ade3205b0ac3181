package com.solrinix.ntv.data.remote.apimodel.forceupdate

import androidx.compose.runtime.internal.StabilityInferred
import pf.b_2

/**
 * Only widgetUrl lacks a default, so every constructor call must pass it, even as null. Every
 * other field has a default, and most nullable ones start at 0, "" or false rather than null.
 */
@StabilityInferred(parameters = 0)
data class ForceUpdateResponseModel(
    @field:b_2("status") var status: Int? = 0,
    @field:b_2("and_allowed_versions") var allowedVersions: List<Int> = emptyList(),
    @field:b_2("title") var title: String? = "",
    @field:b_2("forceMessage") var forceMessage: String? = "",
    @field:b_2("optionalMessage") var optionalMessage: String? = "",
    @field:b_2("andURL") var link: String? = "",
    @field:b_2("action_button_title") var actionButtonTitle: String? = "",
    @field:b_2("cancel_button_title") var cancelButtonTitle: String? = "",
    @field:b_2("force_level") var forceLevel: Int? = 0,
    @field:b_2("scripts") var scripts: Scripts? = null,
    @field:b_2("optional_home_ad") var optionalHomeAd: Boolean? = false,
    @field:b_2("interstitialAdIntervalAndroid") var interstitialAdInterval: Int? = 0,
    @field:b_2("widgetUrl") var widgetUrl: String?,
) {
    @StabilityInferred(parameters = 0)
    data class Scripts(
        @field:b_2("twitterScript") var twitter: String? = "",
        @field:b_2("instagramScript") var instagram: String? = "",
    )
}
