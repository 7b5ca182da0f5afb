/*
 * Mutable bean describing one practice: its contact and address details, display texts, a block of
 * oc flags with age limits and an email, opening hours and closed dates, three override flags, and
 * organisation codes with their names. It holds no logic, and every field has a getter and setter.
 * GpPracticeDTO reads it through getId and the InfoDTO(GpPractice) constructor. Booleans start
 * false, ints start at 0, and object fields are null until a setter or a mapper fills them.
 */
package com.quanodex.healthiertogether.Object;

import java.util.List;

public class GpPractice {

    /**
     * GpPracticeDTO(GpPractice) copies this value into its nacsCode field.
     */
    private String id;
    private String name;
    private String address;
    private String city;
    private String postcode;
    private String number;
    private String county;
    /**
     * Unset booleans read false, so a freshly built practice reports that it is not a customer.
     */
    private boolean customer;
    private String gpPracticeText;
    private String inHoursAmberText;
    private String outHoursAmberText;

    /**
     * Each of these switches defaults to false, so nothing is enabled until it is set.
     */
    private boolean callEnabled;
    private boolean ocEnabledChildren;
    private boolean ocEnabledAdult;
    private boolean ocEnabledPregnant;
    /**
     * Both read 0 until set, and the setters store any int without comparing the two.
     */
    private int ocAgeMin;
    private int ocAgeMax;
    private String ocEmail;

    /**
     * These oc texts sit beside the general amber texts, and nothing here links the two sets.
     */
    private String ocAmberText;
    private String ocSuccessText;
    /**
     * Null until set.
     */
    private List<OpeningHoursDTO> openingHours;
    /**
     * Kept as a single String, which this class does not parse.
     */
    private String datesClosed;

    /**
     * A boxed Long that is null until set, so unboxing getUpdateTimestamp() into a long throws
     * NullPointerException for a practice that was never stamped.
     */
    private Long updateTimestamp;

    /**
     * Three independent flags; this class attaches no behaviour to them, so their effect lies with
     * whatever code reads them.
     */
    private boolean overridePhone;
    private boolean overrideLocation;
    private boolean overrideOhours;
    private String website;

    /**
     * Codes and names are stored as given, with no check that a code matches its name.
     */
    private String pcnCode;
    private String pcnName;
    private String onsCcgCode;
    private String ccgCode;
    private String ccgName;
    private String onsStpCode;
    private String stpCode;
    private String stpName;
    private String commRegionCode;
    private String onsCommRegionCode;
    private String commRegionName;

    /**
     * The field keeps the is prefix, while its accessors are isSomethingElseCondition() and
     * setSomethingElseCondition(). A JavaBeans mapper therefore sees the property as
     * somethingElseCondition, but a field-based mapper such as Gson uses the field name.
     */
    private boolean disable;
    private boolean isSomethingElseCondition;

    /**
     * Leaves every field at its Java default so that setters can fill them later.
     */
    public GpPractice() {
    }

    /**
     * Sets only the name; every other field stays at its default.
     */
    public GpPractice(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String country) {
        this.county = country;
    }

    public boolean isCustomer() {
        return customer;
    }

