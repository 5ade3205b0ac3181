/*
 * Five kinds a content item can be, from text and video news to galleries, articles and press
 * adverts.
 */
package com.solrinix.ntv.data.remote.apimodel.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentType {
    TextNews,
    VideoNews,
    PhotoGallery,
    ArticleNews,
    PressAdvert;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
