/*
 * Fills one hot-brand list row from a BrandBean. Setters store values and mark dirty bits, and
 * executeBindings later reads and clears those bits under the object's lock and pushes the logo
 * and title into the image and text views. The constructor takes the three views from the mapped
 * bindings array in the order root, logo, name, clears their tags and invalidates everything so
 * the first pass binds all of them. Only itemData triggers a rebind; position and presenter are
 * stored without marking anything.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandBean;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

/**
 * <p>
 * item_rv_hot_brand.xml
 */
public class ItemRvHotBrandBindingImpl extends ItemRvHotBrandBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1, so every bit is set; bit 0x1 marks itemData as changed and 0x8 marks a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    public ItemRvHotBrandBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings collects three views, matching the casts of bindings[0], [1] and [2] in the
        // constructor below.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    public ItemRvHotBrandBindingImpl(DataBindingComponent _bindingComponent, View _root,
            Object[] bindings) {
        super(_bindingComponent, _root, 0,
                (ConstraintLayout) bindings[0],
                (ShapeableImageView) bindings[1],
                (TextView) bindings[2]);
        this.clRoot.setTag(null);
        this.sivBrandLogo.setTag(null);
        this.tvBrandName.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so 8 replaces any pending bits; the 0x9 test in
            // executeBindings still makes a full pass cover itemData.
            mDirtyFlags = 8;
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
        // Ids 95, 96 and 97 go to the three setters; any other id leaves nothing set and returns
        // false.
        if (95 == variableId) {
            setItemData((BrandBean) variable);
        }
        else if (96 == variableId) {
            setPosition((Integer) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable BrandBean ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Marks only bit 0x1, then notifies listeners of id 95 and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        // Stores the value only: no dirty bit is set and no rebind is requested.
        this.position = ItemPosition;
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.itemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags inside the lock means a setter that runs during the
            // pass sets its bit again for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String itemDataLogo = null;
        com.mitanor.market.repository.entry.BrandBean itemData = this.itemData;
        java.lang.String itemDataTitle = null;

        // itemData changed or everything was invalidated
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null itemData, logo and title stay null but the views are still updated:
                // loadImage gets a null url with the default brand drawable and the name text gets
                // null.
                if (itemData != null) {
                    // read itemData.logo
                    itemDataLogo = itemData.getLogo();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: after invalidateAll the flags are 8, and 8 & 0x9 is nonzero, so both views
            // are set even if itemData was never given.
            CommonBindingAdapter.loadImage(this.sivBrandLogo, itemDataLogo, AppCompatResources.getDrawable(sivBrandLogo.getContext(), R.drawable.ic_brand_default));
            TextViewBindingAdapter.setText(this.tvBrandName, itemDataTitle);
        }
    }
}
