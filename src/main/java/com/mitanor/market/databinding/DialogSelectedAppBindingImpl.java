/*
 * Binds the selected-app dialog: it puts a debounced click listener on the ImageView at slot 1 and
 * forwards clicks on it to the view model's showLoading. mDirtyFlags holds two bits, 0x1 for a new
 * view model and 0x2 for a full invalidation, set under the object's lock and consumed by
 * executeBindings. The listener is attached only on a pass that sees 0x2; because the click
 * callback reads the viewModel field at click time, a later setViewModel needs no new listener.
 * Clicks made before any view model is set do nothing.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.SelectAppVM;

public class DialogSelectedAppBindingImpl extends DialogSelectedAppBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.idClContent, 2);
        sViewsWithIds.put(R.id.idTvTitleEmpty, 3);
        sViewsWithIds.put(R.id.idRvAppList, 4);
        sViewsWithIds.put(R.id.idTvTitle, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public DialogSelectedAppBindingImpl(
        @Nullable DataBindingComponent             bindingComponent,
        @NonNull  View                             root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogSelectedAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 171 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // rejected with false.
        if (171 == variableId) {
            setViewModel((SelectAppVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectAppVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in the 0x1 bit without clearing a pending 0x2, so an invalidation still waiting
            // to attach the listener is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means flags set while the bindings run stay for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, so the first pass attaches the listener;
        // setViewModel alone leaves 0x1 and this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            CommonBindingAdapter.setDebouncingClickListener(this.mboundView1, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.mitanor.market.viewmodel.dialog.SelectAppVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId and the clicked view are ignored, and a null view model turns the click into a
        // no-op.
        if (viewModelJavaLangObjectNull) {


            viewModel.showLoading();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
