package com.solrinix.ntv.data.remote.apimodel.content;

import kotlin.enums.a_2;
import kotlin.enums.b_2;

/**
 * ContentService's category query names only TextNews, PhotoGallery and VideoNews.
 */
public enum ContentType {
    TextNews,
    VideoNews,
    PhotoGallery,
    ArticleNews,
    PressAdvert;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
