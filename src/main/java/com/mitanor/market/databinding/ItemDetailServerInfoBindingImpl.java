/*
 * Binds a row layout that shows a server's time and name. It keeps the server value it is given
 * but never writes it to any view. The constructor resolves the views, then invalidateAll marks
 * the binding dirty and asks for a rebind. executeBindings only clears the dirty bits, so the
 * stored server never reaches the text views.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemDetailServerInfoBindingImpl extends ItemDetailServerInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two view ids to binding indices 1 and 2. Index 0 is left for the root layout,
        // which is why mapBindings is asked for three slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.server_time, 1);
        sViewsWithIds.put(R.id.server_name, 2);
    }

    public ItemDetailServerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDetailServerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this replaces the all-ones
        // starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class uses, and hasPendingBindings reports true until
                // executeBindings zeroes it.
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
        // Id 4 is the only id handled. Any other id leaves variableSet false, so the caller learns
        // the variable was not taken.
        if (4 == variableId) {
            setServer((com.mitanor.market.repository.entry.AppServerJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServer(@Nullable com.mitanor.market.repository.entry.AppServerJson Server) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mServer = Server;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
