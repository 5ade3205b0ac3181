/*
 * Gson data holder for one schedule slot: begin date and hour as raw strings, show id and title,
 * and an advertisement flag, with plain getters and setters.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScheduleListItemModel implements Serializable {

    /**
     * The field is capitalized like its key; setBeginDate assigns it without this because the
     * parameter differs in case.
     */
    @SerializedName(value="BeginDate")
    private String BeginDate;

    @SerializedName(value="BeginHour")
    private String beginHour;

    @SerializedName(value="ShowID")
    private String showID;

    @SerializedName(value="ShowTitle")
    private String showTitle;

    /**
     * A primitive boolean, false whenever the key is absent, so isAdvertisement() returns false
     * for an entry lacking "IsAdvertisement".
     */
    @SerializedName(value="IsAdvertisement")
    private boolean isAdvertisement;

    public String getBeginDate() {
        return BeginDate;
    }

    public String getBeginHour() {
        return beginHour;
    }

    public String getShowID() {
        return showID;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public boolean isAdvertisement() {
        return isAdvertisement;
    }

    public void setAdvertisement(boolean advertisement) {
        isAdvertisement = advertisement;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public void setBeginHour(String beginHour) {
        this.beginHour = beginHour;
    }

    public void setShowID(String showID) {
        this.showID = showID;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }
}
