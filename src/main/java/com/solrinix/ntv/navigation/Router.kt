package com.solrinix.ntv.navigation

import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.local.model.PageType
import com.solrinix.ntv.data.local.model.menu.MenuItem
import com.solrinix.ntv.screens.gallery.GalleryType

interface Router {
    /**
     * The caller picks T unchecked, so a wrong type fails where the value is used.
     */
    fun <T> getArgs(key: String): T?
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

/**
 * Opens a listed content's detail page; ids are the list's contents, for paging between them.
 * A content without an id opens nothing.
 */
fun Router.navigateToDetail(content: ListingContent?, ids: List<String?> = emptyList()) {
    content?.id?.let { goContentDetail(it, ids.filterNotNull()) }
}

/**
 * Opens a menu item's page by its kind; the item's url is the page's slug, and a Custom item is a
 * web page. An item without a url opens nothing.
 */
fun Router.navigate(item: MenuItem) {
    val url = item.url ?: return
    when (item.type) {
        PageType.HomePage -> goHome()
        PageType.TeamPage -> goTeam(url)
        PageType.TournamentPage -> goTournament(url)
        PageType.PhotoGalleryPage -> goGallery(GalleryType.PHOTO, url)
        PageType.VideoGalleryPage -> goGallery(GalleryType.VIDEO, url)
        PageType.Custom -> goWebBrowser(url, item.title)
        else -> goCategory(url)
    }
}
