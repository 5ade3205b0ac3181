/*
 * Serializable holder of two read-only nullable script strings, both starting empty.
 */
package com.solrinix.ntv.data.network.model.response.checkversion

import java.io.Serializable

class ForceUpdateScripts : Serializable {

    val twitterScript: String? = ""
    val instagramScript: String? = ""
}
