package com.quanodex.healthiertogether.Object;

/**
 * One symptom checkbox of an online consultation page. It travels inside the EmailDTO JSON, so
 * the field names are its keys.
 */
public class SymptomDTO {
    private String id;
    private String symptom;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
