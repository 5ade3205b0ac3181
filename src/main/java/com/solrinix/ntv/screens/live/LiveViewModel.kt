/*
 * Exposes the live screen's state as a read-only StateFlow backed by a private MutableStateFlow.
 * On creation it starts loading the weekly broadcast from ContentRepo and sends a Firebase event
 * and a Gemius page view. When the load returns, its result replaces the state's resource field.
 */
package com.solrinix.ntv.screens.live

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.manager.GemiusHelper
import com.solrinix.ntv.data.repo.ContentRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LiveViewModel @Inject constructor(private val contentRepo: ContentRepo, private val firebaseManager:
    FirebaseManager, private val application: Application) : AndroidViewModel(application) {
  private val _uiState = MutableStateFlow(LiveUiState())

  val uiState: StateFlow<LiveUiState> = _uiState.asStateFlow()

  init {
    getWeekly()
    firebaseManager.sendLiveTVEvent()
    GemiusHelper.sendOtherPageView(application)
  }

  private fun getWeekly() {
    viewModelScope.launch {
      // copy keeps the other LiveUiState fields, and viewModelScope cancels the load if the
      // ViewModel is cleared first.
      _uiState.value = _uiState.value.copy(resource = contentRepo.getWeeklyBroadcast())
    }
  }
}
