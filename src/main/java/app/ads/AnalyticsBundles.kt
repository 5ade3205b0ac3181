/*
 * Assembles Android Bundle objects of analytics parameters for the app's screens, keyed cd_* plus
 * screen_name and screen_class. Detail builders read titles, categories, editors and dates from a
 * response model and take the content id and tags from a second list or gallery model. Listing
 * builders mostly put fixed strings. Free text passes through normalizeSlug to become a lowercase,
 * dash-separated slug, and tag lists are joined through joinSlugs. The class holds no state, so
 * its methods can be called in any order, and each call returns a new Bundle.
 */
package app.ads

import android.os.Bundle

import com.solrinix.ntv.data.network.model.response.news.NewsDetailModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.news.PhotoDetailResponseModel
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryItemModel
import com.solrinix.ntv.data.network.model.response.news.VideoDetailModel
import com.solrinix.ntv.data.network.model.response.news.VideoGalleryItemModel
import com.solrinix.ntv.data.network.model.response.program.ProgramDetailModel
import com.solrinix.ntv.data.network.model.response.program.ProgramVideoModel

import java.util.Locale

class AnalyticsBundles {

    // Every slug is followed by a comma, including the last one.
    fun joinSlugs(slugs: ArrayList<String>?): String {
        val joined = StringBuilder()
        // A null list gives an empty index range, so the result is "" with no comma at all; for
        // example ["Spor Haber"] gives "spor-haber,".
        val indices = slugs?.indices ?: emptyList<Int>()
        for (i in indices) {
            joined.append(normalizeSlug(slugs?.get(i)))
            joined.append(',')
        }
        return joined.toString()
    }

    /**
     * Puts the same keys as photoDetailBundle, but the content id and tags come from the gallery
     * item's contentID and adTags.
     */
    fun photoGalleryItemBundle(photoDetailResponseModel: PhotoDetailResponseModel, photoGalleryItemModel: PhotoGalleryItemModel, index: Int): Bundle {
        val bundle = Bundle()
        bundle.putString("cd_content_type", "foto-galeri")
        bundle.putString("cd_page_type", "detail")
        // Optional fields are put only when they are non-null, so a missing value leaves the key
        // out of the bundle rather than storing an empty string.
        photoDetailResponseModel.category?.let {
            bundle.putString("cd_main_category", normalizeSlug(it))
        }
        bundle.putString("cd_sub_category", "foto-galeri")
        bundle.putString("cd_sub_category_2", "haber")

        photoDetailResponseModel.storyTitle?.let {
            // An index of -1 means no position suffix; otherwise the slide position is appended.
            // For example, the title "Yeni Fotoğraf" with index 3 gives yeni-fotograf/3.
            val slug = normalizeSlug(it).let { s -> if (index != -1) "$s/$index" else s }
            bundle.putString("cd_title", slug)
            bundle.putString("cd_content_name", slug)
        }
        // These values are not slugged, and if one is null, putString stores null under that key.
        bundle.putString("cd_content_id", photoGalleryItemModel.contentID)
        // The publish value and the modified value are each written under two keys, a date key and
        // a time key, holding the same string.
        bundle.putString("cd_publish_date", photoDetailResponseModel.publishDate)
        bundle.putString("cd_published_time", photoDetailResponseModel.publishDate)
        bundle.putString("cd_modified_date", photoDetailResponseModel.lastModifiedTime)
        bundle.putString("cd_modified_time", photoDetailResponseModel.lastModifiedTime)
        bundle.putString("cd_tag", joinSlugs(photoGalleryItemModel.adTags))
        photoDetailResponseModel.editorName?.let {
            bundle.putString("cd_editor", normalizeSlug(it))
        }
        bundle.putString("screen_name", "foto")
        bundle.putString("screen_class", "FotoDetay")
        return bundle
    }

