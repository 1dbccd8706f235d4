/*
 * Fills a daily-recommendation row from one app record held by the item view model: cover, logo,
 * watermark, name, remark, score and file size. setItem stores the view model and sets dirty bit
 * 0x1, invalidateAll sets 0x8, and executeBindings takes and clears the flags under the lock
 * before reading the record once and pushing the values to the views when either bit is set.
 * Images go through CommonBindingAdapter.loadImage and text through
 * TextViewBindingAdapter.setText; a null item or record leaves every string null and the size and
 * score at zero.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.AppHelper;
import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.lib.core.data.CategoryInfo;
import app.lib.store.ui.home.vm.OneDayItemVM;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.repository.entry.AppJson;

public class ItemHomeEveryDayRecommendBindingImpl extends ItemHomeEveryDayRecommendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id rather than by binding tag fill slots 8 to 12; slots 1 to 7 come from
        // tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296613, 8);
        sViewsWithIds.put(2131296659, 9);
        sViewsWithIds.put(2131296588, 10);
        sViewsWithIds.put(2131296589, 11);
        sViewsWithIds.put(2131296614, 12);
    }
    /**
     * Bit 0x1 marks a new item and 0x8 a full invalidation; starts as all ones until the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ShapedImageView coverView;

    public ItemHomeEveryDayRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root, seven tagged views and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ItemHomeEveryDayRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven views go to the parent; the root layout at slot 0 and the cover at slot 1 stay
        // here as fields. No observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[10]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.mitanor.common.widget.ShapedImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // Tags are cleared on each mapped tagged view so they do not linger after mapping.
        this.logoView.setTag(null);
        this.watermarkView.setTag(null);
        this.nameView.setTag(null);
        this.scoreView.setTag(null);
        this.remarkView.setTag(null);
        this.sizeView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverView = (ShapedImageView) bindings[1];
        this.coverView.setTag(null);
        setRootTag(root);
        // Runs after every view field is set; it leaves only bit 0x8 pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 stores its value; ids 4 and 3 are accepted and dropped, and any other id
        // returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((OneDayItemVM) variable);
        } else if (4 == variableId) {
            setHandler((CategoryInfo) variable);
        } else if (3 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable OneDayItemVM Item) {
        // The model is stored before bit 0x1 is raised, so the pass scheduled by requestRebind
        // reads the new value; notifyPropertyChanged(1) informs callbacks registered on this
        // binding.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setHandler(@Nullable CategoryInfo Handler) {
    }

    public void setPosition(@Nullable Integer Position) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long itemAppJsonBytes = 0L;
        // Copying and resetting the flags together under the lock means a setItem arriving
        // mid-pass sets a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OneDayItemVM item = mItem;
        java.lang.String itemAppJsonName = null;
        java.lang.String itemAppJsonLogo = null;
        java.lang.String itemAppJsonWatermarkUrl = null;
        java.lang.String itemAppJsonCover = null;
        java.lang.String scoreString = null;
        java.lang.String itemAppJsonRemark = null;
        java.lang.String bytesTxt = null;
        float score = 0.0F;

        // 0x9 is 0x1 | 0x8: the record is reread on a new item or a full invalidation; with both
        // bits clear, no value is computed.
        if ((dirtyFlags & 0x9L) != 0) {
            // read item.appJson
            AppJson itemAppJson = null;
            if (item != null) {
                itemAppJson = item.getAppJson();
            }

            if (itemAppJson != null) {
                itemAppJsonCover = itemAppJson.getCover();
                itemAppJsonLogo = itemAppJson.getLogo();
                itemAppJsonBytes = itemAppJson.getBytes();
                itemAppJsonRemark = itemAppJson.getRemark();
                itemAppJsonName = itemAppJson.getName();
                itemAppJsonWatermarkUrl = itemAppJson.getWatermarkUrl();
                score = itemAppJson.getScore();
            }

            // Runs even when item or record is null, so the size is formatted from 0 bytes and the
            // score from 0.0 rather than left null.
            bytesTxt = AppHelper.formatFileSize(itemAppJsonBytes);
            // The score is boxed as a format argument for the string resource that formats it.
            scoreString = scoreView.getResources().getString(2131821437, Float.valueOf(score));
        }
        // Same mask as the read block, so views are written exactly when their values were just
        // recomputed.
        if ((dirtyFlags & 0x9L) != 0) {
            CommonBindingAdapter.loadImage(this.logoView, itemAppJsonLogo, null);
            CommonBindingAdapter.loadImage(this.watermarkView, itemAppJsonWatermarkUrl, null);
            TextViewBindingAdapter.setText(this.nameView, itemAppJsonName);
            TextViewBindingAdapter.setText(this.scoreView, scoreString);
            TextViewBindingAdapter.setText(this.remarkView, itemAppJsonRemark);
            TextViewBindingAdapter.setText(this.sizeView, bytesTxt);
            // The cover is the one image given a placeholder drawable from resources; the others
            // pass null.
            CommonBindingAdapter.loadImage(this.coverView, itemAppJsonCover,
                    getDrawableFromResource(this.coverView, 2131230920));
        }
    }
}
