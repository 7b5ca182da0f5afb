/*
 * Shows A&E hospitals as numbered rows with an address, today's opening hours, an open or closed
 * status and a distance. Each bind reads the current weekday and time from a ServerTimeResponse,
 * so the constructor or setServerTime must supply one before rows are bound. Today's hours are
 * matched by weekday, and each range is compared with the server time through parseDate, which
 * places every HH:mm value on the same date. A row tap reports its position to the
 * AEHospitalFragment listener, and an address tap opens the location in Google Maps when that app
 * is installed.
 */
package com.quanodex.healthiertogether.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanodex.healthiertogether.Fragment.BottomNavigation.AEHospitalFragment;
import com.quanodex.healthiertogether.Object.ApiResponse.ServerTimeResponse;
import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.OpeningTimesV2;
import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.ValueDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.ResponseDiffUtils;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class HospitalAdapter extends RecyclerView.Adapter<HospitalAdapter.ViewHolder> {

    public List<ValueDTO> aeHospitalList;
    private final AEHospitalFragment.OnListFragmentInteractionListener mListener;
    private final Context context;
    private ServerTimeResponse serverTime;

    public HospitalAdapter(Context ctx, List<ValueDTO> items, ServerTimeResponse serverTime, AEHospitalFragment.OnListFragmentInteractionListener listener) {
        aeHospitalList = items;
        mListener = listener;
        context = ctx;
        this.serverTime = serverTime;
    }

    /**
     * Builds a Date for an "HH:mm" time on today's date. The day is formatted in Europe/London as
     * dd-MM-yy, then "dd-MM-yy HH:mm" is parsed in the device's default zone. Opening, closing and
     * current times all pass through here, so they share one date and can be compared directly;
     * for "08:00" the parsed text is today's dd-MM-yy followed by " 08:00".
     */
    private static Date parseDate(String date) throws ParseException {
        final Date currentTime = new Date();
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy");
        sdf.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        final String dateString = sdf.format(currentTime);
        final SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yy HH:mm", Locale.UK);

        return sdf2.parse(dateString + " " + date);
    }

    public void setServerTime(ServerTimeResponse serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, unlike addItemsToList.
     */
    public void setAeHospitalList(List<ValueDTO> aeHospitalList) {
        this.aeHospitalList = aeHospitalList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_a_e_hospital, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mName.setText(aeHospitalList.get(position).getOrganisationName());
        String address = (aeHospitalList.get(position).getAddress1() != null && !aeHospitalList.get(position).getAddress1().isEmpty() ? aeHospitalList.get(position).getAddress1() + " " : "")
                + (aeHospitalList.get(position).getAddress2() != null && !aeHospitalList.get(position).getAddress2().isEmpty() ? aeHospitalList.get(position).getAddress2() + " " : "")
                + (aeHospitalList.get(position).getAddress3() != null && !aeHospitalList.get(position).getAddress3().isEmpty() ? aeHospitalList.get(position).getAddress3() + " " : "")
                + (aeHospitalList.get(position).getCity() != null && !aeHospitalList.get(position).getCity().isEmpty() ? aeHospitalList.get(position).getCity() + " " : "")
                + (aeHospitalList.get(position).getCounty() != null && !aeHospitalList.get(position).getCounty().isEmpty() ? aeHospitalList.get(position).getCounty() + " " : "")
                + (aeHospitalList.get(position).getPostcode() != null && !aeHospitalList.get(position).getPostcode().isEmpty() ? aeHospitalList.get(position).getPostcode() : "");
        holder.mAddress.setText(address.trim());
        // Rows are numbered from 1.
        holder.mNumber.setText(String.valueOf(position+1));
        List<OpeningTimesV2> timesList = aeHospitalList.get(position).getOpeningTimesV2();
        // list keeps today's entries for the status check below, while stringBuilder holds the
        // hours text shown to the user.
        List<OpeningTimesV2> list = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        String currentDay = serverTime.getDay();
        int count = 0;
        // Collects entries whose weekday contains the server's current day and stops after three
        // matches. A times value equal to the whole text built so far is not appended again, so
        // two identical ranges show once. Every match still counts toward the three and is added
        // to list.
        for (OpeningTimesV2 openingTimesV2 : timesList) {
            if (currentDay != null && openingTimesV2.getWeekday().contains(currentDay)) {
                list.add(openingTimesV2);
                 if (!stringBuilder.toString().equals(openingTimesV2.getTimes())) {
                     if(stringBuilder.length() > 0)
                         stringBuilder.append(", ");
                     stringBuilder.append(openingTimesV2.getTimes());
                 }
                count++;
            }
            if (count == 3)
                break;
        }
        // A full-day range, or one that Utilities.is24Hours accepts, is shown as open 24 hours.
        // Other hours for today are checked against the server time below.
        if (stringBuilder.length() > 0){
            if (stringBuilder.toString().contains("00:00-23:59") || Utilities.is24Hours(stringBuilder.toString())){
                holder.mOpeningHours.setText(R.string.open_24hrs);
                holder.mStatus.setText(R.string.open_now);
                holder.mStatus.setTextColor(ContextCompat.getColor(context, R.color.color_emerald_green));
            } else {
                holder.mOpeningHours.setText(stringBuilder.toString());
                for (OpeningTimesV2 openingTimesV2 : list) {
                    // Each times value is expected as "HH:mm-HH:mm", where arr[0] is the opening
                    // time and arr[1] the closing time.
                    String[] arr = openingTimesV2.getTimes().split("-");
                    Date openingTime = null;
                    Date closingTime = null;
                    Date currentTime = null;
                    try {
                        openingTime = parseDate(arr[0]);
                        closingTime = parseDate(arr[1]);
                        // The current time is parsed last, so if any of the three parses fails,
                        // currentTime stays null and the row shows as closed.
                        currentTime = parseDate(serverTime.getCurrentTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A row is open only when the server time falls strictly between a range's
                    // bounds, and the first such range ends the loop; otherwise the last range
                    // tried leaves it closed. With "08:00-20:00", a server time of "12:30" shows
                    // open now, while exactly "08:00" shows closed.
                    if (currentTime != null && currentTime.after(openingTime) && currentTime.before(closingTime)) {
                        holder.mStatus.setText(R.string.open_now);
                        holder.mStatus.setTextColor(ContextCompat.getColor(context, R.color.color_emerald_green));
                        break;
                    } else {
                        holder.mStatus.setText(R.string.close_now);
                        holder.mStatus.setTextColor(ContextCompat.getColor(context, R.color.orangey_red));
                    }
                }
            }
        } else {
            // This branch is also taken when the server gives no current day, because then no
            // entry matches.
            holder.mOpeningHours.setText(context.getString(R.string.NOT_AVAILABLE));
            holder.mStatus.setText("");
        }
        String distance = String.valueOf(aeHospitalList.get(position).getDistanceMiles());
        // keep at most two decimal places
        distance = distance.substring(0, Math.min(distance.length(), distance.indexOf(".") + 3)) + " mi";
        holder.mDistance.setText(distance);

        holder.mView.setOnClickListener(v -> {
            if (null != mListener) {
                // The position is read at click time, so the listener gets the row's current place
                // in the adapter.
                mListener.onListFragmentInteraction(holder.getAbsoluteAdapterPosition());
            }
        });

        holder.mAddress.setOnClickListener(v -> {
            if (v.getId() == holder.mAddress.getId()) {
                // The query joins the name and whichever address parts are not null (county is not
                // included), each followed by a space. Uri.encode is told to leave spaces
                // unescaped, and "geo:0,0?q=" makes the map app search for that text.
                Uri gmmIntentUri = Uri
                        .parse("geo:0,0?q=" + Uri.encode(
                                (aeHospitalList.get(position).getOrganisationName() != null ? aeHospitalList.get(position).getOrganisationName() + " " : "")+
                                (aeHospitalList.get(position).getAddress1() != null ? aeHospitalList.get(position).getAddress1() + " " : "") +
                                (aeHospitalList.get(position).getAddress2() != null ? aeHospitalList.get(position).getAddress2() + " " : "") +
                                (aeHospitalList.get(position).getAddress3() != null ? aeHospitalList.get(position).getAddress3() + " " : "") +
                                (aeHospitalList.get(position).getCity() != null ? aeHospitalList.get(position).getCity() + " " : "") +
                                (aeHospitalList.get(position).getPostcode() != null ? aeHospitalList.get(position).getPostcode() + " " : ""), " "));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // The intent is limited to the Google Maps package, and the resolveActivity check
                // makes the tap do nothing when that app is not installed.
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(mapIntent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return aeHospitalList.size();
    }

    public void addItemsToList(List<ValueDTO> newHospitalList){
        // The diff is computed before aeHospitalList is cleared, because ResponseDiffUtils
        // compares the held list's old contents with the new ones.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ResponseDiffUtils(aeHospitalList, newHospitalList));
        aeHospitalList.clear();
        aeHospitalList.addAll(newHospitalList);
        diffResult.dispatchUpdatesTo(this);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mAddress;
        public final TextView mStatus;
        public final TextView mOpeningHours;
        public final TextView mDistance;
        public final TextView mNumber;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName =  view.findViewById(R.id.tv_name);
            mAddress = view.findViewById(R.id.tv_address);
            mStatus = view.findViewById(R.id.tv_status);
            mOpeningHours = view.findViewById(R.id.tv_opening_hrs);
            mDistance = view.findViewById(R.id.tv_distance);
            mNumber = view.findViewById(R.id.tv_number);
        }
    }
}
