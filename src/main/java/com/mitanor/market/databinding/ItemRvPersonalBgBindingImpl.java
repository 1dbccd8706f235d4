/*
 * Fills the item_rv_personal_bg views from a PersonalBg. Setting the PersonalBg marks bit 0x1 and
 * requests a rebind, and executeBindings then loads the background image from the item's path. The
 * state image is located but has no binding expression, and the item position is stored without
 * scheduling a rebind. Dirty bits are taken and cleared under the object lock before any view is
 * written.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PersonalBg;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvPersonalBgBindingImpl extends ItemRvPersonalBgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idIvState, 2);
    }

    public ItemRvPersonalBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout in 0, the background image in 1 and the state image in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvPersonalBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        // The state image is mapped by id rather than by binding tag, so it is left out of the tag
        // clearing.
        this.rootLayout.setTag(null);
        this.bgImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is this class's full-invalidate bit; combined with 0x1 for the
                // PersonalBg, it forms the 0x5 mask used below.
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
        // 95 routes to the PersonalBg and 96 to the position; a value of another type makes the
        // cast throw ClassCastException.
        if (95 == variableId) {
            setPersonalBg((PersonalBg) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only the field changes here; no dirty bit is set and no rebind is requested, so this
        // call alone does not redraw the views.
        this.itemPosition = ItemPosition;
    }

    @Override
    public void setPersonalBg(@Nullable PersonalBg ItemData) {
        this.personalBg = ItemData;
        synchronized(this) {
            // Bit 0x1 plus requestRebind schedules executeBindings to reload the image.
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
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a concurrent setter sets fresh bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String personalBgPath = null;
        PersonalBg personalBg = this.personalBg;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null PersonalBg leaves the path null, and that null is still passed on below
            // together with the fallback drawable.
            if (personalBg != null) {
                // read personalBg.path
                personalBgPath = personalBg.getPath();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The bg_personal_space drawable is resolved through the image view's context on every
            // pass and handed to loadImage along with the path.
            CommonBindingAdapter.loadImage(this.bgImage, personalBgPath, AppCompatResources.getDrawable(this.bgImage.getContext(), R.drawable.bg_personal_space));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
