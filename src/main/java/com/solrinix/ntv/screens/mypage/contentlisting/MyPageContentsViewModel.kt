package com.solrinix.ntv.screens.mypage.contentlisting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrinix.ntv.data.repo.ContentRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyPageContentsViewModel(
    private val contentRepo: ContentRepo,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiStateHolder())
    val uiState: StateFlow<UiStateHolder> = _uiState.asStateFlow()

    private fun getCategoryContentList(contentId: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(contentList = contentRepo.getCategoryContents(contentId))
        }
    }

    fun initialize(contentId: String){
        _uiState.value = UiStateHolder()
        getCategoryContentList(contentId)
    }
}
