/*
 * Response wrapper whose "ProgramDetail" object Gson parses into programDetail; remaining fields
 * come from BaseResponseModel.
 */
package com.solrinix.ntv.data.network.model.response.program;

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

public class ProgramDetailResponseModel extends BaseResponseModel {
  @SerializedName("ProgramDetail")
  public ProgramDetailModel programDetail;
}
