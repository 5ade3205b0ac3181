package com.solrinix.ntv.screens.mypage

import com.solrinix.ntv.data.local.database.mypage.MyPageItem
import com.solrinix.ntv.data.remote.apimodel.main.Resource

/**
 * The followed categories, as MyPageListCollector last read them from the myPage table.
 */
data class MyPageUiState(
    val favorites: List<MyPageItem>? = null,
    val content: Resource<List<MyPageItem>> = Resource.Loading(),
)
