/*
 * Concrete binding for item_search_history. It maps the inflated tree into four view slots, hands
 * them to the parent constructor and keeps a dirty-flag word guarded by the instance lock.
 * setVariable routes numeric variable ids to three setters that store the values in the parent's
 * fields. executeBindings clears the flags without touching any view.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.ItemSearchHistory;

public class ItemSearchHistoryBindingImpl extends ItemSearchHistoryBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers are indexes into the array built by mapBindings. Index 0 is taken by the
        // root, so three ids plus the root give the size 4 passed below.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.remove, 2);
        sViewsWithIds.put(R.id.flow_list, 3);
    }

    public ItemSearchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a four-element array by the indexes
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is consistent
        // with onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (com.mitanor.common.widget.FlowListView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        // The root's tag is cleared before setRootTag stores this binding on the root view, so a
        // later bind or getBinding on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x8, so hasPendingBindings reports true until the first
        // executeBindings call resets them to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is read and written under the same lock here, in hasPendingBindings and in
        // executeBindings, so a check cannot interleave with a reset.
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Ids 90, 91 and 92 each reach one setter. Any other id sets nothing and returns false,
        // telling the caller this layout has no such variable.
        if (90 == variableId) {
            setSearchHistory((ItemSearchHistory) variable);
        } else if (91 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (92 == variableId) {
            setHandler((app.callback.ItemCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchHistory(@Nullable ItemSearchHistory SearchHistory) {
        this.mSearchHistory = SearchHistory;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setHandler(@Nullable app.callback.ItemCallback Handler) {
        this.mHandler = Handler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -0x1L;
}
