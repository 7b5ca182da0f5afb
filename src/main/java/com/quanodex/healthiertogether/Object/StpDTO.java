/*
 * Carries one STP code with its list of age groups, a pregnancy entry and the age group currently
 * chosen, and lets Android pass it as a Parcel. Parcelling covers only the code, the list and the
 * pregnancy entry, so a copy rebuilt from a Parcel starts with no selected age group.
 * getPregnant/setPregnant and getPregnantDTO/setPregnantDTO read and write the same field.
 */
package com.quanodex.healthiertogether.Object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StpDTO implements Parcelable {

    private String stpCode;
    private List<AgeGroupDTO> ageGroup;
    private PregnantDTO pregnant;
    private AgeGroupDTO selectedAgeGroup;

    public static final Creator<StpDTO> CREATOR = new Creator<StpDTO>() {
        @Override
        public StpDTO createFromParcel(Parcel in) {
            return new StpDTO(in);
        }

        @Override
        public StpDTO[] newArray(int size) {
            return new StpDTO[size];
        }
    };

    public StpDTO(){

    }

    public AgeGroupDTO getSelectedAgeGroup() {
        return selectedAgeGroup;
    }

    public void setSelectedAgeGroup(AgeGroupDTO selectedAgeGroup) {
        this.selectedAgeGroup = selectedAgeGroup;
    }

    public PregnantDTO getPregnant() {
        return pregnant;
    }

    public void setPregnant(PregnantDTO pregnant) {
        this.pregnant = pregnant;
    }

    /**
     * Reads in the order writeToParcel writes: code, typed list, then pregnancy entry. The list is
     * rebuilt with AgeGroupDTO.CREATOR, and a null list written by writeTypedList comes back null.
     */
    protected StpDTO(Parcel in) {
        stpCode = in.readString();
        ageGroup = in.createTypedArrayList(AgeGroupDTO.CREATOR);
        pregnant = in.readParcelable(PregnantDTO.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStpCode() {
        return stpCode;
    }

    public void setStpCode(String stpCode) {
        this.stpCode = stpCode;
    }

    public List<AgeGroupDTO> getAgeGroup() {
        return ageGroup;
    }

    public void setAgeGroup(List<AgeGroupDTO> ageGroup) {
        this.ageGroup = ageGroup;
    }

    public PregnantDTO getPregnantDTO() {
        return pregnant;
    }

    public void setPregnantDTO(PregnantDTO pregnantDTO) {
        this.pregnant = pregnantDTO;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(stpCode);
        parcel.writeTypedList(ageGroup);
        parcel.writeParcelable(pregnant, i);
    }
}
