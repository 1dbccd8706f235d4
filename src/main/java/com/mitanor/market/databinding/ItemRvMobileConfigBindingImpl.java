/*
 * Binds one brand row. Setting the brand variable, or invalidating all, raises bits in mDirtyFlags
 * under the instance lock and requests a rebind. executeBindings later takes and clears those bits
 * in one locked step. If bit 0x1 or 0x2 was set, it writes the brand title into titleText and the
 * yen-prefixed price into tvPrice.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRvMobileConfigBindingImpl extends ItemRvMobileConfigBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView tvPrice;

    public ItemRvMobileConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has three slots: 0 is the root layout, 1 is the title text and 2 is the
        // price text. Both lookup tables are null, so every view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvMobileConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[2];
        this.tvPrice.setTag(null);
        setRootTag(root);
        // The field initializer set all 64 bits. invalidateAll narrows them to 0x2, so the first
        // pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces earlier bits instead of adding to them. That is enough
                // because executeBindings treats bit 0x1 or 0x2 alike, as a full refresh.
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
        // Only id 95 is handled; any other id returns false to report that the variable is not
        // part of this layout. A value of another type throws ClassCastException at the cast.
        if (95 == variableId) {
            setBrand((com.mitanor.market.repository.entry.BrandBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrand(@Nullable com.mitanor.market.repository.entry.BrandBean ItemData) {
        this.brand = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked block means a setter running during the
            // pass raises fresh bits and causes another pass, instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brandPrice = null;
        java.lang.String brandTitle = null;
        com.mitanor.market.repository.entry.BrandBean brand = this.brand;
        java.lang.String stringValueOfTvPriceAndBrandPriceString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (brand != null) {
                    // read brand.price
                    brandPrice = brand.getPrice();
                    // read brand.title
                    brandTitle = brand.getTitle();
                }


                // read ("￥") + (brand.price)
                stringValueOfTvPriceAndBrandPriceString = ("￥") + (brandPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, brandTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, stringValueOfTvPriceAndBrandPriceString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brand
        flag 1 (0x2L): null
    flag mapping end*/
}
