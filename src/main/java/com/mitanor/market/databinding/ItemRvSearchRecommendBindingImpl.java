/*
 * Binds an AppJson to a search-recommendation row: it shows or hides a watermark image, loads it
 * from the item's watermark URL, and loads the item's logo into the icon view. Setters set a dirty
 * bit under the instance lock and request a rebind. executeBindings later snapshots and clears the
 * bits, and when the item bit or the full-refresh bit is set, it pushes the values to the views
 * through CommonBindingAdapter. The constructor maps the views before calling invalidateAll, so
 * the first pass has views to write to.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvSearchRecommendBindingImpl extends ItemRvSearchRecommendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title view is located by id rather than by binding tag, so it goes into slot 3 of
        // the array that mapBindings fills; slots 0 to 2 hold the tagged views.
        sViewsWithIds.put(R.id.idTvAppTitle, 3);
    }

    public ItemRvSearchRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates four slots, one more than the highest index read below (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvSearchRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tags only on the three tag-mapped views; the id-mapped title view is not
        // touched.
        this.rootLayout.setTag(null);
        this.appTypeView.setTag(null);
        this.appIconView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills the views even if no item is
        // ever set; this also replaces the all-ones value from the field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 stands for a full refresh, and a pending item
                // bit adds nothing because the 0x6 mask in executeBindings accepts either bit.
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
        // Variable id 96 goes to the position setter and 95 to the item setter; any other id
        // returns false, so the caller learns the variable does not belong to this layout.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.itemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Bit 0x2 marks the item as changed; setting it under the lock keeps it from being
            // lost while executeBindings is clearing the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs during the view
        // updates sets a fresh bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataWatermarkUrl = null;
        java.lang.String itemDataLogo = null;
        boolean itemDataWatermarkUrlBoolean0 = false;
        AppJson itemData = this.itemData;

        // Either the item bit or the full-refresh bit triggers a recompute; with a null item both
        // strings stay null and the watermark flag stays false, and an empty URL "" also gives
        // false.
        if ((dirtyFlags & 0x6L) != 0) {

                if (itemData != null) {
                    // read itemData.watermarkUrl
                    itemDataWatermarkUrl = itemData.getWatermarkUrl();
                    // read itemData.logo
                    itemDataLogo = itemData.getLogo();
                }

                // read !TextUtils.isEmpty(itemData.watermarkUrl)
                itemDataWatermarkUrlBoolean0 = !TextUtils.isEmpty(itemDataWatermarkUrl);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility is written before the watermark load; both use the same URL, so a row
            // with an empty URL gets a hidden view and a load call with that empty value.
            CommonBindingAdapter.setVisible(this.appTypeView, itemDataWatermarkUrlBoolean0);
            CommonBindingAdapter.loadImage(this.appTypeView, itemDataWatermarkUrl, null);
            // Only the icon load passes a third argument: the icon_default drawable, resolved from
            // the icon view's context.
            CommonBindingAdapter.loadImage(this.appIconView, itemDataLogo, AppCompatResources.getDrawable(appIconView.getContext(), R.drawable.icon_default));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): itemData
        flag 2 (0x4L): null
    flag mapping end*/
}
