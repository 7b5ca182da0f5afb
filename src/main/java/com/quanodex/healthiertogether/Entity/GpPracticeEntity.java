/*
 * Holds one GP practice as a flat set of fields. It can be filled by setters after the no-argument
 * constructor, or in one step from a GpPracticeDTO. The DTO constructor takes the id from the
 * DTO's nacs code and every other value from the DTO's info object. It turns the opening hours
 * into a JSON string with Gson, so they fit one text field. The class does no checking or
 * derivation of its own: each getter returns what was last set, or the field's default.
 * ProfileAndGp pairs it with a ProfileEntity.
 */
package com.quanodex.healthiertogether.Entity;

import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.google.gson.Gson;

/**
 * Boolean and int fields default to false and 0 when not set. String fields and the Long timestamp
 * default to null.
 */
public class GpPracticeEntity {

    /**
     * Filled from the DTO's nacs code, not from a separate identifier. ProfileEntity also fills
     * its GpId from a getNacsCode() call.
     */
    private String id;

    private String name;

    private String address;

    /**
     * The practice's phone number, copied from info.getPhone() by the DTO constructor.
     */
    private String number;

    private String website;

    private String gpPracticeText;

    private String inHoursAmberText;

    private String outHoursAmberText;

    /**
     * Filled from info.isCustomer(), and read and written through isCustomer and setCustomer.
     */
    private boolean customer;

    private String postcode;

    private String city;

    private String county;

    /**
     * JSON text that Gson made from the DTO's opening-hours object, or null when the DTO had none.
     * Readers get text back, not a parsed object.
     */
    private String openingHours;

    /**
     * A boxed Long, so unlike the primitive fields it can be null. Unboxing a null value into a
     * long throws NullPointerException.
     */
    private Long updateTimestamp;

    private String datesClosed;

    /**
     * Read through isClosed() and written through setClosed(boolean), not through methods named
     * after the field.
     */
    private boolean isClosed;

    private boolean callEnabled;

    private boolean ocEnabledAdult;

    private boolean ocEnabledPregnant;

    private boolean ocEnabledChildren;

    /**
     * Both age bounds stay 0 unless a setter or the DTO constructor fills them.
     */
    private int ocAgeMin;

    private int ocAgeMax;

    private String ocEmail;

    private String ocAmberText;

    private String ocSuccessText;

    private boolean overridePhone;

    private boolean overrideLocation;

    private boolean overrideOhours;

    private String pcnName;

    private String pcnCode;

    private String onsCcgCode;

    private String ccgCode;

    private String ccgName;

    private String onsStpCode;

    private String stpCode;

    private String stpName;

    private String commRegionCode;

    private String onsCommRegionCode;

    private String commRegionName;

    private boolean disable;

    private boolean isSomethingElseCondition;

    /**
     * Leaves every field at its default; callers then fill the fields they need through the
     * setters.
     */
    public GpPracticeEntity() {

    }

