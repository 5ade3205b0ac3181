// Stand-in for the Brightcove Player SDK (com.brightcove.player, not served here): called members only.
package com.brightcove.player.model;

/** How a video's source is delivered. */
public enum DeliveryType {
    HLS, DASH, MP4, UNKNOWN
}
