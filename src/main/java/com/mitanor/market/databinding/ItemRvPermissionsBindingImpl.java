/*
 * Binds one AppPermissionsInfo to a row made of a root RelativeLayout and two TextViews, a title
 * and a description. setItemData or setVariable stores the item, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears mDirtyFlags under the object lock, reads the
 * item's fields and writes text, visibility and color to the views. The title shows the explain
 * text, falling back to the name when explain is empty, and its color depends on whether level is
 * zero. describeText and titleText are held by the superclass and are filled from the bindings
 * array.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppPermissionsInfo;

public class ItemRvPermissionsBindingImpl extends ItemRvPermissionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemRvPermissionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 3 views into an array indexed by binding slot;
        // there are no includes and no id-only views, so every slot comes from a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvPermissionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the description view and slot 1 the title, matching the superclass
        // parameter order; 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Tags used to locate these views during mapBindings are cleared once the views are in
        // hand.
        this.describeText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings fill all views even before
        // an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation; plain assignment drops other pending bits
                // because a full pass covers them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 95 is recognised; any other id leaves the binding unchanged and returns
        // false.
        if (95 == variableId) {
            setItemData((AppPermissionsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable AppPermissionsInfo ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; OR keeps any pending full-invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setter running during the bind
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppPermissionsInfo itemData = this.mItemData;
        String itemDataDescription = null;
        String itemDataExplain = null;
        String itemDataName = null;
        String titleTextValue = null;
        boolean itemDataExplainEmpty = false;
        int describeTextVisibility = 0;
        int titleTextColor = 0;

        // Mask 0x3 is item-changed or full invalidation; if neither bit is set, nothing below
        // touches the views.
        if ((dirtyFlags & 0x3L) != 0) {
                int itemDataLevel = 0;

                // With a null item every string stays null and level stays 0, so the row gets
                // empty text, a hidden description and the level-zero color.
                if (itemData != null) {
                    // read itemData.description
                    itemDataDescription = itemData.getDescription();
                    // read itemData.level
                    itemDataLevel = itemData.getLevel();
                    // read itemData.explain
                    itemDataExplain = itemData.getExplain();
                }

                // read TextUtils.isEmpty(itemData.description)
                boolean itemDataDescriptionEmpty = TextUtils.isEmpty(itemDataDescription);
                // read itemData.level == 0
                boolean itemDataLevelZero = itemDataLevel == 0;
                // read TextUtils.isEmpty(itemData.explain)
                itemDataExplainEmpty = TextUtils.isEmpty(itemDataExplain);

            // These bits record which side of each condition was taken; among them only 0x80 is
            // tested later, to decide whether the name must be read.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataDescriptionEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataLevelZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataExplainEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read TextUtils.isEmpty(itemData.description) ? View.GONE : View.VISIBLE
                describeTextVisibility = itemDataDescriptionEmpty ? View.GONE : View.VISIBLE;
                // read itemData.level == 0 ? @color/black_3 : @color/colorPrimary
                titleTextColor = getColorFromResource(titleText, itemDataLevelZero ? R.color.black_3 : R.color.colorPrimary);
        }

        // The name is read only when explain was empty, since otherwise it is not shown.
        if ((dirtyFlags & 0x80L) != 0) {

                if (itemData != null) {
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read TextUtils.isEmpty(itemData.explain) ? itemData.name : itemData.explain
                titleTextValue = itemDataExplainEmpty ? itemDataName : itemDataExplain;
        }

        // All four view writes share the mask used for the reads, so views change only on passes
        // where their values were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.describeText, itemDataDescription);
            this.describeText.setVisibility(describeTextVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            this.titleText.setTextColor(titleTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
