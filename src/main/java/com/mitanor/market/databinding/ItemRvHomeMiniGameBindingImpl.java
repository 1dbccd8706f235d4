/*
 * Fills a mini-game tile from a ChoicenessMiniGameInfo: the square logo goes to the shaped icon
 * and the app name to its text view. setMiniGameInfo stores the value, raises dirty bit 0x1 and
 * requests a rebind, while invalidateAll raises 0x4. executeBindings snapshots and clears the
 * flags under the lock, then rebinds both views when either bit is set. setPosition only stores
 * its value.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;

public class ItemRvHomeMiniGameBindingImpl extends ItemRvHomeMiniGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The play label is found by resource ID into slot 3; the container, icon and name fill
        // slots 0 to 2.
        sViewsWithIds.put(R.id.idTvToPlay, 3);
    }

    /**
     * Starts with every bit set so the tile counts as pending until the constructor narrows the
     * flags to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvHomeMiniGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRvHomeMiniGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index must match the slot the view was mapped to, or the wrong view lands in
        // a field or the cast throws.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags on the three views that expressions write to; the play label, found by
        // ID, is left alone.
        this.clRoot.setTag(null);
        this.sivGameIcon.setTag(null);
        this.tvAppName.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 & 0x5 is non-zero, so the next pass binds both views even when mMiniGameInfo is
            // still null.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // variable 95 is the item data, 96 the item position
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type for 95 or 96 throws
        // ClassCastException.
        if (95 == variableId) {
            setMiniGameInfo((ChoicenessMiniGameInfo) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // No dirty bit is raised and no rebind is requested here.
        this.mPosition = Position;
    }

    @Override
    public void setMiniGameInfo(@Nullable ChoicenessMiniGameInfo MiniGameInfo) {
        this.mMiniGameInfo = MiniGameInfo;
        synchronized (this) {
            // Set under the lock that executeBindings snapshots with, so a change made during a
            // pass is kept for the next one.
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
        // Read and reset together so bits a concurrent setter raises after this point survive to
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo miniGameInfo = mMiniGameInfo;
        java.lang.String miniGameInfoAppName = null;
        java.lang.String miniGameInfoLogoSquare = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null info leaves both name and logo null, which clears the name text and sends
                // a null URL to the image loader.
                if (miniGameInfo != null) {
                    miniGameInfoAppName = miniGameInfo.getAppName();
                    miniGameInfoLogoSquare = miniGameInfo.getLogoSquare();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the icon_default drawable and the dp_16 dimension, read in pixels from the
            // icon's own resources.
            CommonBindingAdapter.loadRoundedImageFit(this.sivGameIcon, miniGameInfoLogoSquare,
                    AppCompatResources.getDrawable(this.sivGameIcon.getContext(), R.drawable.icon_default),
                    this.sivGameIcon.getResources().getDimension(R.dimen.dp_16), null);
            TextViewBindingAdapter.setText(this.tvAppName, miniGameInfoAppName);
        }
    }
}
