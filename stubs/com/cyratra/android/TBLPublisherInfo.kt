// Stand-in for the recommendation SDK (com.cyratra.android, not served here): called members only.
package com.cyratra.android

/** The publisher that recommendations are asked for. */
class TBLPublisherInfo(publisherName: String) {
    fun setApiKey(apiKey: String): TBLPublisherInfo = this
}
