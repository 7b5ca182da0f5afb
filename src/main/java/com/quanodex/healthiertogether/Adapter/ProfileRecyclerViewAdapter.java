/*
 * Shows a grid of profiles followed by a placeholder tile, marked by a first name containing
 * "dummy", which loads a create-profile image instead of profile data. The constructor casts the
 * context to both Activity and OnProfileClick, so the context must implement both. addProfiles
 * appends the placeholder and diff-updates the shared list, and the full bind draws name, age,
 * selection tick and avatar through Glide. A click marks a profile selected and sends a SELECTED
 * payload, which the payload bind handles by redrawing only the tick and avatar.
 * resetLastSelection clears the most recently clicked profile through a NOT_SELECTED payload.
 */
package com.quanodex.healthiertogether.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.ProfileDiffUtil;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.util.Calendar;
import java.util.List;

public class ProfileRecyclerViewAdapter extends RecyclerView.Adapter<ProfileRecyclerViewAdapter.MyViewHolder> {

    private static final String TAG = "ProfileRecyclerViewAdapter";
    /**
     * Backing list, shared with the constructor's caller. addProfiles refills it in place rather
     * than reassigning it.
     */
    private final List<ProfileDTO> profileDTOS;
    private final OnProfileClick onProfileClick;
    private final Context context;
    /**
     * Index of the last clicked real profile, or -1 when none is tracked. Each click overwrites
     * it, so only one position is reset later.
     */
    private int lastPosition = -1;
    private final Activity activity;

    public interface OnProfileClick {
        void onSelectProfile(ProfileDTO profileDTO, int position);
    }

    public ProfileRecyclerViewAdapter(Context context, List<ProfileDTO> profileDTOS) {
        this.context = context;
        this.profileDTOS = profileDTOS;
        activity = (Activity) context;
        // A context that does not implement OnProfileClick fails here with ClassCastException.
        onProfileClick = (OnProfileClick) context;
    }

    public void addProfiles(List<ProfileDTO> profiles) {
        // The passed list itself gains the placeholder as its last element, so the caller's list
        // changes too.
        List<ProfileDTO> profileDTOS = addDummyProfile(profiles);
        ProfileDiffUtil diffUtil = new ProfileDiffUtil(this.profileDTOS, profileDTOS);
        // The diff is computed while the backing list still holds the old items. Only then is the
        // list cleared and refilled, and dispatchUpdatesTo issues the matching insert, remove and
        // change notifications.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffUtil);
        this.profileDTOS.clear();
        this.profileDTOS.addAll(profileDTOS);
        result.dispatchUpdatesTo(this);
    }

    /**
     * Every placeholder check uses contains, so any profile whose first name contains "dummy" is
     * drawn and handled as this tile.
     */
    public List<ProfileDTO> addDummyProfile(List<ProfileDTO> profileList) {
        ProfileDTO dummy = new ProfileDTO();
        dummy.setfName("dummy");
        profileList.add(dummy);
        return profileList;
    }

