package com.solrinix.ntv.screens.mypage.contentlisting

import com.solrinix.ntv.data.remote.apimodel.content.ApiContentList
import com.solrinix.ntv.data.remote.apimodel.main.Resource

/**
 * One followed category's latest contents.
 */
data class UiStateHolder(val resource: Resource<ApiContentList> = Resource.Loading())
