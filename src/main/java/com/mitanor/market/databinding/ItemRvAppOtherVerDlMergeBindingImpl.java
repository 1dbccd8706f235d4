/*
 * Concrete binding for the merge layout. It has no binding expressions: it locates seven views,
 * clears their tags and keeps a dirty flag that the parent row's pending check reads. The
 * constructor receives the array of top-level views, maps them, and passes root[0] up as the
 * binding root. executeBindings only resets the flag.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvAppOtherVerDlMergeBindingImpl extends ItemRvAppOtherVerDlMergeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no id lookups are declared, so mapBindings finds all seven views by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public ItemRvAppOtherVerDlMergeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The bindings index order differs from the field order: pbBg is 0, sivAppIcon 1, ivAppType 2,
     * tvAppVerName 3, tvStatusDesc 4, ivStatus 5 and ivRecommend 6.
     */
    public ItemRvAppOtherVerDlMergeBindingImpl(DataBindingComponent bindingComponent, View[] root,
            Object[] bindings) {
        // @formatter:off
        super(bindingComponent, root[0], 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ProgressBar) bindings[0]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                );
        // @formatter:on
        this.ivAppType.setTag(null);
        this.ivRecommend.setTag(null);
        this.ivStatus.setTag(null);
        this.pbBg.setTag(null);
        this.sivAppIcon.setTag(null);
        this.tvAppVerName.setTag(null);
        this.tvStatusDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class sets; it keeps hasPendingBindings true until
            // executeBindings zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, because this class has no variables to
        // assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
