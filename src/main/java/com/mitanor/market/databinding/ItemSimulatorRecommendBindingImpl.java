/*
 * Concrete binding for the recommend layout. It maps the title and the list by id into slots 1 and
 * 2, keeps the root LinearLayout as slot 0, and routes variable ids 95 to 97 to the three setters.
 * Each setter only stores its value in the superclass field. executeBindings clears the dirty
 * flags without touching any view, so the views keep whatever the layout or other code gives them.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemSimulatorRecommendBindingImpl extends ItemSimulatorRecommendBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idRvContent, 2);
    }

    public ItemSimulatorRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indices 0 to 2, matching the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemSimulatorRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag registers this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 8 is nonzero, so a pending bind is reported until executeBindings runs.
            mDirtyFlags = 8L;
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
        // 95: item, 96: item position, 97: presenter
        if (95 == variableId) {
            // A value of the wrong type throws ClassCastException at this cast, while null passes
            // the cast and stores null.
            setItem((com.mitanor.market.viewmodel.rv.item.simulator.ItemSimulatorRecommend) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        }
        else {
            // Unknown ids leave all three fields unchanged and report false. Example:
            // setVariable(96, 3) stores 3 and returns true, while setVariable(98, x) returns
            // false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.simulator.ItemSimulatorRecommend Item) {
        // Stores the reference only. No dirty bit, listener notice or rebind follows, and the same
        // holds for the two setters below.
        this.mItem = Item;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setPresenter(@Nullable presenter2.Marker Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is read from the item, position or presenter, so a pass only resets the
            // flags.
            mDirtyFlags = 0;
        }
    }
}
