/*
 * Binds the observable title of an ItemMobileBrands into tvTitle. tvMore and rvBrands are only
 * located by id and are not bound here. setItem sets bit 0x2. Each pass re-registers the item's
 * title ObservableField as local field 0, so its changes reach onFieldChange and set bit 0x1.
 * executeBindings runs when any of 0x1, 0x2 or the full-invalidation bit 0x4 is set, which is the
 * 0x7 mask.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.model.ItemMobileBrands;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemMobileBrandsBindingImpl extends ItemMobileBrandsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have ids but no binding expressions, so they are resolved by id into slots 2
        // and 3. The tagged title takes slot 1 and the root slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvMore, 2);
        sViewsWithIds.put(R.id.idRvBrands, 3);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMobileBrandsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, title, more and brands list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemMobileBrandsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the title observable. The casts map slot 3 to rvBrands,
        // 2 to tvMore and 1 to tvTitle.
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (TextView) bindings[2], (MediumBoldTextView) bindings[1]
        );
        // Only the tagged views have their binding tag cleared.
        this.tvTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the first pass reads the title even before any
            // item is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 is the only variable accepted. Any other id returns false.
        if (95 == variableId) {
            setItem((ItemMobileBrands) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemMobileBrands ItemData) {
        this.mItem = ItemData;
        synchronized (this) {
            // Bit 0x2 marks a new item. The new item's title is registered during the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The unchecked cast holds because local field 0 is only ever registered with the
                // item's title in executeBindings.
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItemTitle(ObservableField<String> ItemDataTitle, int fieldId) {
        // field id 0 stands for any change of the observed title
        if (fieldId == 0) {
            // Bit 0x1 marks a title change. Returning true makes the framework schedule a rebind.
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
            mDirtyFlags = 0;
        }

        ObservableField<String> itemTitle = null;
        ItemMobileBrands item = mItem;
        java.lang.String itemTitleGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
            }
            // updateRegistration replaces whatever was observed in slot 0, so the title of a
            // replaced item stops triggering rebinds. A null title just drops the registration.
            updateRegistration(0, itemTitle);

            // A null item or null title leaves itemTitleGet null, which clears the text below.
            if (itemTitle != null) {
                // read item.title.get()
                itemTitleGet = itemTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, itemTitleGet);
        }
    }
}
