/*
 * Fills the classify row's CheckedTextView from a TopicClassify: the item's title becomes the text
 * and its selected flag becomes the checked state. setItem sets dirty bit 0x1 and requests a
 * rebind, invalidateAll sets 0x4, and executeBindings redraws the view when either bit is set. The
 * position variable is accepted but only stored.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRvCommunityTopicClassifyBindingImpl extends ItemRvCommunityTopicClassifyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so both lookup tables are null.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvCommunityTopicClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the CheckedTextView is both the root and the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemRvCommunityTopicClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckedTextView) bindings[0]
            );
        // Clears the tag that mapBindings used to find the view.
        this.classifyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit here, because bits 0x1 and 0x2 belong to the
                // two variables.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 95 maps to the item and 96 to the position, and any other id returns false. A value of
        // the wrong type fails in the cast.
        if (95 == variableId) {
            setItem((com.mitanor.market.repository.entry.TopicClassify) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.repository.entry.TopicClassify Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change is sent before the rebind request.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the field: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.itemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so an update made during binding is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemIsSelected = false;
        com.mitanor.market.repository.entry.TopicClassify item = this.item;

        // 0x5 combines the item bit and the invalidate bit. A null item leaves the title null and
        // selected false, so the view is unchecked and its text is set from a null title.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read Item.title
                    itemTitle = item.getTitle();
                    // read Item.selected
                    itemIsSelected = item.isSelected();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.classifyName.setChecked(itemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classifyName, itemTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
