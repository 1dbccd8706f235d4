/*
 * Concrete binding for the new-game row. A static table maps the layout into an 11-slot array: the
 * game label layout is included inside the root at slot 6, and four id-only views sit at slots 7
 * to 10. The constructor casts those slots into typed fields. Only setGameEventInfo and
 * invalidateAll mark the row's own views dirty. executeBindings then reads the event's app data
 * into the icon, mod badge, name, size and score views, and on every pass it also runs the
 * included label's bindings.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public class ItemRvOneDiscountNewGameBindingImpl extends ItemRvOneDiscountNewGameBinding {
    /**
     * The size 11 matches the mapped array. Only slot 0, the root, carries an include.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_game_label"}, new int[]{6}, new int[]{R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions get fixed slots 7 to 10, so they can still be
        // exposed as fields.
        sViewsWithIds.put(R.id.idTvAppTitle, 7);
        sViewsWithIds.put(R.id.idSTitleEnd, 8);
        sViewsWithIds.put(R.id.idIvGameClassifyPlace, 9);
        sViewsWithIds.put(R.id.idIvGameClassify, 10);
    }

    /**
     * Bit 1 marks a label binding change, bit 2 a new game event and bit 16 a full invalidation.
     * The row's own views are rebound only for bit 2 or 16 (mask 18).
     */
    public long mDirtyFlags;

    public ItemRvOneDiscountNewGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemRvOneDiscountNewGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides which view fills which field: 0 root, 1 icon, 2 mod badge, 3
        // name, 4 score, 5 played-number text, 6 label binding, and 7 to 10 the id-only views.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (LayoutGameLabelBinding) bindings[6], (ImageView) bindings[10], (ImageView) bindings[9], (ImageView) bindings[2], (Space) bindings[8], (ShapeableImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (MediumBoldTextView) bindings[4], (TextView) bindings[7]);
        this.mDirtyFlags = -1;
        this.clRoot.setTag(null);
        // Registers the included binding as a child of this one, so the label's rebind requests
        // are routed through this binding.
        setContainedBinding(this.includeGameLabel);
        this.ivGameMod.setTag(null);
        this.sivAppIcon.setTag(null);
        this.tvAppName.setTag(null);
        this.tvAppPlayedNum.setTag(null);
        this.tvAppScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // The label binding is invalidated too, so a full refresh reaches both layouts.
        this.includeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending if either its own bits or the label binding have work left.
        if (this.includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 95, 97 and 96 select event info, presenter and position. Any other id returns false.
        if (95 == variableId) {
            setGameEventInfo((OnlineGameEventInfo) variable);
        } else if (97 == variableId) {
            setPresenter((Marker) variable);
        } else if (96 != variableId) {
            return false;
        } else {
            setPosition((Integer) variable);
        }
        return true;
    }

    @Override
    public void setGameEventInfo(@Nullable OnlineGameEventInfo GameEventInfo) {
        this.mGameEventInfo = GameEventInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeChanged((LayoutGameLabelBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onIncludeChanged(LayoutGameLabelBinding IdIncludeGameLabel, int fieldId) {
        // Only field id 0 counts. It sets bit 1, and that bit alone makes executeBindings rerun
        // just the label bindings.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The label binding gets the same lifecycle owner, so both layouts observe under one
        // lifecycle.
        this.includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        // Stored without setting a bit or requesting a rebind, so a new presenter alone does not
        // redraw the row.
        this.mPresenter = Presenter;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
    }

    @Override
    public void executeBindings() {
        String appLogo;
        String gameModUrl;
        String gameScore;
        String appFileSize;
        String appName;
        AppJson app;
        long dirtyFlags;
        // Taking the snapshot and clearing it under the lock means changes made while binding set
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnlineGameEventInfo gameEventInfo = this.mGameEventInfo;
        // These defaults stand when the event or its app is null. In that case the size is
        // formatted from 0 bytes, the score text is "0.0" and the mod badge is hidden.
        long bytes = 0;
        float score = 0.0F;
        boolean hasGameMod = false;
        if ((dirtyFlags & 18) != 0) {
            if (gameEventInfo != null) {
                app = gameEventInfo.getApp();
            } else {
                app = null;
            }
            if (app != null) {
                bytes = app.getBytes();
                appLogo = app.getLogo();
                score = app.getScore();
                appName = app.getName();
                gameModUrl = app.getWatermarkUrl();
            } else {
                gameModUrl = null;
                appLogo = null;
                appName = null;
            }
            appFileSize = AppHelper.formatFileSize(bytes);
            // Concatenates the float into a string, so a score of 4.5f shows as "4.5".
            gameScore = "" + score;
            // The mod badge shows only for a non-null, non-empty watermark URL.
            hasGameMod = !TextUtils.isEmpty(gameModUrl);
        } else {
            gameModUrl = null;
            appFileSize = null;
            gameScore = null;
            appLogo = null;
            appName = null;
        }
        if ((dirtyFlags & 18) != 0) {
            CommonBindingAdapter.setVisible(this.ivGameMod, hasGameMod);
            CommonBindingAdapter.loadImage(this.ivGameMod, gameModUrl, null);
            ShapeableImageView shapeableImageView = this.sivAppIcon;
            // The app icon falls back to the icon_default drawable, while the mod badge gets no
            // placeholder.
            CommonBindingAdapter.loadImage(shapeableImageView, appLogo, AppCompatResources.getDrawable(shapeableImageView.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvAppName, appName);
            // The played-number text view receives the formatted file size.
            TextViewBindingAdapter.setText(this.tvAppPlayedNum, appFileSize);
            TextViewBindingAdapter.setText(this.tvAppScore, gameScore);
        }
        // Runs the label's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(this.includeGameLabel);
    }
}
