/*
 * Holds one response as private fields behind getter and setter pairs, with the entries in recs
 * and the settings in widget as nested models. Apart from those two, every field is a String,
 * including status and the date and time fields, so comparisons and parsing fall to callers. With
 * no @SerializedName anywhere, a name-based binder matches keys to these exact field names.
 * Serializing an instance also serializes the widget and the recommendation entries, whose classes
 * implement Serializable; the list object itself must be serializable as well.
 */
package com.solrinix.ntv.data.network.model.response.engageya;

import java.io.Serializable;
import java.util.List;

public class EngageyaResponseModel implements Serializable {

    /**
     * A String, so status checks need equals rather than ==, and a missing key leaves null.
     */
    private String status;

    private String requestId;

    private String viewPxl;

    private String requestGeoCountry;

    private String requestGeoRegion;

    private String srcAdminNetworkId;

    private String srcSubId;

    private String srcCategoryId;

    private String srcWebsiteId;

    private String srcPostId;

    private String srcWidgetId;

    private String guid;

    private String responseTime;

    private String rndid;

    /**
     * Nested widget model; null if the response carries none, so callers check before reading its
     * fields.
     */
    private EngageyaWidgetModel widget;

    /**
     * date, hour, userLocalTimestamp and createTime stay unparsed Strings; nothing here converts
     * or validates them.
     */
    private String date;

    private String hour;

    private String userLocalTimestamp;

    private String createTime;

    /**
     * Null when absent; getRecs hands back this list itself, so edits by the caller change the
     * model.
     */
    private List<EngageyaRecommendationModel> recs;

    public String getCreateTime() {
        return createTime;
    }

    public String getDate() {
        return date;
    }

    public String getGuid() {
        return guid;
    }

    public String getHour() {
        return hour;
    }

    public List<EngageyaRecommendationModel> getRecs() {
        return recs;
    }

    public String getRequestGeoCountry() {
        return requestGeoCountry;
    }

    public String getRequestGeoRegion() {
        return requestGeoRegion;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public String getRndid() {
        return rndid;
    }

    public String getSrcAdminNetworkId() {
        return srcAdminNetworkId;
    }

    public String getSrcCategoryId() {
        return srcCategoryId;
    }

    public String getSrcPostId() {
        return srcPostId;
    }

    public String getSrcSubId() {
        return srcSubId;
    }

    public String getSrcWebsiteId() {
        return srcWebsiteId;
    }

    public String getSrcWidgetId() {
        return srcWidgetId;
    }

    public String getStatus() {
        return status;
    }

    public String getUserLocalTimestamp() {
        return userLocalTimestamp;
    }

    public String getViewPxl() {
        return viewPxl;
    }

    public EngageyaWidgetModel getWidget() {
        return widget;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    /**
     * Stores the reference without copying; a later change to the caller's list shows through
     * getRecs.
     */
    public void setRecs(List<EngageyaRecommendationModel> recs) {
        this.recs = recs;
    }

    public void setRequestGeoCountry(String requestGeoCountry) {
        this.requestGeoCountry = requestGeoCountry;
    }

    public void setRequestGeoRegion(String requestGeoRegion) {
        this.requestGeoRegion = requestGeoRegion;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public void setRndid(String rndid) {
        this.rndid = rndid;
    }

    public void setSrcAdminNetworkId(String srcAdminNetworkId) {
        this.srcAdminNetworkId = srcAdminNetworkId;
    }

    public void setSrcCategoryId(String srcCategoryId) {
        this.srcCategoryId = srcCategoryId;
    }

    public void setSrcPostId(String srcPostId) {
        this.srcPostId = srcPostId;
    }

    public void setSrcSubId(String srcSubId) {
        this.srcSubId = srcSubId;
    }

    public void setSrcWebsiteId(String srcWebsiteId) {
        this.srcWebsiteId = srcWebsiteId;
    }

    public void setSrcWidgetId(String srcWidgetId) {
        this.srcWidgetId = srcWidgetId;
    }

    /**
     * Accepts any String, including null; no set of allowed status values is enforced here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserLocalTimestamp(String userLocalTimestamp) {
        this.userLocalTimestamp = userLocalTimestamp;
    }

    public void setViewPxl(String viewPxl) {
        this.viewPxl = viewPxl;
    }

    /**
     * Replaces the whole widget object rather than merging fields into the existing one.
     */
    public void setWidget(EngageyaWidgetModel widget) {
        this.widget = widget;
    }


}
