/*
 * Gson response exposing one string, read from the "InfoUrl" key, through a plain getter and
 * setter; it stays null when the key is absent.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

public class InfoURLResponseModel extends BaseResponseModel {

    @SerializedName(value="InfoUrl")
    private String infoUrl;

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }
}
