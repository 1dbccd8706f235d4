/*
 * Implements the app row binding over six mapped slots: the root in slot 0, gameLayout in 1,
 * gameIcon in 2, appTypeIcon in 3, gameName in 4 and the included label binding in 5. Dirty bits
 * in mDirtyFlags are 1 for a change reported by the included label, 2 for a newly set item and 4
 * for full invalidation; they are read and cleared under synchronized(this). executeBindings pulls
 * logo, name, title, title color and watermark URL from the item's AppInfo and pushes them to the
 * icon loader, the text adapter and the type icon. The included label is kept in step throughout:
 * it is invalidated, checked for pending work, given the lifecycle owner and executed together
 * with this binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.ColorBindingAdapters;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppRankChildBottom;
import com.mitanor.market.widget.MiddleEllipsizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvHomeNewAppRankChildBottomBindingImpl extends ItemRvHomeNewAppRankChildBottomBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        // The include sits inside the view in slot 1 (gameLayout), and its binding is stored in
        // slot 5.
        ItemRvHomeNewAppRankChildBottomBindingImpl.sIncludes.setIncludes(1, new String[]{"layout_game_label"}, new int[]{5}, new int[]{R.layout.layout_game_label});
        sViewsWithIds = null;
    }

    public ItemRvHomeNewAppRankChildBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, ItemRvHomeNewAppRankChildBottomBindingImpl.sIncludes, ItemRvHomeNewAppRankChildBottomBindingImpl.sViewsWithIds));
    }

    public ItemRvHomeNewAppRankChildBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the included label binding, which is watched as local field 0
        // in onFieldChange.
        super(bindingComponent, root, 1, (ShapeableImageView)bindings[2], (ConstraintLayout)bindings[1], (MiddleEllipsizeTextView)bindings[4], (LayoutGameLabelBinding)bindings[5], (ImageView)bindings[3]);
        this.mDirtyFlags = -1L;
        this.gameIcon.setTag(null);
        this.gameLayout.setTag(null);
        this.gameName.setTag(null);
        // Registers the include as a child so that its rebind requests go through this parent
        // binding.
        this.setContainedBinding(this.includeGameLabel);
        this.appTypeIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Work pending in the include counts even when this binding's own flags are clear.
        if(this.includeGameLabel.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidation bit, and then invalidates the include as well so
            // both rebind.
            this.mDirtyFlags = 4L;
        }

        this.includeGameLabel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes the same lifecycle owner.
        this.includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 95 returns false; a value of the wrong type for 95 fails with
        // ClassCastException.
        if(95 == variableId) {
            this.setItem(((ItemRvHomeNewAppRankChildBottom)variable));
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemRvHomeNewAppRankChildBottom Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 2 falls inside the mask 6 that executeBindings tests, so the row is rebound with
            // the new item.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onIncludeGameLabelChange(((LayoutGameLabelBinding)object), fieldId);
            }
        }

        return false;
    }

    public final boolean onIncludeGameLabelChange(LayoutGameLabelBinding IdIncludeGameLabel, int fieldId) {
        // Only fieldId 0 marks bit 1; that bit lies outside mask 6, so it does not rebind this
        // row's own views and only leads to the include executing.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        String logo;
        boolean isNotEmpty;
        String watermarkUrl;
        String titleColor;
        String name;
        synchronized(this) {
            // Snapshot and clear under the lock so that setItem calls made during this pass are
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemRvHomeNewAppRankChildBottom item = this.mItem;
        // A null item or a null AppInfo leaves every string null, and those nulls are still pushed
        // to the views.
        AppJson appInfo = null;
        title = null;
        logo = null;
        isNotEmpty = false;
        watermarkUrl = null;
        titleColor = null;
        name = null;
        // bit 1: item changed, bit 2: full invalidation
        if((dirtyFlags & 6L) != 0L) {
            if(item != null) {
                appInfo = item.getAppInfo();
            }

            if(appInfo != null) {
                watermarkUrl = appInfo.getWatermarkUrl();
                title = appInfo.getTitle();
                titleColor = appInfo.getTitleColor();
                name = appInfo.getName();
                logo = appInfo.getLogo();
            }

            // For example, a null or zero-length watermarkUrl gives false, and any non-empty URL
            // gives true.
            isNotEmpty = TextUtils.isEmpty(watermarkUrl) == false;
        }

        if((dirtyFlags & 6L) != 0L) {
            // Passes R.drawable.icon_default, resolved from gameIcon's context, as the third
            // argument alongside the logo URL.
            CommonBindingAdapter.loadImage(this.gameIcon, logo, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            ColorBindingAdapters.bindEllipsizeText(this.gameName, name, title, titleColor);
            CommonBindingAdapter.setVisible(this.appTypeIcon, isNotEmpty);
            // Unlike gameIcon, the type icon is given no fallback drawable.
            CommonBindingAdapter.loadImage(this.appTypeIcon, watermarkUrl, null);
        }

        // Runs on every pass regardless of this binding's flags, so the include's own pending
        // changes are applied here.
        ViewDataBinding.executeBindingsOn(this.includeGameLabel);
    }
}
