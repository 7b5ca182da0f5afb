/*
 * Holds typed references to the views of the content_profile layout, whose root is a
 * NestedScrollView, so callers reach its edit fields, buttons, radio groups and text views without
 * their own id lookups. Either inflate overload creates the view tree and passes its root to bind,
 * or a caller passes an already inflated root straight to bind. bind resolves each required id
 * under that root in a fixed order and, only when all are found, passes them to the private
 * constructor, which stores them in final fields. A missing id stops the lookup with a
 * NullPointerException naming that id, so an instance never has an unset field.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanodex.healthiertogether.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances cannot change after construction: every view field is final and set once by the
 * constructor. The only way to get one is through bind, either directly or through an inflate
 * overload.
 */
public final class ContentProfileBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns. bind passes the same object for svParent,
     * so the public svParent field and this private field always refer to one view.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Declared as LinearLayoutCompat, so the view with id birth_centre_container must be that
     * class or a subclass. With any other class, the typed lookup in bind throws
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final LinearLayoutCompat birthCentreContainer;

    @NonNull
    public final Spinner birthCentreSpinner;

    /**
     * The field and its id are both spelled breadcrums. bind looks up R.id.breadcrums, so a layout
     * that uses any other spelling fails with the missing-view error.
     */
    @NonNull
    public final FrameLayout breadcrums;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnSaveProfile;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView disclaimer;

    @NonNull
    public final RelativeLayout estimatedDateContainer;

    @NonNull
    public final EditText etDob;

    @NonNull
    public final EditText etEstimatedDate;

    @NonNull
    public final EditText etFullName;

    @NonNull
    public final EditText etPracticeName;

    @NonNull
    public final RelativeLayout imageContainer;

    @NonNull
    public final ImageView ivBirthCentreInfo;

    @NonNull
    public final ImageView ivDobInfo;

    @NonNull
    public final ImageView ivEstimatedDateInfo;

    @NonNull
    public final ImageView ivFullNameInfo;

    @NonNull
    public final ImageView ivPracticeInfo;

    @NonNull
    public final ImageView ivSexInfo;

    @NonNull
    public final LinearLayout llButtonContainer;

    @NonNull
    public final LinearLayoutCompat pregnancyContainer;

    /**
     * Typed as CircleImageView from the de.hdodenhof circleimageview library. Its id is the
     * camelCase R.id.profileImage rather than the snake_case style of most ids here, so renaming
     * it in the layout needs the same change in bind.
     */
    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final ProgressBar progressBarProfile;

    @NonNull
    public final RadioButton radioBoy;

    @NonNull
    public final RadioButton radioGirl;

    @NonNull
    public final RadioButton radioOther;

    @NonNull
    public final RadioButton radioPregnancyNo;

    @NonNull
    public final RadioButton radioPregnancyYes;

    @NonNull
    public final RadioGroup rgPregnancy;

    @NonNull
    public final RadioGroup rgSex;

    @NonNull
    public final RelativeLayout rlBirthCentreTitleContainer;

    @NonNull
    public final RelativeLayout rlDobContainer;

    @NonNull
    public final RelativeLayout rlEstimatedContainer;

    @NonNull
    public final RelativeLayout rlGpContainer;

    @NonNull
    public final RelativeLayout rlNameTextContainer;

    @NonNull
    public final RelativeLayout rlSexContainer;

    /**
     * Filled by casting the root itself rather than by an id search, so it is the same object as
     * rootView and getRoot(), not a descendant.
     */
    @NonNull
    public final NestedScrollView svParent;

    @NonNull
    public final TextView tvAddPhoto;

    @NonNull
    public final TextView tvBirthCentre;

    @NonNull
    public final TextView tvBirthCentreError;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvDob;

    @NonNull
    public final TextView tvDobError;

    @NonNull
    public final TextView tvEstimatedDate;

    @NonNull
    public final TextView tvEstimatedDateError;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView tvGpPractice;

    @NonNull
    public final TextView tvNameError;

    @NonNull
    public final TextView tvPregnancyOptionError;

    @NonNull
    public final TextView tvPregnancyTitle;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvSexError;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null. Many
     * parameters share a type, for example sixteen TextView parameters, so the compiler cannot
     * catch two swapped arguments. The argument order in bind must match this parameter list
     * exactly.
     */
    private ContentProfileBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayoutCompat birthCentreContainer, @NonNull Spinner birthCentreSpinner,
            @NonNull FrameLayout breadcrums, @NonNull Button btnDelete,
            @NonNull Button btnSaveProfile, @NonNull LinearLayout contentContainer,
            @NonNull TextView disclaimer, @NonNull RelativeLayout estimatedDateContainer,
            @NonNull EditText etDob, @NonNull EditText etEstimatedDate,
            @NonNull EditText etFullName, @NonNull EditText etPracticeName,
            @NonNull RelativeLayout imageContainer, @NonNull ImageView ivBirthCentreInfo,
            @NonNull ImageView ivDobInfo, @NonNull ImageView ivEstimatedDateInfo,
            @NonNull ImageView ivFullNameInfo, @NonNull ImageView ivPracticeInfo,
            @NonNull ImageView ivSexInfo, @NonNull LinearLayout llButtonContainer,
            @NonNull LinearLayoutCompat pregnancyContainer, @NonNull CircleImageView profileImage,
            @NonNull ProgressBar progressBarProfile, @NonNull RadioButton radioBoy,
            @NonNull RadioButton radioGirl, @NonNull RadioButton radioOther,
            @NonNull RadioButton radioPregnancyNo, @NonNull RadioButton radioPregnancyYes,
            @NonNull RadioGroup rgPregnancy, @NonNull RadioGroup rgSex,
            @NonNull RelativeLayout rlBirthCentreTitleContainer,
            @NonNull RelativeLayout rlDobContainer, @NonNull RelativeLayout rlEstimatedContainer,
            @NonNull RelativeLayout rlGpContainer, @NonNull RelativeLayout rlNameTextContainer,
            @NonNull RelativeLayout rlSexContainer, @NonNull NestedScrollView svParent,
            @NonNull TextView tvAddPhoto, @NonNull TextView tvBirthCentre,
            @NonNull TextView tvBirthCentreError, @NonNull TextView tvChange,
            @NonNull TextView tvDob, @NonNull TextView tvDobError,
            @NonNull TextView tvEstimatedDate, @NonNull TextView tvEstimatedDateError,
            @NonNull TextView tvFullName, @NonNull TextView tvGpPractice,
            @NonNull TextView tvNameError, @NonNull TextView tvPregnancyOptionError,
            @NonNull TextView tvPregnancyTitle, @NonNull TextView tvSex,
            @NonNull TextView tvSexError) {
        // bind passes one object for both rootView and svParent, so these two assignments make
        // getRoot() and svParent refer to the same view.
        this.rootView = rootView;
        this.birthCentreContainer = birthCentreContainer;
        this.birthCentreSpinner = birthCentreSpinner;
        this.breadcrums = breadcrums;
        this.btnDelete = btnDelete;
        this.btnSaveProfile = btnSaveProfile;
        this.contentContainer = contentContainer;
        this.disclaimer = disclaimer;
        this.estimatedDateContainer = estimatedDateContainer;
        this.etDob = etDob;
        this.etEstimatedDate = etEstimatedDate;
        this.etFullName = etFullName;
        this.etPracticeName = etPracticeName;
        this.imageContainer = imageContainer;
        this.ivBirthCentreInfo = ivBirthCentreInfo;
        this.ivDobInfo = ivDobInfo;
        this.ivEstimatedDateInfo = ivEstimatedDateInfo;
        this.ivFullNameInfo = ivFullNameInfo;
        this.ivPracticeInfo = ivPracticeInfo;
        this.ivSexInfo = ivSexInfo;
        this.llButtonContainer = llButtonContainer;
        this.pregnancyContainer = pregnancyContainer;
        this.profileImage = profileImage;
        this.progressBarProfile = progressBarProfile;
        this.radioBoy = radioBoy;
        this.radioGirl = radioGirl;
        this.radioOther = radioOther;
        this.radioPregnancyNo = radioPregnancyNo;
        this.radioPregnancyYes = radioPregnancyYes;
        this.rgPregnancy = rgPregnancy;
        this.rgSex = rgSex;
        this.rlBirthCentreTitleContainer = rlBirthCentreTitleContainer;
        this.rlDobContainer = rlDobContainer;
        this.rlEstimatedContainer = rlEstimatedContainer;
        this.rlGpContainer = rlGpContainer;
        this.rlNameTextContainer = rlNameTextContainer;
        this.rlSexContainer = rlSexContainer;
        this.svParent = svParent;
        this.tvAddPhoto = tvAddPhoto;
        this.tvBirthCentre = tvBirthCentre;
        this.tvBirthCentreError = tvBirthCentreError;
        this.tvChange = tvChange;
        this.tvDob = tvDob;
        this.tvDobError = tvDobError;
        this.tvEstimatedDate = tvEstimatedDate;
        this.tvEstimatedDateError = tvEstimatedDateError;
        this.tvFullName = tvFullName;
        this.tvGpPractice = tvGpPractice;
        this.tvNameError = tvNameError;
        this.tvPregnancyOptionError = tvPregnancyOptionError;
        this.tvPregnancyTitle = tvPregnancyTitle;
        this.tvSex = tvSex;
        this.tvSexError = tvSexError;
    }

    /**
     * Returns the view that bind received. When an inflate overload was used, that is the top
     * element of content_profile, and it is the same object as svParent.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout_ attributes are not turned into
        // LayoutParams. The caller supplies layout parameters when it adds the root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, even when attachToParent is true, because
        // LayoutInflater.inflate returns the parent rather than the new root when it attaches, and
        // bind needs the layout's own root. Passing parent still lets the root's layout attributes
        // produce LayoutParams that suit that parent.
        View root = inflater.inflate(R.layout.content_profile, parent, false);
        // When attachToParent is true, parent must not be null, since parent.addView is called on
        // it. When it is false, parent only supplies LayoutParams and may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. A layout missing a required id therefore throws after its
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains every required id. The root itself must be a
     * NestedScrollView because it is cast for both rootView and svParent. Each call builds a new
     * binding; nothing is cached, so two calls on the same root hold the same view objects.
     */
    @NonNull
    public static ContentProfileBinding bind(@NonNull View rootView) {
        // Looks up every required child view; leaves the block with the id of the first missing one.
        int id;
        // Breaking out of this labeled block skips the return inside it and falls through to the
        // exception code. id still holds the id whose lookup failed. The success path returns from
        // inside the block, so the code after it runs only on failure.
        missingId: {
            // Each step sets id before its lookup, so a break leaves the failing id in id.
            // Example: if only et_dob is absent, the first eight lookups succeed, the ninth
            // returns null, and id is R.id.et_dob when the block exits.
            id = R.id.birth_centre_container;
            // findChildViewById searches under rootView and returns null when nothing there has
            // this id. The result is assigned to the declared type, so a view with this id but
            // another class throws ClassCastException at this assignment.
            LinearLayoutCompat birthCentreContainer = ViewBindings.findChildViewById(rootView, id);
            if (birthCentreContainer == null) {
                break missingId;
            }

            id = R.id.birth_centre_spinner;
            Spinner birthCentreSpinner = ViewBindings.findChildViewById(rootView, id);
            if (birthCentreSpinner == null) {
                break missingId;
            }

            id = R.id.breadcrums;
            FrameLayout breadcrums = ViewBindings.findChildViewById(rootView, id);
            if (breadcrums == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_save_profile;
            Button btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveProfile == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.disclaimer;
            TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
            if (disclaimer == null) {
                break missingId;
            }

            id = R.id.estimated_date_container;
            RelativeLayout estimatedDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (estimatedDateContainer == null) {
                break missingId;
            }

            id = R.id.et_dob;
            EditText etDob = ViewBindings.findChildViewById(rootView, id);
            if (etDob == null) {
                break missingId;
            }

            id = R.id.et_estimated_date;
            EditText etEstimatedDate = ViewBindings.findChildViewById(rootView, id);
            if (etEstimatedDate == null) {
                break missingId;
            }

            id = R.id.et_full_name;
            EditText etFullName = ViewBindings.findChildViewById(rootView, id);
            if (etFullName == null) {
                break missingId;
            }

            id = R.id.et_practice_name;
            EditText etPracticeName = ViewBindings.findChildViewById(rootView, id);
            if (etPracticeName == null) {
                break missingId;
            }

            id = R.id.image_container;
            RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.iv_birth_centre_info;
            ImageView ivBirthCentreInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivBirthCentreInfo == null) {
                break missingId;
            }

            id = R.id.iv_dob_info;
            ImageView ivDobInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivDobInfo == null) {
                break missingId;
            }

            id = R.id.iv_estimated_date_info;
            ImageView ivEstimatedDateInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivEstimatedDateInfo == null) {
                break missingId;
            }

            id = R.id.iv_full_name_info;
            ImageView ivFullNameInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivFullNameInfo == null) {
                break missingId;
            }

            id = R.id.iv_practice_info;
            ImageView ivPracticeInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivPracticeInfo == null) {
                break missingId;
            }

            id = R.id.iv_sex_info;
            ImageView ivSexInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivSexInfo == null) {
                break missingId;
            }

            id = R.id.ll_button_container;
            LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (llButtonContainer == null) {
                break missingId;
            }

            id = R.id.pregnancy_container;
            LinearLayoutCompat pregnancyContainer = ViewBindings.findChildViewById(rootView, id);
            if (pregnancyContainer == null) {
                break missingId;
            }

            id = R.id.profileImage;
            // The view must be a CircleImageView or a subclass. A plain ImageView with the id
            // profileImage would fail the cast on this assignment.
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.progressBarProfile;
            ProgressBar progressBarProfile = ViewBindings.findChildViewById(rootView, id);
            if (progressBarProfile == null) {
                break missingId;
            }

            id = R.id.radio_boy;
            RadioButton radioBoy = ViewBindings.findChildViewById(rootView, id);
            if (radioBoy == null) {
                break missingId;
            }

            id = R.id.radio_girl;
            RadioButton radioGirl = ViewBindings.findChildViewById(rootView, id);
            if (radioGirl == null) {
                break missingId;
            }

            id = R.id.radio_other;
            RadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
            if (radioOther == null) {
                break missingId;
            }

            id = R.id.radio_pregnancy_no;
            RadioButton radioPregnancyNo = ViewBindings.findChildViewById(rootView, id);
            if (radioPregnancyNo == null) {
                break missingId;
            }

            id = R.id.radio_pregnancy_yes;
            RadioButton radioPregnancyYes = ViewBindings.findChildViewById(rootView, id);
            if (radioPregnancyYes == null) {
                break missingId;
            }

            id = R.id.rg_pregnancy;
            RadioGroup rgPregnancy = ViewBindings.findChildViewById(rootView, id);
            if (rgPregnancy == null) {
                break missingId;
            }

            id = R.id.rg_sex;
            RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
            if (rgSex == null) {
                break missingId;
            }

            id = R.id.rl_birth_centre_title_container;
            RelativeLayout rlBirthCentreTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlBirthCentreTitleContainer == null) {
                break missingId;
            }

            id = R.id.rl_dob_container;
            RelativeLayout rlDobContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlDobContainer == null) {
                break missingId;
            }

            id = R.id.rl_estimated_container;
            RelativeLayout rlEstimatedContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlEstimatedContainer == null) {
                break missingId;
            }

            id = R.id.rl_gp_container;
            RelativeLayout rlGpContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlGpContainer == null) {
                break missingId;
            }

            id = R.id.rl_name_text_container;
            RelativeLayout rlNameTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlNameTextContainer == null) {
                break missingId;
            }

            id = R.id.rl_sex_container;
            RelativeLayout rlSexContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlSexContainer == null) {
                break missingId;
            }

            // The root is cast instead of searched for, because findChildViewById looks only below
            // rootView and would not return the root itself. A root of another class throws
            // ClassCastException here, but only after the preceding 36 lookups have all succeeded.
            // A missing id among those earlier lookups still ends in the NullPointerException.
            NestedScrollView svParent = (NestedScrollView) rootView;

            // id is not updated for svParent because a cast cannot give null. From here on, a
            // break reports one of the remaining tv_ ids.
            id = R.id.tv_add_photo;
            TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPhoto == null) {
                break missingId;
            }

            id = R.id.tv_birth_centre;
            TextView tvBirthCentre = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthCentre == null) {
                break missingId;
            }

            id = R.id.tv_birth_centre_error;
            TextView tvBirthCentreError = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthCentreError == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_dob;
            TextView tvDob = ViewBindings.findChildViewById(rootView, id);
            if (tvDob == null) {
                break missingId;
            }

            id = R.id.tv_dob_error;
            TextView tvDobError = ViewBindings.findChildViewById(rootView, id);
            if (tvDobError == null) {
                break missingId;
            }

            id = R.id.tv_estimated_date;
            TextView tvEstimatedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedDate == null) {
                break missingId;
            }

            id = R.id.tv_estimated_date_error;
            TextView tvEstimatedDateError = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedDateError == null) {
                break missingId;
            }

            id = R.id.tv_full_name;
            TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
            if (tvFullName == null) {
                break missingId;
            }

            id = R.id.tv_gp_practice;
            TextView tvGpPractice = ViewBindings.findChildViewById(rootView, id);
            if (tvGpPractice == null) {
                break missingId;
            }

            id = R.id.tv_name_error;
            TextView tvNameError = ViewBindings.findChildViewById(rootView, id);
            if (tvNameError == null) {
                break missingId;
            }

            id = R.id.tv_pregnancy_option_error;
            TextView tvPregnancyOptionError = ViewBindings.findChildViewById(rootView, id);
            if (tvPregnancyOptionError == null) {
                break missingId;
            }

            id = R.id.tv_pregnancy_title;
            TextView tvPregnancyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPregnancyTitle == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }

            // This is the last required lookup. Once it succeeds, every local is non-null, and the
            // constructor call below receives no null argument.
            id = R.id.tv_sex_error;
            TextView tvSexError = ViewBindings.findChildViewById(rootView, id);
            if (tvSexError == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, and svParent already holds the same
            // object, so both fields end up identical. The remaining arguments follow the
            // constructor's parameter order one for one.
            return new ContentProfileBinding((NestedScrollView) rootView, birthCentreContainer,
                    birthCentreSpinner, breadcrums, btnDelete, btnSaveProfile, contentContainer,
                    disclaimer, estimatedDateContainer, etDob, etEstimatedDate, etFullName,
                    etPracticeName, imageContainer, ivBirthCentreInfo, ivDobInfo,
                    ivEstimatedDateInfo, ivFullNameInfo, ivPracticeInfo, ivSexInfo,
                    llButtonContainer, pregnancyContainer, profileImage, progressBarProfile,
                    radioBoy, radioGirl, radioOther, radioPregnancyNo, radioPregnancyYes,
                    rgPregnancy, rgSex, rlBirthCentreTitleContainer, rlDobContainer,
                    rlEstimatedContainer, rlGpContainer, rlNameTextContainer, rlSexContainer,
                    svParent, tvAddPhoto, tvBirthCentre, tvBirthCentreError, tvChange, tvDob,
                    tvDobError, tvEstimatedDate, tvEstimatedDateError, tvFullName, tvGpPractice,
                    tvNameError, tvPregnancyOptionError, tvPregnancyTitle, tvSex, tvSexError);
        }
        // Reached only through a break. getResourceName returns the full package:type/entry form.
        // In the et_dob example, the name is com.quanodex.healthiertogether:id/et_dob.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here turns a layout that lacks a required id into an unchecked exception at bind
        // time, rather than a null field that breaks later. The message names the id, for example
        // ending in id/et_dob for the case traced above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
