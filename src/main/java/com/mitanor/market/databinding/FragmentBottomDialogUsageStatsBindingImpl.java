/*
 * Drives the usage-stats bottom sheet from a UsageStatsVM. The two step texts come from the
 * model's observable fields, and the close icon gets a debounced click listener. setViewModel and
 * the two field-change handlers set bits in mDirtyFlags; executeBindings takes and clears those
 * bits, then refreshes only the views whose bits are set. Clicks on the close icon come back
 * through onItemClick, which asks the model to show loading.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.UsageStatsVM;

public class FragmentBottomDialogUsageStatsBindingImpl extends FragmentBottomDialogUsageStatsBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the note icon is found by id, at index 4. Indexes 1 to 3 are the views with
        // expressions and index 0 is the root, so mapBindings needs 5 slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvNote, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Click listener for the close button
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentBottomDialogUsageStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentBottomDialogUsageStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slot 0 for the first-step field and slot 1 for the
        // second, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.ivClose.setTag(null);
        this.tvFirstStep.setTag(null);
        this.tvSecondStep.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onItemClick, which does not check it because this is the
        // only callback.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 marks a full invalidation. It is the only bit that sets the close listener, so
            // the listener is attached on the first rebind after construction.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (210 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.dialog.UsageStatsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.dialog.UsageStatsVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 means a new model, which makes executeBindings re-read both step fields and
            // re-register their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstStep((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondStep((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFirstStep(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelFirstStep, int fieldId) {
        // Bit 0x1 is tied to the first step's text, and only field id 0 sets it.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSecondStep(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelSecondStep, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableStringBuilder viewModelFirstStepGet = null;
        SpannableStringBuilder viewModelSecondStepGet = null;
        UsageStatsVM viewModel = this.viewModel;

        // The bits are 0x1 for a first-step change, 0x2 for a second-step change, 0x4 for a
        // replaced model and 0x8 for a full invalidation. So 0xd is 0x1|0x4|0x8 and 0xe is
        // 0x2|0x4|0x8. For example, with only 0x2 set, 0x2 & 0xd is 0, so tvFirstStep is left
        // alone and only tvSecondStep is updated.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<SpannableStringBuilder> viewModelFirstStep = null;
                if (viewModel != null) {
                    viewModelFirstStep = viewModel.getStepOneText();
                }
                // Points slot 0 at the current field and drops the observer on any earlier one.
                // With a null model the slot is cleared and the text set below becomes null.
                updateRegistration(0, viewModelFirstStep);
                if (viewModelFirstStep != null) {
                    viewModelFirstStepGet = viewModelFirstStep.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<SpannableStringBuilder> viewModelSecondStep = null;
                if (viewModel != null) {
                    viewModelSecondStep = viewModel.getStepTwoText();
                }
                updateRegistration(1, viewModelSecondStep);
                if (viewModelSecondStep != null) {
                    viewModelSecondStepGet = viewModelSecondStep.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This depends on no model, so setting a new model never reattaches the listener.
            CommonBindingAdapter.setDebouncingClickListener(this.ivClose, mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvFirstStep, viewModelFirstStepGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvSecondStep, viewModelSecondStepGet);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize the view model for thread safety
        com.mitanor.market.viewmodel.dialog.UsageStatsVM viewModel = this.viewModel;
        // A click before any model is set does nothing.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showLoading();
        }
    }

    // Pending binding flags; all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
