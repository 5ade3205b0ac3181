/*
 * Maps each kind of content block, such as text, media, social embeds, widgets, surveys and live
 * blog posts, to the slug string that names it. getSlug reads one constant's slug, and getEntries
 * lists all constants in declaration order.
 */
package com.solrinix.ntv.data.remote.apimodel.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BlockType {
    Text("text"),
    Image("image"),
    DYGVideo("dyg-video"),
    Quote("quote"),
    Video("video"),
    GalleryImage("gallery-image"),
    GalleryVideo("gallery-video"),
    Youtube("youtube-video"),
    LiveStream("livestream"),
    Dugout("dugout-video"),
    RelatedContent("related-content"),
    FeaturedContent("featured-contents"),
    Twitter("twitter-embed"),
    Instagram("instagram-embed"),
    SocialMediaFollow("social-media-follow-widget"),
    GoogleNews("google-news-follow-widget"),
    YoutubeFollow("youtube-follow-widget"),
    LiveBLog("live-blog-post"),
    Survey("survey"),
    GoldWidget("ntv-para-gold-widget"),
    ExchangeWidget("ntv-para-exchange-widget"),
    WeatherWidget("weather-widget"),
    EarthQuakeWidget("earthquake-table-widget");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The slug is fixed by the constructor and often differs from the constant name. For example,
     * DYGVideo carries "dyg-video", LiveStream carries "livestream" with no hyphen, and
     * FeaturedContent carries the plural "featured-contents", so matching by constant name would
     * miss these.
     */
    private final String slug;

    BlockType(String slug) {
        this.slug = slug;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getSlug() {
        return this.slug;
    }
}
