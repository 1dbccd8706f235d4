/*
 * Fills an item_welfare_speed view tree from an ItemSpeed. Construction maps the views into fields
 * and calls invalidateAll to schedule a first pass. setItemSpeed, or a change in the item's
 * observable AppJson field, sets bits in mDirtyFlags and asks for a rebind. executeBindings takes
 * and clears those bits, refreshes size, name, score, logo, cover and watermark when a relevant
 * bit is set, then runs the title and game-properties bindings. The bit set is only read or
 * written under this object's lock.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemWelfareSpeedBindingImpl extends ItemWelfareSpeedBinding {

    /**
     * Include slots: item_welfare_title becomes slot 8 within view 0, and layout_game_properties
     * becomes slot 9 within view 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views 10 to 13 are located by id only; no values are bound to them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Bits: 0x1 AppJson changed, 0x2 title binding changed, 0x4 properties binding changed, 0x8
     * item replaced, and 0x10 full invalidation. All bits are set at first, until invalidateAll in
     * the constructor sets it to 0x10.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"item_welfare_title"}, new int[]{8}, new int[]{R.layout.item_welfare_title});
        sIncludes.setIncludes(1, new String[]{"layout_game_properties"}, new int[]{9}, new int[]{R.layout.layout_game_properties});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSTitleEnd, 10);
        sViewsWithIds.put(R.id.idBarrier, 11);
        sViewsWithIds.put(R.id.game_title, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }

    public ItemWelfareSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array from root in one walk; the next constructor casts each
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ItemWelfareSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; 3 reserves the observed slots 0 to 2
        // that onFieldChange switches on.
        super(bindingComponent, root, 3, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[6], (com.google.android.material.imageview.ShapeableImageView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[12], (com.google.android.material.imageview.ShapeableImageView) bindings[7], (androidx.constraintlayout.widget.Barrier) bindings[11], (com.mitanor.market.databinding.LayoutGamePropertiesBinding) bindings[9], (android.widget.ImageView) bindings[3], (android.view.View) bindings[10], (androidx.recyclerview.widget.RecyclerView) bindings[13], (com.mitanor.market.databinding.ItemWelfareTitleBinding) bindings[8]);
        // Removes the tag that let mapBindings locate each bound view.
        this.bigPictureView.setTag(null);
        this.gameDownNum.setTag(null);
        this.gameIcon.setTag(null);
        this.gameName.setTag(null);
        this.gameScoreNum.setTag(null);
        this.icon.setTag(null);
        setContainedBinding(this.includedGameProperties);
        this.idIvGameMod.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includedTitle);
        setRootTag(root);
        // Ensures a first pass with null-item defaults even if setItemSpeed is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x10 already selects every refresh.
            mDirtyFlags = 0x10L;
        }
        // Both included bindings hold their own dirty state, so each is invalidated as well.
        includedTitle.invalidateAll();
        includedGameProperties.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's bits come first; the included bindings are asked only if none are
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        if (includedGameProperties.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 is the only variable handled; other ids return false with no change.
        if (95 == variableId) {
            setItemSpeed((com.mitanor.market.viewmodel.rv.item.welfare.ItemSpeed) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemSpeed(@Nullable com.mitanor.market.viewmodel.rv.item.welfare.ItemSpeed itemSpeed) {
        this.itemSpeed = itemSpeed;
        synchronized (this) {
            // OR preserves bits already pending; the following rebind reads itemSpeed again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner.
        includedTitle.setLifecycleOwner(lifecycleOwner);
        includedGameProperties.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the registration slots: 0 is the AppJson field, and 1 and 2 are the
        // included bindings.
        switch (localFieldId) {
            case 0:
                return onChangeItemSpeedFirstAppJson((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
            case 1:
                return onChangeTitleLayout((com.mitanor.market.databinding.ItemWelfareTitleBinding) object, fieldId);
            case 2:
                return onChangeIdIncludeGameProperties((com.mitanor.market.databinding.LayoutGamePropertiesBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItemSpeedFirstAppJson(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> ItemSpeedFirstAppJson, int fieldId) {
        // Only field id 0 sets a bit; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleLayout(ItemWelfareTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIdIncludeGameProperties(LayoutGamePropertiesBinding IdIncludeGameProperties, int fieldId) {
        // 0x4, like 0x2, is outside the 0x19 mask, so it refreshes only the included binding when
        // executeBindingsOn runs.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits together means a change during the pass sets a fresh bit and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float ItemSpeedFirstAppJsonGetScoreFloat = 0f;
        long ItemSpeedFirstAppJsonGetBytesLong = 0;
        java.lang.String ItemSpeedFirstAppJsonGetCoverJavaLangString = null;
        com.mitanor.market.viewmodel.rv.item.welfare.ItemSpeed ItemSpeed = itemSpeed;
        java.lang.String ItemSpeedFirstAppJsonGetNameJavaLangString = null;
        java.lang.String AppHelperFormatFileSizeItemSpeedFirstAppJsonGetBytesLongJavaLangString = null;
        com.mitanor.market.repository.entry.AppJson ItemSpeedFirstAppJsonGet = null;
        java.lang.String ItemSpeedFirstAppJsonGetLogoJavaLangString = null;
        java.lang.String ItemSpeedFirstAppJsonGetScoreOnJavaLangString = null;
        java.lang.String ItemSpeedFirstAppJsonGetWatermarkUrlJavaLangString = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> ItemSpeedFirstAppJson = null;
        boolean TextUtilsIsEmptyItemSpeedFirstAppJsonGetWatermarkUrl = false;

        // The mask 0x19 = 0x1 | 0x8 | 0x10. After setItemSpeed, the bits are 0x8, and 0x8 & 0x19
        // is nonzero, so the views refresh. After only a properties change, the bits are 0x4, and
        // 0x4 & 0x19 = 0, so they are skipped.
        if ((dirtyFlags & 0x19L) != 0) {


            if (ItemSpeed != null) {
                // read itemSpeed.firstAppJson
                ItemSpeedFirstAppJson = ItemSpeed.getFirstAppJson();
            }
            // Called even for null: it retargets or removes the slot-0 listener, so a previous
            // item's field stops marking this binding.
            updateRegistration(0, ItemSpeedFirstAppJson);


            if (ItemSpeedFirstAppJson != null) {
                // read itemSpeed.firstAppJson.get()
                ItemSpeedFirstAppJsonGet = ItemSpeedFirstAppJson.get();
            }

            // Without an item or AppJson, the defaults stay: 0 bytes, 0f score, and null strings.
            if (ItemSpeedFirstAppJsonGet != null) {
                // read itemSpeed.firstAppJson.get().bytes
                ItemSpeedFirstAppJsonGetBytesLong = ItemSpeedFirstAppJsonGet.getBytes();
                // read itemSpeed.firstAppJson.get().name
                ItemSpeedFirstAppJsonGetNameJavaLangString = ItemSpeedFirstAppJsonGet.getName();
                // read itemSpeed.firstAppJson.get().logo
                ItemSpeedFirstAppJsonGetLogoJavaLangString = ItemSpeedFirstAppJsonGet.getLogo();
                // read itemSpeed.firstAppJson.get().watermarkUrl
                ItemSpeedFirstAppJsonGetWatermarkUrlJavaLangString = ItemSpeedFirstAppJsonGet.getWatermarkUrl();
                // read itemSpeed.firstAppJson.get().score
                ItemSpeedFirstAppJsonGetScoreFloat = ItemSpeedFirstAppJsonGet.getScore();
                // read itemSpeed.firstAppJson.get().cover
                ItemSpeedFirstAppJsonGetCoverJavaLangString = ItemSpeedFirstAppJsonGet.getCover();
            }


            // read AppHelper.formatFileSize(itemSpeed.firstAppJson.get().bytes)
            AppHelperFormatFileSizeItemSpeedFirstAppJsonGetBytesLongJavaLangString = com.mitanor.market.utils.AppHelper.formatFileSize(ItemSpeedFirstAppJsonGetBytesLong);
            // read TextUtils.isEmpty(itemSpeed.firstAppJson.get().watermarkUrl)
            TextUtilsIsEmptyItemSpeedFirstAppJsonGetWatermarkUrl = android.text.TextUtils.isEmpty(ItemSpeedFirstAppJsonGetWatermarkUrlJavaLangString);
            // read (itemSpeed.firstAppJson.get().score) + ("")
            ItemSpeedFirstAppJsonGetScoreOnJavaLangString = (ItemSpeedFirstAppJsonGetScoreFloat) + ("");
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameDownNum, AppHelperFormatFileSizeItemSpeedFirstAppJsonGetBytesLongJavaLangString);
            CommonBindingAdapter.loadImage(this.gameIcon, ItemSpeedFirstAppJsonGetLogoJavaLangString, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, ItemSpeedFirstAppJsonGetNameJavaLangString);
            // 3.5f becomes "3.5", and with no AppJson the text is "0.0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameScoreNum, ItemSpeedFirstAppJsonGetScoreOnJavaLangString);
            CommonBindingAdapter.loadImage(this.icon, ItemSpeedFirstAppJsonGetCoverJavaLangString, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.icon_default_third));
            // the watermark is shown only when a watermark url is present
            CommonBindingAdapter.setVisible(this.idIvGameMod, !TextUtilsIsEmptyItemSpeedFirstAppJsonGetWatermarkUrl);
            CommonBindingAdapter.loadImage(this.idIvGameMod, ItemSpeedFirstAppJsonGetWatermarkUrlJavaLangString, null);
        }
        // These run on every pass, independent of the mask above.
        executeBindingsOn(includedTitle);
        executeBindingsOn(includedGameProperties);
    }
}
