package com.quanodex.healthiertogether.Object;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the online consultation e-mail request. Gson writes it whole, so each field name is a
 * key of the request; null fields are left out.
 */
public class EmailDTO {
    /**
     * Never null, so callers can clear and add to it directly.
     */
    private final List<String> mailerSendTo = new ArrayList<>();
    private String name;
    private String address;
    private String condition;
    private String dateOfBirth;
    private String phone;
    private String gender;
    private String submitBy;
    private String relationshipWithChild;
    private String practice;
    private String additionalInfo;
    private List<SymptomDTO> symptoms;

    public EmailDTO() {
    }

    public EmailDTO(String practice) {
        this.practice = practice;
    }

    public List<String> getMailerSendTo() {
        return mailerSendTo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setSubmitBy(String submitBy) {
        this.submitBy = submitBy;
    }

    public void setRelationshipWithChild(String relationshipWithChild) {
        this.relationshipWithChild = relationshipWithChild;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setSymptoms(List<SymptomDTO> symptoms) {
        this.symptoms = symptoms;
    }
}
