package com.solrinix.ntv.screens.mypage.settings

import com.solrinix.ntv.data.local.database.mypage.MyPageItem
import com.solrinix.ntv.data.remote.apimodel.content.ApiCategory

/**
 * The categories to choose from, the followed ones (the myPage table) and the snackbar's message.
 */
data class MyPageUiState(
    val favorites: List<ApiCategory>? = null,
    val selectedCategories: List<MyPageItem> = emptyList(),
    val selectedCount: Int = 0,
    val snackBarMessage: String? = null,
)
