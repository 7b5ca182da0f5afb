/*
 * Holds the contact, opening-hours and configuration details of one practice or service, filled
 * from a service-search result, from a GpPractice record, or left empty for setters. The ValueDTO
 * constructor joins the address lines, swaps null county, city and postcode for empty strings, and
 * picks a phone number out of a JSON contacts list. The GpPractice constructor copies each value
 * across one to one, with no null handling, including online-consultation settings, opening hours
 * and the PCN, CCG, STP and region codes. Neither constructor sets the three override flags, so
 * they stay false until their setters are called.
 */
package com.quanodex.healthiertogether.Object;

import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.Contacts;
import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.ValueDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InfoDTO {
    private String title;
    private String address;
    private String county;
    private String city;
    private String postcode;
    private String phone;
    private String website;
    /**
     * Only the GpPractice constructor sets this, so instances built from a ValueDTO report false.
     */
    private boolean customer;
    private String gpPracticeText;
    private String inHoursAmberText;
    private String outHoursAmberText;
    private boolean callEnabled;
    private boolean ocEnabledChildren;
    private boolean ocEnabledAdult;
    private boolean ocEnabledPregnant;
    /**
     * Both age bounds stay 0 when built from a ValueDTO, because only the GpPractice constructor
     * assigns them.
     */
    private int ocAgeMin;
    private int ocAgeMax;
    private String ocEmail;
    private String ocSuccessText;
    /**
     * Stays null when built from a ValueDTO or the no-argument constructor, so code that iterates
     * it must check for null first.
     */
    private List<OpeningHoursDTO> openingHours;
    /**
     * Boxed, so it can be null: the GpPractice path copies whatever the practice returns, and the
     * other constructors never assign it.
     */
    private Long updateTimeStamp;
    private String ocAmberText;
    private boolean disable;

    private String datesClosed;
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
     * No constructor assigns these three flags; they start false and change only through their
     * setters.
     */
    private boolean overridePhone;
    private boolean overrideLocation;
    private boolean overrideOhours;
    /**
     * Forced to true on the ValueDTO path and copied from the practice on the GpPractice path.
     */
    private boolean isSomethingElseCondition;

    /**
     * The address, county, city and postcode built here are never null, but phone can be: it is
     * empty with no contacts, the first telephone value if one is listed, or null if none is.
     */
    public InfoDTO(ValueDTO valueDTO) {
        title = valueDTO.getOrganisationName();
        // Each present line except the last gets a trailing space, and trim removes any leftover
        // edge space. With address1 "1 High St", address2 null and address3 "Leeds" the result is
        // "1 High St Leeds"; with only address1 it is "1 High St"; with all three null it is "".
        address = (((valueDTO.getAddress1() != null ? valueDTO.getAddress1() + " " : "") +
                (valueDTO.getAddress2() != null ? valueDTO.getAddress2() + " " : "") +
                (valueDTO.getAddress3() != null ? valueDTO.getAddress3() : ""))).trim();
        county = valueDTO.getCounty() != null ? valueDTO.getCounty() : "";
        city = valueDTO.getCity() != null ? valueDTO.getCity() : "";
        postcode = valueDTO.getPostcode() != null ? valueDTO.getPostcode() : "";
        // A null contacts string is treated like an empty one, so both lead to the else branch
        // below.
        String contacts = valueDTO.getContacts() != null ? valueDTO.getContacts() : "";
        if (!contacts.isEmpty()) {
            // Contacts arrive as a JSON array; take the first telephone entry
            Type listType = new TypeToken<ArrayList<Contacts>>() {
            }.getType();
            // Malformed JSON makes Gson throw JsonSyntaxException, which leaves this constructor
            // unhandled.
            ArrayList<Contacts> contactsList = new Gson().fromJson(contacts, listType);
            for (Contacts contact : contactsList) {
                // A case-sensitive substring test, so any method type that contains "Telephone"
                // matches.
                if (contact.getOrganisationContactMethodType().contains("Telephone")) {
                    phone = contact.getOrganisationContactValue();
                    // Stops at the first match, so later telephone entries are ignored; if nothing
                    // matches, phone stays null.
                    break;
                }
            }
        } else {
            // The value is always "" here, so instances with no contacts have an empty phone
            // rather than a null one.
            phone = contacts;
        }
        isSomethingElseCondition =true;

    }

    /**
     * Assigns every value straight from the practice getters, so nulls from the practice pass
     * through unchanged.
     */
    public InfoDTO(GpPractice practice) {

        title = practice.getName();
        address = practice.getAddress();
        county = practice.getCounty();
        city = practice.getCity();
        postcode = practice.getPostcode();
        phone = practice.getNumber();
        website = practice.getWebsite();
        customer = practice.isCustomer();
        gpPracticeText = practice.getGpPracticeText();
        inHoursAmberText = practice.getInHoursAmberText();
        outHoursAmberText = practice.getOutHoursAmberText();
        callEnabled = practice.isCallEnabled();
        ocEnabledChildren = practice.isOcEnabledChildren();
        ocEnabledAdult = practice.isOcEnabledAdult();
        ocEnabledPregnant = practice.isOcEnabledPregnant();
        isSomethingElseCondition = practice.isSomethingElseCondition();

        ocAgeMin = practice.getOcAgeMin();
        ocAgeMax = practice.getOcAgeMax();
        ocEmail = practice.getOcEmail();
        ocSuccessText = practice.getOcSuccessText();
        openingHours = practice.getOpeningHours();
        updateTimeStamp = practice.getUpdateTimestamp();
        ocAmberText = practice.getOcAmberText();
        disable = practice.isDisable();
        datesClosed = practice.getDatesClosed();

        pcnCode = practice.getPcnCode();
        pcnName = practice.getPcnName();

        onsCcgCode = practice.getOnsCcgCode();
        ccgCode = practice.getCcgCode();
        ccgName = practice.getCcgName();

        onsStpCode = practice.getOnsStpCode();
        stpCode = practice.getStpCode();
        stpName = practice.getStpName();

        commRegionCode = practice.getCommRegionCode();
        onsCommRegionCode = practice.getOnsCommRegionCode();
        commRegionName = practice.getCommRegionName();
    }

    /**
     * Leaves every field at its Java default (null, false or 0) for filling through the setters.
     */
    public InfoDTO() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isCustomer() {
        return customer;
    }

    public void setCustomer(boolean customer) {
        this.customer = customer;
    }

    public String getGpPracticeText() {
        return gpPracticeText;
    }

    public void setGpPracticeText(String gpPracticeText) {
        this.gpPracticeText = gpPracticeText;
    }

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

    public boolean isCallEnabled() {
        return callEnabled;
    }

    public void setCallEnabled(boolean callEnabled) {
        this.callEnabled = callEnabled;
    }

    public boolean isOcEnabledChildren() {
        return ocEnabledChildren;
    }

    /**
     * Despite its parameter name, this writes only the children flag and leaves the adult flag
     * alone.
     */
    public void setOcEnabledChildren(boolean ocEnabledAdult) {
        this.ocEnabledChildren = ocEnabledAdult;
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

    public void setOpeningHours(List<OpeningHoursDTO> openingHours) {
        this.openingHours = openingHours;
    }

    public Long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public void setUpdateTimeStamp(Long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    public String getOcAmberText() {
        return ocAmberText;
    }

    public void setOcAmberText(String ocAmberText) {
        this.ocAmberText = ocAmberText;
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

    public String getDatesClosed() {
        return datesClosed;
    }

    public void setDatesClosed(String datesClosed) {
        this.datesClosed = datesClosed;
    }

    public String getCommRegionCode() {
        return commRegionCode;
    }

    public void setCommRegionCode(String commRegionCode) {
        this.commRegionCode = commRegionCode;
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

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public boolean isSomethingElseCondition() {
        return isSomethingElseCondition;
    }

    /**
     * Paired with isSomethingElseCondition above, so the bean property name is
     * somethingElseCondition.
     */
    public void setSomethingElseCondition(boolean somethingElseCondition) {
        isSomethingElseCondition = somethingElseCondition;
    }
}
