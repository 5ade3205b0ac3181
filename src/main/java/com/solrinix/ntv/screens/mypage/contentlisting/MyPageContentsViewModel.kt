/*
 * Loads one category's content list. initialize first replaces the state with a fresh
 * UiStateHolder, then starts a coroutine that fetches contentRepo.getCategoryContents and copies
 * the result into resource.
 */
package com.solrinix.ntv.screens.mypage.contentlisting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrinix.ntv.data.repo.ContentRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MyPageContentsViewModel @Inject constructor(
    private val contentRepo: ContentRepo,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiStateHolder())
    val uiState: StateFlow<UiStateHolder> = _uiState.asStateFlow()

    private fun getCategoryContentList(contentId: String) {
        viewModelScope.launch {
            // Earlier launches are not cancelled, so if initialize runs again before a fetch
            // returns, whichever request finishes last sets resource.
            _uiState.value = _uiState.value.copy(resource = contentRepo.getCategoryContents(contentId))
        }
    }

    fun initialize(contentId: String){
        _uiState.value = UiStateHolder()
        getCategoryContentList(contentId)
    }
}
