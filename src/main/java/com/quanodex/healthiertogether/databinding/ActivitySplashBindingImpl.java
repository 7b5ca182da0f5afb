/*
 * Binds the splash screen layout to a SplashViewModel: its status text LiveData drives
 * tvUpdatingText, and its progress-bar LiveData drives the progress bar's visibility. Views are
 * gathered once through mapBindings into a 14-slot array and passed to the base binding.
 * setViewModel, invalidateAll and the two LiveData observers record changes as bits in mDirtyFlags
 * and then request a rebind. executeBindings later takes and clears those bits under the object
 * lock and updates only the views whose bits are set. The two LiveData objects are watched through
 * local field slots 0 and 1, and those slots are re-registered on each pass that reads them.
 */
package com.quanodex.healthiertogether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quanodex.healthiertogether.BR;
import com.quanodex.healthiertogether.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that are looked up only by ID to array slots 3 to 13. Slots 0 to 2 hold the
        // root, the progress bar and the updating text, which are the views that expressions
        // touch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top_margin, 3);
        sViewsWithIds.put(R.id.guideline_start_margin, 4);
        sViewsWithIds.put(R.id.guideline_end_margin, 5);
        sViewsWithIds.put(R.id.guideline_middle_margin, 6);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 7);
        sViewsWithIds.put(R.id.logo_id, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_description, 11);
        sViewsWithIds.put(R.id.tv_collaboration, 12);
        sViewsWithIds.put(R.id.guideline_updating_tv_margin, 13);
    }

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, 0 through 13, and covers both the tagged views and the
        // ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observer slots, matching cases 0 and 1 in onFieldChange and the
        // two updateLiveDataRegistration calls. The array indexes must line up with the slot
        // numbers used in sViewsWithIds.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the expression-bound views.
        this.contentController.setTag(null);
        this.progressBarUpdate.setTag(null);
        this.tvUpdatingText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first executeBindings refreshes
        // both the text and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x8 alone matches both
                // the 0xd and 0xe masks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller that this layout has no such variable.
        if (1 == variableId) {
            setViewModel((com.quanodex.healthiertogether.viewModel.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quanodex.healthiertogether.viewModel.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches both the text mask 0xd and the visibility mask 0xe, so swapping view
            // models refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the status text and 1
        // is the progress flag. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressBarVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Any other fieldId returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressBarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives mid-run sets fresh
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatusTextGetValue = null;
        int viewModelProgressBarVisibleViewVISIBLEViewGONE = 0;
        com.quanodex.healthiertogether.viewModel.SplashViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressBarVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatusText = null;
        java.lang.Boolean viewModelProgressBarVisibleGetValue = null;

        // 0xf covers the four source bits: status text, progress flag, view model and full
        // invalidation.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. For example, a status-text change sets only 0x1, so this
            // branch runs, the 0xe test fails, and visibility is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                }
                // Runs even when viewModelStatusText is null, so the slot-0 observer moves to the
                // current LiveData or is dropped.
                updateLiveDataRegistration(0, viewModelStatusText);


                if (viewModelStatusText != null) {
                    // read viewModel.statusText.getValue()
                    viewModelStatusTextGetValue = viewModelStatusText.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressBarVisible
                    viewModelProgressBarVisible = viewModel.getProgressBarVisible();
                }
                // Same re-registration for slot 1, tracking whichever progress LiveData the
                // current view model returns.
                updateLiveDataRegistration(1, viewModelProgressBarVisible);


                if (viewModelProgressBarVisible != null) {
                    // read viewModel.progressBarVisible.getValue()
                    viewModelProgressBarVisibleGetValue = viewModelProgressBarVisible.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides the bar with GONE.
                boolean viewModelProgressBarVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarVisibleGetValue);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelProgressBarVisibleUnboxed) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read ViewModelProgressBarVisibleView.VISIBLE : View.GONE
                viewModelProgressBarVisibleViewVISIBLEViewGONE = ((viewModelProgressBarVisibleUnboxed)?(android.view.View.VISIBLE):(android.view.View.GONE));
            }
        }
        // Visibility is written only on 0xe bits; the value was computed under the same condition
        // above.
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBarUpdate.setVisibility(viewModelProgressBarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or no status LiveData, the value stays null and null is passed to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdatingText, viewModelStatusTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusText
        flag 1 (0x2L): viewModel.progressBarVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.progressBarVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.progressBarVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
