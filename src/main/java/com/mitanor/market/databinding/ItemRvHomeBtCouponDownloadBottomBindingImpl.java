/*
 * Binds one coupon download row. It reads the app info inside the row data, fills in the name,
 * score, size, icon, watermark and download button tag, and keeps the included game-properties
 * binding in step. Dirty bits record what changed: 0x1 the observed appInfo field, 0x2 the
 * included binding, 0x4 the item data and 0x20 a full invalidation. executeBindings rewrites all
 * row views whenever any bit of 0x25 is set. After construction, every read or write of
 * mDirtyFlags is synchronized on this, and executeBindings works from a snapshot it takes under
 * that lock.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeBtCouponDownloadBottom;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public class ItemRvHomeBtCouponDownloadBottomBindingImpl extends ItemRvHomeBtCouponDownloadBottomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: slot 0 is the root, slot 7 holds the included layout_game_properties
        // binding inside it, and slots 8 and 9 are views found by id that have no expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_properties"},
            new int[] {7},
            new int[] {R.layout.layout_game_properties});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvAppTitle, 8);
        sViewsWithIds.put(R.id.idSTitleEnd, 9);
    }

    public ItemRvHomeBtCouponDownloadBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into the ten-slot array that the next constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeBtCouponDownloadBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, 0 for itemData.appInfo and 1 for the included binding, matching
        // the cases in onFieldChange. Array indices follow the layout rather than parameter order;
        // for example appIcon is slot 1 and the download button is slot 6.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (DownloadProgressButton) bindings[6]
            , (LayoutGamePropertiesBinding) bindings[7]
            , (ImageView) bindings[2]
            , (Space) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (MediumBoldTextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        // Clears the mapping tags on views that carry binding expressions; the two id-only views
        // are not touched.
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        // Makes the included binding a child of this one, so its work runs through
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.gamePropertiesBinding);
        this.gameModImage.setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.appScore.setTag(null);
        this.appSize.setTag(null);
        setRootTag(root);
        // The field initializer left all bits set; this narrows them to 0x20 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside the 0x25 mask, so the next pass writes every row view even
                // before any item data is set.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full refresh also reaches its views.
        gamePropertiesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's
        // executeBindings drives it.
        if (gamePropertiesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 95, 97 and 96 return false, which tells the caller this layout has no
        // such variable.
        if (95 == variableId) {
            setItemData((ItemRvHomeBtCouponDownloadBottom) variable);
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
    public void setItemData(@Nullable ItemRvHomeBtCouponDownloadBottom ItemData) {
        // The field is stored before the bit is set because the rebind reads mItemData; since 0x4
        // & 0x25 is non-zero, every row view is refreshed.
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Marker ItemPresenter) {
        // Stored only, with no dirty bit, notification or rebind.
        this.mPresenter = ItemPresenter;
    }
    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        // Also stored without scheduling a rebind.
        this.mPosition = ItemPosition;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        gamePropertiesBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match updateRegistration(0, ...) in executeBindings and the local
        // field count of 2 passed to the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDataAppInfo((ObservableField<AppJsonOfficial>) object, fieldId);
            case 1 :
                return onChangeGamePropertiesBinding((LayoutGamePropertiesBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemDataAppInfo(ObservableField<AppJsonOfficial> ItemDataAppInfo, int fieldId) {
        // Only fieldId 0 is handled; it sets 0x1 so the next pass rereads appInfo, and any other
        // field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGamePropertiesBinding(LayoutGamePropertiesBinding GamePropertiesBinding, int fieldId) {
        // 0x2 lies outside the 0x25 mask, so on its own it skips the row views and only refreshes
        // the included binding.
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
        // Taking the snapshot and clearing under the lock means a change arriving during the pass
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when itemData, appInfo or its value is null: null texts
        // and URLs, a score of 0 and a size computed from 0 bytes.
        boolean itemDataAppInfoShowWmMiss = false;
        String stringValueOfItemDataAppInfoScoreFloat0 = null;
        String appJsonWatermarkUrl = null;
        String downloadUtilsItemDataAppInfoGetDownloadUrlOrId = null;
        float itemDataAppInfoScoreFloat = 0;
        String AppHelpersFormatFileSizeItemDataAppInfoBytesInt0 = null;
        ObservableField<AppJsonOfficial> itemDataAppInfo = null;
        long itemDataAppInfoBytes = 0;
        AppJson itemDataAppInfo1 = null;
        String appJsonLogo = null;
        String appJsonName = null;
        // Read once into a local so that the whole pass uses a single item.
        ItemRvHomeBtCouponDownloadBottom itemData = mItemData;

        // Example: after setItemData only 0x4 is set and 0x4 & 0x25 = 0x4, so this block runs;
        // with only 0x2 set the result is 0 and the block is skipped.
        if ((dirtyFlags & 0x25L) != 0) {
                if (itemData != null) {
                    // read itemData.appInfo
                    itemDataAppInfo = itemData.getAppInfo();
                }
                // Called even when itemDataAppInfo is null, so that slot 0 follows the current
                // field and a later set() on it reaches onChangeItemDataAppInfo.
                updateRegistration(0, itemDataAppInfo);

                if (itemDataAppInfo != null) {
                    // read itemData.appInfo.get()
                    itemDataAppInfo1 = itemDataAppInfo.get();
                }

                // Each value read needs a non-null AppJson; otherwise the defaults above stay in
                // place.
                if (itemDataAppInfo1 != null) {
                    itemDataAppInfoBytes = itemDataAppInfo1.getBytes();
                    appJsonLogo = itemDataAppInfo1.getLogo();
                    appJsonName = itemDataAppInfo1.getName();
                    itemDataAppInfoScoreFloat = itemDataAppInfo1.getScore();
                    appJsonWatermarkUrl = itemDataAppInfo1.getWatermarkUrl();
                }

                // getDownloadUrlOrId receives itemDataAppInfo1 even when it is null.
                downloadUtilsItemDataAppInfoGetDownloadUrlOrId = DownloadUrlUtils.getDownloadUrlOrId(itemDataAppInfo1);
                AppHelpersFormatFileSizeItemDataAppInfoBytesInt0 = AppHelper.formatFileSize(itemDataAppInfoBytes);
                // String concatenation of the float: a score of 4.5f becomes "4.5", and a missing
                // value gives "0.0".
                stringValueOfItemDataAppInfoScoreFloat0 = ("" + itemDataAppInfoScoreFloat);
                // the watermark is only shown when a watermark URL is present
                itemDataAppInfoShowWmMiss = !TextUtils.isEmpty(appJsonWatermarkUrl);
        }
        // Same mask as the block above, so views are written only in a pass that has just
        // recomputed these values.
        if ((dirtyFlags & 0x25L) != 0) {
            this.downloadButton.setTag(downloadUtilsItemDataAppInfoGetDownloadUrlOrId);
            CommonBindingAdapter.setVisible(this.gameModImage, itemDataAppInfoShowWmMiss);
            // The watermark is loaded with null and 0.0f for the other arguments, while the icon
            // below gets the icon_default drawable and the dp_16 dimension.
            CommonBindingAdapter.loadRoundedImageFit(this.gameModImage, appJsonWatermarkUrl, null, 0.0f, null);
            CommonBindingAdapter.loadRoundedImageFit(this.appIcon, appJsonLogo, AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default), this.appIcon.getResources().getDimension(R.dimen.dp_16), null);
            TextViewBindingAdapter.setText(this.appName, appJsonName);
            TextViewBindingAdapter.setText(this.appScore, stringValueOfItemDataAppInfoScoreFloat0);
            TextViewBindingAdapter.setText(this.appSize, AppHelpersFormatFileSizeItemDataAppInfoBytesInt0);
        }
        // Runs outside the mask, so the included binding executes on every pass, including one
        // triggered only by 0x2.
        executeBindingsOn(gamePropertiesBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
