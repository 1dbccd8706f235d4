/*
 * Implements the list child binding by reading the AppJson nested in an AppJsonSimulatorWithGroup
 * and pushing its cover, remark, name, title and title colour into the views. A setItemData call
 * sets dirty bit 0x2 and requests a rebind, and invalidateAll sets 0x4. executeBindings takes and
 * clears the bits under the object lock and redraws whenever either bit is present. A null wrapper
 * or null inner entry leaves every value null, and the adapters receive those nulls.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.ColorBindingAdapters;
import binding.CommonBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup;

public class ItemRvCloudGamingNewReleaseListChildBindingImpl extends ItemRvCloudGamingNewReleaseListChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tvCategories and vLineBottom carry no expression, so they are only looked up by id and
     * placed in slots 4 and 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.idTvCategories, 4);
        sViewsWithIds.put(R.id.idVLineBottom, 5);
    }
    public long mDirtyFlags = -1L;

    public ItemRvCloudGamingNewReleaseListChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 is the name and slot 3 the description, while slot 4 is tvCategories from
     * sViewsWithIds; a layout change that moves views must keep these casts in step.
     */
    public ItemRvCloudGamingNewReleaseListChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (com.mitanor.market.widget.MiddleEllipsizeTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.clRoot.setTag(null);
        this.ivCover.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-redraw bit; together with itemData's 0x2 it forms the 0x6 mask
                // executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // Same variable ids as the other child binding, but 95 expects an
        // AppJsonSimulatorWithGroup here; a value of another type throws ClassCastException at the
        // cast.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stored only; no view reads the position, so no bit is set and no rebind is requested.
     */
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.itemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // This binding uses bit 0x2, not 0x1 as the sibling does; the 0x6 mask in
            // executeBindings must include whatever bit is set here.
            mDirtyFlags |= 0x2L;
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
        // Snapshot and clear, so setters called while binding schedule another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataAppJsonSimulatorName = null;
        java.lang.String itemDataAppJsonSimulatorTitleColor = null;
        java.lang.String itemDataAppJsonSimulatorTitle = null;
        java.lang.String itemDataAppJsonSimulatorCover = null;
        AppJson itemDataAppJsonSimulator = null;
        java.lang.String itemDataAppJsonSimulatorRemark = null;
        AppJsonSimulatorWithGroup itemData = this.itemData;

        if ((dirtyFlags & 0x6L) != 0) {



                // Two null checks: a null wrapper skips the inner lookup, and a null inner AppJson
                // leaves all five strings null.
                if (itemData != null) {
                    // read itemData.appJsonSimulator
                    itemDataAppJsonSimulator = itemData.getAppJsonSimulator();
                }


                if (itemDataAppJsonSimulator != null) {
                    // read itemData.appJsonSimulator.title
                    itemDataAppJsonSimulatorTitle = itemDataAppJsonSimulator.getTitle();
                    // read itemData.appJsonSimulator.cover
                    itemDataAppJsonSimulatorCover = itemDataAppJsonSimulator.getCover();
                    // read itemData.appJsonSimulator.remark
                    itemDataAppJsonSimulatorRemark = itemDataAppJsonSimulator.getRemark();
                    // read itemData.appJsonSimulator.name
                    itemDataAppJsonSimulatorName = itemDataAppJsonSimulator.getName();
                    // read itemData.appJsonSimulator.titleColor
                    itemDataAppJsonSimulatorTitleColor = itemDataAppJsonSimulator.getTitleColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Unlike the sibling binding, CornerType is passed as null and the drawable given is
            // icon_default_third, with the same dp_7 dimension.
            CommonBindingAdapter.loadRoundedImageFit(this.ivCover, itemDataAppJsonSimulatorCover, AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.icon_default_third), this.ivCover.getResources().getDimension(R.dimen.dp_7), (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemDataAppJsonSimulatorRemark);
            // Name, title and the title colour string go to bindEllipsizeText in one call rather
            // than a plain setText on the name view.
            com.mitanor.market.utils.ColorBindingAdapters.bindEllipsizeText(this.tvName, itemDataAppJsonSimulatorName, itemDataAppJsonSimulatorTitle, itemDataAppJsonSimulatorTitleColor);
        }
    }
}
