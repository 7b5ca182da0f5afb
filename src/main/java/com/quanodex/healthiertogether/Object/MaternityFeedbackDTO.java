/*
 * Builds a feedback and usage record from a profile, its GP's InfoDTO and the stored about-you
 * preferences. The demographic and practice fields are set once in the constructor. Every answer
 * field starts at 0L, false, an empty list or an empty string, ready to be filled through setters.
 * Only fields marked @Expose are written by a Gson instance built with
 * excludeFieldsWithoutExposeAnnotation, so title, message, imageUrl and state are left out of that
 * output.
 */
package com.quanodex.healthiertogether.Object;

import android.content.Context;

import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MaternityFeedbackDTO {
    @Expose
    private String id;
    private String title;
    private String message;
    private String imageUrl;
    private byte state;
    @Expose
    private int platform;
    @Expose
    private int sex;
    @Expose
    private int age;
    @Expose
    private String condition;
    @Expose
    private int gestation;
    @Expose
    private String ethnicity;
    @Expose
    private String ethnicSubGroup;
    @Expose
    private String language;
    @Expose
    private String pcnName;
    @Expose
    private String practiceName;
    @Expose
    private String referralSource;
    @Expose
    private String regionName;
    @Expose
    private String stpName;


    //usage data
    @Expose
    private Long usage;
    /**
     * Both counters start at 0L instead of null, so Gson writes them even before they are updated.
     */
    @Expose
    private Long feedback;
    @Expose
    private List<String> rateExperience;
    @Expose
    private List<String> satisfied;

    @Expose
    private List<String> htNotAvailable;
    /**
     * Boxed, so a later setter can store null, but the constructor always starts it at false.
     */
    @Expose
    private Boolean appAdviseFollowed;
    @Expose
    private String appAdvisedAction;
    @Expose
    private String appUsage;

    @Expose
    private List<String> whyDifferent;

    @Expose
    private String recommend;

    /**
     * Expects profile.getGp().getInfo() to be non-null, because the practice fields below are read
     * through that chain without checks.
     */
    public MaternityFeedbackDTO(Context activity, ProfileDTO profile) {
        // A profile whose pregnancy flag equals ProfileEntry._PREGNANT_YES gets "isPregnant" in
        // front of a random UUID string; any other value gets the bare UUID, so every instance
        // gets a new id.
        this.id = (profile.getIsPregnant() == ProfileEntry._PREGNANT_YES) ? "isPregnant" + UUID.randomUUID().toString() : UUID.randomUUID().toString();
        // The same fixed value for every instance built here.
        this.platform = 2;
        this.sex = profile.getGender();
        // The profile stores age as text; it is turned into an int here before it goes into the
        // record.
        this.age = Utilities.extractInteger(profile.getAge());
        // Always empty from this constructor; only setCondition can change it.
        this.condition = "";
        this.gestation = profile.getPregnancyWeek();
        this.ethnicity = Constants.getAboutYouPreferences(activity).getEthnicityGroup();
        this.ethnicSubGroup = Constants.getAboutYouPreferences(activity).getEthnicitySubGroup();
        // Uses the preferred language unless it is empty, then falls back to the first language.
        // For example, preferred "" and first "Urdu" gives "Urdu", while preferred "English" gives
        // "English" whatever the first language is.
        this.language = Constants.getAboutYouPreferences(activity).getPreferredLanguage().isEmpty() ? Constants.getAboutYouPreferences(activity).getFirstLanguage() : Constants.getAboutYouPreferences(activity).getPreferredLanguage();
        // When the GP info was built from a ValueDTO, the PCN name, region name and STP name were
        // never set there, so these fields come through as null.
        this.pcnName = profile.getGp().getInfo().getPcnName();
        this.practiceName = profile.getGp().getInfo().getTitle();
        this.referralSource = Constants.getAboutYouPreferences(activity).getHearAboutApp();
        this.regionName = profile.getGp().getInfo().getCommRegionName();
        this.stpName = profile.getGp().getInfo().getStpName();

        this.usage = 0L;
        this.feedback = 0L;
        // Lists start empty rather than null, so setters or callers can add answers directly, and
        // Gson, which skips nulls by default, writes them as [].
        this.rateExperience = new ArrayList<>();
        this.satisfied = new ArrayList<>();
        this.htNotAvailable = new ArrayList<>();
        this.appAdviseFollowed = false;
        // Text answers start as "" so they are serialized as empty strings rather than left out.
        this.appAdvisedAction = "";
        this.appUsage = "";
        this.whyDifferent = new ArrayList<>();
        this.recommend = "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getGestation() {
        return gestation;
    }

    public void setGestation(int gestation) {
        this.gestation = gestation;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public String getEthnicSubGroup() {
        return ethnicSubGroup;
    }

    public void setEthnicSubGroup(String ethnicSubGroup) {
        this.ethnicSubGroup = ethnicSubGroup;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPcnName() {
        return pcnName;
    }

    public void setPcnName(String pcnName) {
        this.pcnName = pcnName;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public String getReferralSource() {
        return referralSource;
    }

    public void setReferralSource(String referralSource) {
        this.referralSource = referralSource;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getStpName() {
        return stpName;
    }

    public void setStpName(String stpName) {
        this.stpName = stpName;
    }

    public Long getFeedback() {
        return feedback;
    }

    public void setFeedback(Long feedback) {
        this.feedback = feedback;
    }

    public Long getUsage() {
        return usage;
    }

    public void setUsage(Long usage) {
        this.usage = usage;
    }

    public List<String> getRateExperience() {
        return rateExperience;
    }

    public void setRateExperience(List<String> rateExperience) {
        this.rateExperience = rateExperience;
    }

    public List<String> getSatisfied() {
        return satisfied;
    }

    public void setSatisfied(List<String> satisfied) {
        this.satisfied = satisfied;
    }

    public List<String> getHtNotAvailable() {
        return htNotAvailable;
    }

    public void setHtNotAvailable(List<String> htNotAvailable) {
        this.htNotAvailable = htNotAvailable;
    }

    public Boolean getAppAdviseFollowed() {
        return appAdviseFollowed;
    }

    public void setAppAdviseFollowed(Boolean appAdviseFollowed) {
        this.appAdviseFollowed = appAdviseFollowed;
    }

    public String getAppAdvisedAction() {
        return appAdvisedAction;
    }

    public void setAppAdvisedAction(String appAdvisedAction) {
        this.appAdvisedAction = appAdvisedAction;
    }

    public String getAppUsage() {
        return appUsage;
    }

    public void setAppUsage(String appUsage) {
        this.appUsage = appUsage;
    }

    public List<String> getWhyDifferent() {
        return whyDifferent;
    }

    public void setWhyDifferent(List<String> whyDifferent) {
        this.whyDifferent = whyDifferent;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
}
