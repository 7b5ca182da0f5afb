/*
 * Holds app-wide settings: the app name, version and version name, the release time, the API
 * version, metadata text and a maintenance flag, each with a getter and setter. Unlike the sync
 * response classes next to it, it is not Serializable.
 */
package com.quanodex.healthiertogether.Object.ApiResponse.syncResponse;

public class GlobalSettingsDTO {


    private String appName;
    private String appVersion;
    /**
     * This is a boxed Long, so it can be null when not set. Unboxing it to a long without a null
     * check would throw NullPointerException.
     */
    private Long releaseTime;
    private String apiVersion;
    private String metaData;
    private boolean isAppInMaintenance;
    private String versionName;

    public GlobalSettingsDTO() {

    }

    /**
     * Sets only the version and release time. Every other String field stays null and the
     * maintenance flag stays false.
     */
    public GlobalSettingsDTO(String appVersion, Long releaseTime) {
        this.appVersion = appVersion;
        this.releaseTime = releaseTime;

    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(Long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public boolean isAppInMaintenance() {
        return isAppInMaintenance;
    }

    public void setAppInMaintenance(boolean appInMaintenance) {
        isAppInMaintenance = appInMaintenance;
    }
}
