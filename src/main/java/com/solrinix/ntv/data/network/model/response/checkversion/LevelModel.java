/*
 * Gson-bound record of one level's force value, allowed count, allowed_date and next key, with
 * plain accessors and no checks.
 */
package com.solrinix.ntv.data.network.model.response.checkversion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LevelModel implements Serializable {
    /**
     * Ints default to 0 when their keys are missing.
     */
    @SerializedName("force")
    private int force;

    @SerializedName("allowed_times")
    private int allowedTimes;

    /**
     * allowed_date and next stay raw Strings; nothing here parses or validates them.
     */
    @SerializedName("allowed_date")
    private String allowedDate;

    @SerializedName("next")
    private String next;

    public String getAllowedDate() {
        return allowedDate;
    }

    public int getAllowedTimes() {
        return allowedTimes;
    }

    public int getForce() {
        return force;
    }

    public String getNext() {
        return next;
    }



    public void setAllowedDate(String allowedDate) {
        this.allowedDate = allowedDate;
    }

    public void setAllowedTimes(int allowedTimes) {
        this.allowedTimes = allowedTimes;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setNext(String next) {
        this.next = next;
    }
}
