/*
 * Concrete binding for the shared-list row. The constructor maps twelve view slots, clears the
 * tags of the bound views and calls invalidateAll, which sets bit 0x8. executeBindings acts only
 * on that bit. It writes a constant rating text through NumberFormatter and loads a constant image
 * address into the icon with icon_default as the extra drawable. The setters only store their
 * variables, so none of them triggers a rebind, and itemData is not read here.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.LargeItem;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import binding.CommonBindingAdapter;

import localCheatFragment.NumberFormatter;

import presenter2.Marker;

public class ItemRvUpShareListBindingImpl extends ItemRvUpShareListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by plain id in slots 3 to 11. Slots 0, 1 and 2 are the root, icon
        // and rating text, which the constructor untags.
        sViewsWithIds.put(R.id.idIvGameMod, 3);
        sViewsWithIds.put(R.id.idMtvGameName, 4);
        sViewsWithIds.put(R.id.idSTop, 5);
        sViewsWithIds.put(R.id.idIvGameStar, 6);
        sViewsWithIds.put(R.id.idMtvGameSize, 7);
        sViewsWithIds.put(R.id.idSBottom, 8);
        sViewsWithIds.put(R.id.idMtvUpName, 9);
        sViewsWithIds.put(R.id.idDpbGame, 10);
        sViewsWithIds.put(R.id.idMtvUpDesc, 11);
    }

    /**
     * Every bit stays set until invalidateAll sets 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRvUpShareListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemRvUpShareListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter order: 0 root, 10 download button, 3 and 6 images, 2 rating text, 4,
        // 7, 11 and 9 texts, 8 and 5 spaces, 1 icon.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (DownloadProgressButton) bindings[10]
                , (ImageView) bindings[3], (ImageView) bindings[6], (MediumBoldTextView) bindings[2]
                , (MaterialTextView) bindings[4], (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[11], (MaterialTextView) bindings[9]
                , (Space) bindings[8], (Space) bindings[5], (ShapeableImageView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.evaluateNumText.setTag(null);
        this.gameIconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit that executeBindings tests.
            mDirtyFlags = 0x8L;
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
        // Same ids as the other row bindings: 96 position, 95 data, 97 presenter. Unknown ids
        // return false.
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else if (95 == variableId) {
            setItemData((LargeItem) variable);
        } else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // No dirty bit is set and no rebind is requested, so the views keep their content.
        this.itemPosition = ItemPosition;
    }

    @Override
    public void setItemData(@Nullable LargeItem ItemData) {
        this.itemData = ItemData;
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.itemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so an invalidation that races with this
        // pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after construction or any later invalidateAll, never after a setter call.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.evaluateNumText, NumberFormatter.format(8.91f, "#0.0"));

            ImageView iconView = this.gameIconImage;
            String url = "123";
            // The drawable is resolved from the icon's own context and passed to loadImage
            // together with the fixed address.
            Drawable errorDrawable = AppCompatResources.getDrawable(iconView.getContext(), R.drawable.icon_default);

            CommonBindingAdapter.loadImage(iconView, url, errorDrawable);
        }
    }
}
