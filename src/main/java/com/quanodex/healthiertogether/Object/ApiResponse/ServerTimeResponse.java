package com.quanodex.healthiertogether.Object.ApiResponse;

/**
 * Reply of the UK time service. A new instance, with every field null, stands for a failed
 * request.
 */
public class ServerTimeResponse {
    /**
     * Full weekday name, e.g. "Monday".
     */
    private String day;
    /**
     * "HH:mm", UK time.
     */
    private String currentTime;
    private String date;

    public String getDay() {
        return day;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getDate() {
        return date;
    }
}