    @Override
    public ProfileRecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(final ProfileRecyclerViewAdapter.MyViewHolder holder, int position) {

        // Real profiles get full text and image, and the else branch draws the placeholder tile.
        if (!(profileDTOS.get(position).getfName()).contains("dummy")) {
            Log.d(TAG, "Position: " + position);
            // Only the first word is shown, so "Mary Ann" shows "Mary". A name without inner
            // spaces is shown as stored.
            if (profileDTOS.get(position).getfName().trim().contains(" ")) {
                holder.name.setText((profileDTOS.get(position).getfName()).substring(0, profileDTOS.get(position).getfName().indexOf(" ")));
            } else {
                holder.name.setText(profileDTOS.get(position).getfName());
            }
            holder.name.setVisibility(View.VISIBLE);
            Log.d(TAG, "set name @" + position + ": " + profileDTOS.get(position).getfName());

            // Age is set only when a date of birth exists. Any "+" is removed, so "12+" shows
            // "12".
            if (profileDTOS.get(position).getDob() != null) {
                String age = profileDTOS.get(position).getAge();
                holder.age.setText(age.replace("+", ""));
                holder.age.setVisibility(View.VISIBLE);
            }
            Log.d(TAG, "set age @" + position + ": " + profileDTOS.get(position).getAge());

            if (profileDTOS.get(position).isSelected()) {
                holder.imageSelection.setVisibility(View.VISIBLE);
            } else {
                holder.imageSelection.setVisibility(View.INVISIBLE);
            }
            Log.d(TAG, "set selected @" + position + ": " + profileDTOS.get(position).isSelected());

            ImageView image = holder.image;
            // With no image path, the avatar is a vector from
            // Utilities.getRequiredColorVectorImage, passing 1 for a selected profile and 0
            // otherwise. Every image here is sized to 160 by 160.
            if (TextUtils.isEmpty(profileDTOS.get(position).getImagePath())) {
                Glide.with(context)
                        .load(Utilities.getRequiredColorVectorImage(profileDTOS.get(position), profileDTOS.get(position).isSelected() ? 1 : 0))
                        .apply(new RequestOptions().override(160, 160))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(image);
            } else {
                String path = profileDTOS.get(position).getImagePath();
                Glide.with(context)
                        .load(path)
                        .apply(new RequestOptions().override(160, 160))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                e.printStackTrace();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .placeholder(Utilities.getRequiredColorVectorImage(profileDTOS.get(position), profileDTOS.get(position).isSelected() ? 1 : 0))
                        .into(image);
            }
        } else if ((profileDTOS.get(position).getfName()).contains("dummy")) {
            // The placeholder tile hides the text and tick and shows the create_profile image
            // instead.
            holder.name.setVisibility(View.INVISIBLE);
            holder.age.setVisibility(View.INVISIBLE);
            holder.imageSelection.setVisibility(View.INVISIBLE);
            Glide
                    .with(context)
                    .load(R.mipmap.create_profile)
                    .apply(new RequestOptions().override(160, 160).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            e.printStackTrace();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.image);
        }
        // The listener is reattached on each full bind and reads the position at click time.
        holder.itemView.setOnClickListener(view -> {
            Log.d(TAG, "Holder Position: " + holder.getAbsoluteAdapterPosition());
            // Only real profiles become selected. The placeholder skips this but still reaches
            // onSelectProfile below, so the host receives both kinds of click.
            if (!(profileDTOS.get(holder.getAbsoluteAdapterPosition()).getfName()).contains("dummy")) {
                Log.d("Start Timing", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                if (!profileDTOS.get(holder.getAbsoluteAdapterPosition()).isSelected()) {
                    profileDTOS.get(holder.getAbsoluteAdapterPosition()).setSelected(true);
                }
                lastPosition = holder.getAbsoluteAdapterPosition();
                // The SELECTED payload routes to the three-argument onBindViewHolder, which
                // redraws only the tick and avatar instead of the whole row.
                notifyItemChanged(holder.getAbsoluteAdapterPosition(), Constants.SELECTED);
            }

            onProfileClick.onSelectProfile(profileDTOS.get(holder.getAbsoluteAdapterPosition()), holder.getAbsoluteAdapterPosition());
        });
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list defers to super, which runs the full two-argument bind.
        if (!payloads.isEmpty()) {
            // Only the first payload is read, and it must be an Integer. SELECTED redraws a
            // selected profile with the tick and its selected look, and any other value deselects
            // the profile.
            if ((int) payloads.get(0) == Constants.SELECTED) {
                if (profileDTOS.get(position).isSelected()) {
                    holder.imageSelection.setVisibility(View.VISIBLE);
                    Log.d(TAG, "set selected @" + position + ": " + profileDTOS.get(position).isSelected());
                    // Without a photo, the unselected vector stands in while the selected vector
                    // loads. With a photo, the selected vector stands in until the photo loads.
                    if (TextUtils.isEmpty(profileDTOS.get(position).getImagePath())) {
                        Glide.with(context)
                                .load(Utilities.getRequiredColorVectorImage(profileDTOS.get(position), 1))
                                .apply(new RequestOptions().override(160, 160))
                                .placeholder(Utilities.getRequiredColorVectorImage(profileDTOS.get(position), 0))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(holder.image);
                    } else {
                        String path = profileDTOS.get(position).getImagePath();
                        Glide.with(context)
                                .load(path)
                                .apply(new RequestOptions().override(160, 160))
                                .placeholder(Utilities.getRequiredColorVectorImage(profileDTOS.get(position), 1))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(holder.image);
                    }
                }
            } else {
                // Clears the model flag as well as the tick, so a later full bind also draws the
                // profile unselected.
                profileDTOS.get(position).setSelected(false);
                holder.imageSelection.setVisibility(View.INVISIBLE);
                Log.d(TAG, "set selected @" + position + ": " + profileDTOS.get(position).isSelected());
                // Profiles with a photo keep their current image, and only vector avatars are
                // swapped back to the unselected colour.
                if (TextUtils.isEmpty(profileDTOS.get(position).getImagePath())) {
                    Glide.with(context)
                            .load(Utilities.getRequiredColorVectorImage(profileDTOS.get(position), 0))
                            .apply(new RequestOptions().override(160, 160))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.image);
                }
            }
        } else
            super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return profileDTOS.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Holds the name, avatar, selection tick and age views, looked up once per inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView image, imageSelection;
        final TextView age;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_grid_profile_name);
            image = itemView.findViewById(R.id.img_view_grid_profile_img);
            imageSelection = itemView.findViewById(R.id.img_view_selection);
            age = itemView.findViewById(R.id.tv_grid_age);
        }
    }

    /**
     * Clears the tracked selection through a payload update. Does nothing when no position is
     * tracked or when that position holds the placeholder.
     */
    public void resetLastSelection() {
        if (lastPosition > -1 && !(profileDTOS.get(lastPosition).getfName()).contains("dummy")) {
            profileDTOS.get(lastPosition).setSelected(false);
            if (TextUtils.isEmpty(profileDTOS.get(lastPosition).getImagePath())) {
                profileDTOS.get(lastPosition).setSelected(false);
            }
            // Sent as a payload so the three-argument onBindViewHolder redraws only this row's
            // selection state.
            notifyItemChanged(lastPosition, Constants.NOT_SELECTED);
            // Reset to -1 so that a repeated call sends no second notification.
            lastPosition = -1;
        }
    }
}
