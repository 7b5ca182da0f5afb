/*
 * Data holder for one opening-times entry of a service search result, and ValueDTO keeps a list of
 * these. It implements Serializable, as ValueDTO does. Each private field has a plain getter and
 * setter, and each getter carries a SerializedName annotation naming the same capitalised key the
 * field itself uses.
 */
package com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpeningTimesV2 implements Serializable {
    private String Weekday;
    private String Times;
    /**
     * The offsets are primitive ints, so an entry built without them reads as 0 rather than null.
     * A caller cannot tell a missing offset from a real 0.
     */
    private int OffsetOpeningTime;
    private int OffsetClosingTime;
    private String OpeningTimeType;
    private String AdditionalOpeningDate;
    /**
     * This is a primitive boolean, so it reads false unless set. Its getter is named getIsOpen
     * rather than isOpen.
     */
    private boolean IsOpen;

    @SerializedName("Weekday")
    public String getWeekday() {
        return Weekday;
    }

    public void setWeekday(String weekday) {
        Weekday = weekday;
    }

    @SerializedName("Times")
    public String getTimes() {
        return Times;
    }

    public void setTimes(String times) {
        Times = times;
    }

    @SerializedName("OffsetOpeningTime")
    public int getOffsetOpeningTime() {
        return OffsetOpeningTime;
    }

    public void setOffsetOpeningTime(int offsetOpeningTime) {
        OffsetOpeningTime = offsetOpeningTime;
    }

    @SerializedName("OffsetClosingTime")
    public int getOffsetClosingTime() {
        return OffsetClosingTime;
    }

    public void setOffsetClosingTime(int offsetClosingTime) {
        OffsetClosingTime = offsetClosingTime;
    }

    @SerializedName("OpeningTimeType")
    public String getOpeningTimeType() {
        return OpeningTimeType;
    }

    public void setOpeningTimeType(String openingTimeType) {
        OpeningTimeType = openingTimeType;
    }

    @SerializedName("AdditionalOpeningDate")
    public String getAdditionalOpeningDate() {
        return AdditionalOpeningDate;
    }

    public void setAdditionalOpeningDate(String additionalOpeningDate) {
        AdditionalOpeningDate = additionalOpeningDate;
    }

    @SerializedName("IsOpen")
    public boolean getIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(boolean isOpen) {
        IsOpen = isOpen;
    }
}
