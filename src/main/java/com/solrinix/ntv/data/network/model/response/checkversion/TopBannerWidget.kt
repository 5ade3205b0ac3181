/*
 * Serializable banner settings, with four nullable string fields that all start empty.
 */
package com.solrinix.ntv.data.network.model.response.checkversion

import java.io.Serializable

class TopBannerWidget : Serializable {
    var url: String? = ""
    var image: String? = ""
    var status: String? = ""
    var ratio: String? = ""
}