    public void setCustomer(boolean customer) {
        this.customer = customer;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getGpPracticeText() {
        return gpPracticeText;
    }

    public void setGpPracticeText(String gpPracticeText) {
        this.gpPracticeText = gpPracticeText;
    }

    /**
     * In-hours and out-of-hours texts are separate fields, and this class does not choose between
     * them.
     */
    public String getInHoursAmberText() {
        return inHoursAmberText;
    }

    public void setInHoursAmberText(String inHoursAmberText) {
        this.inHoursAmberText = inHoursAmberText;
    }

    public String getOutHoursAmberText() {
        return outHoursAmberText;
    }

    public void setOutHoursAmberText(String outHoursAmberText) {
        this.outHoursAmberText = outHoursAmberText;
    }

    /**
     * Independent of the oc flags; each switch is set on its own.
     */
    public boolean isCallEnabled() {
        return callEnabled;
    }

    public void setCallEnabled(boolean callEnabled) {
        this.callEnabled = callEnabled;
    }

    public boolean isOcEnabledChildren() {
        return ocEnabledChildren;
    }

    public void setOcEnabledChildren(boolean ocEnabledChildren) {
        this.ocEnabledChildren = ocEnabledChildren;
    }

    public boolean isOcEnabledAdult() {
        return ocEnabledAdult;
    }

    public void setOcEnabledAdult(boolean ocEnabledAdult) {
        this.ocEnabledAdult = ocEnabledAdult;
    }

    public boolean isOcEnabledPregnant() {
        return ocEnabledPregnant;
    }

    public void setOcEnabledPregnant(boolean ocEnabledPregnant) {
        this.ocEnabledPregnant = ocEnabledPregnant;
    }

    public int getOcAgeMin() {
        return ocAgeMin;
    }

    public void setOcAgeMin(int ocAgeMin) {
        this.ocAgeMin = ocAgeMin;
    }

    public int getOcAgeMax() {
        return ocAgeMax;
    }

    public void setOcAgeMax(int ocAgeMax) {
        this.ocAgeMax = ocAgeMax;
    }

    public String getOcEmail() {
        return ocEmail;
    }

    public void setOcEmail(String ocEmail) {
        this.ocEmail = ocEmail;
    }

    public String getOcSuccessText() {
        return ocSuccessText;
    }

    public void setOcSuccessText(String ocSuccessText) {
        this.ocSuccessText = ocSuccessText;
    }

    public List<OpeningHoursDTO> getOpeningHours() {
        return openingHours;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setOpeningHours(List<OpeningHoursDTO> openingHours) {
        this.openingHours = openingHours;
    }

    public Long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public String getOcAmberText() {
        return ocAmberText;
    }

    public void setOcAmberText(String ocAmberText) {
        this.ocAmberText = ocAmberText;
    }

    public String getDatesClosed() {
        return datesClosed;
    }

    public void setDatesClosed(String datesClosed) {
        this.datesClosed = datesClosed;
    }

    public boolean isOverridePhone() {
        return overridePhone;
    }

    public void setOverridePhone(boolean overridePhone) {
        this.overridePhone = overridePhone;
    }

    public boolean isOverrideLocation() {
        return overrideLocation;
    }

    public void setOverrideLocation(boolean overrideLocation) {
        this.overrideLocation = overrideLocation;
    }

    public boolean isOverrideOhours() {
        return overrideOhours;
    }

    public void setOverrideOhours(boolean overrideOhours) {
        this.overrideOhours = overrideOhours;
    }

    public String getPcnCode() {
        return pcnCode;
    }

    public void setPcnCode(String pcnCode) {
        this.pcnCode = pcnCode;
    }

    public String getPcnName() {
        return pcnName;
    }

    public void setPcnName(String pcnName) {
        this.pcnName = pcnName;
    }

    public String getOnsCcgCode() {
        return onsCcgCode;
    }

    public void setOnsCcgCode(String onsCcgCode) {
        this.onsCcgCode = onsCcgCode;
    }

    public String getCcgCode() {
        return ccgCode;
    }

    public void setCcgCode(String ccgCode) {
        this.ccgCode = ccgCode;
    }

    public String getCcgName() {
        return ccgName;
    }

    public void setCcgName(String ccgName) {
        this.ccgName = ccgName;
    }

    public String getOnsStpCode() {
        return onsStpCode;
    }

    public void setOnsStpCode(String onsStpCode) {
        this.onsStpCode = onsStpCode;
    }

    public String getStpCode() {
        return stpCode;
    }

    public void setStpCode(String stpCode) {
        this.stpCode = stpCode;
    }

    public String getStpName() {
        return stpName;
    }

    public void setStpName(String stpName) {
        this.stpName = stpName;
    }

    public String getCommRegionCode() {
        return commRegionCode;
    }

    public void setCommRegionCode(String commRegionCode) {
        this.commRegionCode = commRegionCode;
    }

    public String getOnsCommRegionCode() {
        return onsCommRegionCode;
    }

    public void setOnsCommRegionCode(String onsCommRegionCode) {
        this.onsCommRegionCode = onsCommRegionCode;
    }

    public String getCommRegionName() {
        return commRegionName;
    }

    public void setCommRegionName(String commRegionName) {
        this.commRegionName = commRegionName;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Stored as given, with no format check.
     */
    public void setWebsite(String website) {
        this.website = website;
    }

    public boolean isSomethingElseCondition() {
        return isSomethingElseCondition;
    }

    /**
     * Writes the field directly because the field carries the is prefix, which the argument name
     * drops.
     */
    public void setSomethingElseCondition(boolean somethingElseCondition) {
        isSomethingElseCondition = somethingElseCondition;
    }
}
