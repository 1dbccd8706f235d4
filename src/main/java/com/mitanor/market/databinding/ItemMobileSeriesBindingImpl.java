/*
 * Keeps the title of an item_mobile_series row in step with an ItemMobileSeries. The text comes
 * from the ObservableField that the item returns from getTitle, and it is rewritten whenever the
 * item is replaced or that field reports a change. Four view slots are filled at construction
 * (root 0, title 1, "more" text 2, list 3), and a first pass is scheduled. setItem and field
 * callbacks only set dirty bits and request a rebind, and executeBindings consumes those bits; the
 * "more" view and the list are exposed but never bound.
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

public class ItemMobileSeriesBindingImpl extends ItemMobileSeriesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvMore, 2);
        // Slots 2 and 3 are found by id because nothing binds to them; mapBindings fills slots 0
        // and 1 from binding tags.
        sViewsWithIds.put(R.id.idRvSeries, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is the watched title field, 0x2 a replaced item and 0x4 a full refresh; -1 keeps all
     * bits set until the constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemMobileSeriesBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemMobileSeriesBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 reserves the single observable-field slot that updateRegistration(0, ...) uses for
        // the title field.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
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
        // Id 90 is the only accepted variable; anything else returns false and changes nothing.
        if (90 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.model.ItemMobileSeries) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable final com.mitanor.market.viewmodel.rv.item.model.ItemMobileSeries item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // This notifies observers of this binding's own item property before the rebind is queued.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemItemText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemItemText(androidx.databinding.ObservableField<java.lang.String> ItemItemText, int fieldId) {
        // Only field id 0 dirties the title; true tells the base class to request a rebind.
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
            // Taking and clearing the flags under the lock means a change during the pass sets its
            // bits anew and gets its own later pass.
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.rv.item.model.ItemMobileSeries item = this.item;
        java.lang.String itemItemText = null;
        androidx.databinding.ObservableField<java.lang.String> itemItemText1 = null;

        // Every dirty bit falls inside 0x7, so each pass re-reads the title; for example, setItem
        // leaves 0x2, and 0x2 & 0x7 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.itemText
                    itemItemText1 = item.getTitle();
                }
                // Registering null when the item is null detaches the listener from the previous
                // item's field.
                updateRegistration(0, itemItemText1);


                if (itemItemText1 != null) {
                    // read item.itemText.get()
                    itemItemText = itemItemText1.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null item or null field gives null text, which empties the title view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemItemText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.itemText
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