    /**
     * Puts the same keys as photoGalleryItemBundle, but the content id and tags come from the news
     * list entry's contentID and categoryTags.
     */
    fun photoDetailBundle(photoDetailResponseModel: PhotoDetailResponseModel, newsListModel: NewsListModel, index: Int): Bundle {
        val bundle = Bundle()
        bundle.putString("cd_content_type", "foto-galeri")
        bundle.putString("cd_page_type", "detail")
        photoDetailResponseModel.category?.let {
            bundle.putString("cd_main_category", normalizeSlug(it))
        }
        bundle.putString("cd_sub_category", "foto-galeri")
        bundle.putString("cd_sub_category_2", "haber")

        photoDetailResponseModel.storyTitle?.let {
            val slug = normalizeSlug(it).let { s -> if (index != -1) "$s/$index" else s }
            bundle.putString("cd_title", slug)
            bundle.putString("cd_content_name", slug)
        }
        bundle.putString("cd_content_id", newsListModel.contentID)
        bundle.putString("cd_publish_date", photoDetailResponseModel.publishDate)
        bundle.putString("cd_published_time", photoDetailResponseModel.publishDate)
        bundle.putString("cd_modified_date", photoDetailResponseModel.lastModifiedTime)
        bundle.putString("cd_modified_time", photoDetailResponseModel.lastModifiedTime)
        bundle.putString("cd_tag", joinSlugs(newsListModel.categoryTags))
        photoDetailResponseModel.editorName?.let {
            bundle.putString("cd_editor", normalizeSlug(it))
        }
        bundle.putString("screen_name", "foto")
        bundle.putString("screen_class", "FotoDetay")
        return bundle
    }

