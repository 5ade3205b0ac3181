/*
 * Lists the kinds of page and maps a page-type string onto one of them.
 */
package com.solrinix.ntv.data.local.model

enum class PageType {
    HomePage,
    TournamentPage,
    CategoryPage,
    TeamPage,
    MatchGuidePage,
    PhotoGalleryPage,
    VideoGalleryPage,
    Custom,
    NTVParaPage;

    companion object {
        /**
         * Matching is exact and case-sensitive. "NtvParaPage" maps to NTVParaPage, but
         * "NTVParaPage" itself does not match. Null or any unknown string falls back to HomePage.
         */
        fun fromString(input: String?): PageType {
            return when (input) {
                "HomePage" -> HomePage
                "TournamentPage" -> TournamentPage
                "CategoryPage" -> CategoryPage
                "TeamPage" -> TeamPage
                "MatchGuidePage" -> MatchGuidePage
                "PhotoGalleryPage" -> PhotoGalleryPage
                "VideoGalleryPage" -> VideoGalleryPage
                "Custom" -> Custom
                "NtvParaPage" -> NTVParaPage
                else -> HomePage
            }
        }
    }
}
