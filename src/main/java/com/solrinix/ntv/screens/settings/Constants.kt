/*
 * Plain string constants with no logic. Because they are const val, each must be a compile-time
 * value and cannot be read from configuration at run time.
 */
package com.solrinix.ntv.screens.settings

/**
 * The site whose policy pages the settings open in the in-app web page, and the social accounts.
 */
object Constants {
    const val BASE_URL = "https://www.newsportal.example"
    const val YOUTUBE_URL = "https://www.youtube.com/@examplenews/"
    const val FACEBOOK_URL = "https://www.facebook.com/examplenews"
    const val INSTAGRAM_URL = "https://www.instagram.com/examplenews/"
    const val TWITTER_X_URL = "https://twitter.com/examplenews"
}
