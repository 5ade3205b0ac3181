package com.solrinix.ntv.util.ads;

/**
 * Each screen carries a fixed ad tag path, and every path starts with a slash.
 */
public enum AdHelper$AdScreen {
    HOME("/Anasayfa/Genel"),
    SEARCH("/Arama/Genel"),
    SCHEDULE("/MacRehberi"),
    NEWS("/Haberler"),
    PHOTO_GALLERY("/Foto_Galeri"),
    VIDEO_GALLERY("/Video_Galeri");

    private final String adTag;

    AdHelper$AdScreen(String str) {
        this.adTag = str;
    }

    public final String getAdTag() {
        return this.adTag;
    }
}
