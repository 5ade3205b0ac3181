// Stand-in for the Brightcove Player SDK (com.brightcove.player, not served here): called members only.
package com.brightcove.player.ads;

import com.brightcove.player.model.DeliveryType;

/** One ad to play (the player uses its media URL and delivery). */
public class AdAsset {
    public enum AdType { UNKNOWN, PREROLL, MIDROLL, POSTROLL }

    private final String url;
    private final DeliveryType deliveryType;

    public AdAsset(String id, String title, String url, DeliveryType deliveryType, AdType adType,
                   boolean skippable, long skipOffset, int podPosition, int podSize) {
        this.url = url;
        this.deliveryType = deliveryType;
    }

    public String getUrl() {
        return url;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }
}
