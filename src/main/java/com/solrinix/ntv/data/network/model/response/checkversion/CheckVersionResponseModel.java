/*
 * Binds a version-check JSON reply through Gson @SerializedName keys into private fields exposed
 * by getter and setter pairs, with no logic between them. Most Java names match their keys, but
 * link reads the andURL key and the snake_case keys map to camelCase fields, so renames must keep
 * the annotations in step. Nested TopBannerWidget and ForceUpdateScripts objects ride along;
 * serializing an instance needs them, when set, to be Serializable too.
 */
package com.solrinix.ntv.data.network.model.response.checkversion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CheckVersionResponseModel implements Serializable {

    /**
     * Like every int field here, an absent key leaves 0, which reads the same as a sent 0.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("interstitialAdInterval")
    private int interstitialAdInterval;

    @SerializedName("action_button_title")
    private String actionButtonTitle;

    @SerializedName("adBannerURL")
    private String adBannerURL;

    @SerializedName("cancel_button_title")
    private String cancelButtonTitle;

    @SerializedName("force_level")
    private int forceLevel;

    @SerializedName("forceMessage")
    private String forceMessage;

    @SerializedName("topBanner")
    private TopBannerWidget topBanner;

    /**
     * Java name differs from the JSON key: the value comes from andURL, so getLink and setLink
     * read and write that key.
     */
    @SerializedName("andURL")
    private String link;

    @SerializedName("optionalMessage")
    private String optionalMessage;

    @SerializedName("title")
    private String title;

    /**
     * Explicit null: if the key is missing the list stays null rather than empty, so callers check
     * before iterating.
     */
    @SerializedName("and_allowed_versions")
    private List<Integer> allowedVersions = null;

    /**
     * No annotation, so Gson matches this field by its own name, scripts.
     */
    private ForceUpdateScripts scripts;

    @SerializedName("showLivescore")
    private int showLivescore;

    @SerializedName("showStandings")
    private int showStandings;

    public String getActionButtonTitle() {
        return actionButtonTitle;
    }

    public String getAdBannerURL() {
        return adBannerURL;
    }

    /**
     * Returns the stored list itself, not a copy; changes by the caller show up in this model.
     */
    public List<Integer> getAllowedVersions() {
        return allowedVersions;
    }

    public String getCancelButtonTitle() {
        return cancelButtonTitle;
    }

    public int getForceLevel() {
        return forceLevel;
    }

    public String getForceMessage() {
        return forceMessage;
    }

    public int getInterstitialAdInterval() {
        return interstitialAdInterval;
    }

    public String getLink() {
        return link;
    }

    public String getOptionalMessage() {
        return optionalMessage;
    }

    public ForceUpdateScripts getScripts() {
        return scripts;
    }

    public int getShowLivescore() {
        return showLivescore;
    }

    public int getShowStandings() {
        return showStandings;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public TopBannerWidget getTopBanner() {
        return topBanner;
    }

    public void setActionButtonTitle(String actionButtonTitle) {
        this.actionButtonTitle = actionButtonTitle;
    }

    public void setAdBannerURL(String adBannerURL) {
        this.adBannerURL = adBannerURL;
    }

    /**
     * Keeps the passed reference as is, with no copy and no null check.
     */
    public void setAllowedVersions(List<Integer> allowedVersions) {
        this.allowedVersions = allowedVersions;
    }

    public void setCancelButtonTitle(String cancelButtonTitle) {
        this.cancelButtonTitle = cancelButtonTitle;
    }

    public void setForceLevel(int forceLevel) {
        this.forceLevel = forceLevel;
    }

    public void setForceMessage(String forceMessage) {
        this.forceMessage = forceMessage;
    }

    public void setInterstitialAdInterval(int interstitialAdInterval) {
        this.interstitialAdInterval = interstitialAdInterval;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOptionalMessage(String optionalMessage) {
        this.optionalMessage = optionalMessage;
    }

    public void setScripts(ForceUpdateScripts scripts) {
        this.scripts = scripts;
    }

    public void setShowLivescore(int showLivescore) {
        this.showLivescore = showLivescore;
    }

    public void setShowStandings(int showStandings) {
        this.showStandings = showStandings;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopBanner(TopBannerWidget topBanner) {
        this.topBanner = topBanner;
    }
}