    /**
     * Uses fixed values only, so no content model is needed.
     */
    fun homeBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("cd_page_type", "home")
        bundle.putString("cd_main_category", "anasayfa")
        bundle.putString("cd_title", "ntv-haber-haberler-son-dakika-haberleri")
        bundle.putString("screen_name", "main")
        bundle.putString("screen_class", "Anasayfa")
        return bundle
    }

    fun categoryBundle(categoryName: String): Bundle {
        val bundle = Bundle()
        bundle.putString("cd_page_type", "listing")
        // The category name is slugged into three keys with the same result; for example, "Dünya"
        // gives dunya for main category, title and content name.
        bundle.putString("cd_main_category", normalizeSlug(categoryName))
        bundle.putString("cd_title", normalizeSlug(categoryName))
        bundle.putString("cd_content_name", normalizeSlug(categoryName))
        bundle.putString("screen_name", "kategori")
        bundle.putString("screen_class", "Kategori")
        return bundle
    }

    /**
     * Puts the same content type and sub categories as the photo builders. Its dates come from
     * updateDate and lastModifiedDate. It is the only builder that also adds cd_author and
     * cd_source, and each is put only when present.
     */
    fun newsGalleryBundle(newsDetail: NewsDetailModel, newsListModel: NewsListModel): Bundle {
        val bundle = Bundle()
        bundle.putString("cd_content_type", "foto-galeri")
        bundle.putString("cd_page_type", "detail")
        newsDetail.categoryTitle?.let {
            bundle.putString("cd_main_category", normalizeSlug(it))
        }
        bundle.putString("cd_sub_category", "foto-galeri")
        bundle.putString("cd_sub_category_2", "haber")

        newsDetail.contentTitle?.let {
            bundle.putString("cd_title", normalizeSlug(it))
            bundle.putString("cd_content_name", normalizeSlug(it))
        }
        bundle.putString("cd_content_id", newsListModel.contentID)
        bundle.putString("cd_publish_date", newsDetail.updateDate)
        bundle.putString("cd_published_time", newsDetail.updateDate)
        bundle.putString("cd_modified_date", newsDetail.lastModifiedDate)
        bundle.putString("cd_modified_time", newsDetail.lastModifiedDate)
        bundle.putString("cd_tag", joinSlugs(newsListModel.categoryTags))
        newsDetail.editorName?.let {
            bundle.putString("cd_editor", normalizeSlug(it))
        }
        newsDetail.authorName?.let {
            bundle.putString("cd_author", normalizeSlug(it))
        }
        newsDetail.source?.let {
            bundle.putString("cd_source", normalizeSlug(it))
        }
        bundle.putString("screen_name", "haber")
        bundle.putString("screen_class", "HaberDetay")
        return bundle
    }

    fun liveBroadcastBundle(hasChannel: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putString("cd_page_type", "listing")
        bundle.putString("cd_main_category", "canli-yayin")
        // The hasChannel flag selects only the sub category: true gives program and false gives
        // haber. All other keys are fixed.
        if (hasChannel) {
            bundle.putString("cd_sub_category", "program")
        } else {
            bundle.putString("cd_sub_category", "haber")
        }
        bundle.putString("cd_title", "canli-yayin")
        bundle.putString("cd_content_name", "canli-yayin")
        bundle.putString("screen_name", "canliyayin")
        bundle.putString("screen_class", "CanliYayin")
        return bundle
    }

    fun videoGalleryListBundle(tabName: String, fromProgram: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putString("cd_page_type", "listing")
        bundle.putString("cd_main_category", "video-galeri")
        // A news listing also records the tab as cd_sub_category_2 after slugging, while a program
        // listing sets only cd_sub_category.
        if (!fromProgram) {
            bundle.putString("cd_sub_category", "haber")
            bundle.putString("cd_sub_category_2", normalizeSlug(tabName))
        } else {
            bundle.putString("cd_sub_category", "program")
        }
        bundle.putString("cd_title", "video-galeri")
        bundle.putString("screen_name", "videogaleri")
        bundle.putString("screen_class", "VideoGaleri")
        return bundle
    }

    /**
     * Reads category, title, dates and editor from the video detail, and takes the content id and
     * tags from the news list entry.
     */
    fun videoDetailBundle(videoDetailModel: VideoDetailModel, newsListModel: NewsListModel): Bundle {
        val bundle = Bundle()
        bundle.putString("cd_content_type", "video-galeri")
        bundle.putString("cd_page_type", "detail")
        videoDetailModel.videoCategory?.let {
            bundle.putString("cd_main_category", normalizeSlug(it))
        }
        bundle.putString("cd_sub_category", "haber")
        videoDetailModel.title?.let {
            bundle.putString("cd_title", normalizeSlug(it))
        }
        bundle.putString("cd_content_id", newsListModel.contentID)
        bundle.putString("cd_publish_date", videoDetailModel.updateDate)
        bundle.putString("cd_published_time", videoDetailModel.updateDate)
        bundle.putString("cd_modified_date", videoDetailModel.lastModifiedTime)
        bundle.putString("cd_modified_time", videoDetailModel.lastModifiedTime)
        bundle.putString("cd_tag", joinSlugs(newsListModel.categoryTags))
        // Count and flag are both fixed at one, one video per detail screen.
        bundle.putString("cd_video_count", "1")
        bundle.putString("cd_video", "1")
        // cd_title is put only for a non-null title, but this key and cd_content_name are always
        // put. A null title makes both empty, because normalizeSlug maps null to "".
        bundle.putString("cd_video_name", normalizeSlug(videoDetailModel.title))
        bundle.putString("cd_content_name", normalizeSlug(videoDetailModel.title))
        videoDetailModel.editorName?.let {
            bundle.putString("cd_editor", normalizeSlug(it))
        }
        bundle.putString("screen_name", "video")
        bundle.putString("screen_class", "VideoDetay")
        return bundle
    }

    /**
     * Matches videoDetailBundle except that the content id and tags come from the gallery item's
     * contentID and categoryTags.
     */
    fun videoGalleryItemBundle(videoDetailModel: VideoDetailModel, videoGalleryItemModel: VideoGalleryItemModel): Bundle {
        val bundle = Bundle()
        bundle.putString("cd_content_type", "video-galeri")
        bundle.putString("cd_page_type", "detail")
        videoDetailModel.videoCategory?.let {
            bundle.putString("cd_main_category", normalizeSlug(it))
        }
        bundle.putString("cd_sub_category", "haber")
        videoDetailModel.title?.let {
            bundle.putString("cd_title", normalizeSlug(it))
        }
        bundle.putString("cd_content_id", videoGalleryItemModel.contentID)
        bundle.putString("cd_publish_date", videoDetailModel.updateDate)
        bundle.putString("cd_published_time", videoDetailModel.updateDate)
        bundle.putString("cd_modified_date", videoDetailModel.lastModifiedTime)
        bundle.putString("cd_modified_time", videoDetailModel.lastModifiedTime)
        bundle.putString("cd_tag", joinSlugs(videoGalleryItemModel.categoryTags))
        bundle.putString("cd_video_count", "1")
        bundle.putString("cd_video", "1")
        bundle.putString("cd_video_name", normalizeSlug(videoDetailModel.title))
        bundle.putString("cd_content_name", normalizeSlug(videoDetailModel.title))
        videoDetailModel.editorName?.let {
            bundle.putString("cd_editor", normalizeSlug(it))
        }
        bundle.putString("screen_name", "video")
        bundle.putString("screen_class", "VideoDetay")
        return bundle
    }

    fun programBundle(programDetail: ProgramDetailModel?, programVideo: ProgramVideoModel?): Bundle {
        val bundle = Bundle()
        bundle.putString("cd_page_type", "listing")
        bundle.putString("cd_main_category", "foto-galeri")
        bundle.putString("cd_sub_category", "program")
        // Both models may be null. A null programDetail or title gives an empty cd_sub_category_2
        // rather than leaving the key out.
        bundle.putString("cd_sub_category_2", normalizeSlug(programDetail?.title))
        bundle.putString("cd_title", "video-galeri")
        // cd_editor is put only when the video exists and has an editor name.
        if (programVideo?.editorName != null) {
            bundle.putString("cd_editor", normalizeSlug(programVideo?.editorName))
        }
        bundle.putString("screen_name", "program")
        bundle.putString("screen_class", "Program")
        return bundle
    }

    fun photoGalleryTabBundle(tabName: String): Bundle {
        val bundle = Bundle()
        bundle.putString("cd_page_type", "listing")
        bundle.putString("cd_main_category", "foto-galeri")
        bundle.putString("cd_sub_category", "haber")
        // The tab name is slugged; for example, "Türkiye" gives turkiye.
        bundle.putString("cd_sub_category_2", normalizeSlug(tabName))
        bundle.putString("cd_title", "foto-galeri")
        bundle.putString("screen_name", "fotogaleri")
        bundle.putString("screen_class", "FotoGaleri")
        return bundle
    }

    fun menuBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("cd_page_type", "listing")
        bundle.putString("cd_main_category", "menu")
        bundle.putString("cd_title", "menu")
        bundle.putString("screen_name", "menu")
        bundle.putString("screen_class", "Menu")
        return bundle
    }

    /**
     * The screen name is widget, while the category and title both use hizli-bak.
     */
    fun quickGlanceBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("cd_page_type", "listing")
        bundle.putString("cd_main_category", "hizli-bak")
        bundle.putString("cd_title", "hizli-bak")
        bundle.putString("screen_name", "widget")
        bundle.putString("screen_class", "HizliBak")
        return bundle
    }


    // Lowercases with the Turkish locale, maps Turkish letters to ASCII, drops quotes and turns spaces into dashes.
    fun normalizeSlug(value: String?): String {
        // The tr-TR locale makes 'I' lowercase to the dotless 'ı', which is mapped to 'i' below,
        // and makes 'İ' lowercase to a plain 'i'. A null value gives "". For example,
        // "İSTANBUL'DA" becomes istanbul'da here and istanbulda after the quote is dropped.
        val lowercased = value?.lowercase(Locale("tr", "TR")) ?: ""

        // Each replacement works one character at a time, so two spaces become two dashes. Tabs
        // and other whitespace, punctuation other than quotes, and letters outside the mapped set
        // pass through unchanged.
        return lowercased
            .replace('ş', 's')
            .replace('ı', 'i')
            .replace('ğ', 'g')
            .replace('ü', 'u')
            .replace('ç', 'c')
            .replace("'", "")
            .replace("\"", "")
            .replace('ö', 'o')
            .replace(' ', '-')
    }

}