    /**
     * Both the DTO and getInfo() must be non-null, or this throws NullPointerException on the
     * first line that uses them. isClosed, ocAmberText and the three override flags are not
     * copied here. They keep false or null until set separately.
     */
    public GpPracticeEntity(GpPracticeDTO gpPracticeDTO) {
        // Only the id is read from the top-level DTO. Every value below is read from getInfo(),
        // which is called again for each field.
        setId(gpPracticeDTO.getNacsCode());
        setName(gpPracticeDTO.getInfo().getTitle());
        setAddress(gpPracticeDTO.getInfo().getAddress());
        setCity(gpPracticeDTO.getInfo().getCity());
        setCounty(gpPracticeDTO.getInfo().getCounty());
        setPostcode(gpPracticeDTO.getInfo().getPostcode());
        setOcEmail(gpPracticeDTO.getInfo().getOcEmail());
        setNumber(gpPracticeDTO.getInfo().getPhone());
        setWebsite(gpPracticeDTO.getInfo().getWebsite());
        setCustomer(gpPracticeDTO.getInfo().isCustomer());
        setGpPracticeText(gpPracticeDTO.getInfo().getGpPracticeText());
        setInHoursAmberText(gpPracticeDTO.getInfo().getInHoursAmberText());
        setOutHoursAmberText(gpPracticeDTO.getInfo().getOutHoursAmberText());
        setCallEnabled(gpPracticeDTO.getInfo().isCallEnabled());
        setOcEnabledChildren(gpPracticeDTO.getInfo().isOcEnabledChildren());
        setOcEnabledAdult(gpPracticeDTO.getInfo().isOcEnabledAdult());
        setOcEnabledPregnant(gpPracticeDTO.getInfo().isOcEnabledPregnant());
        // The age bounds are copied as given; nothing here checks that ocAgeMin is no greater than
        // ocAgeMax.
        setOcAgeMin(gpPracticeDTO.getInfo().getOcAgeMin());
        setOcAgeMax(gpPracticeDTO.getInfo().getOcAgeMax());
        setOcSuccessText(gpPracticeDTO.getInfo().getOcSuccessText());

        setCommRegionCode(gpPracticeDTO.getInfo().getCommRegionCode());
        setCommRegionName(gpPracticeDTO.getInfo().getCommRegionName());
        setOnsStpCode(gpPracticeDTO.getInfo().getOnsStpCode());
        setStpCode(gpPracticeDTO.getInfo().getStpCode());
        setStpName(gpPracticeDTO.getInfo().getStpName());
        setCcgName(gpPracticeDTO.getInfo().getCcgName());
        setCcgCode(gpPracticeDTO.getInfo().getCcgCode());
        setOnsCcgCode(gpPracticeDTO.getInfo().getOnsCcgCode());
        setOnsCommRegionCode(gpPracticeDTO.getInfo().getOnsCommRegionCode());
        setPcnName(gpPracticeDTO.getInfo().getPcnName());
        setPcnCode(gpPracticeDTO.getInfo().getPcnCode());
        setDatesClosed(gpPracticeDTO.getInfo().getDatesClosed());
        setDisable(gpPracticeDTO.getInfo().isDisable());
        // The null check keeps a missing value as null. Gson's toJson(null) returns the text
        // "null", so without the check that string would be stored in place of null.
        setOpeningHours(gpPracticeDTO.getInfo().getOpeningHours() != null ? new Gson().toJson(gpPracticeDTO.getInfo().getOpeningHours()) : null);
        // The timestamp is stored unchanged, with no conversion of units.
        setUpdateTimestamp(gpPracticeDTO.getInfo().getUpdateTimeStamp());
        // The setter name drops the "is" prefix that the field name carries.
        setSomethingElseCondition(gpPracticeDTO.getInfo().isSomethingElseCondition());
    }

    /**
     * Reads the field set by setClosed; the DTO constructor does not fill it.
     */
    public boolean isClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    /**
     * Returns null unless setOcAmberText was called, since the DTO constructor does not copy this
     * text.
     */
    public String getOcAmberText() {
        return ocAmberText;
    }

    public void setOcAmberText(String ocAmberText) {
        this.ocAmberText = ocAmberText;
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

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public boolean isCustomer() {
        return customer;
    }

    public void setCustomer(boolean customer) {
        this.customer = customer;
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

    /**
     * Returns the phone number held in the number field.
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String pNumber) {
        number = pNumber;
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

    /**
     * For an entity built from a DTO, this is the DTO's nacs code.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored JSON text. Null means the DTO had no opening hours or nothing was set.
     */
    public String getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    /**
     * May return null, so callers should check before unboxing.
     */
    public Long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public String getDatesClosed() {
        return datesClosed;
    }

    public void setDatesClosed(String datesClosed) {
        this.datesClosed = datesClosed;
    }

    /**
     * The three override flags are read and written only through these accessors; false is the
     * default until a setter changes them.
     */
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

    public void setWebsite(String website) {
        this.website = website;
    }

    public boolean isSomethingElseCondition() {
        return isSomethingElseCondition;
    }

    /**
     * Writes the isSomethingElseCondition field, which the DTO constructor fills from the info
     * object.
     */
    public void setSomethingElseCondition(boolean somethingElseCondition) {
        isSomethingElseCondition = somethingElseCondition;
    }
}
