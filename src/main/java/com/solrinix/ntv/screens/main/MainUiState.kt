package com.solrinix.ntv.screens.main

import com.solrinix.ntv.data.local.model.menu.MenuItem
import com.solrinix.ntv.data.remote.apimodel.content.ApiCurrencyWidgetBlock
import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenuWeather

/**
 * What the main shell shows: the drawer's menu, market data and weather, the server's interstitial
 * interval (null until the update check answers) and whether the bars are hidden.
 */
data class MainUiState(
    val isMyPage: Boolean = false,
    val appOpenCount: Int = 0,
    val menuItems: List<MenuItem>? = null,
    val marketData: List<ApiCurrencyWidgetBlock.MarketData> = emptyList(),
    val weatherForecast: List<ApiMenuWeather> = emptyList(),
    val interstitialAdInterval: Int? = null,
    val isFullScreen: Boolean = false
)
