/*
 * Binds an online game event and its app into a recommend-list item that contains an included
 * game-label layout. Setting the item data marks bit 0x2 and schedules a rebind. executeBindings
 * takes and clears the flags under the lock, and when bit 0x2 or the full-invalidate bit 0x10 is
 * set, it writes the event text, app name, logo and watermark image. The presenter and position
 * are only stored. The included label shares invalidation, pending state and lifecycle owner, and
 * it is executed at the end of each pass.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;

import presenter2.Marker;

public class ItemRvOnlineSpeedRecommendBindingImpl extends ItemRvOnlineSpeedRecommendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a label change, 0x2 new item data and 0x10 a full invalidate. The all-ones
     * start is replaced by 0x10 in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        // Seven slots are mapped: the root in slot 0 includes layout_game_label into slot 5, and
        // idGameTitle is found by id into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] { "layout_game_label" },
                new int[] { 5 },
                new int[] { R.layout.layout_game_label });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idGameTitle, 6);
    }

    public ItemRvOnlineSpeedRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemRvOnlineSpeedRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 covers the label binding, which onFieldChange receives as local field 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[5]
                , (android.widget.ImageView) bindings[2]
        );
        this.gameCl.setTag(null);
        this.gameEvent.setTag(null);
        this.gameIcon.setTag(null);
        this.gameName.setTag(null);
        // Registers the label binding as a child, so invalidateAll, hasPendingBindings and
        // executeBindings reach it.
        setContainedBinding(this.includeGameLabel);
        this.ivAppType.setTag(null);
        setRootTag(root);
        // Sets 0x10 so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops finer bits, since a full pass covers them.
                mDirtyFlags = 0x10L;
        }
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
        // A label binding with unbound changes keeps this item pending even when its own flags are
        // clear.
        if (includeGameLabel.hasPendingBindings()) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 95, 97 and 96 route to item data, presenter and position; any other id changes
        // nothing and returns false.
        boolean variableSet = true;
            if (95 == variableId) {
                setItemData((OnlineGameEventInfo) variable);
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
    public void setItemData(@Nullable OnlineGameEventInfo ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Neither this setter nor setPresenter sets a dirty bit or requests a rebind, and
        // executeBindings reads neither value.
        this.mPosition = Position;
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        this.mPresenter = Presenter;
    }

    public final boolean onChangeIncludeGameLabel(LayoutGameLabelBinding IncludeGameLabel, int fieldId) {
            // Field id 0 sets bit 0x1. Because 0x1 lies outside the 0x12 mask, the resulting pass
            // only runs the label binding.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeGameLabel(((LayoutGameLabelBinding) object), fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.online.OnlineGameEventInfo itemData = mItemData;
        java.lang.String itemDataContent = null;
        java.lang.String appWatermarkUrl = null;
        java.lang.String appName = null;
        com.mitanor.market.repository.entry.AppJson app = null;
        java.lang.String appLogo = null;
        boolean watermarkVisible = false;

        // A label-only pass skips this block and leaves every local at null or false.
        if ((dirtyFlags & 0x12L) != 0) {
                if (itemData != null) {
                    itemDataContent = itemData.getContent();
                    app = itemData.getApp();
                }

            if (app != null) {
                appLogo = app.getLogo();
                appName = app.getName();
            }

            // No extra flag bits are used here: the watermark URL is read whenever app is
            // non-null.
            if (app != null) {
                appWatermarkUrl = app.getWatermarkUrl();
            }

                // Example: a watermark "w.png" shows ivAppType. A null app leaves the URL null, so
                // the icon is hidden and loadImage receives null.
                watermarkVisible = !TextUtils.isEmpty(appWatermarkUrl);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameEvent, itemDataContent);
            // The logo falls back to icon_default; the watermark image has no fallback drawable.
            binding.CommonBindingAdapter.loadImage(this.gameIcon, appLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, appName);
            binding.CommonBindingAdapter.setVisible(this.ivAppType, watermarkVisible);
            binding.CommonBindingAdapter.loadImage(this.ivAppType, appWatermarkUrl, (android.graphics.drawable.Drawable)null);
        }
        // The label binding's own updates run after this item's views on every pass.
        executeBindingsOn(includeGameLabel);
    }
}
