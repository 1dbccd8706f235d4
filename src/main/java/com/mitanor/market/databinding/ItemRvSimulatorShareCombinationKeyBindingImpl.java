/*
 * Fills the four text views of a shared combination-key row from one
 * SimulatorShareCombinationKeyInfo item. setItem, or setVariable with id 95, stores the item, sets
 * bit 0x1 in mDirtyFlags and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it reads the
 * item's user, creation time and hot key, then writes the key, name, share time and sharer text. A
 * null item, user or hot key leaves the matching texts null or empty and causes no failure.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;

import app.storage2.DateTimeUtils;

public class ItemRvSimulatorShareCombinationKeyBindingImpl extends ItemRvSimulatorShareCombinationKeyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the icon is found by id, in slot 5. Slots 0 to 4 (root, name, key, user, update
        // time) come from binding tags, which the constructor clears after mapping.
        sViewsWithIds.put(R.id.idIvUse, 5);
    }

    /**
     * The root layout is held here because the abstract binding declares no field for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRvSimulatorShareCombinationKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemRvSimulatorShareCombinationKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.tvKey.setTag(null);
        this.tvName.setTag(null);
        this.tvUpdateTime.setTag(null);
        this.tvUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (95 == variableId) {
            setItem((com.mitanor.market.repository.entry.SimulatorShareCombinationKeyInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.repository.entry.SimulatorShareCombinationKeyInfo ItemData) {
        this.mItem = ItemData;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.SimulatorShareCombinationKeyInfo item = mItem;
        // Bit 0x1 (item set) and bit 0x2 (full rebind) both mean every text must be recomputed.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        boolean userNull = false;
        User user = null;
        java.lang.String hotKeySkillset = null;
        java.lang.String hotKeyGetLabel = null;
        java.lang.String updateTimeText = null;

        if (itemDirtyFlags != 0) {
            long createdAt = 0;
            SimulatorCoreKeyboardInfo hotKey = null;
            if (item != null) {
                // read item.user, item.createdAt and item.hotKey
                user = item.getUser();
                createdAt = item.getCreatedAt();
                hotKey = item.getHotKey();
            }
            userNull = user == null;
            // seconds to milliseconds
            long createdAtMillis = createdAt * 1000L;
            if (itemDirtyFlags != 0) {
                // Bits 0x4 and 0x8 are set only on the local copy, to record whether a user
                // exists. They never reach mDirtyFlags.
                if (userNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (hotKey != null) {
                // read item.hotKey.skillset
                hotKeySkillset = hotKey.getSkillset();
                // read item.hotKey.label
                hotKeyGetLabel = hotKey.getLabel();
            }
            // The share-time text is built even for a null item, starting from createdAtMillis 0.
            // For example, a createdAt of 90 becomes 90000 ms before DateTimeUtils formats it with
            // the pattern.
            updateTimeText = "分享时间：" + DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm"));
        }
        // The sharer text is concatenated only when bit 0x4 says a user exists, and the extra null
        // check means getName is never called on a null user.
        java.lang.String userText = (dirtyFlags & 0x4L) != 0 ? "分享者：" + (user != null ? user.getName() : null) : null;
        long bindDirtyFlags = dirtyFlags & 0x3L;
        // item.getUser() == null ? "" : "分享者：" + item.getUser().getName()
        java.lang.String userTextOrEmpty = bindDirtyFlags != 0 ? (userNull ? "" : userText) : null;
        // setText receives null for the key and name when the hot key is null, and an empty string
        // for the sharer when the user is null.
        if (bindDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKey, hotKeySkillset);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, hotKeyGetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateTime, updateTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, userTextOrEmpty);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.user != null
        flag 3 (0x8L): item.user == null
    flag mapping end*/
}
