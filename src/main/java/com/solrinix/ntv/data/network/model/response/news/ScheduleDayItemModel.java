/*
 * Gson data holder for one day of a schedule: an integer day number and the list of
 * ScheduleListItemModel entries for that day, each with a plain getter and setter.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScheduleDayItemModel implements Serializable {

    public ArrayList<ScheduleListItemModel> getScheduleItems() {
        return scheduleItems;
    }

    public void setScheduleItems(ArrayList<ScheduleListItemModel> scheduleItems) {
        this.scheduleItems = scheduleItems;
    }

    /**
     * A primitive int, so a missing "DayOfWeek" key yields 0.
     */
    @SerializedName(value="DayOfWeek")
    private int dayOfWeek;

    @SerializedName(value="ScheduleItems")
    private ArrayList<ScheduleListItemModel> scheduleItems;

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }
}
