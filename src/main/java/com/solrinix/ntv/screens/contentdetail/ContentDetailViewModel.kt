/*
 * Loads one content item named by the navigation route and publishes it, with its gallery images,
 * survey state and followed categories, through one state flow. Loading starts when the view model
 * is created. Only after the detail arrives are analytics sent and the survey and followed-list
 * collectors started; each collector rewrites its own fields on every database emission. Every
 * write copies the current state value, so the coroutines overwrite each other only in the fields
 * they set. Follow toggling, font scaling and survey voting are the user actions, and the previous
 * and next ids come from the route's id list.
 */
package com.solrinix.ntv.screens.contentdetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.navigation.toRoute
import com.solrinix.ntv.data.local.database.mypage.MyPageItem
import com.solrinix.ntv.data.local.database.mypage.MyPageRepo
import com.solrinix.ntv.data.local.database.survey.SurveyItem
import com.solrinix.ntv.data.local.database.survey.SurveyRepo
import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.manager.GemiusHelper
import com.solrinix.ntv.data.remote.apimodel.content.BlockType
import com.solrinix.ntv.data.remote.apimodel.content.SurveyRequest
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.repo.ContentRepo
import com.solrinix.ntv.data.repo.DatastoreRepo
import com.solrinix.ntv.navigation.ContentDetailScreenRoute
import com.solrinix.ntv.ui.theme.fontScaleState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Extends AndroidViewModel so the Application is at hand for the Gemius page-view call.
 */
