/*
 * Holds the my-page screen state and starts its work once per instance: creation resets the state,
 * starts collecting the repository's item stream, and calls sendMyListEvent and
 * GemiusHelper.sendOtherPageView. The view model passes itself to MyPageListCollector, and
 * _uiState is internal so code in the same module can update it.
 */
package com.solrinix.ntv.screens.mypage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.solrinix.ntv.data.local.database.mypage.MyPageRepo
import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.manager.GemiusHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MyPageViewModel @Inject constructor(
    private val myPageRepo: MyPageRepo,
    private val firebaseManager: FirebaseManager,
    private val application: Application,
) : AndroidViewModel(application) {

    internal val _uiState = MutableStateFlow(MyPageUiState())
    val uiState: StateFlow<MyPageUiState> = _uiState.asStateFlow()

    init {
        _uiState.value = MyPageUiState()
        getMyList()
        firebaseManager.sendMyListEvent()
        GemiusHelper.sendOtherPageView(context = application)
    }

    private fun getMyList() {
        // The collection runs in viewModelScope, so it handles each new emission until the view
        // model is cleared.
        viewModelScope.launch {
            myPageRepo.getAllItemsStream().collect(MyPageListCollector(this@MyPageViewModel))
        }
    }

}
