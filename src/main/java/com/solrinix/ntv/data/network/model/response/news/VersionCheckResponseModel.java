/*
 * Gson response for a version check: a validity flag and a message string, each with a getter and
 * setter, on top of the base response fields.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

public class VersionCheckResponseModel extends BaseResponseModel {

    /**
     * A primitive boolean, so a reply without "Valid" reads as not valid.
     */
    @SerializedName(value="Valid")
    private boolean valid;

    @SerializedName(value="ResponseMessage")
    private String responseMessage;

    public String getResponseMessage() {
        return responseMessage;
    }

    public boolean isValid() {
        return valid;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