@HiltViewModel
class ContentDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dataStore: DatastoreRepo,
    private val contentRepo: ContentRepo,
    private val myPageRepo: MyPageRepo,
    private val surveyRepo: SurveyRepo,
    private val firebaseManager: FirebaseManager,
    private val application: Application
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(ContentDetailUiState())
    val uiState: StateFlow<ContentDetailUiState> = _uiState.asStateFlow()

    /**
     * Both values come from the same route; the order of ids decides which items count as previous
     * and next.
     */
    val id = savedStateHandle.toRoute<ContentDetailScreenRoute>().id
    val ids = savedStateHandle.toRoute<ContentDetailScreenRoute>().ids

    init {
        // Runs once per view model instance, so recreating the screen's view model fetches again.
        getContentDetail(id)
    }

    private fun getContentDetail(contentId: String) {
        viewModelScope.launch {
            val contentResponse = contentRepo.getContentDetail(contentId)
            // Stored before any check, so an error or empty result still reaches the UI.
            _uiState.value = _uiState.value.copy(resource = contentResponse)

            // Null data or null blocks count as no blocks, so analytics, gallery images and survey
            // loading are all skipped.
            if (_uiState.value.resource.data?.blocks?.isNotEmpty() == true) {
                firebaseManager.sendContentDetailEvent(_uiState.value.resource.data)
                GemiusHelper.sendOtherPageView(application)

                val galleryImages = mutableListOf<String>()
                _uiState.value.resource.data?.blocks?.forEach { block ->
                    if (block?.type == BlockType.GalleryImage.slug) {
                        // Gallery blocks without an image are skipped, and block order is kept:
                        // image blocks A, text, B give [A, B].
                        block.galleryImageData.image?.let { galleryImages.add(it.image) }
                    }
                }
                // Only the first survey block is looked at, so the survey collector is started at
                // most once per load.
                if (_uiState.value.resource.data?.blocks?.firstOrNull { it?.type == BlockType.Survey.slug } != null) {
                    getSurveys()
                }
                _uiState.value = _uiState.value.copy(
                    galleryImages = galleryImages
                )
            }
            // Checked apart from the blocks, so a detail with a category but no blocks still loads
            // the followed list.
            if (_uiState.value.resource.data?.category != null) {
                getFollowingList()
            }
        }
    }

    private fun getFollowingList() {
        viewModelScope.launch {
            // toggleFollow's inserts and deletes come back through this collector, which is the
            // only place myPageItems changes.
            myPageRepo.getAllItemsStream().collect { items ->
                _uiState.value = _uiState.value.copy(
                    myPageItems = items
                )
            }
        }
    }

    private fun getSurveys() {
        viewModelScope.launch {
            surveyRepo.getAllItemsStream().collect { items ->
                val foundItem =
                    items.firstOrNull {
                        // Re-evaluated on each emission, so a vote stored later flips the
                        // completed flags without a reload.
                        it.id == _uiState.value.resource.data?.blocks?.firstOrNull { block -> block?.type == BlockType.Survey.slug }?.surveyData?.id
                    }
                _uiState.value = _uiState.value.copy(
                    surveyItems = items,
                    surveyCompleted = foundItem != null,
                    showSurveyCompleted = foundItem != null
                )
            }
        }
    }

    /**
     * An empty string means there is no next item. With ids [a, b, c], b gives c, while c or an id
     * missing from the list gives "". If id appears twice, its first position is used.
     */
    val nextContentId: String get() {
        if (ids.isEmpty()) return ""

        val index = ids.indexOfFirst { it == id }
        if (index == -1 || index >= ids.size - 1) return ""

        return ids[index + 1]
    }

    /**
     * With ids [a, b, c], b gives a, and a or a missing id gives "".
     */
    val previousContentId: String get() {
        if (ids.isEmpty()) return ""

        val index = ids.indexOfFirst { it == id }
        if (index == -1 || index <= 0) return ""

        return ids[index - 1]
    }

    fun toggleFollow() {
        viewModelScope.launch {
            val items = _uiState.value.myPageItems
            val isSelected = items.any { it.id == _uiState.value.resource.data?.category?.slug }

            // No more than five categories can be followed
            if (!isSelected && items.size >= 5) {
                // Returns before any write, so neither the store nor the datastore flag changes.
                return@launch
            }

            // items keeps the list read before this write, which the stored flag relies on:
            // unfollowing the only followed category (size 1) stores false.
            if (isSelected) {
                myPageRepo.deleteItem(
                    MyPageItem(
                        id = _uiState.value.resource.data?.category?.slug ?: "",
                        slug = _uiState.value.resource.data?.category?.slug ?: "",
                        title = _uiState.value.resource.data?.category?.title ?: "",
                        addDate = System.currentTimeMillis()
                    )
                )
            } else {
                myPageRepo.insertItem(
                    MyPageItem(
                        id = _uiState.value.resource.data?.category?.slug ?: "",
                        slug = _uiState.value.resource.data?.category?.slug ?: "",
                        title = _uiState.value.resource.data?.category?.title ?: "",
                        addDate = System.currentTimeMillis()
                    )
                )
            }

            // myPageItems is left to the followed-list collector: a copy of the state read before
            // the write would put back the list from before it.

            // Stores whether any category is followed now.
            dataStore.setMyPageState(!isSelected || items.size > 1)
        }
    }

    fun updateFontScale(scale: Float) {
        // The shared scale changes first so the UI follows at once, and saving it happens
        // afterwards in the background.
        fontScaleState.value = scale
        viewModelScope.launch {
            dataStore.setFontSize(scale)
        }
    }

    fun voteSurvey(surveyID: String?, requests: List<SurveyRequest>) {
        viewModelScope.launch {
            val response = contentRepo.voteSurvey(surveyID, requests)
            // On failure nothing is stored and the state is left as it was.
            if (response is Resource.Success) {
                // A request with no question is dropped; the stored answers are found by question id.
                val questions = requests.mapNotNull {
                    SurveyItem.SurveyQuestion(
                        id = it.question ?: return@mapNotNull null,
                        answers = it.answers.orEmpty()
                    )
                }
                // With a null surveyID the vote is still sent and the detail refetched, but
                // nothing is stored, so the collector never marks the survey completed.
                if (surveyID != null) {
                    surveyRepo.insertItem(
                        SurveyItem(
                            id = surveyID,
                            questions = questions
                        )
                    )
                }
                // Fetched before the state is read, so the stored vote that the survey collector
                // writes meanwhile is kept.
                val resource = contentRepo.getContentDetail(id)
                // Only the resource is replaced, and gallery images are not recomputed from the
                // new blocks.
                _uiState.value = _uiState.value.copy(resource = resource)
            }
        }
    }
}
