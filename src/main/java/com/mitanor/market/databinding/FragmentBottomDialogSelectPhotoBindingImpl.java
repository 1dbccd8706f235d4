/*
 * Concrete binding for the three-button layout. It maps the inflated views into the base-class
 * fields and wraps each button in a PositionClickListener that carries its own id. Clicks come
 * back through onCallbackClick, which calls SelectPhotoVM.selectPhoto. A dirty mask tracks pending
 * work. invalidateAll sets bit 0x2, which makes executeBindings attach the three listeners;
 * setViewModel sets bit 0x1, which executeBindings does not act on. Because clicks read the
 * viewModel field at click time, replacing the model takes effect without reattaching any
 * listener.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.dialog.SelectPhotoVM;

import app.callback.PositionClickListener;

public class FragmentBottomDialogSelectPhotoBindingImpl extends FragmentBottomDialogSelectPhotoBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback3;
    /**
     * Starts at -1L, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentBottomDialogSelectPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the mapped array is the root ConstraintLayout and slots 1 to 3 are the
        // buttons; the count 4 sizes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }

    private FragmentBottomDialogSelectPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from field order: slot 2 is the album button, slot 3 the cancel
        // button and slot 1 the take-photo button.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[1]
        );
        this.albumButton.setTag(null);
        this.cancelButton.setTag(null);
        this.takePhotoButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new PositionClickListener(this, 1);
        callback2 = new PositionClickListener(this, 2);
        callback3 = new PositionClickListener(this, 3);
        // Marks the listener bit dirty and schedules the first executeBindings, which is when the
        // buttons actually receive their click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 114 is recognised; any other id leaves the binding untouched and returns false.
        if (114 == variableId) {
            setViewModel((SelectPhotoVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectPhotoVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps any bit already pending, such as 0x2 from invalidateAll, instead of
            // overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg) {
        // Copied once into a local so each case checks and calls the same instance; with a null
        // model every click does nothing.
        SelectPhotoVM viewModel = this.viewModel;

        switch (sourceId) {
            case 1: {
                // null viewModel
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Take-photo button (callback1) passes 0 as the first argument, the album
                    // button passes 1 and the cancel button passes 2; all three pass 3 as the
                    // second argument.
                    viewModel.selectPhoto(0, 3);
                }
                break;
            }
            case 2: {
                // null viewModel
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectPhoto(1, 3);
                }
                break;
            }
            case 3: {
                // null viewModel
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectPhoto(2, 3);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a bit set concurrently by
        // setViewModel is either seen in this pass or left for the next one, never dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit installs listeners; a pass triggered only by setViewModel (0x1) changes
        // no views.
        if ((dirtyFlags & 0x2L) != 0) {
            CommonBindingAdapter.setDebouncingClickListener(this.albumButton, callback2);
            CommonBindingAdapter.setDebouncingClickListener(this.cancelButton, callback3);
            CommonBindingAdapter.setDebouncingClickListener(this.takePhotoButton, callback1);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.null
    flag mapping end*/
}
