package com.quanodex.healthiertogether.Utilities;

import androidx.recyclerview.widget.DiffUtil;

import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.ValueDTO;

import java.util.List;
import java.util.Objects;

/**
 * Diff of service search results. A result is identified by its NACS code.
 */
public class ResponseDiffUtils extends DiffUtil.Callback {
    private final List<ValueDTO> oldList;
    private final List<ValueDTO> newList;

    public ResponseDiffUtils(List<ValueDTO> oldList, List<ValueDTO> newList) {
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
        return Objects.equals(oldList.get(oldItemPosition).getNACSCode(), newList.get(newItemPosition).getNACSCode());
    }

    /**
     * Same name, same distance and the same last update date.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ValueDTO oldValue = oldList.get(oldItemPosition);
        ValueDTO newValue = newList.get(newItemPosition);
        return Objects.equals(oldValue.getOrganisationName(), newValue.getOrganisationName())
                && oldValue.getDistanceMiles() == newValue.getDistanceMiles()
                && Objects.equals(oldValue.getLastUpdatedDate(), newValue.getLastUpdatedDate());
    }
}
