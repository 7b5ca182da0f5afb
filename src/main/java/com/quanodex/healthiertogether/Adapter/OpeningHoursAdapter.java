/*
 * Shows a weekly opening-hours table in a RecyclerView, one row per day, with Monday at position 0
 * and the last day at position 6. onCreateViewHolder inflates each row, and OpeningHoursViewHolder
 * keeps its day and hours TextViews. onBindViewHolder picks the day label from the position, looks
 * up that row's hours in the map at the same index, and highlights the row whose day equals the
 * dayOfWeek given to the constructor. The list and context are kept for the adapter's lifetime and
 * read on every bind.
 */
package com.quanodex.healthiertogether.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanodex.healthiertogether.R;

import java.util.ArrayList;
import java.util.HashMap;

public class OpeningHoursAdapter extends RecyclerView.Adapter<OpeningHoursAdapter.OpeningHoursViewHolder> {

    /**
     * One map per row. Row i reads only the map at index i, keyed by the localized day-name
     * string, so each map must hold its own day's hours under exactly the text of the matching
     * string resource.
     */
    private final ArrayList<HashMap<String, String>> openingHoursList;
    private final Context context;
    /**
     * Day to highlight, numbered Sunday 1, Monday 2 up to Saturday 7, the same scheme as
     * java.util.Calendar's DAY_OF_WEEK. Any other value highlights no row.
     */
    private final int dayOfWeek;

    public OpeningHoursAdapter(ArrayList<HashMap<String, String>> openingHoursList, Context context, int dayOfWeek) {
        this.openingHoursList = openingHoursList;
        this.context = context;
        this.dayOfWeek = dayOfWeek;
    }

    @Override
    public OpeningHoursViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so its layout parameters apply, but not attached, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_opening_hours, parent, false);
        return new OpeningHoursViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OpeningHoursViewHolder holder, int position) {
        // Loaded from the app's assets on each bind and applied only to the highlighted row.
        Typeface semiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "font/montserrat_semi_bold.ttf");

        // The position fixes the day, from 0 for Monday through 6, and positions past 6 match no
        // case. Each case highlights when dayOfWeek is one higher than its position, except the
        // last case, which uses 1. For example, position 2 (Wednesday) is highlighted when
        // dayOfWeek is 4.
        switch (position) {
            case 0:
                holder.mDay.setText(R.string.monday);
                // The key is the day string resolved through the current Resources, so a locale
                // change alters the key the map is searched with.
                holder.mTimings.setText(openingHoursList.get(position).get(context.getResources().getString(R.string.monday)));

                // Monday is highlighted when dayOfWeek is 2, and both texts turn bluish and
                // semi-bold. Rows that don't match get no colour or typeface call here.
                if (dayOfWeek == 2) {
                    holder.mDay.setTextColor(ContextCompat.getColor(context, R.color.color_bluish));
                    holder.mDay.setTypeface(semiBoldTypeface);
                    holder.mTimings.setTypeface(semiBoldTypeface);
                    holder.mTimings.setTextColor(ContextCompat.getColor(context, R.color.color_bluish));
                }

                break;
            case 1:
                holder.mDay.setText(R.string.tuesday);
                holder.mTimings.setText(openingHoursList.get(position).get(context.getResources().getString(R.string.tuesday)));

                if (dayOfWeek == 3) {
                    holder.mDay.setTextColor(ContextCompat.getColor(context, R.color.color_bluish));
                    holder.mTimings.setTextColor(ContextCompat.getColor(context, R.color.color_bluish));
                    holder.mDay.setTypeface(semiBoldTypeface);
                    holder.mTimings.setTypeface(semiBoldTypeface);
                }

                break;
            case 2:
                holder.mDay.setText(R.string.wednesday);
                holder.mTimings.setText(openingHoursList.get(position).get(context.getResources().getString(R.string.wednesday)));

                if (dayOfWeek == 4) {
                    holder.mDay.setTextColor(ContextCompat.getColor(context, R.color.color_bluish));
                    holder.mTimings.setTextColor(ContextCompat.getColor(context, R.color.color_bluish));
                    holder.mDay.setTypeface(semiBoldTypeface);
                    holder.mTimings.setTypeface(semiBoldTypeface);
                }

                break;
            case 3:
                holder.mDay.setText(R.string.thursday);
                holder.mTimings.setText(openingHoursList.get(position).get(context.getResources().getString(R.string.thursday)));

                if (dayOfWeek == 5) {
                    holder.mDay.setTextColor(ContextCompat.getColor(context, R.color.color_bluish));
                    holder.mTimings.setTextColor(ContextCompat.getColor(context, R.color.color_bluish));
                    holder.mDay.setTypeface(semiBoldTypeface);
                    holder.mTimings.setTypeface(semiBoldTypeface);
                }

                break;
            case 4:
                holder.mDay.setText(R.string.friday);
                holder.mTimings.setText(openingHoursList.get(position).get(context.getResources().getString(R.string.friday)));

                if (dayOfWeek == 6) {
                    holder.mDay.setTextColor(ContextCompat.getColor(context, R.color.color_bluish));
                    holder.mTimings.setTextColor(ContextCompat.getColor(context, R.color.color_bluish));
                    holder.mDay.setTypeface(semiBoldTypeface);
                    holder.mTimings.setTypeface(semiBoldTypeface);
                }

                break;
            case 5:
                holder.mDay.setText(R.string.saturday);
                holder.mTimings.setText(openingHoursList.get(position).get(context.getResources().getString(R.string.saturday)));

                if (dayOfWeek == 7) {
                    holder.mDay.setTextColor(ContextCompat.getColor(context, R.color.color_bluish));
                    holder.mTimings.setTextColor(ContextCompat.getColor(context, R.color.color_bluish));
                    holder.mDay.setTypeface(semiBoldTypeface);
                    holder.mTimings.setTypeface(semiBoldTypeface);
                }

                break;
            case 6:
                // The resource is named sudnay, and its text is both this row's label and its map
                // key.
                holder.mDay.setText(R.string.sudnay);
                holder.mTimings.setText(openingHoursList.get(position).get(context.getResources().getString(R.string.sudnay)));

                // Value 1 selects the last row, following the Sunday-first numbering.
                if (dayOfWeek == 1) {
                    holder.mDay.setTextColor(ContextCompat.getColor(context, R.color.color_bluish));
                    holder.mTimings.setTextColor(ContextCompat.getColor(context, R.color.color_bluish));
                    holder.mDay.setTypeface(semiBoldTypeface);
                    holder.mTimings.setTypeface(semiBoldTypeface);
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, not a fixed seven.
        return openingHoursList.size();
    }

    /**
     * Holds the row's root view and the two TextViews, looked up once so later binds reuse them.
     */
    public static class OpeningHoursViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mDay;
        public final TextView mTimings;

        public OpeningHoursViewHolder(View view) {
            super(view);
            mView = view;
            mDay = view.findViewById(R.id.tv_day);
            mTimings = view.findViewById(R.id.tv_opening_hrs);
        }
    }
}
