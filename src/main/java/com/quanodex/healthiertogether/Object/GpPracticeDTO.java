/*
 * Carries a practice code with its InfoDTO details and parcels both between Android components. It
 * can be built from a search-result ValueDTO, from a GpPractice, from a parcel, or empty and then
 * filled through setters.
 */
package com.quanodex.healthiertogether.Object;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.ValueDTO;
import com.google.gson.Gson;

public class GpPracticeDTO implements Parcelable {
    private String nacsCode;
    private InfoDTO info;

    public GpPracticeDTO() {
    }

    /**
     * Reads in writeToParcel's order. InfoDTO is not Parcelable, so it travels as Gson JSON.
     */
    protected GpPracticeDTO(Parcel in) {
        nacsCode = in.readString();
        info = new Gson().fromJson(in.readString(), InfoDTO.class);
    }

    public static final Creator<GpPracticeDTO> CREATOR = new Creator<GpPracticeDTO>() {
        @Override
        public GpPracticeDTO createFromParcel(Parcel in) {
            return new GpPracticeDTO(in);
        }

        @Override
        public GpPracticeDTO[] newArray(int size) {
            return new GpPracticeDTO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nacsCode);
        // Gson writes the string "null" when info is null, and the parcel constructor's fromJson
        // turns "null" back into a null InfoDTO, so an empty practice survives the round trip.
        dest.writeString(new Gson().toJson(info));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Takes the code from the ValueDTO's getNACSCode and builds the InfoDTO from the same value.
     */
    public GpPracticeDTO(ValueDTO value) {
        this.nacsCode = value.getNACSCode();
        this.info = new InfoDTO(value);
    }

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
