/*
 * Writes an open-server record into its row: the name and the formatted open time become text, and
 * a green or yellow oval shows whether the name contains a fixed marker text. setOpenServerInfo
 * stores the record, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings reads and clears the mask under the lock and refreshes all three views when
 * either bit is present. The row has no observed fields, so onFieldChange never reports a change.
 */
package com.mitanor.market.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.OpenServerInfo;

public class ItemRvAppOpenServerBindingImpl extends ItemRvAppOpenServerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only views, so every bound view is found by its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemRvAppOpenServerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRvAppOpenServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // No local fields are observed. Slot 0 is the root, and slots 1 to 3 hold the marker image
        // and the two texts.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.hitImage.setTag(null);
        this.serverLayout.setTag(null);
        this.serverNameText.setTag(null);
        this.serverTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOpenServerInfo(@Nullable OpenServerInfo ItemData) {
        this.openServerInfo = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under variable id 95, the same id that setVariable accepts.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        OpenServerInfo openServerInfo = this.openServerInfo;
        // openServerInfo.name.contains("今天")
        boolean openServerInfoNameContains = false;
        // openServerInfo.name
        String openServerInfoName = null;
        // green or yellow marker for hitImage
        Drawable hitImageDrawable = null;
        // openServerInfo.formatOpenTime
        String openServerInfoFormatOpenTime;

        // Either bit, 0x1 from the setter or 0x2 from invalidateAll, refreshes everything; no view
        // is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            if (openServerInfo != null) {
                openServerInfoFormatOpenTime = openServerInfo.getFormatOpenTime();
                openServerInfoName = openServerInfo.getName();
            } else {
                // A null record leaves the name null, so the contains test below is skipped and
                // the marker stays yellow.
                openServerInfoFormatOpenTime = null;
            }
            // a server whose name mentions today gets the green marker
            if (openServerInfoName != null) {
                openServerInfoNameContains = openServerInfoName.contains("今天");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= openServerInfoNameContains ? 0x8L : 0x4L;
            }
            Context context;
            int drawableId;
            // Example: a name containing the marker text gives true and the green oval, while any
            // other name, or none, gives the yellow one.
            if (openServerInfoNameContains) {
                context = this.hitImage.getContext();
                drawableId = R.drawable.ic_open_server_green_oval;
            } else {
                context = this.hitImage.getContext();
                drawableId = R.drawable.ic_open_server_yellow_oval;
            }
            // Resolved through AppCompatResources against the image's own context.
            hitImageDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            openServerInfoName = null;
            openServerInfoFormatOpenTime = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The views are written only in this second test of the same mask, after every value
            // has been computed.
            ImageViewBindingAdapter.setImageDrawable(this.hitImage, hitImageDrawable);
            TextViewBindingAdapter.setText(this.serverNameText, openServerInfoName);
            TextViewBindingAdapter.setText(this.serverTimeText, openServerInfoFormatOpenTime);
        }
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
            // Assigns bit 0x2, replacing any pending bits, since a full pass covers them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 95 belongs to this layout, and any other id returns false. A value that
        // is not an OpenServerInfo fails at the cast.
        if (95 == variableId) {
            setOpenServerInfo((OpenServerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
