/*
 * Ties each screen constant to one ad tag path fixed at declaration. getAdTag returns the string
 * given to the constructor, so tags cannot change at run time.
 */
package com.solrinix.ntv.util.ads;

/**
 * Each screen carries a fixed ad tag path, and every path starts with a slash.
 */
public enum AdScreen {
    HOME("/Anasayfa/Genel"),
    SEARCH("/Arama/Genel"),
    SCHEDULE("/MacRehberi"),
    NEWS("/Haberler"),
    PHOTO_GALLERY("/Foto_Galeri"),
    VIDEO_GALLERY("/Video_Galeri");

    private final String adTag;

    AdScreen(String adTag) {
        this.adTag = adTag;
    }

    public final String getAdTag() {
        return this.adTag;
    }
}
