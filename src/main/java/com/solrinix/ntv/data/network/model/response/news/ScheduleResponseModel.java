/*
 * Gson response holding the schedule as a list of day groups parsed from the "ScheduleGroups"
 * array, reachable through a getter and setter.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScheduleResponseModel extends BaseResponseModel {

    public ArrayList<ScheduleDayItemModel> getScheduleGroups() {
        return scheduleGroups;
    }

    public void setScheduleGroups(ArrayList<ScheduleDayItemModel> scheduleGroups) {
        this.scheduleGroups = scheduleGroups;
    }

    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName(value="ScheduleGroups")
    private ArrayList<ScheduleDayItemModel> scheduleGroups;
}
