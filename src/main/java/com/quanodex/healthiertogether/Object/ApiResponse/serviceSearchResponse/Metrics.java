package com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse;

/**
 * One facility entry of a service's Metrics JSON, e.g. DisplayName "Car parking" with Value
 * "yes". As in Contacts, the capitalised field names are the keys Gson reads.
 */
public class Metrics {
    public String DisplayName;
    public String Value;

    public String getDisplayName() {
        return DisplayName;
    }

    public String getValue() {
        return Value;
    }
}
