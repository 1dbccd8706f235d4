/*
 * Fills the list item from an AppJson (name, formatted size, score, icon and an optional watermark
 * image) and drives two included layouts as child bindings. Pending work lives in mDirtyFlags
 * under the object's lock: 0x4 marks a new AppJson, 0x40 comes from invalidateAll, and 0x1 and 0x2
 * are set when an included binding reports a change. executeBindings takes and clears the flags
 * and redraws its own views only when 0x4 or 0x40 is set. It then runs both child bindings on
 * every pass. invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to both
 * children.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.AppHelper;

import binding.CommonBindingAdapter;

import localCheatFragment.NumberFormatter;

public class ItemRvPostsMyArchiveGameBindingImpl extends ItemRvPostsMyArchiveGameBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen binding slots; slot 6 is the container that receives the two included layouts,
        // whose bindings take slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(6, new String[]{"layout_game_label", "layout_game_properties"}, new int[]{7, 8},
                new int[]{R.layout.layout_game_label, R.layout.layout_game_properties});
        // Views found by id fill slots 9 to 14; slots 0 to 6 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idMtvGameTitle, 9);
        sViewsWithIds.put(R.id.idSTop, 10);
        sViewsWithIds.put(R.id.idIvGameStar, 11);
        sViewsWithIds.put(R.id.idSBottom, 12);
        sViewsWithIds.put(R.id.idMtvGameSummary, 13);
        sViewsWithIds.put(R.id.idTvEnd, 14);
    }

    // state
    public long mDirtyFlags = -1L;

    public ItemRvPostsMyArchiveGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ItemRvPostsMyArchiveGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 2: id 0 is the label binding and id 1 the properties binding, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[7]
                , (com.mitanor.market.databinding.LayoutGamePropertiesBinding) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[11]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (android.widget.Space) bindings[12]
                , (android.widget.Space) bindings[10]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[14]
        );
        this.labelLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Registers each included binding as a child, so it is executed and invalidated along with
        // this one.
        setContainedBinding(this.gameLabelBinding);
        setContainedBinding(this.gamePropertiesBinding);
        this.modImage.setTag(null);
        this.evaluateNumText.setTag(null);
        this.gameNameText.setTag(null);
        this.gameSizeText.setTag(null);
        this.gameIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the only bit set here, but it falls inside the 0x44 mask, so the next pass
            // redraws every own view; the children are invalidated separately below.
            mDirtyFlags = 0x40L;
        }
        gameLabelBinding.invalidateAll();
        gamePropertiesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after the own flags, so pending work in either child makes the
        // whole item pending.
        if (gameLabelBinding.hasPendingBindings()) {
            return true;
        }
        if (gamePropertiesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; only id 95 routes to a setter that causes a
        // redraw.
        if (95 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
        } else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        } else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        } else if (4 == variableId) {
            setAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson AppJson) {
        this.mAppJson = AppJson;
        synchronized (this) {
            // Bit 0x4 is what executeBindings tests for a new AppJson; the other setters set no
            // bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so both included bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        gameLabelBinding.setLifecycleOwner(lifecycleOwner);
        gamePropertiesBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two observed included bindings; any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
            }
            case 1: {
                return onChangeGameProperties((com.mitanor.market.databinding.LayoutGamePropertiesBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    public void setPresenter(@Nullable presenter2.Marker Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter running meanwhile leaves its bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appJsonWatermarkUrl = null;
        float appJsonScore = 0;
        AppJson appJson = mAppJson;
        java.lang.String appJsonLogo = null;
        java.lang.String evaluateNumStr = null;
        java.lang.String appJsonBytesFormatFileSize = null;
        java.lang.String appJsonName = null;
        long appJsonBytes = 0;
        boolean appJsonWatermarkUrlIsNotEmpty = false;

        // Mask 0x44 means a new AppJson (0x4) or invalidateAll (0x40); the child bits fall outside
        // it, so a child change alone skips this block. For example, flags 0x2 give 0x2 & 0x44 =
        // 0.
        if ((dirtyFlags & 0x44L) != 0) {
            // A null AppJson leaves the URLs and name null and the size and score 0, and those
            // zeros are still passed to the formatters.
            if (appJson != null) {
                appJsonBytes = appJson.getBytes();
                appJsonWatermarkUrl = appJson.getWatermarkUrl();
                appJsonLogo = appJson.getLogo();
                appJsonScore = appJson.getScore();
                appJsonName = appJson.getName();
            }
            appJsonBytesFormatFileSize = AppHelper.formatFileSize(appJsonBytes);
            // The watermark image is shown only for a non-empty URL, and loadImage below receives
            // the same URL with a null placeholder.
            appJsonWatermarkUrlIsNotEmpty = !TextUtils.isEmpty(appJsonWatermarkUrl);
            evaluateNumStr = NumberFormatter.format(appJsonScore, "#0.0");
        }
        if ((dirtyFlags & 0x44L) != 0) {
            CommonBindingAdapter.setVisible(this.modImage, appJsonWatermarkUrlIsNotEmpty);
            CommonBindingAdapter.loadImage(this.modImage, appJsonWatermarkUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.evaluateNumText, evaluateNumStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, appJsonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameSizeText, appJsonBytesFormatFileSize);
            // The icon gets icon_default as its drawable argument, whereas the watermark gets
            // null.
            CommonBindingAdapter.loadImage(this.gameIcon, appJsonLogo,
                    AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
        }
        // The children run on every pass, whatever the flags, so their own pending changes are
        // applied here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(gameLabelBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(gamePropertiesBinding);
    }

    public final boolean onChangeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding GameLabel, int fieldId) {
        // Only fieldId 0 marks this binding dirty and returns true; other field changes in the
        // child are not tracked here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeGameProperties(com.mitanor.market.databinding.LayoutGamePropertiesBinding GameProperties, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
