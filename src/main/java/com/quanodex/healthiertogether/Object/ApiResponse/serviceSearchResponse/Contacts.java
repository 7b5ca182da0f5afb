/*
 * Plain holder for one contact entry of an organisation in a service search result. It keeps a
 * contact type, an availability type, a method type and the contact value, each as a String with a
 * matching getter and setter.
 */
package com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse;

public class Contacts {
    /**
     * The fields are public as well as having accessors, so callers can read or write them
     * directly. Unlike the other response classes here, this one does not implement Serializable.
     */
    public String OrganisationContactType;
    public String OrganisationContactAvailabilityType;
    public String OrganisationContactMethodType;
    public String OrganisationContactValue;

    public String getOrganisationContactType() {
        return OrganisationContactType;
    }

    public void setOrganisationContactType(String organisationContactType) {
        OrganisationContactType = organisationContactType;
    }

    public String getOrganisationContactAvailabilityType() {
        return OrganisationContactAvailabilityType;
    }

    public void setOrganisationContactAvailabilityType(String organisationContactAvailabilityType) {
        OrganisationContactAvailabilityType = organisationContactAvailabilityType;
    }

    public String getOrganisationContactMethodType() {
        return OrganisationContactMethodType;
    }

    public void setOrganisationContactMethodType(String organisationContactMethodType) {
        OrganisationContactMethodType = organisationContactMethodType;
    }

    public String getOrganisationContactValue() {
        return OrganisationContactValue;
    }

    public void setOrganisationContactValue(String organisationContactValue) {
        OrganisationContactValue = organisationContactValue;
    }
}
