package com.quanodex.healthiertogether.Utilities;

import androidx.recyclerview.widget.DiffUtil;

import com.quanodex.healthiertogether.Object.ProfileDTO;

import java.util.List;
import java.util.Objects;

/**
 * Diff of the profile grid. The trailing create-profile tile has only a first name ("dummy") and
 * id 0, so every comparison here must allow null fields.
 */
public class ProfileDiffUtil extends DiffUtil.Callback {
    private final List<ProfileDTO> oldList;
    private final List<ProfileDTO> newList;

    public ProfileDiffUtil(List<ProfileDTO> oldList, List<ProfileDTO> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Stored profiles have database ids from 1 up; the tile keeps 0.
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    /**
     * Compares what a tile shows: name, age, photo, selection and the avatar inputs.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ProfileDTO oldProfile = oldList.get(oldItemPosition);
        ProfileDTO newProfile = newList.get(newItemPosition);
        return Objects.equals(oldProfile.getfName(), newProfile.getfName())
                && Objects.equals(oldProfile.getDob(), newProfile.getDob())
                && Objects.equals(oldProfile.getAge(), newProfile.getAge())
                && Objects.equals(oldProfile.getImagePath(), newProfile.getImagePath())
                && oldProfile.isSelected() == newProfile.isSelected()
                && oldProfile.getGender() == newProfile.getGender()
                && oldProfile.getInfant() == newProfile.getInfant()
                && oldProfile.getIsPregnant() == newProfile.getIsPregnant();
    }
}
