/*
 * Binds one recent-game entry to a row of three views: a LinearLayout root, a cover ImageView and
 * a name TextView. setItem stores the entry, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the flags under the object's lock and pushes the entry's
 * logo and name to the views. The constructor calls invalidateAll, so the first pass writes the
 * views even before any item is set.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;

/**
 * Desc: 模拟器首页-最近游戏 子项
 */
public class ItemRvSimulatorHomeRecentChildBindingImpl extends ItemRvSimulatorHomeRecentChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = null;
    }

    public ItemRvSimulatorHomeRecentChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots from tagged views only, since there are no includes or
        // id-mapped views; slot 0 is the root, 1 the cover and 2 the name, matching the casts in
        // the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    public ItemRvSimulatorHomeRecentChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.clRoot.setTag(null);
        this.ivCover.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them; 0x4 alone still passes the
                // 0x5 test in executeBindings, so every view is rewritten.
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
        if (95 == variableId) {
            setItem((AppJsonSimulator) variable);
        }
        else if (96 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable AppJsonSimulator Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setItem that arrives mid-bind
            // sets a fresh bit and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLogo = null;
        java.lang.String itemName = null;
        com.mitanor.market.repository.entry.AppJson item = this.mItem;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x5 = 0x1, so the views rebind. A
        // null item leaves logo and name null, and those nulls are still pushed to the views.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.logo
                    itemLogo = item.getLogo();
                    // read item.name
                    itemName = item.getName();
                }

            binding.CommonBindingAdapter.loadRoundedImageFit(this.ivCover, itemLogo, AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.icon_default), ivCover.getResources().getDimension(R.dimen.dp_16), null);
            TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
    // bit 0 (0x1L): item changed, bit 2 (0x4L): full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
