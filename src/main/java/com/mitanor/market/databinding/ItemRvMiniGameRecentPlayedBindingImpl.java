/*
 * Binds one recently-played mini game row: an item's icon, name and description go into the row's
 * views, and an included game-label layout is carried along as a child binding. Variables arrive
 * through setVariable or the typed setters. These mark bits in mDirtyFlags and schedule a rebind.
 * executeBindings later reads and clears those bits under the object lock and applies only the
 * work they call for. The included binding is watched as local field 0, so its invalidation,
 * pending state and lifecycle owner follow this one, and it is executed at the end of every pass.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvMiniGameRecentPlayedBindingImpl extends ItemRvMiniGameRecentPlayedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in the binding array; the root in slot 0 includes layout_game_label, whose
        // binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_label"},
            new int[] {4},
            new int[] {R.layout.layout_game_label});
        // Views with ids fill slots 5 to 7; slots 1 to 3 hold the views carrying bound
        // expressions, which mapBindings finds by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idCbSelected, 5);
        sViewsWithIds.put(R.id.idTvToPlay, 6);
        sViewsWithIds.put(R.id.idVLineBottom, 7);
    }

    public ItemRvMiniGameRecentPlayedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the eight-slot array that the next
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemRvMiniGameRecentPlayedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is the included gameLabel
        // binding, matching the case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // The tags that mapBindings used to find these views are cleared now that the fields hold
        // them.
        this.rootLayout.setTag(null);
        // Registers gameLabel as a child so it is bound together with this row.
        setContainedBinding(this.gameLabel);
        this.appIcon.setTag(null);
        this.appDesc.setTag(null);
        this.appName.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned so the first pass sees all views; it replaces the
        // all-ones initial flag value with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone forces a full pass, because executeBindings tests 0xc (the
                // itemData bit 0x4 plus this bit): 0x8 & 0xc = 0x8, which is non-zero.
                mDirtyFlags = 0x8L;
        }
        gameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending when either its own flags or the included layout still has
        // work.
        if (gameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because local field 0 was registered as the included
                // LayoutGameLabelBinding.
                return onChangeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding GameLabel, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other field id returns false and schedules nothing.
        // Bit 0x1 lies outside the 0xc mask, so it does not rebind this row's own views, though
        // the included binding is still executed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 96 and 95 are the position and item variables; a value of the wrong type throws
        // ClassCastException at the cast, while null passes through.
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.minigame.MiniGameAppInfo) variable);
        }
        else {
            // Unknown ids are reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Stored only: no dirty bit is set and no rebind requested, and executeBindings never
        // reads the position.
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.minigame.MiniGameAppInfo ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property 95 before scheduling the rebind that pushes the new
        // values.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed inside the lock, so a setter running during the pass marks a
        // fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.minigame.MiniGameAppInfo itemData = mItemData;
        java.lang.String itemDataDesc = null;
        java.lang.String itemDataIcon = null;
        java.lang.String itemDataName = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a null item the three strings stay null, so null is passed to both texts
                // and the image call gets a null icon with the default drawable.
                if (itemData != null) {
                    // read itemData.icon
                    itemDataIcon = itemData.getIcon();
                    // read itemData.desc
                    itemDataDesc = itemData.getDesc();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // icon_default is handed to CommonBindingAdapter.loadImage together with the icon
            // string.
            binding.CommonBindingAdapter.loadImage(this.appIcon, itemDataIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(appIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appDesc, itemDataDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, itemDataName);
        }
        // Runs on every pass, whatever the flags, so the included layout applies its own pending
        // work.
        executeBindingsOn(gameLabel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameLabel
        flag 1 (0x2L): itemPosition
        flag 2 (0x4L): itemData
        flag 3 (0x8L): null
    flag mapping end*/
}
