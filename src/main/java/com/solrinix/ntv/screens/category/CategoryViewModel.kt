/*
 * Loads one news category for its screen and publishes it as UiState through a StateFlow. The slug
 * comes from the CategoryScreenRoute held in SavedStateHandle. Init starts getCategory at once,
 * which fetches through PagesRepo in viewModelScope, stores the returned Resource, and then
 * reports the category and a page view for analytics.
 */
package com.solrinix.ntv.screens.category

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.manager.GemiusHelper
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.repo.PagesRepo
import com.solrinix.ntv.navigation.CategoryScreenRoute

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Starts as Resource.Loading, so the UI has a loading state before the first fetch returns.
 */
data class UiState(
    val categories: Resource<ApiHome> = Resource.Loading()
)

@HiltViewModel
class CategoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val firebaseManager: FirebaseManager,
    private val pagesRepo: PagesRepo,
    private val application: Application
) : AndroidViewModel(application) {
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * Declared above the init block, and Kotlin runs initializers in order, so slug is set before
     * init calls getCategory.
     */
    val slug = savedStateHandle.toRoute<CategoryScreenRoute>().slug

    init {
        _uiState.value = UiState()
        getCategory()
    }

    fun getCategory() {
        viewModelScope.launch {
            // Whatever Resource the repo returns replaces categories, errors included. On a repeat
            // call the old result stays visible until the new one arrives.
            _uiState.value = _uiState.value.copy(categories = pagesRepo.getCategory(slug))
            // Reads back from the state just stored. Null slug and name are passed when data or
            // category is absent.
            firebaseManager.sendCategoryEvent(
                categorySlug = _uiState.value.categories?.data?.category?.slug,
                categoryName = _uiState.value.categories?.data?.category?.topHierarchy
            )
            GemiusHelper.sendOtherPageView(application)
        }
    }

}
