/*
 * Configuration for one STP: a code, maintenance flags for children, adults and pregnancy, a
 * website, and the title and message of a maintenance pop-up. Equality and hashing depend on
 * stpCode alone. Sets, maps and list lookups therefore treat two configs with the same code as one
 * item, whatever their flags or text.
 */
package com.quanodex.healthiertogether.Object.ApiResponse.syncResponse;

import java.io.Serializable;
import java.util.Objects;

public class StpConfigDTO implements Serializable {


    /**
     * This is the only key for equals and hashCode. If it changes while the object is in a HashSet
     * or used as a HashMap key, the object stays in its old hash bucket and lookups miss it.
     */
    private String stpCode;
    private boolean childrenMaintenance;
    private boolean adultMaintenance;
    private boolean pregnantMaintenance;
    private String website;
    private String maintenancePopUpTitle;
    private String maintenancePopUpMessage;


    public String getStpCode() {
        return stpCode;
    }

    public void setStpCode(String stpCode) {
        this.stpCode = stpCode;
    }

    public boolean isChildrenMaintenance() {
        return childrenMaintenance;
    }

    public void setChildrenMaintenance(boolean childrenMaintenance) {
        this.childrenMaintenance = childrenMaintenance;
    }

    public boolean isAdultMaintenance() {
        return adultMaintenance;
    }

    public void setAdultMaintenance(boolean adultMaintenance) {
        this.adultMaintenance = adultMaintenance;
    }

    public boolean isPregnantMaintenance() {
        return pregnantMaintenance;
    }

    public void setPregnantMaintenance(boolean pregnantMaintenance) {
        this.pregnantMaintenance = pregnantMaintenance;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getMaintenancePopUpTitle() {
        return maintenancePopUpTitle;
    }

    public void setMaintenancePopUpTitle(String maintenancePopUpTitle) {
        this.maintenancePopUpTitle = maintenancePopUpTitle;
    }

    public String getMaintenancePopUpMessage() {
        return maintenancePopUpMessage;
    }

    public void setMaintenancePopUpMessage(String maintenancePopUpMessage) {
        this.maintenancePopUpMessage = maintenancePopUpMessage;
    }



    /*
        Two configs are equal when their STP codes match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, a subclass instance is never equal to a plain
        // StpConfigDTO, even when both have the same code.
        if (o == null || getClass() != o.getClass()) return false;
        StpConfigDTO that = (StpConfigDTO) o;
        // Objects.equals treats two null codes as equal, so configs with no code also match each
        // other.
        return Objects.equals(stpCode, that.stpCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects share a hash. A null
        // code hashes to 0.
        return Objects.hashCode(stpCode);
    }

}
