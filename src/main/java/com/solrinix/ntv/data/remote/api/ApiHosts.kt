/*
 * host reads the property on each call. Any trailing "/" is removed, and ApiModule then appends
 * exactly one, which gives the base URL form that Retrofit requires.
 */
package com.solrinix.ntv.data.remote.api

/**
 * The hosts of the news API, its config files and its images. Each is the code's own unless the
 * system property [PROPERTY] holds an address: then every host is that one (the tests and the
 * start command set it to the local stand-in before the app builds its network objects).
 */
object ApiHosts {
    const val PROPERTY = "ntv.api.url"

    /** The address the property names, or [default]; either way without a trailing slash. */
    fun host(default: String): String = System.getProperty(PROPERTY)?.trimEnd('/') ?: default
}
