/*
 * Fills the icon-and-name child item from a MiniGameAppInfo, tracking changed inputs in a bit mask
 * that executeBindings applies. setAppInfo ORs in 0x1 and requests a rebind, and invalidateAll
 * replaces the mask with 0x4. executeBindings takes and clears the mask under the object's lock,
 * then sets the icon and name whenever either bit is present. The content container and the second
 * text view are only looked up by id, and setPosition never marks anything dirty.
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

public class ItemRvMiniGameDailyUpdateChildBindingImpl extends ItemRvMiniGameDailyUpdateChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by id and placed into fixed slots: idLlContent into
        // slot 3 and idTvToPlay into slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idLlContent, 3);
        sViewsWithIds.put(R.id.idTvToPlay, 4);
    }

    public ItemRvMiniGameDailyUpdateChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 name, 2 icon (both tagged), and 3 and 4 filled by id from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvMiniGameDailyUpdateChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order; name is slot 1 but the last tagged
        // argument, while icon is slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the tagged views have their tags cleared; llContent and tvToPlay were matched by
        // id.
        this.clRoot.setTag(null);
        this.sivGameIcon.setTag(null);
        this.tvAppName.setTag(null);
        setRootTag(root);
        // A full rebind is pending from the start, so an item with no app info still gets the
        // default icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards the all-ones start value; 0x4 still passes the 0x5 test.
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
        // Id 95 sets the app info and 96 sets the position; other ids return false. A value of the
        // wrong type throws ClassCastException at the cast.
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
        // Stored before the bit is set, so the scheduled pass reads the new value.
        this.mAppInfo = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 95, then schedules executeBindings.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        // Stores the value only; no bit and no rebind request.
        this.mPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together lets a setter that runs during the pass set a new bit
            // and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.minigame.MiniGameAppInfo appInfo = mAppInfo;
        java.lang.String appInfoIcon = null;
        java.lang.String appInfoName = null;

        // After construction the mask is 0x4, and 0x4 & 0x5 = 0x4, so the views are written even
        // when appInfo is null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (appInfo != null) {
                    // read appInfo.icon
                    appInfoIcon = appInfo.getIcon();
                    // read appInfo.name
                    appInfoName = appInfo.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null appInfo, loadImage gets a null icon string plus the icon_default
            // drawable, and the name text is cleared.
            CommonBindingAdapter.loadImage(this.sivGameIcon, appInfoIcon, AppCompatResources.getDrawable(this.sivGameIcon.getContext(),R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, appInfoName);
        }
    }
    // dirty flags: 0x1 app info changed, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
