package com.solrinix.ntv.navigation

import com.solrinix.ntv.screens.gallery.GalleryType

interface Router {
    /**
     * The caller picks T unchecked, so a wrong type fails where the value is used.
     */
    fun <T> getArgs(key: String): T
    fun goSplash()
    fun goHome()
    fun goMyPage()
    fun goLive()
    fun goSearch()
    fun goSettings()
    fun goMyPageSettings()
    fun goProgramList()
    fun goProgram(slug: String)
    fun goGallery(galleryType: GalleryType, slug: String)
    fun goContentDetail(slug: String)
    /**
     * A slug-only call resolves to the one-argument overload, not this default.
     */
    fun goContentDetail(slug: String, sliderIds: List<String> = emptyList())
    fun goCategory(slug: String)
    fun goTeam(slug: String)
    fun goTournament(slug: String)
    fun goWebBrowser(link: String, title: String?)
    fun goFontSettings()
    fun goPushMessages()
    fun goBack()
    fun popBackstack()
    fun setExitDirection(exitDirection: ExitDirection?)
}
