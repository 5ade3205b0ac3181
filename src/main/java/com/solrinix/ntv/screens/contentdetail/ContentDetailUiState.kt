package com.solrinix.ntv.screens.contentdetail

import com.solrinix.ntv.data.local.database.mypage.MyPageItem
import com.solrinix.ntv.data.local.database.survey.SurveyItem
import com.solrinix.ntv.data.remote.apimodel.content.ApiContent
import com.solrinix.ntv.data.remote.apimodel.main.Resource

/**
 * The detail screen's state: the content, its gallery images' addresses, the followed categories
 * and the stored votes (surveyItems), with whether the content's first survey has one.
 */
data class ContentDetailUiState(
    val resource: Resource<ApiContent> = Resource.Loading(),
    val galleryImages: List<String> = emptyList(),
    val surveyCompleted: Boolean = false,
    val showSurveyCompleted: Boolean = false,
    val myPageItems: List<MyPageItem> = emptyList(),
    val surveyItems: List<SurveyItem?> = emptyList()
)
