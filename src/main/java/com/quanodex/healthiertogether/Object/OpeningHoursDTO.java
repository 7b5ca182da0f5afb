package com.quanodex.healthiertogether.Object;

/**
 * Hours of one weekday of a practice. Timings are "HH:mm-HH:mm": timings for the practice itself,
 * ocTimings for online consultations. The field names are the JSON keys.
 */
public class OpeningHoursDTO {
    /**
     * Full weekday name, e.g. "Monday".
     */
    private String day;
    private boolean open;
    private String timings;
    private String ocTimings;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getTimings() {
        return timings;
    }

    public void setTimings(String timings) {
        this.timings = timings;
    }

    public String getOcTimings() {
        return ocTimings;
    }

    public void setOcTimings(String ocTimings) {
        this.ocTimings = ocTimings;
    }
}
