/*
 * Fills a game-rank row from an AppJson entry, using dirty bits in mDirtyFlags to record what
 * changed: 0x2 for the entry, 0x1 for the included label binding and 0x10 for everything. Setters
 * set a bit and request a rebind. executeBindings later takes and clears the bits under a lock,
 * and writes the entry's fields into the views only when bit 0x2 or 0x10 is set. The included
 * gameLabel binding is invalidated, checked for pending work and executed together with this one.
 * Position and presenter are only stored and set no bit.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.AppHelper;

import presenter2.Marker;

public class ItemRvOneDiscountGameRankBindingImpl extends ItemRvOneDiscountGameRankBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    static {
        // There are eleven slots in the bindings array. Root slot 0 includes layout_game_label,
        // and that binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"layout_game_label"}, new int[] {6}, new int[] {R.layout.layout_game_label});
        // These views are found by id rather than by binding tag, each mapped to its slot (7 to
        // 10). Slots 1 to 5 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvAppTitle, 7);
        sViewsWithIds.put(R.id.idSTitleEnd, 8);
        sViewsWithIds.put(R.id.idIvGameClassifyPlace, 9);
        sViewsWithIds.put(R.id.idIvGameClassify, 10);
    }

    public ItemRvOneDiscountGameRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 11-slot array that the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemRvOneDiscountGameRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the static tables: 0 root, 1 icon, 2 watermark image, 3 name, 4
        // score, 5 size text, 6 label binding, and 7 to 10 the id-mapped views. The local field
        // count of 1 covers the label binding.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[6], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[2], (Space) bindings[8], (com.google.android.material.imageview.ShapeableImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4], (android.widget.TextView) bindings[7]);
        // Binding tags on the tagged views are cleared after mapping. setContainedBinding
        // registers the label binding as a child of this one.
        this.rootLayout.setTag(null);
        setContainedBinding(this.gameLabel);
        this.ivGameMod.setTag(null);
        this.sivAppIcon.setTag(null);
        this.tvAppName.setTag(null);
        this.tvAppPlayedNum.setTag(null);
        this.tvAppScore.setTag(null);
        setRootTag(root);
        // Schedules the first bind. With no entry set yet, that bind draws the null defaults
        // handled in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 means everything. It overwrites the flags rather than ORing into them, so
                // finer bits already set are dropped.
                mDirtyFlags = 0x10L;
        }
        // The included label is invalidated as well, so a full rebind also refreshes it.
        gameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this row or the included label still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter. Unknown ids change nothing and return false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (95 == variableId) {
            setItemData((AppJson) variable);
        }
        else if (97 == variableId) {
            setPresenter((Marker) variable);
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
    public void setItemData(@Nullable AppJson ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Setting bit 0x2 and requesting a rebind makes executeBindings redraw all row views,
            // even when the same object is set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stored. No dirty bit is set and no rebind is requested, so changing the position
        // alone redraws nothing.
        this.mPosition = Position;
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included label gets the same owner so that it follows this row's lifecycle.
        gameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the gameLabel binding, which is the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGameLabel(LayoutGameLabelBinding GameLabel, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change. Every other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long itemDataBytes;
        // Bits are taken and cleared in one locked step, so changes that arrive during the bind
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            itemDataBytes = 0L;
            mDirtyFlags = 0;
        }
        AppJson itemData = mItemData;
        boolean itemDataWatermarkUrlIsNotEmpty = false;
        float itemDataScore = 0f;
        // item data changed or everything invalidated
        long itemDataDirty = dirtyFlags & 0x12L;
        String itemDataName;
        String itemDataLogo;
        String itemDataBytesText;
        String itemDataScoreText;
        String itemDataWatermarkUrl;
        if (itemDataDirty != 0) {
            // A null entry still binds. Name, logo and watermark become null, bytes stays 0L and
            // score stays 0f, so the score reads 0.0 and the watermark image is hidden.
            if (itemData != null) {
                itemDataBytes = itemData.getBytes();
                itemDataWatermarkUrl = itemData.getWatermarkUrl();
                itemDataLogo = itemData.getLogo();
                itemDataScore = itemData.getScore();
                itemDataName = itemData.getName();
            } else {
                itemDataName = null;
                itemDataWatermarkUrl = null;
                itemDataLogo = null;
            }
            itemDataBytesText = AppHelper.formatFileSize(itemDataBytes);
            boolean itemDataWatermarkUrlIsEmpty = TextUtils.isEmpty(itemDataWatermarkUrl);
            // This concatenates the float directly: a score of 4.5f shows as "4.5", and a whole 4f
            // shows as "4.0".
            itemDataScoreText = "" + itemDataScore;
            itemDataWatermarkUrlIsNotEmpty = !itemDataWatermarkUrlIsEmpty;
        } else {
            // These nulls never reach a view, because the view writes below run under the same
            // itemDataDirty test.
            itemDataBytesText = null;
            itemDataWatermarkUrl = null;
            itemDataName = null;
            itemDataScoreText = null;
            itemDataLogo = null;
        }
        if (itemDataDirty != 0) {
            // Visibility follows whether the watermark URL is empty. The load call below still
            // runs, with a null or empty URL.
            CommonBindingAdapter.setVisible(ivGameMod, itemDataWatermarkUrlIsNotEmpty);
            CommonBindingAdapter.loadImage(ivGameMod, itemDataWatermarkUrl, null);
            ImageView appIcon = this.sivAppIcon;
            // When the logo is missing, the icon uses the default drawable, fetched through the
            // icon view's own context.
            CommonBindingAdapter.loadImage(appIcon, itemDataLogo, AppCompatResources.getDrawable(appIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(tvAppName, itemDataName);
            TextViewBindingAdapter.setText(tvAppPlayedNum, itemDataBytesText);
            TextViewBindingAdapter.setText(tvAppScore, itemDataScoreText);
        }
        // The label binding runs on every pass, whatever bits were set.
        executeBindingsOn(gameLabel);
    }
}
