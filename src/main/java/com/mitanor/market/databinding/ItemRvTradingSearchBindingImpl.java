/*
 * Fills the trading search row from a TradingSearchInfo. setItemData stores the item, sets dirty
 * bit 1 and requests a rebind, and executeBindings later copies the logo path and name into the
 * icon and the text view. mDirtyFlags is shared by the setter, invalidateAll and executeBindings
 * under the object's lock: bit 1 means the item changed and bit 2 means a full pass. The
 * constructor locates the views and then calls invalidateAll, so the first pass runs even before
 * any item is set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TradingSearchInfo;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvTradingSearchBindingImpl extends ItemRvTradingSearchBinding {
    public long mDirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemRvTradingSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a three-slot array with the tagged views: slot 0 is the
        // LinearLayout, slot 1 the icon and slot 2 the name. No included layouts and no id-only
        // views exist, hence the two null tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemRvTradingSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ShapeableImageView) bindings[1], (TextView) bindings[2]);
        // Clears the tags that mapBindings used to find these views, leaving each view's tag free
        // for other uses.
        this.contentLl.setTag(null);
        this.gameIcon.setTag(null);
        this.gameName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.mitanor.market.databinding.ItemRvTradingSearchBinding
    public void setItemData(@Nullable TradingSearchInfo ItemData) {
        this.itemData = ItemData;
        synchronized (this) {
            // OR keeps bits already pending, so a full pass still waiting from invalidateAll is
            // not narrowed to an item-only update.
            this.mDirtyFlags |= 1;
        }
        // 95 is the same id that setVariable routes to this setter, so property listeners see the
        // change under that id.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock. A setter that runs
            // afterwards sets its bit again and gets its own pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String gameIconLogoPath = null;
        TradingSearchInfo info = this.itemData;
        String gameNameName = null;
        // Mask 3 covers bit 1 (item set) and bit 2 (invalidateAll). With a null item, both strings
        // stay null, loadImage receives a null path with the icon_default drawable, and the name
        // text is cleared.
        if ((dirtyFlags & 3) != 0 && info != null) {
            gameIconLogoPath = info.getLogo_path();
            gameNameName = info.getName();
        }
        if ((dirtyFlags & 3) != 0) {
            CommonBindingAdapter.loadImage(this.gameIcon, gameIconLogoPath, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.gameName, gameNameName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 95 is accepted. Any other id returns false, which tells the caller that this
        // layout has no such variable.
        if (95 != variableId) {
            return false;
        }
        setItemData((TradingSearchInfo) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and this method
        // always reports no change.
        return false;
    }
}
