/*
 * Fills the special-style card from the first app of itemData.specialInfo. The cover image, icon,
 * name, remark and event text come from apps.get(0), and the section title comes from
 * specialInfo.title. setItemData and changes to the specialInfo observable each set a dirty bit
 * and schedule a rebind. executeBindings then copies and clears the bits under the lock,
 * re-registers the observable and pushes every value at once. Each step of the read chain guards
 * against null, so a missing link leaves the later values null.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.repository.entry.online.OnlineGameSpecialInfo;
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineGameSpecialStyle;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import java.util.List;

public class ItemOnlineGameSpecialStyleBindingImpl extends ItemOnlineGameSpecialStyleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no expression get slots after the tagged views 0 to 6: the bottom
     * background gets 7, the game title 8 and the recycler view 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idBottomBg, 7);
        sViewsWithIds.put(R.id.idGameTitle, 8);
        sViewsWithIds.put(R.id.idRv, 9);
    }

    /**
     * Root ConstraintLayout from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemOnlineGameSpecialStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the seven tagged views plus the three id-only ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemOnlineGameSpecialStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes itemData.specialInfo.
        super(bindingComponent, root, 1
            , (View) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (ShapeableImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[9]
            , (MediumBoldTextView) bindings[1]
            );
        // Only the views tagged for binding have their tags cleared; bottomBg, gameTitle and
        // recyclerView were found by id.
        this.gameCover.setTag(null);
        this.gameEvent.setTag(null);
        this.gameIcon.setTag(null);
        this.gameName.setTag(null);
        this.gameRemark.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.specialTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; executeBindings masks with 0x7, so this bit
                // alone still refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setItemData((ItemOnlineGameSpecialStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemOnlineGameSpecialStyle ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x2 records the new item, notifyPropertyChanged(95) informs observers of the
            // bindable property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the specialInfo field registered by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeItemDataSpecialInfo((ObservableField<OnlineGameSpecialInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemDataSpecialInfo(ObservableField<OnlineGameSpecialInfo> ItemDataSpecialInfo, int fieldId) {
        // fieldId 0 is the id an ObservableField reports from set(), meaning the whole value
        // changed; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared together under the lock, so a change that arrives
            // mid-bind sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemDataSpecialInfoGetAppsGet0 = null;
        String itemDataSpecialInfoGetAppsGet0AppName = null;
        String itemDataSpecialInfoGetAppsGet0EventInfoContent = null;
        String stringValueOfItemDataSpecialInfoGetAppsGet0EventInfoContent = null;
        String itemDataSpecialInfoGetAppsGet0AppLogo = null;
        OnlineGameSpecialInfo itemDataSpecialInfoGet = null;
        List<OnlineGameEventInfo> itemDataSpecialInfoGetApps = null;
        String itemDataSpecialInfoGetAppsGet0AppRemark = null;
        ItemOnlineGameSpecialStyle itemData = mItemData;
        OnlineGameEventInfo itemDataSpecialInfoGetApps0 = null;
        String itemDataSpecialInfoTitle = null;
        AppJson itemDataSpecialInfoGetAppsGet0App = null;
        String itemDataSpecialInfoGetAppsGet0AppCover = null;
        ObservableField<OnlineGameSpecialInfo> itemDataSpecialInfo = null;

        // The mask 0x7 covers all three bits, so any change recomputes and rebinds every value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (itemData != null) {
                    // read itemData.specialInfo
                    itemDataSpecialInfo = itemData.getSpecialInfo();
                }
                // Re-points slot 0 at the current specialInfo field, or drops the listener when it
                // is null, so the old field of a replaced item stops triggering rebinds.
                updateRegistration(0, itemDataSpecialInfo);


                if (itemDataSpecialInfo != null) {
                    // read itemData.specialInfo.get()
                    itemDataSpecialInfoGet = itemDataSpecialInfo.get();
                }


                if (itemDataSpecialInfoGet != null) {
                    // read itemData.specialInfo.get().apps
                    itemDataSpecialInfoGetApps = itemDataSpecialInfoGet.getApps();
                    // read itemData.specialInfo.get().title
                    itemDataSpecialInfoTitle = itemDataSpecialInfoGet.getTitle();
                }


                // An empty list is treated like a null one: there is no first entry, so the app
                // fields stay null and get(0) is never called on an empty list.
                if (itemDataSpecialInfoGetApps != null && !itemDataSpecialInfoGetApps.isEmpty()) {
                    // read itemData.specialInfo.get().apps.get(0)
                    itemDataSpecialInfoGetApps0 = itemDataSpecialInfoGetApps.get(0);
                }


                if (itemDataSpecialInfoGetApps0 != null) {
                    // read itemData.specialInfo.get().apps.get(0).app
                    itemDataSpecialInfoGetAppsGet0App = itemDataSpecialInfoGetApps0.getApp();
                    // read itemData.specialInfo.get().apps.get(0).content
                    itemDataSpecialInfoGetAppsGet0EventInfoContent = itemDataSpecialInfoGetApps0.getContent();
                }

                // Null content becomes an empty string; for example, content "Event starts" passes
                // through unchanged, while null leaves gameEvent blank.
                stringValueOfItemDataSpecialInfoGetAppsGet0EventInfoContent = itemDataSpecialInfoGetAppsGet0EventInfoContent != null ? "" + itemDataSpecialInfoGetAppsGet0EventInfoContent : "";

                if (itemDataSpecialInfoGetAppsGet0App != null) {
                    // read itemData.specialInfo.get().apps.get(0).app.name
                    itemDataSpecialInfoGetAppsGet0AppName = itemDataSpecialInfoGetAppsGet0App.getName();
                    // read itemData.specialInfo.get().apps.get(0).app.logo
                    itemDataSpecialInfoGetAppsGet0AppLogo = itemDataSpecialInfoGetAppsGet0App.getLogo();
                    // read itemData.specialInfo.get().apps.get(0).app.remark
                    itemDataSpecialInfoGetAppsGet0AppRemark = itemDataSpecialInfoGetAppsGet0App.getRemark();
                    // read itemData.specialInfo.get().apps.get(0).app.cover
                    itemDataSpecialInfoGetAppsGet0AppCover = itemDataSpecialInfoGetAppsGet0App.getCover();
                }
                // The cover URL of the first app is what loads into gameCover.
                itemDataSpecialInfoGetAppsGet0 = itemDataSpecialInfoGetAppsGet0AppCover;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Placeholder drawables are resolved from each view's context on every bind; with no
            // first app, both image calls receive a null URL.
            CommonBindingAdapter.loadImage(this.gameCover, itemDataSpecialInfoGetAppsGet0, AppCompatResources.getDrawable(this.gameCover.getContext(), R.drawable.ic_app_detail_place_holder));
            TextViewBindingAdapter.setText(this.gameEvent, stringValueOfItemDataSpecialInfoGetAppsGet0EventInfoContent);
            CommonBindingAdapter.loadImage(this.gameIcon, itemDataSpecialInfoGetAppsGet0AppLogo, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            // TextViewBindingAdapter.setText skips the update when the text is unchanged; a null
            // name, remark or title is passed through as is.
            TextViewBindingAdapter.setText(this.gameName, itemDataSpecialInfoGetAppsGet0AppName);
            TextViewBindingAdapter.setText(this.gameRemark, itemDataSpecialInfoGetAppsGet0AppRemark);
            TextViewBindingAdapter.setText(this.specialTitle, itemDataSpecialInfoTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData.specialInfo
        flag 1 (0x2L): itemData
        flag 2 (0x4L): null
    flag mapping end*/
}
