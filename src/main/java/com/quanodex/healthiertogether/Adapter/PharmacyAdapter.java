/*
 * Lists pharmacies in a RecyclerView, each row showing a name, a joined address, today's opening
 * times, an open or closed status and a distance in miles. onBindViewHolder reads the ValueDTO at
 * the row's position and takes the current day and time from the ServerTimeResponse supplied at
 * construction. It uses parseDate to put every "HH:mm" string on the same day so the times can be
 * compared. Clicks pass the row position to an OnListFragmentInteractionListener. setValues swaps
 * the list without notifying the RecyclerView, so a refresh is left to the caller.
 */
package com.quanodex.healthiertogether.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanodex.healthiertogether.Object.ApiResponse.ServerTimeResponse;
import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.OpeningTimesV2;
import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.ValueDTO;
import com.quanodex.healthiertogether.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PharmacyAdapter extends RecyclerView.Adapter<PharmacyAdapter.ViewHolder> implements Filterable {

    /**
     * Public and replaceable through setValues. Every bind and the item count read it directly.
     */
    public List<ValueDTO> values;
    private final OnListFragmentInteractionListener mListener;
    private final ServerTimeResponse serverTime;
    private final Context context;

    public PharmacyAdapter(List<ValueDTO> items, ServerTimeResponse serverTime, OnListFragmentInteractionListener listener, Context context) {
        values = items;
        this.serverTime = serverTime;
        mListener = listener;
        this.context = context;
    }

    // Combines today's London date with the given "HH:mm" time
    private static Date parseDate(String date) throws ParseException {
        Date currentTime = new Date();
        // Only the date part is formatted, in London time, so the day is the UK calendar day
        // whatever the device zone. The time is then appended and parsed back, so "09:30" becomes
        // that day's 09:30.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        String currentDate = dateFormat.format(currentTime);
        String finalDate = currentDate + " " + date;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy HH:mm", Locale.UK);
        // Throws ParseException if the text does not fit the pattern, for example when the time
        // part is empty.
        return sdf.parse(finalDate);
    }

    public void setValues(List<ValueDTO> values) {
        this.values = values;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_pharmacies, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.mName.setText(values.get(position).getOrganisationName());

        String address = "";
        // Each present, non-empty part is appended with a trailing space, and missing parts are
        // skipped. The postcode gets no space, and trim drops the last space when the postcode is
        // absent. For example, "1 High St", null, "", "Leeds", "", "LS1" give "1 High St Leeds
        // LS1".
        address = (values.get(position).getAddress1() != null && !values.get(position).getAddress1().isEmpty()) ? address + values.get(position).getAddress1() + " " : address;
        address = (values.get(position).getAddress2() != null && !values.get(position).getAddress2().isEmpty()) ? address + values.get(position).getAddress2() + " " : address;
        address = (values.get(position).getAddress3() != null && !values.get(position).getAddress3().isEmpty()) ? address + values.get(position).getAddress3() + " " : address;
        address = (values.get(position).getCity() != null && !values.get(position).getCity().isEmpty()) ? address + values.get(position).getCity() + " " : address;
        address = (values.get(position).getCounty() != null && !values.get(position).getCounty().isEmpty()) ? address + values.get(position).getCounty() + " " : address;
        address = (values.get(position).getPostcode() != null && !values.get(position).getPostcode().isEmpty()) ? address + values.get(position).getPostcode() : address;
        holder.mAddress.setText(address.trim());

        List<OpeningTimesV2> openingTimesV2 = values.get(position).getOpeningTimesV2();
        List<OpeningTimesV2> hoursToShow = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        // The server's day, not the device's, decides which opening entries count as today, and a
        // null day matches nothing.
        String currentDay = serverTime.getDay();
        int count = 0;
        // Matches by substring of the weekday text and keeps at most the first two matches, joined
        // with ", ". For example, two Monday entries give "09:00-13:00, 14:00-18:00".
        for (OpeningTimesV2 times : openingTimesV2) {
            if (currentDay != null && times.getWeekday().contains(currentDay)) {
                hoursToShow.add(times);
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(times.getTimes());
                count++;
            }
            if (count == 2) {
                break;
            }
        }

        if (builder.length() > 0) {
            holder.mOpeningHours.setText(builder.toString());
        } else {
            // With no entry for today, both status and hours are cleared, and the status loop
            // below has nothing to run over.
            holder.mStatus.setText("");
            holder.mOpeningHours.setText("");
        }

        for (OpeningTimesV2 hours : hoursToShow) {
            // Each entry is split on "-" into start and end. All three times share today's date,
            // so only clock times are compared.
            String[] startEnd = hours.getTimes().split("-");
            Date startTime = null, endingTime = null;
            Date currentTime = null;
            try {
                startTime = parseDate(startEnd[0]);
                endingTime = parseDate(startEnd[1]);
                // The current time is parsed last, so any parse failure leaves it null and the
                // entry is treated as closed.
                currentTime = parseDate(serverTime.getCurrentTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The bounds are exclusive, so at exactly the start or end time the row shows closed.
            // The first range containing the current time marks the row open and stops the loop;
            // otherwise the last range checked leaves it closed.
            if (currentTime != null && currentTime.after(startTime) && currentTime.before(endingTime)) {
                holder.mStatus.setText(R.string.open_now);
                holder.mStatus.setTextColor(ContextCompat.getColor(context, R.color.color_emerald_green));
                break;
            } else {
                holder.mStatus.setText(R.string.close_now);
                holder.mStatus.setTextColor(ContextCompat.getColor(context, R.color.orangey_red));
            }
        }


        String dist = String.valueOf(values.get(position).getDistanceMiles());
        // Keeps at most two digits after the point, so "1.23456" becomes "1.23 mi" and "2.5" stays
        // "2.5 mi".
        dist = dist.substring(0, Math.min(dist.length(), dist.indexOf(".") + 3)) + " mi";
        holder.mDistance.setText(dist);

        holder.mView.setOnClickListener(view -> {
            if (mListener != null) {
                // The position is read when the row is clicked, not captured at bind, so it
                // reflects any moves since binding.
                mListener.onPharmacyItemClickListener(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Implemented by the host to receive the adapter position of a tapped row.
     */
    public interface OnListFragmentInteractionListener {
        void onPharmacyItemClickListener(int adapterPosition);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mAddress;
        public final TextView mDistance;
        public final TextView mOpeningHours;
        public final TextView mStatus;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.tv_name);
            mAddress = view.findViewById(R.id.tv_address);
            mStatus = view.findViewById(R.id.tv_status);
            mOpeningHours = view.findViewById(R.id.tv_opening_hrs);
            mDistance = view.findViewById(R.id.tv_distance);
        }
    }
}
