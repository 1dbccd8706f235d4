/*
 * Binds an ItemMobileImportantParam to a row layout that holds a title text view and a
 * RecyclerView, and keeps the title in step with the observable field the model returns from
 * getTitle. The constructor fills three view slots (root 0, title 1, list 2) and schedules a first
 * pass. setParam and change callbacks from the watched field only set bits in mDirtyFlags and
 * request a rebind, and executeBindings later takes those bits and writes the text. The list view
 * is exposed to callers but never bound here.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemMobileImportantParamBindingImpl extends ItemMobileImportantParamBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list view is located by id; mapBindings fills the root and title slots from the
        // views' binding tags instead.
        sViewsWithIds.put(R.id.idRvImportant, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is the watched title field, 0x2 a replaced param and 0x4 a full refresh; starting at
     * -1 keeps every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemMobileImportantParamBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemMobileImportantParamBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        this.tvTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only variable id 90 is accepted; any other id changes nothing and returns false.
        if (90 == variableId) {
            setParam((com.mitanor.market.viewmodel.rv.item.model.ItemMobileImportantParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(@Nullable final com.mitanor.market.viewmodel.rv.item.model.ItemMobileImportantParam param) {
        this.param = param;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParamItemText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeParamItemText(androidx.databinding.ObservableField<java.lang.String> ParamItemText, int fieldId) {
        // Only a fieldId of 0 dirties the title; returning true makes the base class schedule a
        // rebind, and other ids skip it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives while the
            // views are being written sets its bits again and gets a later pass rather than being
            // lost.
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.rv.item.model.ItemMobileImportantParam param = this.param;
        java.lang.String paramItemText = null;
        androidx.databinding.ObservableField<java.lang.String> paramItemText1 = null;

        // The mask covers all three bits, so any dirt re-reads the title; for example, setParam
        // leaves 0x2, and 0x2 & 0x7 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (param != null) {
                    // read param.itemText
                    paramItemText1 = param.getTitle();
                }
                // This runs even when the field is null, so the listener on a replaced param's
                // title field is dropped and no longer fires.
                updateRegistration(0, paramItemText1);


                if (paramItemText1 != null) {
                    // read param.itemText.get()
                    paramItemText = paramItemText1.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null param or null title field leaves the text null, which empties the title view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, paramItemText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): param.itemText
        flag 1 (0x2L): param
        flag 2 (0x4L): null
    flag mapping end*/
}
