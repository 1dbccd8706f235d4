/*
 * Builds the concrete zip install prompt binding. It collects the views into slots by id in one
 * tree walk and casts them into the parent's fields. With no variables and no observed fields, the
 * dirty flag only marks a pending full refresh, which executeBindings clears without touching any
 * view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogZipInstallPromptBindingImpl extends DialogZipInstallPromptBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Root at slot 0 and ids at slots 1 to 4, giving the 5 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.idIvBottom, 2);
        sViewsWithIds.put(R.id.idTvDesc, 3);
        sViewsWithIds.put(R.id.idTvAuth, 4);
    }

    /**
     * 0x1 while a full refresh is pending and 0 once executeBindings has run. The starting value
     * -1 is replaced in the constructor.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootConstraintLayout;

    public DialogZipInstallPromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // For example, the view with id idTvAuth lands at index 4 and becomes authText.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public DialogZipInstallPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootConstraintLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag links this binding to the root view for
        // later lookups.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only changed under the lock on this, which the pending check and executeBindings
            // also take.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass just clears the pending flag.
            this.dirtyFlags = 0;
        }
    }
}
