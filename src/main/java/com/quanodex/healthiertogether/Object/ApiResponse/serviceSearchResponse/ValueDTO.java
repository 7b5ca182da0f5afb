/*
 * Data holder for one organisation returned by a service search: its identity, address and
 * coordinates, services, contact and metric text, opening times, and a distance in miles. It is
 * Serializable, so every object it references must be Serializable too for Java serialization to
 * succeed. That includes the list implementation and each OpeningTimesV2. Every field has a plain
 * getter and setter with no checks or copying.
 */
package com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse;

import java.io.Serializable;
import java.util.List;

public class ValueDTO implements Serializable {
    private String OrganisationName;
    private String NACSCode;
    private String URL;
    private String Address1;
    private String Address2;
    private String Address3;
    private String City;
    private String County;
    /**
     * The coordinates are primitive doubles, so an unset value reads as 0.0. That is also a valid
     * position, so callers cannot tell a missing coordinate from a zero one.
     */
    private double Latitude;
    private double Longitude;
    private String LastUpdatedDate;
    private String Postcode;
    /**
     * The getter and setter pass this array reference through unchanged, so changing the array
     * elements elsewhere changes this object as well.
     */
    private String[] ServicesOffered;
    /**
     * Contacts is held here as a single String, not as a list of the Contacts class from this
     * package.
     */
    private String Contacts;
    private String Metrics;
    private List<OpeningTimesV2> OpeningTimesV2;

    /**
     * Unlike the other fields, this name is in lower camel case. It stays 0.0 until
     * setDistanceMiles is called.
     */
    private double distanceMiles;


    public String getOrganisationName() {
        return OrganisationName;
    }

    public void setOrganisationName(String organisationName) {
        OrganisationName = organisationName;
    }

    public String getNACSCode() {
        return NACSCode;
    }

    public void setNACSCode(String NACSCode) {
        this.NACSCode = NACSCode;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public String getAddress3() {
        return Address3;
    }

    public void setAddress3(String address3) {
        Address3 = address3;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String county) {
        County = county;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    public String getPostcode() {
        return Postcode;
    }

    public void setPostcode(String postcode) {
        Postcode = postcode;
    }

    public String[] getServicesOffered() {
        return ServicesOffered;
    }

    public void setServicesOffered(String[] servicesOffered) {
        ServicesOffered = servicesOffered;
    }

    public String getContacts() {
        return Contacts;
    }

    public void setContacts(String contacts) {
        Contacts = contacts;
    }

    public String getMetrics() {
        return Metrics;
    }

    public void setMetrics(String metrics) {
        Metrics = metrics;
    }

    public List<OpeningTimesV2> getOpeningTimesV2() {
        return OpeningTimesV2;
    }

    /**
     * The setter stores the list it is given, so later changes to that list show through
     * getOpeningTimesV2.
     */
    public void setOpeningTimesV2(List<OpeningTimesV2> openingTimesV2) {
        OpeningTimesV2 = openingTimesV2;
    }

    public double getDistanceMiles() {
        return distanceMiles;
    }

    public void setDistanceMiles(double distanceMiles) {
        this.distanceMiles = distanceMiles;
    }
}
