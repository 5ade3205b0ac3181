// Stand-in for the Brightcove Player SDK (com.brightcove.player, not served here): called members only.
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.Map;

/** A video to play: its source URL, how it is delivered, and free properties such as a still image. */
public class Video {
    private final String url;
    private final DeliveryType deliveryType;
    private final Map<String, Object> properties = new HashMap<>();

    private Video(String url, DeliveryType deliveryType) {
        this.url = url;
        this.deliveryType = deliveryType;
    }

    public static Video createVideo(String url, DeliveryType deliveryType) {
        return new Video(url, deliveryType);
    }

    public String getUrl() {
        return url;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
