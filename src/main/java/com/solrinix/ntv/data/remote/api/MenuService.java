package com.solrinix.ntv.data.remote.api;

import com.solrinix.ntv.data.remote.apimodel.content.ApiCurrencyWidgetBlock;
import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenu;
import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenuCityList;
import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenuWeather;

import java.util.List;

import kotlin.coroutines.c_2;

import qi.f_2;
import qi.t_2;

public interface MenuService {
    /**
     * Both dates go out as plain strings, and nothing here checks their format.
     */
    @f_2(value = "weather-forecast")
    Object getWeatherForecast(@t_2(value = "startDate") String startDate, @t_2(value = "endDate") String endDate, c_2<? super List<ApiMenuWeather>> continuation);

    @f_2(value = "weather-forecast/cities")
    Object getCityList(c_2<? super List<ApiMenuCityList>> continuation);

    @f_2(value = "menu?type=MobileMenu")
    Object getMenu(c_2<? super ApiMenu> continuation);

    /**
     * All symbols travel in one query value, so the caller joins them into a single string.
     */
    @f_2(value = "exchange/market-data")
    Object getMarketData(@t_2(encoded = true, value = "symbols") String symbols, c_2<? super List<ApiCurrencyWidgetBlock.MarketData>> continuation);
}
