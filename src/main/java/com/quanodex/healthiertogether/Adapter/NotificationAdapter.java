/*
 * Lists notifications with a title, a time and a message, and reports the id and state of a tapped
 * notification to a listener. The state value controls display. State 0 draws the time and message
 * in a semi-bold font, any other state except 2 draws them light, and rows in state 2 are not
 * bound at all.
 */
package com.quanodex.healthiertogether.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanodex.healthiertogether.Object.NotificationDTO;
import com.quanodex.healthiertogether.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final List<String> answers = new ArrayList<>();
    private List<NotificationDTO> notificationDTOList;
    private final Context context;
    private final NotificationListInteractionListener callBack;

    public NotificationAdapter(Context context, List<NotificationDTO> notificationDTOList, NotificationListInteractionListener callBack) {
        this.notificationDTOList = notificationDTOList;
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * Replaces the list reference and empties answers; the RecyclerView is not notified here.
     */
    public void setNotificationDTOList(List<NotificationDTO> notificationDTOList) {
        this.notificationDTOList = notificationDTOList;
        answers.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A row in state 2 gets no text, fonts or click listener, so a recycled holder keeps
        // whatever its previous item set.
        if (notificationDTOList.get(position).getState() != 2) {
            Typeface typeface;
            if (notificationDTOList.get(position).getState() == 0)
                typeface = context.getResources().getFont(R.font.montserrat_semi_bold);
            else
                typeface = context.getResources().getFont(R.font.montserrat_light);

            // Only the time and message fonts change; the title keeps the font from its layout.
            holder.mTimeStamp.setTypeface(typeface);
            holder.mMessage.setTypeface(typeface);

            holder.mTitle.setText(notificationDTOList.get(position).getTitle());
            holder.mTimeStamp.setText(notificationDTOList.get(position).getTimeStamp());
            holder.mMessage.setText(notificationDTOList.get(position).getMessage());
            // The click handler reads the item at the position captured at bind time and passes
            // its id and current state.
            holder.mView.setOnClickListener(v -> callBack.onNotificationClick(notificationDTOList.get(position).getId(), notificationDTOList.get(position).getState()));
        }
    }

    @Override
    public int getItemCount() {
        return notificationDTOList.size();
    }

    public interface NotificationListInteractionListener {
        void onNotificationClick(String notificationId, byte state);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView mTitle;
        public final TextView mMessage;
        public final TextView mTimeStamp;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mTitle =  view.findViewById(R.id.tv_title);
            mMessage = view.findViewById(R.id.tv_message);
            mTimeStamp = view.findViewById(R.id.tv_date_time);
        }
    }
}
