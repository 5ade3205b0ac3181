/*
 * Gson response wrapping one article detail, parsed from the nested "NewsDetail" object and null
 * when that key is absent.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

public class NewsDetailResponseModel extends BaseResponseModel {
    @SerializedName("NewsDetail")
    public NewsDetailModel newsDetail;
}
