/*
 * Two push categories, each tied to a fixed lowercase slug returned by getSlug.
 */
package com.solrinix.ntv.util;

public enum PushKey {
    CONTENT("native"),
    WEB("web");

    private String slug;

    private PushKey(String slug) {
        this.slug = slug;
    }

    public final String getSlug() {
        return this.slug;
    }
}
