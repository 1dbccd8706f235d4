/*
 * Binds a trading-reply list row. It finds the root LinearLayout and the reply TextView in the
 * inflated layout, hands the TextView to the parent binding, and tracks pending work in one
 * dirty-flag word guarded by the object lock. The reply info can be set directly or through
 * setVariable, but executeBindings writes nothing to the views, so a rebind here only clears the
 * flags.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemTradingReplyBindingImpl extends ItemTradingReplyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id reply fills slot 1 of the bindings array, and mapBindings puts the root
        // in slot 0, which is why the constructor asks for two slots.
        sViewsWithIds.put(R.id.reply, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemTradingReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemTradingReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call replaces the all-ones starting flag value with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 95 is accepted. Any other id returns false so the caller knows the
        // value was not taken, and a non-null value of another type would fail the cast here.
        if (95 == variableId) {
            setReplyInfo((com.mitanor.market.repository.entry.TradingReplyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplyInfo(@Nullable com.mitanor.market.repository.entry.TradingReplyInfo ItemData) {
        // Stores the value only; no dirty bit is set and no rebind is requested here.
        this.replyInfo = ItemData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole rebind, so hasPendingBindings reports
            // false after it runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
