/*
 * Wires the local-download row's eleven binding slots, one of which is the included game-label
 * binding, and binds no data of its own. setItemPosition only stores its value. The dirty bits
 * record a change in the included binding (0x1) or a full invalidation (0x4), and executeBindings
 * clears them and runs the included binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to includeGameLabel, so the child is refreshed, reported and
 * given the lifecycle owner together with this row.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class ItemRvSimulatorCoreLocalDownloadBindingImpl extends ItemRvSimulatorCoreLocalDownloadBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Slot 1, the text container, holds an include of layout_game_label whose binding goes in
        // slot 2. The 11 matches the bindings array length.
        sIncludes.setIncludes(1, 
            new String[] {"layout_game_label"},
            new int[] {2},
            new int[] {R.layout.layout_game_label});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 10 are found by id, and each must match the cast at the same index in the
        // three-argument constructor.
        sViewsWithIds.put(R.id.idCbSelected, 3);
        sViewsWithIds.put(R.id.idSivAppLogo, 4);
        sViewsWithIds.put(R.id.idIvGameMod, 5);
        sViewsWithIds.put(R.id.idTvAppName, 6);
        sViewsWithIds.put(R.id.idTvAppTitle, 7);
        sViewsWithIds.put(R.id.idDpbGame, 8);
        sViewsWithIds.put(R.id.idTvAppSize, 9);
        sViewsWithIds.put(R.id.idVLineBottom, 10);
    }

    public ItemRvSimulatorCoreLocalDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemRvSimulatorCoreLocalDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means the included binding is watched as local field 0, which
        // onFieldChange checks.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[8]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            );
        this.clRoot.setTag(null);
        this.clTextContainer.setTag(null);
        // Links includeGameLabel to this binding as its container before the first invalidation.
        setContainedBinding(this.includeGameLabel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh of the row also rebinds the label.
        includeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for the whole row.
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // The value is only stored, with no dirty bit, notification or rebind request, so changing
        // the position updates no view.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludeGameLabel((LayoutGameLabelBinding) object, fieldId);
    }

    public final boolean onChangeIncludeGameLabel(LayoutGameLabelBinding IncludeGameLabel, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true to ask for a rebind; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, since every pass does the same thing:
            // running the included binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeGameLabel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeGameLabel
        flag 2 (0x4L): null
    flag mapping end*/
}
