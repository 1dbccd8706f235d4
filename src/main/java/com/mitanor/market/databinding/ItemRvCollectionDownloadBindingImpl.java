/*
 * Implements the download row binding: it maps the layout's views into a 19-slot array, records
 * changed inputs in a bit mask, and on executeBindings copies the item's name, size, score, logo,
 * watermark and content into the views. Setting the item data or calling invalidateAll sets a
 * dirty bit and requests a rebind. executeBindings then snapshots and clears the mask, and
 * refreshes every bound view when bit 0x4 (item data) or 0x40 (full invalidation) is set. The two
 * included layouts are observed as local fields 0 and 1, receive the same lifecycle owner, and are
 * invalidated and executed together with this binding. Adapter, presenter and position are only
 * stored.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.CommonBindingAdapter;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import localCheatFragment.NumberFormatter;

import presenter2.Marker;

public class ItemRvCollectionDownloadBindingImpl extends ItemRvCollectionDownloadBinding  {

    /**
     * Slot 6, the label layout, hosts the game label and game properties includes, whose bindings
     * land in array slots 10 and 11 of 19.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, mapped to slots 12 to 18; none of them is
     * bound to an expression, which is why the constructor leaves their tags alone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(6, 
            new String[] {"layout_game_label", "layout_game_properties"},
            new int[] {10, 11},
            new int[] {R.layout.layout_game_label,
                R.layout.layout_game_properties});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idVLineTop, 12);
        sViewsWithIds.put(R.id.idMtvGameTitle, 13);
        sViewsWithIds.put(R.id.idSTop, 14);
        sViewsWithIds.put(R.id.idIvGameStar, 15);
        sViewsWithIds.put(R.id.idSBottom, 16);
        sViewsWithIds.put(R.id.idMtvGameSummary, 17);
        sViewsWithIds.put(R.id.idTvReasonDesc, 18);
    }
    /**
     * Bit 0x1 marks the label include as changed, 0x2 the properties include, 0x4 the item data
     * and 0x40 a full invalidation; starting with all bits set makes hasPendingBindings true
     * before the first pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Constraint group at slot 8, shown only when the item's content is non-empty; only this
     * subclass binds it, so it has no field in the parent class.
     */
    @NonNull
    public final Group mboundView8;

    /**
     * Maps the inflated hierarchy into the 19-slot array using binding tags, the id table and the
     * include table, then passes the array to the constructor below.
     */
    public ItemRvCollectionDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemRvCollectionDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are the included bindings; the slots are cast in the order the
        // parent constructor expects, so these slot numbers must match sIncludes and
        // sViewsWithIds.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[7]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[10]
            , (com.mitanor.market.databinding.LayoutGamePropertiesBinding) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[12]
            );
        // Clears the binding tags that mapBindings used to find each bound view; the download
        // button's tag is set again later to the download URL or id.
        this.labelLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.gameDownloadButton.setTag(null);
        // Registers each include as contained in this binding, so rebind requests from the include
        // go through this binding.
        setContainedBinding(this.includeGameLabel);
        setContainedBinding(this.includeGameProperties);
        this.gameModImage.setTag(null);
        this.evaluateNumText.setTag(null);
        this.gameNameText.setTag(null);
        this.gameSizeText.setTag(null);
        this.gameIconImage.setTag(null);
        this.reasonText.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.Group) bindings[8];
        this.mboundView8.setTag(null);
        // Tags the root with this binding so bind and DataBindingUtil.getBinding can find it
        // again; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing pending bits with the full-refresh bit; 0x40
                // & 0x44 is non-zero, so the next pass rewrites every bound view.
                mDirtyFlags = 0x40L;
        }
        // The includes keep their own dirty state, so they must be invalidated separately to
        // refresh as well.
        includeGameLabel.invalidateAll();
        includeGameProperties.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either include has unbound changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        if (includeGameProperties.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 95, 97, 96 and 4 route to item data, presenter, position and adapter; any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (95 == variableId) {
            setItemData((AppJson) variable);
        }
        else if (97 == variableId) {
            setPresenter((Marker) variable);
        }
        else if (96 == variableId) {
            setPosition((Integer) variable);
        }
        else if (4 == variableId) {
            setAdapter((BaseRecylerViewBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable AppJson ItemData) {
        // The field is written before the dirty bit and the rebind request, so the scheduled pass
        // reads the new item; observers are notified with id 95.
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter) {
        // Only stores the value: no dirty bit or rebind follows, and executeBindings never reads
        // it; setPresenter and setPosition behave the same way.
        this.mAdapter = Adapter;
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so they observe with the same lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
        includeGameProperties.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the label include and 1 is the properties include, matching the count
        // of two passed to the parent; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
            case 1 :
                return onChangeIncludeGameProperties((com.mitanor.market.databinding.LayoutGamePropertiesBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeGameLabel(LayoutGameLabelBinding IncludeGameLabel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which requests a rebind; the bit is
        // outside the 0x44 test, so that pass only runs the includes' own bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeGameProperties(LayoutGamePropertiesBinding IncludeGameProperties, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long androidxDatabindingViewDataBindingSafeUnboxItemDataBytes = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDataWatermarkUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemDataWatermarkUrlIsEmptyBoolean = false;
        java.lang.String formatJavaLangFloatItemDataScore = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemDataContentIsEmptyBoolean = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDataName = null;
        java.lang.String downloadUrlOrIdJavaLangObjectItemData = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDataLogo = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDataContent = null;
        // Read once so the whole pass uses a single item even if setItemData runs meanwhile.
        AppJson itemData = mItemData;
        java.lang.String formatFileSizeAndroidxDatabindingViewDataBindingSafeUnboxItemDataBytes = null;
        float itemDataScore = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemDataContentIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemDataWatermarkUrlIsEmpty = false;

        // Recomputed only when the item data changed (0x4) or everything was invalidated (0x40).
        if ((dirtyFlags & 0x44L) != 0) {



                // read downloadUrlOrId(itemData)
                downloadUrlOrIdJavaLangObjectItemData = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(itemData);


                // With a null item the defaults stay: bytes 0, score 0 and null strings;
                // TextUtils.isEmpty(null) is true, so both the watermark image and the content
                // group end up hidden.
                if (itemData != null) {
                    // read itemData.bytes
                    androidxDatabindingViewDataBindingSafeUnboxItemDataBytes = itemData.getBytes();
                    // read itemData.watermarkUrl
                    androidxDatabindingViewDataBindingSafeUnboxItemDataWatermarkUrl = itemData.getWatermarkUrl();
                    // read itemData.logo
                    androidxDatabindingViewDataBindingSafeUnboxItemDataLogo = itemData.getLogo();
                    // read itemData.score
                    itemDataScore = itemData.getScore();
                    // read itemData.content
                    androidxDatabindingViewDataBindingSafeUnboxItemDataContent = itemData.getContent();
                    // read itemData.name
                    androidxDatabindingViewDataBindingSafeUnboxItemDataName = itemData.getName();
                }


                // format itemData.bytes as a file size
                formatFileSizeAndroidxDatabindingViewDataBindingSafeUnboxItemDataBytes = com.mitanor.market.utils.AppHelper.formatFileSize(androidxDatabindingViewDataBindingSafeUnboxItemDataBytes);


                // read TextUtils.isEmpty(itemData.watermarkUrl)
                androidxDatabindingViewDataBindingSafeUnboxItemDataWatermarkUrlIsEmpty = android.text.TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxItemDataWatermarkUrl);
                // format itemData.score as "#0.0"
                formatJavaLangFloatItemDataScore = NumberFormatter.format(itemDataScore, "#0.0");
                // read TextUtils.isEmpty(itemData.content)
                androidxDatabindingViewDataBindingSafeUnboxItemDataContentIsEmpty = android.text.TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxItemDataContent);
            // read !TextUtils.isEmpty(itemData.watermarkUrl)
            androidxDatabindingViewDataBindingSafeUnboxItemDataWatermarkUrlIsEmptyBoolean = !androidxDatabindingViewDataBindingSafeUnboxItemDataWatermarkUrlIsEmpty;
            // read !TextUtils.isEmpty(itemData.content)
            androidxDatabindingViewDataBindingSafeUnboxItemDataContentIsEmptyBoolean = !androidxDatabindingViewDataBindingSafeUnboxItemDataContentIsEmpty;
        }
        // Uses the same condition as the computation above, so views are written only after their
        // inputs were recomputed; otherwise the locals would still hold their defaults.
        if ((dirtyFlags & 0x44L) != 0) {

            this.gameDownloadButton.setTag(downloadUrlOrIdJavaLangObjectItemData);
            // Visible for a non-empty watermark URL and loaded from it, with null as the third
            // argument where the icon below passes a default drawable.
            CommonBindingAdapter.setVisible(this.gameModImage, androidxDatabindingViewDataBindingSafeUnboxItemDataWatermarkUrlIsEmptyBoolean);
            CommonBindingAdapter.loadImage(this.gameModImage, androidxDatabindingViewDataBindingSafeUnboxItemDataWatermarkUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.evaluateNumText, formatJavaLangFloatItemDataScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, androidxDatabindingViewDataBindingSafeUnboxItemDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameSizeText, formatFileSizeAndroidxDatabindingViewDataBindingSafeUnboxItemDataBytes);
            // The icon loads from the logo URL, with R.drawable.icon_default passed as the third
            // argument to loadImage.
            android.graphics.drawable.Drawable gameIconImageAndroidAppCompatResourcesGetDrawableGameIconImageContextR_drawable_icon_default = androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIconImage.getContext(), R.drawable.icon_default);
            CommonBindingAdapter.loadImage(this.gameIconImage, androidxDatabindingViewDataBindingSafeUnboxItemDataLogo, gameIconImageAndroidAppCompatResourcesGetDrawableGameIconImageContextR_drawable_icon_default);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonText, androidxDatabindingViewDataBindingSafeUnboxItemDataContent);
            // A non-empty content shows the group and fills reasonText; with content "" isEmpty is
            // true, so the group is hidden while reasonText still receives the empty string.
            CommonBindingAdapter.setVisible(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxItemDataContentIsEmptyBoolean);
        }
        // The includes run their own pending bindings on every pass, whatever this binding's mask
        // holds.
        executeBindingsOn(includeGameLabel);
        executeBindingsOn(includeGameProperties);
    }
}
