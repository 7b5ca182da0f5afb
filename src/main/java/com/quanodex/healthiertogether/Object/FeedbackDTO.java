/*
 * Builds one feedback record from a ProfileDTO and the about-you preferences reached through
 * Constants, then exposes every value through getters and setters. The constructor fills the
 * demographic, practice and region values once, and starts the action fields, counters and answer
 * lists empty so later setters can fill them. Fields marked @Expose are the ones a Gson built with
 * excludeFieldsWithoutExposeAnnotation writes. title, message, imageUrl and state have no @Expose,
 * so such a Gson leaves them out. Serializable lets the whole object pass through Java
 * serialization.
 */
package com.quanodex.healthiertogether.Object;

import android.content.Context;

import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FeedbackDTO implements Serializable {
    @Expose
    private String id;
    @Expose
    private int platform;
    @Expose
    private int sex;
    @Expose
    private String actualAction;
    @Expose
    private String appAdvisedAction;
    @Expose
    private String condition;
    @Expose
    private String disposition;

    @Expose
    private String dob;
    @Expose
    private String ethnicity;
    @Expose
    private String ethnicSubGroup;
    /**
     * Boxed Long counters that the constructor sets to 0L, so they are non-null unless a setter
     * passes null.
     */
    @Expose
    private Long feedback;
    @Expose
    private Long usage;
    @Expose
    private String language;
    @Expose

    private String nacsCode;
    @Expose
    private String pcnName;
    @Expose
    private String practiceName;
    @Expose
    private int pregnant;
    @Expose
    private String recommendedBy;
    @Expose
    private String regionName;
    @Expose
    private String relationship;
    @Expose
    private String stpName;
    /**
     * Multi-answer lists; the constructor gives each of these, and htNotAvailable, its own empty
     * ArrayList so callers can add to them without a null check.
     */
    @Expose
    private List<String> rateExperience;
    @Expose
    private List<String> satisfied;
    @Expose
    private List<String> whyDiffAction;

    private String title;
    private String message;
    private String imageUrl;
    private byte state;

    @Expose
    private List<String> htNotAvailable;

    /**
     * Reads the profile's practice through getGp().getInfo() several times, so a profile without
     * one, or without its info, throws NullPointerException here; condition and disposition are
     * not set and stay null.
     */
    public FeedbackDTO(Context cxt, ProfileDTO profileDTO) {
        // Pregnant profiles get the literal prefix isPregnant followed by the 36-character UUID
        // text, and others get the bare UUID, so the id alone tells the two apart.
        this.id = profileDTO.getIsPregnant() == ProfileEntry._PREGNANT_YES ? "isPregnant" + UUID.randomUUID().toString() : UUID.randomUUID().toString();
        // Fixed platform value written on every record built here.
        this.platform = 2;

        this.sex = profileDTO.getGender();

        // Drops the first three characters of the stored date of birth, so "abcdefghij" becomes
        // "defghij". A string shorter than three characters throws
        // StringIndexOutOfBoundsException.
        this.dob = profileDTO.getDob().substring(3);
        // Each preference is fetched through a fresh Constants.getAboutYouPreferences(cxt) call,
        // and the context is used for nothing else.
        this.ethnicity = Constants.getAboutYouPreferences(cxt).getEthnicityGroup();
        this.ethnicSubGroup = Constants.getAboutYouPreferences(cxt).getEthnicitySubGroup();
        // Falls back to the first language only when the preferred language is the empty string; a
        // null preferred language would throw on isEmpty.
        this.language = Constants.getAboutYouPreferences(cxt).getPreferredLanguage().isEmpty() ? Constants.getAboutYouPreferences(cxt).getFirstLanguage() : Constants.getAboutYouPreferences(cxt).getPreferredLanguage();
        this.nacsCode = profileDTO.getGp().getNacsCode();
        this.pcnName = profileDTO.getGp().getInfo().getPcnName();
        this.practiceName = profileDTO.getGp().getInfo().getTitle();
        this.pregnant = profileDTO.getIsPregnant();

        this.recommendedBy = Constants.getAboutYouPreferences(cxt).getHearAboutApp();
        this.regionName = profileDTO.getGp().getInfo().getCommRegionName();
        this.relationship = Constants.getAboutYouPreferences(cxt).getRelationship();
        this.stpName = profileDTO.getGp().getInfo().getStpName();
        this.usage = 0L;
        this.feedback = 0L;

        this.rateExperience = new ArrayList<>();
        this.satisfied = new ArrayList<>();
        this.whyDiffAction = new ArrayList<>();
        this.htNotAvailable = new ArrayList<>();

        // Both actions start as empty strings rather than null, unlike condition and disposition.
        this.actualAction = "";
        this.appAdvisedAction = "";
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getActualAction() {
        return actualAction;
    }

    public void setActualAction(String actualAction) {
        this.actualAction = actualAction;
    }

    public String getAppAdvisedAction() {
        return appAdvisedAction;
    }

    public void setAppAdvisedAction(String appAdvisedAction) {
        this.appAdvisedAction = appAdvisedAction;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getDisposition() {
        return disposition;
    }

    public void setDisposition(String disposition) {
        this.disposition = disposition;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getNacsCode() {
        return nacsCode;
    }

    public void setNacsCode(String nacsCode) {
        this.nacsCode = nacsCode;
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

    /**
     * Returns the same field as getPregnant; there is no setter under this name.
     */
    public int isPregnant() {
        return pregnant;
    }

    public String getRecommendedBy() {
        return recommendedBy;
    }

    public void setRecommendedBy(String recommendedBy) {
        this.recommendedBy = recommendedBy;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getStpName() {
        return stpName;
    }

    public void setStpName(String stpName) {
        this.stpName = stpName;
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

    public List<String> getWhyDiffAction() {
        return whyDiffAction;
    }

    public void setWhyDiffAction(List<String> whyDiffAction) {
        this.whyDiffAction = whyDiffAction;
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

    /**
     * A primitive byte, so it reads 0 until it is set.
     */
    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }

    /**
     * Returns the value the profile held at construction; that value is compared with
     * ProfileEntry._PREGNANT_YES only when the id is built.
     */
    public int getPregnant() {
        return pregnant;
    }

    public void setPregnant(int pregnant) {
        this.pregnant = pregnant;
    }

    /**
     * Returns the stored list itself, so additions made through it change what is serialized.
     */
    public List<String> getHtNotAvailable() {
        return htNotAvailable;
    }

    public void setHtNotAvailable(List<String> htNotAvailable) {
        this.htNotAvailable = htNotAvailable;
    }
}
