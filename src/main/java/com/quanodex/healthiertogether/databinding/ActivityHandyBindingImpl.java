/*
 * Connects a HandyActivityViewModel to the activity_handy views. Six LiveData values on the model
 * drive the title, description, button labels, checkbox visibility and checked state, and both
 * buttons and the checkbox call back into the model. setViewModel, invalidateAll and the per-field
 * change handlers record changes as bits in mDirtyFlags. executeBindings later copies and clears
 * those bits and updates only the views whose bits are set. Callbacks read the model when they
 * fire, so replacing it affects clicks without re-attaching listeners.
 */
package com.quanodex.healthiertogether.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.generated.callback.OnCheckedChangeListener;
import com.quanodex.healthiertogether.generated.callback.OnClickListener;

/**
 * Both callback interfaces are implemented here so the three listener objects built in the
 * constructor can route events back to this object by numeric source id.
 */
public class ActivityHandyBindingImpl extends ActivityHandyBinding implements com.quanodex.healthiertogether.generated.callback.OnClickListener.Listener, OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are mapped by resource id to slots 6, 7 and 8 of the bindings
        // array. Slots 0 to 5 hold the root and the views that do carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 6);
        sViewsWithIds.put(R.id.iv_loc, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final CompoundButton.OnCheckedChangeListener mCallback1;

    public ActivityHandyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns nine views, which the private constructor hands
        // out by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHandyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData fields, matching local field ids 0 to 5 in
        // updateLiveDataRegistration and onFieldChange. Slot 5 is the negative button and slot 4
        // the positive one, so swapping indices would cross the click handlers.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each mapped view's tag is reset to null once the view has been located.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.dontShowCheckbox.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so the library can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Each listener carries its source id back to this object: 1 for the checkbox, 2 for the
        // positive button and 3 for the negative one.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone is enough. Every mask tested in executeBindings (0xc1 to 0xe0,
                // 0x80 and 0xff) includes it, so all views and the listeners are refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // A value of another type makes the cast throw ClassCastException. Ids other than 1
            // leave the binding untouched and return false.
            setViewModel((com.quanodex.healthiertogether.viewModel.HandyActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quanodex.healthiertogether.viewModel.HandyActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every per-field mask, so a new model re-reads all six LiveData values
            // and re-registers each observer against the new model's data.
            mDirtyFlags |= 0x40L;
        }
        // Observers of property 1 are told before the rebind is scheduled; the views themselves
        // change only when executeBindings runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title, 1 negative label,
        // 2 checkbox visibility, 3 description, 4 do-not-show, 5 positive label. An unknown slot
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNegativeButtonTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCheckboxVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsDoNotShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPositiveButtonTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports; only then is bit 0x1 set and
        // true returned. The five handlers below follow the same pattern with bits 0x2, 0x4, 0x8,
        // 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNegativeButtonTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNegativeButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckboxVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCheckboxVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDoNotShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDoNotShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositiveButtonTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPositiveButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass therefore sets fresh bits and gets its own later pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0. If the model or one of its LiveData is null, the
        // views receive these defaults, such as null text.
        java.lang.String viewModelTitleTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCheckboxVisible = null;
        java.lang.Boolean viewModelIsCheckboxVisibleGetValue = null;
        boolean viewModelIsCheckboxVisibleSafeUnbox = false;
        com.quanodex.healthiertogether.viewModel.HandyActivityViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDoNotShow = null;
        java.lang.Boolean viewModelIsDoNotShowGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNegativeButtonTitle = null;
        int viewModelIsCheckboxVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPositiveButtonTitleGetValue = null;
        java.lang.String viewModelNegativeButtonTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPositiveButtonTitle = null;
        boolean viewModelIsDoNotShowGetValueViewModelIsDoNotShowGetValue = false;
        int viewModelIsCheckboxVisibleViewVISIBLEViewGONE = 0;

        // 0xff covers bits 0 to 7. If none is set, no value is read and none of the setters below
        // runs.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: when only the title LiveData changes, dirtyFlags is 0x1. This block (0xc1)
            // and the title setter run, while the other five blocks, each testing a different low
            // bit, are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    // Registration runs even when the model is null. Slot 0 then receives null,
                    // which drops the observer on any earlier title LiveData.
                    updateLiveDataRegistration(0, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.getValue()
                        viewModelTitleTextGetValue = viewModelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.negativeButtonTitle
                        viewModelNegativeButtonTitle = viewModel.getNegativeButtonTitle();
                    }
                    updateLiveDataRegistration(1, viewModelNegativeButtonTitle);


                    if (viewModelNegativeButtonTitle != null) {
                        // read viewModel.negativeButtonTitle.getValue()
                        viewModelNegativeButtonTitleGetValue = viewModelNegativeButtonTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheckboxVisible
                        viewModelIsCheckboxVisible = viewModel.getIsCheckboxVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsCheckboxVisible);


                    if (viewModelIsCheckboxVisible != null) {
                        // read viewModel.isCheckboxVisible.getValue()
                        viewModelIsCheckboxVisibleGetValue = viewModelIsCheckboxVisible.getValue();
                    }

                    // safeUnbox maps a null Boolean to false, so with no value set the checkbox is
                    // hidden and the negative button shown.
                    viewModelIsCheckboxVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCheckboxVisibleGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsCheckboxVisibleSafeUnbox) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                    // the negative button is hidden while the checkbox is shown
                    viewModelIsCheckboxVisibleViewGONEViewVISIBLE = viewModelIsCheckboxVisibleSafeUnbox ? android.view.View.GONE : android.view.View.VISIBLE;
                    // The two visibilities are exact opposites: true gives checkbox VISIBLE and
                    // negative button GONE, and false or null gives the reverse.
                    viewModelIsCheckboxVisibleViewVISIBLEViewGONE = viewModelIsCheckboxVisibleSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(3, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            // The checked state is unboxed the same way, so a null isDoNotShow leaves the checkbox
            // unchecked.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDoNotShow
                        viewModelIsDoNotShow = viewModel.getIsDoNotShow();
                    }
                    updateLiveDataRegistration(4, viewModelIsDoNotShow);


                    if (viewModelIsDoNotShow != null) {
                        // read viewModel.isDoNotShow.getValue()
                        viewModelIsDoNotShowGetValue = viewModelIsDoNotShow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDoNotShow.getValue())
                    viewModelIsDoNotShowGetValueViewModelIsDoNotShowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDoNotShowGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.positiveButtonTitle
                        viewModelPositiveButtonTitle = viewModel.getPositiveButtonTitle();
                    }
                    updateLiveDataRegistration(5, viewModelPositiveButtonTitle);


                    if (viewModelPositiveButtonTitle != null) {
                        // read viewModel.positiveButtonTitle.getValue()
                        viewModelPositiveButtonTitleGetValue = viewModelPositiveButtonTitle.getValue();
                    }
            }
        }

        // Each setter tests the same mask as the block that read its value, so every variable used
        // here was filled by the matching read above.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNegative, viewModelNegativeButtonTitleGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnNegative.setVisibility(viewModelIsCheckboxVisibleViewGONEViewVISIBLE);
            this.dontShowCheckbox.setVisibility(viewModelIsCheckboxVisibleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation, not on a model change, because they
        // look up mViewModel each time they fire.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnNegative.setOnClickListener(mCallback3);
            this.btnPositive.setOnClickListener(mCallback2);
            // A null InverseBindingListener means checkbox changes reach the model only through
            // mCallback1, with no two-way write-back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dontShowCheckbox, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPositive, viewModelPositiveButtonTitleGetValue);
        }
        // If this changes the checkbox state, the listener attached above fires too and passes the
        // new value to onCheckedChange.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dontShowCheckbox, viewModelIsDoNotShowGetValueViewModelIsDoNotShowGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleTextGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.quanodex.healthiertogether.viewModel.HandyActivityViewModel viewModel = mViewModel;



        // An id other than 2 or 3 does nothing.
        switch(sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click with no model set is ignored rather than throwing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPositiveButtonClick();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNegativeButtonClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        com.quanodex.healthiertogether.viewModel.HandyActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;




        // sourceId is not checked because mCallback1 is the only checked-change listener. The new
        // state is forwarded, and nothing happens when no model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCheckedChange(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.negativeButtonTitle
        flag 2 (0x4L): viewModel.isCheckboxVisible
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.isDoNotShow
        flag 5 (0x20L): viewModel.positiveButtonTitle
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): all bindings, including the listeners
        flags 8 and 10 (0x100L, 0x400L): viewModel.isCheckboxVisible is false
        flags 9 and 11 (0x200L, 0x800L): viewModel.isCheckboxVisible is true
    */
}
