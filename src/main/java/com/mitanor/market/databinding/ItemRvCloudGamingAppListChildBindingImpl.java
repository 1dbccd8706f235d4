/*
 * Concrete binding for the app-list child item. It locates the layout's views, tracks pending
 * changes in a bit mask, and in executeBindings copies fields of the bound AppJson into the cover
 * image, description and name view. Changes enter through setItemData (bit 0x2) or invalidateAll
 * (bit 0x4); each sets its bit under the instance lock and then asks for a rebind. executeBindings
 * takes and clears the mask under the same lock before touching any view. setPosition only stores
 * its value, so a new position alone schedules no view update.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.ColorBindingAdapters;
import com.mitanor.market.widget.MiddleEllipsizeTextView;

public class ItemRvCloudGamingAppListChildBindingImpl extends ItemRvCloudGamingAppListChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The categories view has an ID but no binding expression, so it is looked up by ID and
        // stored at slot 4 of the bindings array; slots 0 to 3 are the views found through their
        // binding tags.
        sViewsWithIds.put(R.id.idTvCategories, 4);
    }

    /**
     * Pending-change bits. The mask starts with every bit set, but the constructor's invalidateAll
     * replaces it with 0x4 before any binding runs.
     */
    public long mDirtyFlags = -1L;

    public ItemRvCloudGamingAppListChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into an array of five slots, using sViewsWithIds for the
        // ID-only view, and hands that array to the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvCloudGamingAppListChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type in the order the parent constructor expects: root from
        // 0, cover from 1, categories from 4, description from 3 and name from 2; the 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (MiddleEllipsizeTextView) bindings[2]
            );
        // Clears the tags that were used to locate these views; the categories view was found by
        // ID and is left alone.
        this.clRoot.setTag(null);
        this.ivCover.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the views reflect the current itemData
        // even if setItemData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 is the full-refresh bit and lies inside the 0x6
                // mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable ID to its typed setter and returns false for IDs not handled here; a
        // value of the wrong type makes the cast throw ClassCastException.
        if (96 == variableId) {
            setPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stores the value only: it sets no dirty bit, sends no notification and requests no
        // rebind.
        this.position = Position;
    }
    @Override
    public void setItemData(@Nullable AppJson ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Bit 0x2 marks itemData as changed; setting it under the lock keeps it from
            // interleaving with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners of ID 95 before requesting the rebind.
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
            // Snapshots the mask and clears it in one locked step, so a change that arrives during
            // binding sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemData
        AppJson itemData = this.itemData;
        // itemData != null
        boolean itemDataJavaLangObjectNull = false;
        // itemData != null
        boolean itemDataJavaLangObjectNull1 = false;
        // itemData.getCover()
        String itemDataGetCover = null;
        // itemData.getRemark()
        String itemDataGetRemark = null;
        // itemData.getTitle()
        String itemDataGetTitle = null;
        // itemData.getTitleColor()
        String itemDataGetTitleColor = null;
        // itemData.getName()
        String itemDataGetName = null;

        // The 0x6 mask covers both the itemData bit and the full-refresh bit. For example, after
        // invalidateAll alone the snapshot is 0x4, and 0x4 & 0x6 is nonzero, so all three views
        // are refreshed.
        if ((dirtyFlags & 0x6L) != 0) {
                // itemData != null
                itemDataJavaLangObjectNull = (itemData) != (null);
                // itemData != null
                itemDataJavaLangObjectNull1 = (itemData) != (null);
            // With a null itemData every string stays null, and the adapters below still run with
            // those nulls.
            if (itemDataJavaLangObjectNull) {
                // itemData.getCover()
                itemDataGetCover = itemData.getCover();
                // itemData.getRemark()
                itemDataGetRemark = itemData.getRemark();
                // itemData.getTitle()
                itemDataGetTitle = itemData.getTitle();
            }
            if (itemDataJavaLangObjectNull1) {
                // itemData.getTitleColor()
                itemDataGetTitleColor = itemData.getTitleColor();
                // itemData.getName()
                itemDataGetName = itemData.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the cover URL to the rounded-image loader, with the icon_default_third
            // drawable and the dp_7 dimension converted to pixels as further arguments.
            CommonBindingAdapter.loadRoundedImageFit(this.ivCover, itemDataGetCover, AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.icon_default_third), this.ivCover.getResources().getDimension(R.dimen.dp_7), null);
            // Sets the remark on the description view through the standard TextView adapter.
            TextViewBindingAdapter.setText(this.tvDesc, itemDataGetRemark);
            // Name, title and title colour go together to a single adapter for the
            // middle-ellipsizing name view.
            ColorBindingAdapters.bindEllipsizeText(this.tvName, itemDataGetName, itemDataGetTitle, itemDataGetTitleColor);
        }
    }
}
