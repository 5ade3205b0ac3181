/*
 * Five constants naming content kinds, with ordinals set by declaration order.
 */
package com.solrinix.ntv.util;

public enum HtmlDetailContent$ContentType {
    TEXT,
    INSTAGRAM,
    YOUTUBE,
    TWITTER,
    VIDEO_DUGOUT
}
