/*
 * Carries the result of a sync call: the GpPracticeDTO list under data, a list of StpConfigDTO and
 * CustomMessageDTO messages. It also holds app and API version details, an Android maintenance
 * flag, and enable flags and day counts for the maternity and pediatric surveys. Several fields
 * mirror those in GlobalSettingsDTO: app name, version name, release time, API version, metadata
 * and a maintenance flag. It implements Serializable, so the practice and message objects it holds
 * must also be Serializable for Java serialization to succeed. Every field has a plain getter and
 * setter, and nothing is validated or copied.
 */
package com.quanodex.healthiertogether.Object.ApiResponse.syncResponse;

import com.quanodex.healthiertogether.Object.CustomMessageDTO;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;

import java.io.Serializable;
import java.util.List;

public class SyncResponseDTO implements Serializable {

    private String appName;
    private List<GpPracticeDTO> data;
    private String androidAppVersion;
    /**
     * The survey flags are primitive booleans and default to false when not set. Their setters
     * drop the is prefix, so setMaternitySurveyEnable writes isMaternitySurveyEnable.
     */
    private boolean isMaternitySurveyEnable;
    private boolean isPediatricSurveyEnable;
    /**
     * The four day counts are primitive ints and read as 0 when not set. Nothing here checks that
     * they are non-negative or relates trigger days to cool-off days.
     */
    private int pediatricSurveyCoolOffDays;
    private int pediatricSurveyTriggerDays;
    private int maternitySurveyTriggerDays;
    private int maternitySurveyCoolOffDays;
    private String versionName;
    /**
     * This is a boxed Long that may be null, so unboxing it without a check throws
     * NullPointerException.
     */
    private Long releaseTime;
    private String apiVersion;
    private String metaData;
    private boolean isAndroidMaintenance;
    /**
     * StpConfigDTO equality uses only stpCode, so contains and indexOf on this list match an entry
     * by its code alone.
     */
    private List<StpConfigDTO> stpConfig;
    private CustomMessageDTO customMessages;

    public CustomMessageDTO getCustomMessages() {
        return customMessages;
    }

    public void setCustomMessages(CustomMessageDTO customMessages) {
        this.customMessages = customMessages;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAndroidAppVersion() {
        return androidAppVersion;
    }

    public void setAndroidAppVersion(String androidAppVersion) {
        this.androidAppVersion = androidAppVersion;
    }

    public boolean isMaternitySurveyEnable() {
        return isMaternitySurveyEnable;
    }

    public void setMaternitySurveyEnable(boolean maternitySurveyEnable) {
        isMaternitySurveyEnable = maternitySurveyEnable;
    }

    public boolean isPediatricSurveyEnable() {
        return isPediatricSurveyEnable;
    }

    public void setPediatricSurveyEnable(boolean pediatricSurveyEnable) {
        isPediatricSurveyEnable = pediatricSurveyEnable;
    }

    public int getPediatricSurveyTriggerDays() {
        return pediatricSurveyTriggerDays;
    }

    public void setPediatricSurveyTriggerDays(int pediatricSurveyTriggerDays) {
        this.pediatricSurveyTriggerDays = pediatricSurveyTriggerDays;
    }

    public int getMaternitySurveyTriggerDays() {
        return maternitySurveyTriggerDays;
    }

    public void setMaternitySurveyTriggerDays(int maternitySurveyTriggerDays) {
        this.maternitySurveyTriggerDays = maternitySurveyTriggerDays;
    }

    public int getPediatricSurveyCoolOffDays() {
        return pediatricSurveyCoolOffDays;
    }

    public void setPediatricSurveyCoolOffDays(int pediatricSurveyCoolOffDays) {
        this.pediatricSurveyCoolOffDays = pediatricSurveyCoolOffDays;
    }

    public int getMaternitySurveyCoolOffDays() {
        return maternitySurveyCoolOffDays;
    }

    public void setMaternitySurveyCoolOffDays(int maternitySurveyCoolOffDays) {
        this.maternitySurveyCoolOffDays = maternitySurveyCoolOffDays;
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

    public boolean isAndroidMaintenance() {
        return isAndroidMaintenance;
    }

    public void setAndroidMaintenance(boolean androidMaintenance) {
        isAndroidMaintenance = androidMaintenance;
    }

    public List<GpPracticeDTO> getData() {
        return data;
    }

    /**
     * The setter stores the list it is given, so changes the caller makes to that list afterwards
     * show through getData.
     */
    public void setData(List<GpPracticeDTO> data) {
        this.data = data;
    }

    public List<StpConfigDTO> getStpConfig() {
        return stpConfig;
    }

    public void setStpConfig(List<StpConfigDTO> stpConfig) {
        this.stpConfig = stpConfig;
    }
}
