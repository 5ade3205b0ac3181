/*
 * Gson response carrying a single public string parsed from the "FinanceUrl" key, null when that
 * key is missing.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

public class FinanceURLResponseModel extends BaseResponseModel {
    @SerializedName("FinanceUrl")
    public String financeUrl;
}
