/*
 * Fills a brand or model filter row from a BrandParamsBean; only the name reaches a view, and the
 * type image is held but never written. The constructor casts three mapped views and ends with
 * invalidateAll. setBrandParams stores the bean, sets bit 0x1 and requests a rebind.
 * executeBindings copies and clears the flags under the lock and writes the name when the 0x5 mask
 * matches. setPosition only stores the value.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvBrandModelFilterBindingImpl extends ItemRvBrandModelFilterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The type image has no binding expression, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.idIvType, 2);
    }

    public ItemRvBrandModelFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the name text, and 2 the type image from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemRvBrandModelFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Only the root and the name text have their tags reset; the type image is reached through
        // sViewsWithIds instead.
        this.root.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x5 mask, so the first pass writes the name even if no bean was
            // set.
            mDirtyFlags = 0x4L;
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
        // In this layout id 95 selects brandParams and id 96 selects position; any other id
        // returns false.
        if (95 == variableId) {
            setBrandParams((com.mitanor.market.repository.entry.BrandParamsBean) variable);
        } else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBrandParams(@Nullable com.mitanor.market.repository.entry.BrandParamsBean BrandParams) {
        // The bean is stored before the flag is raised, so the pass that clears the flag reads the
        // new bean.
        this.mBrandParams = BrandParams;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // No dirty bit and no rebind: executeBindings never reads mPosition.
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
            // A setter racing with this pass sets bits in mDirtyFlags after the clear and is
            // handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.BrandParamsBean brandParams = this.mBrandParams;
        java.lang.String brandParamsName = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null bean leaves brandParamsName null, and that null is still passed to setText so
            // the old name does not stay on screen.
            if (brandParams != null) {
                // read brandParams.name
                brandParamsName = brandParams.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, brandParamsName);
        }

    }

    // dirty flags: 0x1L brandParams changed, 0x4L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
