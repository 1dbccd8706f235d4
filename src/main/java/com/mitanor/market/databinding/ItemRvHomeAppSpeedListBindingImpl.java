/*
 * Refreshes the list section's title from a child count. setChildCount marks dirty bit 0x2 and
 * schedules a rebind, and executeBindings builds a fixed sentence around the count and writes it
 * into the title view. The item, presenter and position setters only store their values. There are
 * no observed fields and no included layouts, so onFieldChange returns false and pending work
 * depends only on mDirtyFlags.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeSpeedAppList;

import presenter2.Marker;

public class ItemRvHomeAppSpeedListBindingImpl extends ItemRvHomeAppSpeedListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // 0x2: childCount changed, 0x10: invalidate all
    public long mDirtyFlags = -1;

    static {
        // There are no included layouts. The status icon, list and "more" text have no binding
        // expressions and are found by id at indexes 2, 3 and 4; the title at index 1 is found by
        // tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvStatus, 2);
        sViewsWithIds.put(R.id.idRvContent, 3);
        sViewsWithIds.put(R.id.idTvMore, 4);
    }

    public ItemRvHomeAppSpeedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvHomeAppSpeedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange handles no field id.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        // mapBindings has already used these tags to locate the views, so they are cleared.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first pass writes the title even before a count is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // Returns false for ids this layout does not declare. A value of the wrong type fails the
        // cast.
        if (95 == variableId) {
            setItem((ItemRvHomeSpeedAppList) variable);
        } else if (97 == variableId) {
            setPresenter((Marker) variable);
        } else if (41 == variableId) {
            setChildCount((Integer) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemRvHomeSpeedAppList Item) {
        this.mItem = Item;
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public void setChildCount(@Nullable Integer ChildCount) {
        this.mChildCount = ChildCount;
        // 0x2 falls inside the 0x12 mask that executeBindings checks, so the title is rebuilt on
        // the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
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
        Integer childCount = mChildCount;
        java.lang.String tvTitleAndroidStringChildCount = null;

        if ((dirtyFlags & 0x12L) != 0) {
            // Concatenation prints the Integer as text. A count of 3 puts "3" between the fixed
            // prefix and suffix, and a null count puts "null" there.
            tvTitleAndroidStringChildCount = "您有" + childCount + "个游戏可以升级加速版";
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, tvTitleAndroidStringChildCount);
        }
    }
}
