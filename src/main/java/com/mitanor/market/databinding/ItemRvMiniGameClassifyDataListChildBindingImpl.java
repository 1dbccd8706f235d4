/*
 * Fills the icon-and-name item by keeping a bit mask of changed inputs and applying it when the
 * framework runs executeBindings. setAppInfo sets bit 0x1 and requests a rebind, and invalidateAll
 * replaces the mask with 0x4 to force a full one. executeBindings copies and clears the mask under
 * the object's lock, then writes the app info's icon and name into the two views whenever either
 * bit is set. setPosition only stores its value, so a position change by itself updates no view.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvMiniGameClassifyDataListChildBindingImpl extends ItemRvMiniGameClassifyDataListChildBinding  {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id; each
     * view is found through a binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvMiniGameClassifyDataListChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ConstraintLayout at 0, the icon at 1 and the name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvMiniGameClassifyDataListChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate these views during mapBindings.
        this.clRoot.setTag(null);
        this.sivGameIcon.setTag(null);
        this.tvAppName.setTag(null);
        // Stores this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        // Leaves a full rebind pending, so the views are filled even if setAppInfo is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping the all-ones start value; 0x4 alone still
                // matches the 0x5 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x4 left by the constructor.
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
            setAppInfo((com.mitanor.market.repository.entry.minigame.MiniGameAppInfo) variable);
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
    public void setAppInfo(@Nullable com.mitanor.market.repository.entry.minigame.MiniGameAppInfo ItemData) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // value.
        this.mAppInfo = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 95 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        // Only stores the value: no dirty bit and no rebind request.
        this.mPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together means a setter that runs during this pass sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both views use the same object.
        com.mitanor.market.repository.entry.minigame.MiniGameAppInfo appInfo = mAppInfo;
        java.lang.String appInfoIcon = null;
        java.lang.String appInfoName = null;

        // 0x5 is 0x1 | 0x4; after setAppInfo alone the mask is 0x1, and 0x1 & 0x5 = 0x1, so the
        // views update.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null appInfo leaves both strings null.
                if (appInfo != null) {
                    // read appInfo.icon
                    appInfoIcon = appInfo.getIcon();
                    // read appInfo.name
                    appInfoName = appInfo.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null icon string still reaches loadImage, together with the icon_default drawable
            // as its extra argument; a null name clears the text.
            CommonBindingAdapter.loadImage(this.sivGameIcon, appInfoIcon, AppCompatResources.getDrawable(this.sivGameIcon.getContext(),R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, appInfoName);
        }
    }
    // dirty flags: 0x1 app info changed, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
