/*
 * Binds one ranked-app entry to its row. The row shows an icon, a name text built from name, title
 * and title colour, and a watermark image. Setting the item sets a dirty bit and requests a
 * rebind. executeBindings later copies and clears the bits, reads the entry's app info once and
 * pushes the values to the views. A nested game-label binding is observed as local field 0, and
 * invalidation, pending checks, lifecycle owner and execution are all passed on to it.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.market.R;
import com.mitanor.market.utils.ColorBindingAdapters;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppRankChildMid;

public class ItemRvHomeNewAppRankChildMidBindingImpl extends ItemRvHomeNewAppRankChildMidBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // There are six binding slots in all. The included game-label layout takes slot 5 and sits
        // inside the slot 1 view, the gameLayout container.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
                , new String[]{"layout_game_label"}
                , new int[]{5}
                , new int[]{R.layout.layout_game_label});
        sViewsWithIds = null;
    }

    /**
     * The bits mean: 0x1 is a change reported by the included label, 0x2 is a new item, and 0x4 is
     * a full invalidation. The starting -1 sets every bit until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvHomeNewAppRankChildMidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemRvHomeNewAppRankChildMidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the label binding. The casts
        // depend on the slot order: 1 container, 2 icon, 3 type icon, 4 name, 5 label.
        super(bindingComponent, root, 1
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.mitanor.market.widget.MiddleEllipsizeTextView) bindings[4]
                , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[5]
                , (android.widget.ImageView) bindings[3]
        );
        this.gameIcon.setTag(null);
        this.gameLayout.setTag(null);
        this.gameName.setTag(null);
        setContainedBinding(this.includeGameLabel);
        this.appTypeIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately or its
        // views keep stale values.
        includeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 95 is accepted and goes to setItem. Any other id returns false.
        if (95 == variableId) {
            setItem((ItemRvHomeNewAppRankChildMid) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemRvHomeNewAppRankChildMid Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGameLabelChanged((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onGameLabelChanged(com.mitanor.market.databinding.LayoutGameLabelBinding GameLabel, int fieldId) {
        // Field id 0 counts as a change to the label binding. Other ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during the view
        // update then leaves fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean appGameLabelBoolean = false;
        java.lang.String appTitleStr = null;
        java.lang.String appNameStr = null;
        java.lang.String appIconStr = null;
        java.lang.String appTitleColorStr = null;
        com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppRankChildMid item = this.mItem;
        com.mitanor.market.repository.entry.AppJson appInfoItem = null;
        boolean appGameLabelBooleanAndroidTextTextUtilsIsEmptyJavaLang = false;
        java.lang.String javaLangStringGameWatermark = null;

        // Mask 0x6 covers a new item or a full invalidation. A label-only change (0x1 & 0x6 = 0)
        // skips this block. A null item or null app info leaves every string null and the
        // watermark flag false.
        if ((dirtyFlags & 0x6L) != 0) {

            if (item != null) {
                appInfoItem = item.getAppInfo();
            }

            if (appInfoItem != null) {
                javaLangStringGameWatermark = appInfoItem.getWatermarkUrl();
                appTitleStr = appInfoItem.getTitle();
                appTitleColorStr = appInfoItem.getTitleColor();
                appNameStr = appInfoItem.getName();
                appIconStr = appInfoItem.getLogo();
            }

            appGameLabelBooleanAndroidTextTextUtilsIsEmptyJavaLang = android.text.TextUtils.isEmpty(javaLangStringGameWatermark);
            // the watermark is only shown when a watermark url exists
            appGameLabelBoolean = !appGameLabelBooleanAndroidTextTextUtilsIsEmptyJavaLang;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            CommonBindingAdapter.loadImage(this.gameIcon, appIconStr, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            ColorBindingAdapters.bindEllipsizeText(this.gameName, appNameStr, appTitleStr, appTitleColorStr);
            CommonBindingAdapter.setVisible(this.appTypeIcon, appGameLabelBoolean);
            CommonBindingAdapter.loadImage(this.appTypeIcon, javaLangStringGameWatermark, null);
        }
        // This runs on every call, whatever the flags, so pending changes inside the label binding
        // are flushed too.
        executeBindingsOn(includeGameLabel);
    }
}
