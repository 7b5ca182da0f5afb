/*
 * Shows health conditions as square tiles in a RecyclerView and reports the name of a tapped tile
 * to a ConditionListFragment listener. The constructor stores the list, using an empty one when it
 * is given null. onCreateViewHolder sizes each tile from the screen width, and onBindViewHolder
 * picks the image and label for each row. One click timestamp is shared by every tile, so taps
 * across the whole grid are throttled together.
 */
package com.quanodex.healthiertogether.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quanodex.healthiertogether.Fragment.BottomNavigation.ConditionListFragment;
import com.quanodex.healthiertogether.Object.ConditionsDTO;
import com.quanodex.healthiertogether.R;

import java.util.ArrayList;
import java.util.List;

public class ConditionAdapter extends RecyclerView.Adapter<ConditionAdapter.MyViewHolder> {
    private static final String TAG = ConditionAdapter.class.getSimpleName();
    private final List<ConditionsDTO> conditionList;
    private final Context context;
    private final ConditionListFragment.OnFragmentInteractionListener onConditionSelectListener;
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds; starting at 0 lets the first
     * tap through.
     */
    private long mLastClickTime = 0;

    public ConditionAdapter(FragmentActivity activity, List<ConditionsDTO> conditionList, ConditionListFragment.OnFragmentInteractionListener onConditionSelectListener) {
        context = activity;
        // A null list becomes an empty one, so getItemCount and binding never dereference null.
        this.conditionList = conditionList == null ? new ArrayList<>():conditionList;
        this.onConditionSelectListener = onConditionSelectListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_condition, null);
        // The context is cast to Activity to read the window's display metrics, so the adapter
        // must be built with an Activity.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Each tile is a square 46% of the screen width; with integer division, a 1080-pixel-wide
        // screen gives 1080 * 46 / 100 = 496 pixels.
        int tileSize = displayMetrics.widthPixels * 46 / 100;
        itemView.setLayoutParams(new ViewGroup.LayoutParams(tileSize, tileSize));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        Bitmap bitmap;
        int resId;
        // The "Something Else" entry uses a fixed image with its label and overlay hidden. Its
        // label is still set so that the click handler passes that name on.
        if (conditionList.get(position).getName().equals("Something Else")) {
            resId = R.mipmap.something_else;
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            holder.image.setImageBitmap(bitmap);
            holder.text.setText("Something Else");
            holder.text.setVisibility(View.INVISIBLE);
            holder.textImage.setVisibility(View.INVISIBLE);
        } else {
            holder.text.setText(conditionList.get(position).getName());
            holder.text.setVisibility(View.VISIBLE);
            // image name is stored without the extension
            String uri = conditionList.get(position).getImage();
            // getIdentifier resolves the name as a mipmap of this package and returns 0 when no
            // such resource exists.
            int imageResource = context.getResources().getIdentifier(uri, "mipmap", context.getPackageName());
            bitmap = BitmapFactory.decodeResource(context.getResources(), imageResource);
            holder.image.setImageBitmap(bitmap);
            // The "mask" mipmap is looked up by name on each bind and shown behind the visible
            // label.
            int resId1 = context.getResources().getIdentifier("mask", "mipmap", context.getPackageName());
            holder.textImage.setImageResource(resId1);
            holder.textImage.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            // Taps within 1000 ms of the last accepted tap on any tile are dropped. If a tap is
            // accepted at 5000 ms, one at 5600 is ignored and one at 6100 goes through.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The name is read from the bound label, not the list, so it matches what this holder
            // shows; the second argument is always null here.
            onConditionSelectListener.onConditionSelect(holder.text.getText().toString(), null);
        });
    }

    @Override
    public int getItemCount() {
        return conditionList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView image, textImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            image = itemView.findViewById(R.id.image);
            textImage = itemView.findViewById(R.id.text_background);

        }
    }

}
