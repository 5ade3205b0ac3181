package com.solrinix.ntv.data.remote.api;

import com.solrinix.ntv.data.remote.apimodel.home.ApiGalleryList;
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome;
import com.solrinix.ntv.data.remote.apimodel.matchcenter.ApiMatchCenter;

import kotlin.coroutines.c_2;

import qi.f_2;
import qi.s;

public interface PagesService {
    @f_2(value = "pages/home")
    Object getHome(c_2<? super ApiHome> continuation);

    /**
     * Team and tournament pages share this path and the platform flag; only the method name
     * differs.
     */
    @f_2(value = "pages/{slug}?platform=android")
    Object getTeam(@s(encoded = true, value = "slug") String slug, c_2<? super ApiHome> continuation);

    @f_2(value = "pages/{slug}?platform=android")
    Object getTournament(@s(encoded = true, value = "slug") String slug, c_2<? super ApiHome> continuation);

    /**
     * Same path as getGallery but without the platform flag; the response decodes as ApiHome.
     */
    @f_2(value = "pages/{slug}")
    Object getCategory(@s(encoded = true, value = "slug") String slug, c_2<? super ApiHome> continuation);

    @f_2(value = "pages/{slug}")
    Object getGallery(@s(encoded = true, value = "slug") String slug, c_2<? super ApiGalleryList> continuation);

    @f_2(value = "pages/mac-rehberi")
    Object getMatchCenter(c_2<? super ApiMatchCenter> continuation);
}
