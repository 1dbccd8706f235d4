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
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;

/**
 * Loads the logo of the bound WeekGameInfo into icon and passes the icon_default_third drawable
 * along as the fallback. Bit 0x1 marks a new game info and bit 0x2 marks a full invalidation.
 * setGameInfo and invalidateAll only raise bits and request a rebind. executeBindings then
 * snapshots and clears the bits under the lock, reads the logo and calls
 * CommonBindingAdapter.loadImage when either bit is set.
 */
public class ItemRvBeforeSpecialBindingImpl extends ItemRvBeforeSpecialBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first, so the first pass always loads the image.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvBeforeSpecialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemRvBeforeSpecialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[0]
        );
        // Clears the tag that mapBindings used to locate this view.
        this.icon.setTag(null);
        this.setRootTag(root);
        // Forces the first load: with 0x2 set, the 0x3 test passes even when no game info has been
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false, meaning this layout has no such variable.
        if (95 == variableId) {
            setGameInfo((WeekGameInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable WeekGameInfo GameInfo) {
        this.mGameInfo = GameInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change at once, before the scheduled rebind
        // updates the view.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.choiceness.WeekGameInfo gameInfo = mGameInfo;
        // Stays null when gameInfo is null, so loadImage then receives a null URL together with
        // the default drawable.
        java.lang.String gameInfoLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (gameInfo != null) {
                // read gameInfo.getLogo()
                gameInfoLogo = gameInfo.getLogo();
            }
        }
        // Example: invalidateAll leaves 0x2 and setGameInfo adds 0x1; either value ANDed with 0x3
        // is nonzero, so the image is loaded.
        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindingAdapter.loadImage(this.icon, gameInfoLogo, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.icon_default_third));
        }
    }
}
