/*
 * Binds a remark image cell: it loads the image named by mItemData into idSivImg with a
 * placeholder chosen from the span count. setItemData and setSpanCount each set their own dirty
 * bit (0x2 and 0x4), notify listeners and request a rebind, while invalidateAll sets 0x8.
 * executeBindings takes a copy of these bits and clears them under the lock, then reloads the
 * image when any of the three is set. The position is stored but marks nothing dirty.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRemarkImgsItemBindingImpl extends ItemRemarkImgsItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRemarkImgsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots, the root at 0 and the image at 1, with no includes and no id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemRemarkImgsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            );
        this.idClRoot.setTag(null);
        this.idSivImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 96 routes to position, 95 to image and 182 to span count; any other id returns false.
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((String) variable);
        }
        else if (182 == variableId) {
            setSpanCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable String ItemData) {
        this.mItemData = ItemData;
        // The bit is set under the same lock that executeBindings uses, so a running pass either
        // sees it or leaves it for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This notifies property listeners, and then requestRebind schedules executeBindings.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setSpanCount(@Nullable Integer SpanCount) {
        this.mSpanCount = SpanCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(182);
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
            // Copying and clearing together means a setter that runs during binding leaves its bit
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable placeholder = null;
        String itemData = mItemData;
        Integer spanCount = mSpanCount;
        // The mask 0xe covers image 0x2, span count 0x4 and full invalidate 0x8. For example, if
        // only setItemData ran, the flags are 0x2, 0x2 & 0xe is 0x2, and the placeholder is
        // resolved again.
        long changedFlags = dirtyFlags & 0xeL;
        if (changedFlags != 0) {
            // two or more columns use the default placeholder, otherwise the third-size one
            boolean multiColumn = ViewDataBinding.safeUnbox(spanCount) >= 2;
            if (changedFlags != 0) {
                dirtyFlags |= multiColumn ? 0x20L : 0x10L;
            }
            Context context;
            int drawableRes;
            // safeUnbox turns a null span count into 0, so null takes the single-column branch,
            // while a span count of 3 passes 3 >= 2 and picks icon_default.
            if (multiColumn) {
                context = idSivImg.getContext();
                drawableRes = R.drawable.icon_default;
            }
            else {
                context = idSivImg.getContext();
                drawableRes = R.drawable.icon_default_third;
            }
            // The drawable is resolved from idSivImg's context, so it follows that view's theme.
            placeholder = AppCompatResources.getDrawable(context, drawableRes);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // This runs on the same condition as the placeholder lookup, so placeholder has
            // already been assigned here. itemData may still be null and is passed through
            // unchanged.
            CommonBindingAdapter.loadImage(this.idSivImg, itemData, placeholder);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
