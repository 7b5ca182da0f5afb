/*
 * Feeds a RecyclerView from a list of strings. onCreateViewHolder inflates a row and caches its
 * tv_data TextView in a holder, and onBindViewHolder writes the string at the bound position into
 * that TextView.
 */
package com.quanodex.healthiertogether.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanodex.healthiertogether.R;

import java.util.List;

/**
 * One item_row_facilities row (tick and text) per string, e.g. facilities or services.
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.DataViewHolder> {

    /**
     * The caller's list is kept by reference, so changes made to it later reach the rows only
     * after the adapter is notified.
     */
    private final List<String> dataList;

    public DataAdapter(List<String> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_facilities, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        holder.mData.setText(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return dataList.size();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public final TextView mData;

        public DataViewHolder(View view) {
            super(view);
            // The TextView is looked up once per holder, so each rebind only sets text.
            mData = view.findViewById(R.id.tv_data);
        }
    }
}
