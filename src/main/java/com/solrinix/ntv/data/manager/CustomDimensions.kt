/*
 * Gathers fixed string constants in a companion object, reached as CustomDimensions.NAME without
 * creating an instance. The CD_ constants hold lowercase cd_ keys, the DIMEN_ constants hold
 * lowercase hyphenated values, and the PAGE_ constants hold CamelCase values. As const val, each
 * string is inlined into callers at compile time, so changing one needs the callers rebuilt.
 */
package com.solrinix.ntv.data.manager

class CustomDimensions {

    companion object {

        /**
         * Most CD_ strings are the constant name in lowercase; CD_PUBLISH_TIME is one that is not.
         */
        const val CD_CONTENT_TYPE: String = "cd_content_type"

        const val CD_TITLE: String = "cd_title"

        const val CD_PAGE_TYPE: String = "cd_page_type"

        const val CD_CONTENT_NAME: String = "cd_content_name"

        const val CD_TAG: String = "cd_tag"

        const val CD_CONTENT_ID: String = "cd_content_id"

        const val CD_MAIN_CATEGORY: String = "cd_main_category"

        const val CD_SUB_CATEGORY: String = "cd_sub_category"

        const val CD_SUB_CATEGORY_2: String = "cd_sub_category_2"

        const val CD_SUB_CATEGORY_3: String = "cd_sub_category_3"

        const val CD_AUTHOR: String = "cd_author"

        const val CD_EDITOR: String = "cd_editor"

        const val CD_LAST_EDITOR: String = "cd_last_editor"

        const val CD_PUBLISH_DATE = "cd_publish_date"
        /**
         * Maps to cd_published_time, not cd_publish_time; its type, like CD_PUBLISH_DATE's, is
         * inferred as String.
         */
        const val CD_PUBLISH_TIME = "cd_published_time"

        const val CD_MODIFIED_TIME: String = "cd_modified_time"

        const val CD_MODIFIED_DATE: String = "cd_modified_date"

        const val CD_DAY: String = "cd_day"

        const val CD_MONTH: String = "cd_month"

        const val CD_PHOTO: String = "cd_photo"

        const val CD_PHOTO_COUNT: String = "cd_photo_count"

        const val CD_PHOTO_INDEX: String = "cd_photo_index"

        const val CD_VIDEO: String = "cd_video"

        const val CD_VIDEO_COUNT: String = "cd_video_count"

        const val CD_SOURCE: String = "cd_source"

        const val CD_VIDEO_NAME: String = "cd_video_name"

        const val DIMEN_HOME_TR = "anasayfa"
        const val DIMEN_HOME = "home"
        const val DIMEN_MENU = "menu"
        const val DIMEN_LISTING = "listing"
        const val DIMEN_DETAIL = "detail"
        const val DIMEN_MY_PAGE = "benim-sayfam"
        const val DIMEN_PROGRAM = "program"
        const val DIMEN_SEARCH = "arama"
        const val DIMEN_SETTINGS = "ayarlar"

        const val DIMEN_NEWS = "haber"
        /**
         * Unlike the other DIMEN_ values, this one contains spaces, so it is not a single
         * hyphenated token.
         */
        const val DIMEN_HOME_TITLE = "ntv haber - haberler"
        const val DIMEN_PHOTO_NEWS = "foto"
        const val DIMEN_PHOTO_GALLERY = "foto-galeri"
        const val DIMEN_VIDEO_GALLERY = "video-galeri"
        const val DIMEN_VIDEO_NEWS = "video"
        const val DIMEN_LIVE = "canli-yayin"
        const val DIMEN_SCHEDULE = "yayin-akisi"

        /**
         * String equality is case-sensitive, so these CamelCase values must be matched exactly.
         */
        const val PAGE_NEWS_DETAIL = "HaberDetay"
        const val PAGE_PHOTO_DETAIL = "FotoDetay"
        const val PAGE_VIDEO_DETAIL = "VideoDetay"
    }

}
