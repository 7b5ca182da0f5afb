/*
 * Holds a supported age, a list of week groups and a list of birth-centre names, and can be passed
 * between Android components as a Parcelable. The Parcel constructor must read fields in the same
 * order writeToParcel writes them: int, string list, then typed list.
 */
package com.quanodex.healthiertogether.Object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PregnantDTO implements Parcelable {
    private int supportedAge;
    private List<AgeGroupDTO> weekGroup;
    private List<String> birthCentre;

    public PregnantDTO() {
    }

    /**
     * Reading order has to match writeToParcel exactly; swapping either side alone would read the
     * string list as week groups or the reverse.
     */
    protected PregnantDTO(Parcel in) {
        supportedAge = in.readInt();
        birthCentre = in.createStringArrayList();
        // AgeGroupDTO.CREATOR rebuilds each week-group element from the parcel.
        weekGroup = in.createTypedArrayList(AgeGroupDTO.CREATOR);
    }

    public static final Creator<PregnantDTO> CREATOR = new Creator<PregnantDTO>() {
        @Override
        public PregnantDTO createFromParcel(Parcel in) {
            return new PregnantDTO(in);
        }

        @Override
        public PregnantDTO[] newArray(int size) {
            return new PregnantDTO[size];
        }
    };

    public int getSupportedAge() {
        return supportedAge;
    }

    public void setSupportedAge(int supportedAge) {
        this.supportedAge = supportedAge;
    }

    public List<AgeGroupDTO> getWeekGroup() {
        return weekGroup;
    }

    public void setWeekGroup(List<AgeGroupDTO> weekGroup) {
        this.weekGroup = weekGroup;
    }

    public List<String> getBirthCentre() {
        return birthCentre;
    }

    public void setBirthCentre(List<String> birthCentre) {
        this.birthCentre = birthCentre;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields hold file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(supportedAge);
        dest.writeStringList(birthCentre);
        // Each AgeGroupDTO writes itself through its own writeToParcel, and the list is read back
        // with AgeGroupDTO.CREATOR.
        dest.writeTypedList(weekGroup);
    }
}
