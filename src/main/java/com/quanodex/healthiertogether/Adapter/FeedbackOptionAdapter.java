/*
 * Lists feedback options, each with a selected or default icon, and reports a tap on an option
 * together with the position tapped before it. Selection state lives in each FeedbackOptionDTO and
 * only decides which icon is drawn. The adapter itself only remembers the last tapped position.
 */
package com.quanodex.healthiertogether.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanodex.healthiertogether.Object.FeedbackOptionDTO;
import com.quanodex.healthiertogether.R;

import java.util.List;

public class FeedbackOptionAdapter extends RecyclerView.Adapter<FeedbackOptionAdapter.ViewHolder> {
    private final Context context;
    private List<FeedbackOptionDTO> optionList;
    private OptionSelectedListener callBack;
    /**
     * Position of the previously tapped row, -1 until the first tap; it is handed to the callback
     * so the caller can update that row.
     */
    private int lastPosition = -1;

    /**
     * Leaves the list and callback unset, so setOptionList and setCallBack must be called before
     * the adapter is bound or counted.
     */
    public FeedbackOptionAdapter(Context context) {
        this.context = context;
    }

    public FeedbackOptionAdapter(Context context, List<FeedbackOptionDTO> optionList, OptionSelectedListener callBack) {
        this.optionList = optionList;
        this.context = context;
        this.callBack = callBack;
    }

    public void setOptionList(List<FeedbackOptionDTO> optionList) {
        this.optionList = optionList;
    }

    public void setCallBack(OptionSelectedListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Replaces the contents of the current list in place, so a list must already be set; the
     * RecyclerView is not notified of the change.
     */
    public void setData(List<FeedbackOptionDTO> optionDTOList) {
        optionList.clear();
        optionList.addAll(optionDTOList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item_n, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mView.setOnClickListener(v->{
            // A tap is reported only while the icon view is not in the selected state.
            if (!holder.mImageView.isSelected()) {
                // The position is read at click time rather than captured at bind, so a moved row
                // still reports its own item. lastPosition is updated only after the callback has
                // seen the old value.
                callBack.onOptionSelected(optionList.get(holder.getAbsoluteAdapterPosition()),true, lastPosition);
                lastPosition = holder.getAbsoluteAdapterPosition();
            }
        });
        holder.mTextview.setText(optionList.get(position).getName());
        if (optionList.get(position).isSelected())
            holder.mImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.gender_selected));
        else
            holder.mImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.option_default));
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    public interface OptionSelectedListener{
        void onOptionSelected(FeedbackOptionDTO optionDTO, boolean isChecked, int previousSelectedPosition);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final ImageView mImageView;
        public final TextView mTextview;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mImageView = view.findViewById(R.id.imageView);
            mTextview = view.findViewById(R.id.textview);
        }
    }
}
