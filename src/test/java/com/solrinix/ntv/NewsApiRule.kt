/*
 * A JUnit rule whose setup starts NewsApiServer and publishes its url as the ApiHosts.PROPERTY
 * system property; it has no teardown, so the property stays set after the test.
 */
package com.solrinix.ntv

import com.solrinix.ntv.data.remote.api.ApiHosts
import newsapi.NewsApiServer
import org.junit.rules.ExternalResource

/**
 * Starts the news API stand-in (once per JVM) and points the app's hosts at it; use it before the
 * app builds its network objects, e.g. `@get:Rule(order = 0) val api = NewsApiRule()`.
 */
class NewsApiRule : ExternalResource() {
    lateinit var url: String

    override fun before() {
        url = NewsApiServer.start()
        System.setProperty(ApiHosts.PROPERTY, url)
    }
}
