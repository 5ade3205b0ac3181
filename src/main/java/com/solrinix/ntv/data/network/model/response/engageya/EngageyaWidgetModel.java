/*
 * Holds the display settings of one widget as private fields behind getter and setter pairs, with
 * no logic between them. Every field is a String except displayTags, a String array, and
 * thumbnailSizeId, an int, so values that look numeric or boolean, such as displayRows,
 * isDisplayed and titleFontSize, must be parsed by callers. No field carries @SerializedName, so a
 * name-based binder matches keys to these exact field names. EngageyaResponseModel holds one
 * instance as its widget field.
 */
package com.solrinix.ntv.data.network.model.response.engageya;

import java.io.Serializable;

public class EngageyaWidgetModel implements Serializable {

    private String additionalData;

    private String anad;

    private String backgroundColor;

    private String backgroundColorType;

    private String brandingId;

    /**
     * Held as text; converting with Integer.parseInt throws NumberFormatException on null or
     * non-numeric content.
     */
    private String displayRows;

    /**
     * Stored and returned by reference; writing into the returned array changes this model, and
     * null comes back if never set.
     */
    private String[] displayTags;

    private String fontColor;

    private String fontFamily;

    /**
     * headerText and headerText2 are independent fields; nothing here falls back from one to the
     * other.
     */
    private String headerText;

    private String headerText2;

    private String id;

    /**
     * A String, not a boolean: callers compare its text, and Boolean.parseBoolean would give false
     * for anything but a case-insensitive true.
     */
    private String isDisplayed;

    private String isRealImpressions;

    private String layoutTypeId;

    private String platform;

    private String publisherId;

    private String slideAnimationColorReminder;

    private String textDirection;

    /**
     * The only int field; an absent value leaves 0, which cannot be told apart from a sent 0.
     */
    private int thumbnailSizeId;

    /**
     * Also text; any size conversion falls to the caller.
     */
    private String titleFontSize;

    private String websiteId;

    private String websiteLanguageId;

    private String widgetXPath;

    public String getAdditionalData() {
        return additionalData;
    }

    /**
     * Returns null when no value was ever set, as do all String getters here.
     */
    public String getAnad() {
        return anad;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundColorType() {
        return backgroundColorType;
    }

    public String getBrandingId() {
        return brandingId;
    }

    public String getDisplayRows() {
        return displayRows;
    }

    public String[] getDisplayTags() {
        return displayTags;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getHeaderText2() {
        return headerText2;
    }

    public String getId() {
        return id;
    }

    public String getIsDisplayed() {
        return isDisplayed;
    }

    public String getIsRealImpressions() {
        return isRealImpressions;
    }

    public String getLayoutTypeId() {
        return layoutTypeId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getSlideAnimationColorReminder() {
        return slideAnimationColorReminder;
    }

    public String getTextDirection() {
        return textDirection;
    }

    public int getThumbnailSizeId() {
        return thumbnailSizeId;
    }

    public String getTitleFontSize() {
        return titleFontSize;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public String getWebsiteLanguageId() {
        return websiteLanguageId;
    }

    public String getWidgetXPath() {
        return widgetXPath;
    }

    /**
     * Accepts null and any text; no setter here validates or trims its argument.
     */
    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public void setAnad(String anad) {
        this.anad = anad;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundColorType(String backgroundColorType) {
        this.backgroundColorType = backgroundColorType;
    }

    public void setBrandingId(String brandingId) {
        this.brandingId = brandingId;
    }

    public void setDisplayRows(String displayRows) {
        this.displayRows = displayRows;
    }

    public void setDisplayTags(String[] displayTags) {
        this.displayTags = displayTags;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setHeaderText2(String headerText2) {
        this.headerText2 = headerText2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDisplayed(String isDisplayed) {
        this.isDisplayed = isDisplayed;
    }

    public void setIsRealImpressions(String isRealImpressions) {
        this.isRealImpressions = isRealImpressions;
    }

    public void setLayoutTypeId(String layoutTypeId) {
        this.layoutTypeId = layoutTypeId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setSlideAnimationColorReminder(String slideAnimationColorReminder) {
        this.slideAnimationColorReminder = slideAnimationColorReminder;
    }

    public void setTextDirection(String textDirection) {
        this.textDirection = textDirection;
    }

    /**
     * Takes a primitive, so it cannot clear the field back to an unset state; 0 is the closest.
     */
    public void setThumbnailSizeId(int thumbnailSizeId) {
        this.thumbnailSizeId = thumbnailSizeId;
    }

    public void setTitleFontSize(String titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    public void setWebsiteLanguageId(String websiteLanguageId) {
        this.websiteLanguageId = websiteLanguageId;
    }

    /**
     * Stores the value as given; nothing here evaluates or checks it.
     */
    public void setWidgetXPath(String widgetXPath) {
        this.widgetXPath = widgetXPath;
    }
}
