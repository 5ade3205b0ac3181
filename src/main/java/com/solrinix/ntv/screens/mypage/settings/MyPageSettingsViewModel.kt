/*
 * Keeps the My Page settings screen state: the favorite list is loaded once, and the stored My
 * Page items are then mirrored into the selected categories and their count. Toggling a category
 * writes to or deletes from that store, and the collector started at init feeds the change back
 * into the state. The selection is capped at five, and a rejected pick shows a snackbar message
 * for two seconds. setMyPageState saves whether any category is selected.
 */
package com.solrinix.ntv.screens.mypage.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.solrinix.ntv.data.local.database.mypage.MyPageItem
import com.solrinix.ntv.data.local.database.mypage.MyPageRepo
import com.solrinix.ntv.data.remote.apimodel.content.ApiCategory
import com.solrinix.ntv.data.repo.ContentRepo
import com.solrinix.ntv.data.repo.DatastoreRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MyPageSettingsViewModel @Inject constructor(
    private val myPageRepo: MyPageRepo,
    private val contentRepo: ContentRepo,
    private val datastore: DatastoreRepo,
    application: Application
): AndroidViewModel(application) {
    private val _uiState = MutableStateFlow(MyPageUiState())
    val uiState = _uiState.asStateFlow()

    init {
        getFavoritesAndList()
    }

    private fun getFavoritesAndList() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(favorites = contentRepo.getFavoriteList().data)
            // collect does not return while the stream stays open, so this coroutine keeps the
            // state in step with the store until viewModelScope is cancelled.
            myPageRepo.getAllItemsStream().collect {
                    items ->
                _uiState.value = _uiState.value.copy(selectedCategories = items, selectedCount = items.size)
            }
        }
    }

    private fun updateSnackBar(message: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(snackBarMessage = message)
            delay(2000) // Mesajın ekranda kalma süresi (2 saniye)
            _uiState.value = _uiState.value.copy(snackBarMessage = null) // Mesajı temizle
        }
    }

    fun setMyPageState() {
        viewModelScope.launch {
            // This reads the state as last emitted, so it gives false if the store has not emitted
            // yet.
            val isMyPageActive = _uiState.value.selectedCategories.isNotEmpty()
            datastore.setMyPageState(isMyPageActive)
        }
    }

    fun toggleCategorySelection(item: ApiCategory) {
        viewModelScope.launch {
            val currentState = _uiState.value
            val currentSelected = currentState.selectedCategories
            // Stored items use the category slug as their id, so a match is made by comparing the
            // id with the slug.
            val isAlreadySelected = currentSelected.any { it.id == item.slug }

            // With five selected, picking a new one is refused, but a selected one can still be
            // removed.
            if (!isAlreadySelected && currentSelected.size >= 5) {
                updateSnackBar("En fazla 5 kategori seçebilirsiniz.")
                return@launch
            }

            if(isAlreadySelected)
                myPageRepo.deleteItem(MyPageItem(item.slug ?: "", item.slug ?: "", item.title ?: "", System.currentTimeMillis()))
            else
                myPageRepo.insertItem(MyPageItem(item.slug ?: "", item.slug ?: "", item.title ?: "", System.currentTimeMillis()))
            // selectedCategories and selectedCount are left to the stored-items collector: a copy
            // of the state read before the write would put back the list from before it.
        }
    }
}
