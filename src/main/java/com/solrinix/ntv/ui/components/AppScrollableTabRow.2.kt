package com.solrinix.ntv.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Tab row without an indicator and without a divider
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    tabs: @Composable () -> Unit
) = PrimaryScrollableTabRow(
    selectedTabIndex = selectedTabIndex,
    modifier = modifier,
    indicator = {}, divider = {},
    tabs = tabs
)
