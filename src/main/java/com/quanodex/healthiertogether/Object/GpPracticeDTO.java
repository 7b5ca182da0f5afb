package com.quanodex.healthiertogether.Object;

import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.ValueDTO;

/**
 * NACS code plus practice info, which FeedbackDTO reads through getNacsCode and getInfo.
 */
public class GpPracticeDTO {
    private String nacsCode;
    private InfoDTO info;

    public GpPracticeDTO() {
    }

    public GpPracticeDTO(ValueDTO value) {
        this.nacsCode = value.getNACSCode();
        this.info = new InfoDTO(value);
    }

    /**
     * The practice id becomes the NACS code.
     */
    public GpPracticeDTO(GpPractice practice) {
        this.nacsCode = practice.getId();
        this.info = new InfoDTO(practice);
    }

    public String getNacsCode() {
        return nacsCode;
    }

    public void setNacsCode(String nacsCode) {
        this.nacsCode = nacsCode;
    }

    public InfoDTO getInfo() {
        return info;
    }

    public void setInfo(InfoDTO info) {
        this.info = info;
    }
}
