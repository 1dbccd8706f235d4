/*
 * Fills the app row from an AppJsonMultiVer: setting the item marks a dirty bit and schedules a
 * rebind, and executeBindings later copies the item's download URL, icon, watermark, name,
 * channel, score and size into the views. The setter, invalidateAll and the included game-label
 * listener all write dirty bits into mDirtyFlags under the instance lock, and executeBindings
 * takes and clears them in one step. The included game-label binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one. Position and
 * presenter are only stored and never reach the views here.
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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public class ItemRvHomeAppSpeedChildDownloadBindingImpl extends ItemRvHomeAppSpeedChildDownloadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // 0x1: gameLabel changed, 0x2: itemData changed, 0x10: invalidate all
    public long mDirtyFlags = -1;

    static {
        // Slot 0, the root, includes layout_game_label, and that binding lands at index 7 of the
        // 10-entry binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_game_label"}, new int[]{7}, new int[]{R.layout.layout_game_label});
        // Views without binding expressions are found by id rather than by tag: the title at index
        // 8 and the spacer at index 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvAppTitle, 8);
        sViewsWithIds.put(R.id.idSTitleEnd, 9);
    }

    public ItemRvHomeAppSpeedChildDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 10 views and the included
        // binding, which the next constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvHomeAppSpeedChildDownloadBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the included game label, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (DownloadProgressButton) bindings[6]
                , (LayoutGameLabelBinding) bindings[7]
                , (ImageView) bindings[2]
                , (Space) bindings[9]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[3]
                , (MediumBoldTextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
        );
        // mapBindings has already found these views by their tags, so the tags are cleared. The
        // download button's tag is later reused for the download URL.
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        setContainedBinding(this.gameLabel);
        this.gameModIcon.setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.appScore.setTag(null);
        this.appSize.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings fills every view even before item data
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in. 0x10 lies inside the 0x12 mask that
            // executeBindings tests, so a full refresh reruns every view assignment.
            mDirtyFlags = 0x10L;
        }
        gameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell this layout has no such variable. A
        // value of the wrong type throws ClassCastException at the cast.
        if (95 == variableId) {
            setItemData((AppJsonMultiVer) variable);
        } else if (97 == variableId) {
            setPresenter((Marker) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable AppJsonMultiVer ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // Bit 0x2 selects the item block in executeBindings. notifyPropertyChanged informs
            // property listeners before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        // Only stores the value, with no dirty bit and no rebind request; setPresenter behaves the
        // same way.
        this.mPosition = ItemPosition;
    }

    @Override
    public void setPresenter(@Nullable Marker ItemPresenter) {
        this.mPresenter = ItemPresenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included game-label binding follows the same lifecycle.
        this.gameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGameLabelChanged((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onGameLabelChanged(LayoutGameLabelBinding GameLabel, int fieldId) {
        // Field id 0 means the whole included binding changed, and returning true lets the
        // framework schedule a rebind. Bit 0x1 alone is outside the 0x12 mask, so only the
        // included layout's own bindings then run.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means setters that run during binding set
        // fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppJsonMultiVer itemData = mItemData;
        String itemDataDownloadUrl = null;
        long itemDataBytes = 0;
        String itemDataChannelName = null;
        String itemDataWatermarkUrl = null;
        String itemDataLogo = null;
        float itemDataScore = 0.0F;
        String itemDataName = null;
        boolean hasWatermark = false;
        String formattedSize = null;
        String scoreText = null;
        String nameAndChannel = null;

        // With a null item every value keeps its default: the size is formatted from 0 bytes, the
        // score text is "0.0" and the name text is "null-null" from string concatenation. Example:
        // name "Foo", channel "Bar" and score 4.5 give "Foo-Bar" and "4.5".
        if ((dirtyFlags & 0x12L) != 0) {
            if (itemData != null) {
                itemDataDownloadUrl = itemData.getDownloadUrl();
                itemDataBytes = itemData.getBytes();
                itemDataChannelName = itemData.getChannelName();
                itemDataWatermarkUrl = itemData.getWatermarkUrl();
                itemDataLogo = itemData.getLogo();
                itemDataScore = itemData.getScore();
                itemDataName = itemData.getName();
            }
            formattedSize = AppHelper.formatFileSize(itemDataBytes);
            // A null or empty watermark URL hides the mod icon.
            hasWatermark = !TextUtils.isEmpty(itemDataWatermarkUrl);
            scoreText = "" + itemDataScore;
            nameAndChannel = itemDataName + "-" + itemDataChannelName;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.downloadButton.setTag(itemDataDownloadUrl);
            CommonBindingAdapter.setVisible(this.gameModIcon, hasWatermark);
            CommonBindingAdapter.loadImage(this.gameModIcon, itemDataWatermarkUrl, null);
            // The last argument is the icon_default drawable, resolved through the icon view's own
            // context.
            CommonBindingAdapter.loadImage(this.appIcon, itemDataLogo,
                    AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.appName, nameAndChannel);
            TextViewBindingAdapter.setText(this.appScore, scoreText);
            TextViewBindingAdapter.setText(this.appSize, formattedSize);
        }
        // Runs the included layout's pending bindings on every pass, whatever the local flags say.
        executeBindingsOn(gameLabel);
    }
}
