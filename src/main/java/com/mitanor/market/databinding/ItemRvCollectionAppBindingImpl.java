/*
 * Binds one collected-app list item: it reads an AppJson's size, watermark URL, logo, name, score
 * and type, formats them and writes them into the item's views, and it also drives the included
 * game-label layout. Pending work is a bit mask in mDirtyFlags: setApp sets 0x2, invalidateAll
 * resets the mask to 0x20, and a change reported by the included label sets 0x1. executeBindings
 * copies the mask and clears it under the lock, refreshes its own views only when 0x2 or 0x20 is
 * present, and always runs the included binding afterwards. Position, handler and adapter are only
 * stored and never mark anything dirty.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.GameTypeUtils;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import binding.CommonBindingAdapter;

import localCheatFragment.NumberFormatter;

import presenter2.Marker;

public class ItemRvCollectionAppBindingImpl extends ItemRvCollectionAppBinding {

    /**
     * Declares one included layout: layout_game_label sits inside the view in slot 6, and its
     * binding lands in slot 8 of the 15-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to slots 9 to 14, so mapBindings can
     * find them by id instead of by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The watermark image in slot 2. The base class has no field for it, so it is kept here and
     * shown only when the watermark URL is non-empty.
     */
    @NonNull
    public final ImageView mboundView2;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x20 before
     * any bind runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(6, new String[]{"layout_game_label"}, new int[]{8}, new int[]{R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idMtvGameTitle, 9);
        sViewsWithIds.put(R.id.idSTitleEnd, 10);
        sViewsWithIds.put(R.id.idIvDelete, 11);
        sViewsWithIds.put(R.id.idIvGameStar, 12);
        sViewsWithIds.put(R.id.idVReason, 13);
        sViewsWithIds.put(R.id.idEtReason, 14);
    }

    public ItemRvCollectionAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 15-entry array with the tagged views, the
        // id-mapped views and the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ItemRvCollectionAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The included label binding is observed as local field 0,
        // and onFieldChange routes its changes to onGameLabelChanged.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[14]
                , (LayoutGameLabelBinding) bindings[8]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (TextView) bindings[9]
                , (Space) bindings[10]
                , (ShapeableImageView) bindings[1]
                , (MediumBoldTextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (View) bindings[13]
        );
        // The tags that were used to find the bound views are cleared once the views are captured.
        this.clLabel.setTag(null);
        this.clRoot.setTag(null);
        // Registers the include so that lifecycle and pending-binding checks reach it.
        setContainedBinding(this.includeGameLabel);
        this.sivGameIcon.setTag(null);
        this.tvEvaluateNum.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameSize.setTag(null);
        this.tvGameType.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // Stored without a dirty bit or a rebind request, so a new position alone refreshes no
        // view.
        this.position = position;
    }

    @Override
    public void setHandler(@Nullable Marker handler) {
        this.handler = handler;
    }

    public final boolean onGameLabelChanged(LayoutGameLabelBinding GameLabel, int fieldId) {
        // Only field id 0 counts. Bit 0x1 makes hasPendingBindings true, but it fails the 0x22
        // test in executeBindings, so only the include is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a setter that runs during this
            // pass marks a bit for the next pass and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String appGetBytesText = null;
        long appGetBytes = 0;
        AppJson app = this.app;
        boolean appGetWatermarkUrl = false;
        String appGetWatermarkUrl1 = null;
        String appGetLogo = null;
        String appGetName = null;
        float appGetScore = 0.0f;
        int appGetType = 0;
        String formatEvaluateNum = null;
        String formatType = null;
        // 0x22 combines the app bit 0x2 and the full-invalidate bit 0x20.
        if ((dirtyFlags & 0x22L) != 0) {
            // With a null app the defaults still flow through: size 0 is formatted, the empty
            // watermark URL hides the watermark, score 0.0 goes to NumberFormatter and type 0 goes
            // to getGameTypeName.
            if (app != null) {
                // read app.getBytes
                appGetBytes = app.getBytes();
                // read app.getWatermarkUrl
                appGetWatermarkUrl1 = app.getWatermarkUrl();
                // read app.getLogo
                appGetLogo = app.getLogo();
                // read app.getName
                appGetName = app.getName();
                // read app.getScore
                appGetScore = app.getScore();
                // read app.getType
                appGetType = app.getType();
            }
            // read AppHelper.formatFileSize(app.getBytes())
            appGetBytesText = AppHelper.formatFileSize(appGetBytes);
            // read !TextUtils.isEmpty(app.getWatermarkUrl())
            appGetWatermarkUrl = !TextUtils.isEmpty(appGetWatermarkUrl1);
            // read NumberFormatter.format(app.getScore, "#0.0")
            formatEvaluateNum = NumberFormatter.format(appGetScore, "#0.0");
            // read GameTypeUtils.getGameTypeName(app.getType())
            formatType = GameTypeUtils.getGameTypeName(appGetType);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ImageView iconView = this.sivGameIcon;
            // icon_default is passed as the placeholder for the logo load.
            CommonBindingAdapter.loadImage(iconView, appGetLogo, AppCompatResources.getDrawable(iconView.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEvaluateNum, formatEvaluateNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, appGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameSize, appGetBytesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameType, formatType);
            // Visibility follows a non-empty watermark URL. The image load still runs with no
            // placeholder when the URL is empty.
            CommonBindingAdapter.setVisible(this.mboundView2, appGetWatermarkUrl);
            CommonBindingAdapter.loadImage(this.mboundView2, appGetWatermarkUrl1, null);
        }
        // Runs even when none of this item's bits were set, so label-only changes (bit 0x1) still
        // reach the include.
        executeBindingsOn(includeGameLabel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending when the included label has work of its own.
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so earlier bits are replaced; 0x20 alone forces every
            // app-derived view to refresh.
            mDirtyFlags = 0x20L;
        }
        // The include is invalidated too, so a full refresh also redraws the label.
        includeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 95, 97, 96 and 4 map to app, handler, position and adapter. Any other id returns
        // false, which tells the caller that this layout does not own the variable.
        if (95 == variableId) {
            setApp((AppJson) variable);
        } else if (97 == variableId) {
            setHandler((Marker) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (4 == variableId) {
            setAdapter((BaseRecylerViewBindingAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApp(@Nullable AppJson app) {
        this.app = app;
        synchronized (this) {
            // Marks the app views dirty before notifying property 95 and scheduling a rebind, so
            // the pass that follows sees the bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included label, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onGameLabelChanged((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to the include as well, so both follow the same lifecycle.
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }
}
