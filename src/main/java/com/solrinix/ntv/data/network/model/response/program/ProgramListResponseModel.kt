/*
 * Gson response body that adds the ProgramList array to the fields inherited from
 * BaseResponseModel.
 */
package com.solrinix.ntv.data.network.model.response.program

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class ProgramListResponseModel : BaseResponseModel() {
    @SerializedName("ProgramList")
    var programList: List<ProgramListItemModel>? = null

}
