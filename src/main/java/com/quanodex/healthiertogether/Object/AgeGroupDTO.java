/*
 * Pairs an age-group label with a list of ConditionsDTO entries and lets the object travel between
 * Android components as a Parcelable. The parcel carries the group string, which CREATOR reads
 * back through the protected constructor.
 */
package com.quanodex.healthiertogether.Object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AgeGroupDTO implements Parcelable {
    private String group;
    private List<ConditionsDTO> conditions;

    /**
     * Reads the single string that writeToParcel writes, so both sides must change together;
     * conditions stays null here.
     */
    protected AgeGroupDTO(Parcel in) {
        group = in.readString();
    }

    public AgeGroupDTO(){}

    public static final Creator<AgeGroupDTO> CREATOR = new Creator<AgeGroupDTO>() {
        @Override
        public AgeGroupDTO createFromParcel(Parcel in) {
            return new AgeGroupDTO(in);
        }

        @Override
        public AgeGroupDTO[] newArray(int size) {
            return new AgeGroupDTO[size];
        }
    };

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public List<ConditionsDTO> getConditions() {
        return conditions;
    }

    public void setConditions(List<ConditionsDTO> conditions) {
        this.conditions = conditions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(group);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
