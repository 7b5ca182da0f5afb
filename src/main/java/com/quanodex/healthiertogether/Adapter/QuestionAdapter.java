/*
 * Shows a list of answers, each with its text and a round marker drawn as checked or not-selected
 * from the answer's selected flag. Tapping a row swaps the marker image and flips the flag on the
 * AnswersDTO itself, then passes the answer text and its new state to the listener. The adapter
 * keeps the list it is given rather than a copy, so the flipped flags show in the caller's list
 * too. setData swaps in a whole new list and redraws every row.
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

import com.quanodex.healthiertogether.Object.AnswersDTO;
import com.quanodex.healthiertogether.R;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    /**
     * Not final because setData replaces it; getItemCount calls size() on it, so it must hold a
     * list before the RecyclerView asks for a count.
     */
    private List<AnswersDTO> data;
    private final Context context;
    /**
     * Receives one call per tap, made after the flag has been flipped.
     */
    private final QuestionListInteractionListener callBack;

    public QuestionAdapter(Context context, List<AnswersDTO> data, QuestionListInteractionListener callback) {
        this.data  = data;
        this.context = context;
        this.callBack = callback;
    }

    /**
     * Replaces the whole list and asks RecyclerView to rebind every row, since no narrower range
     * of changes is reported.
     */
    public void setData(List<AnswersDTO> data){
        this.data = data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_question, parent, false);
        return new QuestionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mText.setText(data.get(position).getText());
        // The marker comes from the stored flag on every bind, so a recycled row shows this
        // answer's state and not the state of the row it last held.
        holder.mImageView.setImageDrawable(data.get(position).isSelected() ?
                ContextCompat.getDrawable(context, R.drawable.round_shape_checked) :
                ContextCompat.getDrawable(context, R.drawable.round_shape_not_selected));
        // The image is swapped before the flag flips, so the check reads the old state: a selected
        // answer is shown as not selected, and then the listener gets false.
        holder.mView.setOnClickListener(view -> {
            if (data.get(position).isSelected()){
                holder.mImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.round_shape_not_selected));
            }else{
                holder.mImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.round_shape_checked));
            }
            data.get(position).setSelected(!data.get(position).isSelected());
            callBack.onAnswerClick(data.get(position).getText(), data.get(position).isSelected());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the row's text view and marker image once, so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mText;
        public final ImageView mImageView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mText = view.findViewById(R.id.tv_reason);
            mImageView = view.findViewById(R.id.iv_checked);
        }
    }

    /**
     * Implemented by the screen that hosts the list to learn which answer changed and whether it
     * is now checked.
     */
    public interface QuestionListInteractionListener{
       void onAnswerClick(String answer, boolean isChecked);
    }
}
