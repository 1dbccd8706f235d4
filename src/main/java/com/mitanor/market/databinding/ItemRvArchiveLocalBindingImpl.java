/*
 * Binds one archive-list row to an AppJson. setAppJson or invalidateAll marks dirty bits and
 * requests a rebind, and executeBindings later copies the app's watermark, score, name, size and
 * logo into the row's views. The row also holds two included layouts, label and properties, whose
 * bindings are registered as local fields 0 and 1. Their changes set bits here, and invalidation,
 * pending checks, rebinding and lifecycle owners are forwarded to them. All dirty state lives in
 * mDirtyFlags, guarded by synchronizing on this binding.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvArchiveLocalBindingImpl extends ItemRvArchiveLocalBinding {

    /**
     * Declares that the view at slot 6 hosts two included layouts, whose bindings land in slots 7
     * and 8 of the array built by mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(6,
                new String[]{"layout_game_label", "layout_game_properties"},
                new int[]{7, 8},
                new int[]{R.layout.layout_game_label, R.layout.layout_game_properties});
        // Views that have ids but no bound expression get slots 9 to 14, so mapBindings can place
        // them in the array; with slots 0 to 8 this makes the 15 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idMtvGameTitle, 9);
        sViewsWithIds.put(R.id.idSTop, 10);
        sViewsWithIds.put(R.id.idIvGameStar, 11);
        sViewsWithIds.put(R.id.idSBottom, 12);
        sViewsWithIds.put(R.id.idMtvGameSummary, 13);
        sViewsWithIds.put(R.id.idTvArchive, 14);
    }

    /**
     * Bit set of pending work: 0x1 and 0x2 come from the included bindings, 0x4 from setAppJson
     * and 0x40 from invalidateAll. Starting at -1 marks every bit dirty until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public ItemRvArchiveLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated row once to collect its views and include bindings into a 15-slot
        // array indexed by the slots in sIncludes and sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ItemRvArchiveLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for the included label and properties bindings. Each array
        // slot is cast to the type the parent constructor expects, in its parameter order.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (LayoutGameLabelBinding) bindings[7]
                , (LayoutGamePropertiesBinding) bindings[8]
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
                , (android.widget.TextView) bindings[14]
        );
        // Clearing the tags removes the markers mapBindings used to find these bound views.
        this.labelLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Registers each included binding as a child of this one.
        setContainedBinding(this.gameLabelBinding);
        setContainedBinding(this.gamePropertiesBinding);
        this.gameModView.setTag(null);
        this.evaluateNumView.setTag(null);
        this.gameNameView.setTag(null);
        this.gameSizeView.setTag(null);
        this.gameIconView.setTag(null);
        // Runs after every field is assigned, so the first rebind sees all views; invalidateAll
        // also marks both includes dirty.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the value only: unlike setAppJson, it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setItemPosition(@Nullable java.lang.Integer itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    public void setPresenter(@Nullable presenter2.Marker presenter) {
        this.presenter = presenter;
    }

    /**
     * Handles change notices from the included label binding, local field 0. Field id 0 is data
     * binding's all-properties id: it sets bit 0x1 and returns true so a rebind follows. Other
     * field ids return false.
     */
    public final boolean mboundView6_containingBinding(LayoutGameLabelBinding mboundView60, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives during binding
        // sets fresh bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppJson appJson = this.appJson;
        String appJsongetWatermarkUrl = null;
        java.lang.String appJsongetLogo = null;
        java.lang.String appJsongetName = null;
        android.graphics.drawable.Drawable gameIconViewAndroidx1appcompatcontentresResourcesgetDrawable = null;
        java.lang.String appHelperformatFileSizeappJsongetBytes = null;
        java.lang.String numberFormatterFormatScore = null;
        long appJsongetBytes = 0;
        float appJsongetScore = 0;
        // bit 0x4 is set by setAppJson, bit 0x40 by invalidateAll
        long param = dirtyFlags & 0x44L;
        boolean appJsongetWatermarkUrlIsEmpty = false;
        if (param != 0) {
            // With a null appJson the locals keep their defaults: null strings, 0 bytes and score
            // 0. The derived strings below are still computed from those, so the row shows 0 bytes
            // formatted, score 0 formatted with "#0.0", and a hidden badge.
            if (appJson != null) {
                // read appJson.watermarkUrl
                appJsongetWatermarkUrl = appJson.getWatermarkUrl();
                // read appJson.logo
                appJsongetLogo = appJson.getLogo();
                // read appJson.score
                appJsongetScore = appJson.getScore();
                // read appJson.name
                appJsongetName = appJson.getName();
                // read appJson.bytes
                appJsongetBytes = appJson.getBytes();
            }

            appHelperformatFileSizeappJsongetBytes = com.mitanor.market.utils.AppHelper.formatFileSize(appJsongetBytes);
            // read TextUtils.isEmpty(appJson.watermarkUrl)
            appJsongetWatermarkUrlIsEmpty = android.text.TextUtils.isEmpty(appJsongetWatermarkUrl);
            // read NumberFormatter.format(appJson.score, "#0.0")
            numberFormatterFormatScore = localCheatFragment.NumberFormatter.format(appJsongetScore, "#0.0");
        }
        // Example: after construction the flags are 0x40, and setAppJson makes them 0x44. 0x44 &
        // 0x44 is nonzero, so every view below is rewritten and the flags drop to 0. A change from
        // an include alone (0x1) skips this block.
        if (param != 0) {
            // The watermark badge is visible only when its URL is non-empty, and its image is
            // requested with null as the third argument.
            binding.CommonBindingAdapter.setVisible(this.gameModView, !appJsongetWatermarkUrlIsEmpty);
            binding.CommonBindingAdapter.loadImage(this.gameModView, appJsongetWatermarkUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.evaluateNumView, numberFormatterFormatScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameView, appJsongetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameSizeView, appHelperformatFileSizeappJsongetBytes);
            // The default icon drawable is resolved from the icon view's own context on each bind
            // and passed with the logo URL to loadImage.
            gameIconViewAndroidx1appcompatcontentresResourcesgetDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIconView.getContext(), R.drawable.icon_default);
            binding.CommonBindingAdapter.loadImage(this.gameIconView, appJsongetLogo, gameIconViewAndroidx1appcompatcontentresResourcesgetDrawable);
        }
        // Included layouts are bound on every pass, whether or not this row's own bits were set.
        executeBindingsOn(gameLabelBinding);
        executeBindingsOn(gamePropertiesBinding);
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameLabelBinding.hasPendingBindings()) {
            return true;
        }
        if (gamePropertiesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so 0x40 replaces any earlier bits; it then invalidates both
     * includes and schedules one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        gameLabelBinding.invalidateAll();
        gamePropertiesBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Stores the row data and marks bit 0x4. It then notifies observers of property id 95, the
     * same id setVariable routes here, and schedules a rebind.
     */
    @Override
    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson appJson) {
        this.appJson = appJson;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Same as the label handler, but for the properties include, local field 1, and it marks bit
     * 0x2.
     */
    public final boolean mboundView8_containingBinding(LayoutGamePropertiesBinding mboundView80, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a change by the local field slot fixed in the constructor: 0 is the label include and
     * 1 the properties include; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return mboundView6_containingBinding((LayoutGameLabelBinding) object, fieldId);
            case 1:
                return mboundView8_containingBinding((LayoutGamePropertiesBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Passes the owner on to both includes so their observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gameLabelBinding.setLifecycleOwner(lifecycleOwner);
        gamePropertiesBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps variable ids to setters: 95 to appJson, 97 to presenter, 96 to itemPosition and 4 to
     * adapter. Any other id returns false, so the caller learns the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
}
