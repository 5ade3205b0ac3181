/*
 * Takes each list a flow emits and writes it into the view model's state twice, as favorites and
 * wrapped in Resource.Success. Any other fields are kept by copy, and even an empty list replaces
 * Loading with Success.
 */
package com.solrinix.ntv.screens.mypage

import com.solrinix.ntv.data.local.database.mypage.MyPageItem
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes each list of followed categories into the view model's state.
 */
internal class MyPageListCollector(private val viewModel: MyPageViewModel) : FlowCollector<List<MyPageItem>> {
    override suspend fun emit(value: List<MyPageItem>) {
        viewModel._uiState.value = viewModel._uiState.value.copy(favorites = value, content = Resource.Success(value))
    }
}
