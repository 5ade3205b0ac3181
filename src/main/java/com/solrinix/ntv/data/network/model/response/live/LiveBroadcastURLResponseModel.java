/*
 * Gson data holder for one string, the live broadcast address, read from the same JSON object as
 * the base response fields.
 */
package com.solrinix.ntv.data.network.model.response.live;

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

public class LiveBroadcastURLResponseModel extends BaseResponseModel {

    /**
     * Stays null when the JSON lacks this key.
     */
    @SerializedName(value="LiveBroadcastUrl")
    private String liveBroadcastUrl;

    public String getLiveBroadcastUrl() {
        return liveBroadcastUrl;
    }

    public void setLiveBroadcastUrl(String liveBroadcastUrl) {
        this.liveBroadcastUrl = liveBroadcastUrl;
    }
}
