/*
 * Shows GP practices with a name, a joined address and a distance, and passes a tapped practice to
 * a listener that the hosting Context must implement. New results go through addItemsToList. It
 * diffs them against the held list with ResponseDiffUtils and dispatches per-item updates instead
 * of a full refresh.
 */
package com.quanodex.healthiertogether.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.ValueDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.ResponseDiffUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class GpAdapter extends RecyclerView.Adapter<GpAdapter.ViewHolder> {

    public final List<ValueDTO> gpList;
    private final OnListInteractionListener listInteractionListener;

    public GpAdapter(List<ValueDTO> items, Context ctx) {
        gpList = items;
        // The context is cast to the listener interface, so it must implement
        // OnListInteractionListener or construction throws ClassCastException.
        listInteractionListener = (OnListInteractionListener) ctx;
    }

    public void addItemsToList(List<ValueDTO> newHospitalList){
        // The diff must be computed before gpList is cleared, because it compares the old contents
        // with the new ones. The list is then refilled in place and the changes are dispatched.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ResponseDiffUtils(gpList, newHospitalList));
        gpList.clear();
        gpList.addAll(newHospitalList);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_gp, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A position outside the list leaves the holder as it was.
        if (position >= 0 && position < gpList.size()) {
            holder.mName.setText(gpList.get(position).getOrganisationName());
            // Only parts that are non-null and non-empty are kept, each followed by a space, and
            // trim drops the trailing one. For example, address1 "1 High St", city "Leeds" and no
            // postcode give "1 High St Leeds".
            String address = (gpList.get(position).getAddress1() != null && !gpList.get(position).getAddress1().isEmpty() ? gpList.get(position).getAddress1() + " " : "")
                    + (gpList.get(position).getAddress2() != null && !gpList.get(position).getAddress2().isEmpty() ? gpList.get(position).getAddress2() + " " : "")
                    + (gpList.get(position).getAddress3() != null && !gpList.get(position).getAddress3().isEmpty() ? gpList.get(position).getAddress3() + " " : "")
                    + (gpList.get(position).getCity() != null && !gpList.get(position).getCity().isEmpty() ? gpList.get(position).getCity() + " " : "")
                    + (gpList.get(position).getCounty() != null && !gpList.get(position).getCounty().isEmpty() ? gpList.get(position).getCounty() + " " : "")
                    + (gpList.get(position).getPostcode() != null && !gpList.get(position).getPostcode().isEmpty() ? gpList.get(position).getPostcode() : "");
            holder.mAddress.setText(address.trim());
            // The distance is rounded to two places with HALF_EVEN, so 1.234 becomes 1.23. A value
            // of 0.004 rounds to "0.00" and is replaced by 0, so the row shows "0 mi".
            BigDecimal bigDecimal = new BigDecimal(gpList.get(position).getDistanceMiles()).setScale(2, RoundingMode.HALF_EVEN);
            if (bigDecimal.toPlainString().equals("0.00"))
                bigDecimal = BigDecimal.valueOf(0);
            String distance = bigDecimal.toPlainString() + " mi";
            holder.mDistance.setText(distance);

            holder.mView.setOnClickListener(v -> {
                // The position is read again at click time and checked against NO_POSITION and the
                // list size, so a tap on a row being removed does nothing.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION && current < gpList.size())
                    listInteractionListener.onPracticeSelect(gpList.get(current));
            });
        }
    }

    @Override
    public int getItemCount() {
        return gpList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mAddress;
        public final TextView mDistance;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName =  view.findViewById(R.id.tv_name);
            mAddress = view.findViewById(R.id.tv_address);
            mDistance = view.findViewById(R.id.tv_distance);
        }
    }

    public interface OnListInteractionListener {
        void onPracticeSelect(ValueDTO unit);
    }
}
