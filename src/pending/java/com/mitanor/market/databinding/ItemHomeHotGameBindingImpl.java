/*
 * Binds a hot-games row to the first three apps in the item's observable app list, writing each
 * app's name, logo, watermark and remark into its own views. Three triggers feed the dirty flags:
 * setItem sets 0x2, invalidateAll sets 0x10, and a change event from the registered list sets 0x1
 * through onFieldChange. executeBindings takes and clears the flags under the lock, registers the
 * current list in observer slot 0, reads entries 0, 1 and 2, and sets every bound view, passing
 * null wherever the item, list, entry or field is missing.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.lib.core.data.CategoryInfo;
import app.lib.store.ui.home.vm.HostGameItemVM;

import com.mitanor.market.repository.entry.AppJson;

public class ItemHomeHotGameBindingImpl extends ItemHomeHotGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight views without binding tags are found by id and placed in slots 13 to 20; slots 1
        // to 12 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296700, 13);
        sViewsWithIds.put(2131298415, 14);
        sViewsWithIds.put(2131298414, 15);
        sViewsWithIds.put(2131297929, 16);
        sViewsWithIds.put(2131297928, 17);
        sViewsWithIds.put(2131298168, 18);
        sViewsWithIds.put(2131298167, 19);
        sViewsWithIds.put(2131296699, 20);
    }
    // 0x1: app list of the item changed, 0x2: item set, 0x10: all invalidated
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView remarkView2;
    @NonNull
    public final ImageView watermarkView2;
    @NonNull
    public final TextView remarkView1;
    @NonNull
    public final TextView remarkView;
    @NonNull
    public final ImageView watermarkView;

    public ItemHomeHotGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: the root at 0, twelve tagged views at 1 to 12 and the eight id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ItemHomeHotGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observable field count, reserving slot 0 for the app list that
        // executeBindings registers; the root plus five tagged views are kept as fields here
        // instead of in the parent.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (android.widget.TextView) bindings[13]
                , (com.mitanor.common.widget.ShapedImageView) bindings[7]
                , (com.mitanor.common.widget.ShapedImageView) bindings[11]
                , (com.mitanor.common.widget.ShapedImageView) bindings[3]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[17]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.TextView) bindings[9]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[19]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[1]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[15]
                , (android.widget.RelativeLayout) bindings[14]
        );
        // Each mapped tagged view has its tag cleared.
        this.nameView.setTag(null);
        this.logoView.setTag(null);
        this.logoView4.setTag(null);
        this.logoView2.setTag(null);
        this.logoView1.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remarkView2 = (TextView) bindings[10];
        this.remarkView2.setTag(null);
        this.watermarkView2 = (ImageView) bindings[12];
        this.watermarkView2.setTag(null);
        this.remarkView1 = (TextView) bindings[2];
        this.remarkView1.setTag(null);
        this.remarkView = (TextView) bindings[5];
        this.remarkView.setTag(null);
        this.watermarkView = (ImageView) bindings[8];
        this.watermarkView.setTag(null);
        this.nameView2.setTag(null);
        this.nameView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 alone, since the pass it triggers rereads the whole list and rewrites
            // every bound view anyway.
            mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Only id 1 is stored; ids 4 and 3 are accepted and ignored, and any other id returns
        // false. A non-HostGameItemVM for id 1 fails the cast.
        if (1 == variableId) {
            setItem((HostGameItemVM) variable);
        } else if (4 == variableId) {
            setHandler((CategoryInfo) variable);
        } else if (3 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HostGameItemVM Item) {
        // Only the item reference changes here; the new item's list is registered during the next
        // pass, not now.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Slot 0 is the only registered observable, the app list; returning true from its handler
        // makes ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onItemListChanged((androidx.databinding.ObservableList<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 raises bit 0x1 and returns true; any other id returns false, so nothing is
     * scheduled.
     */
    public final boolean onItemListChanged(androidx.databinding.ObservableList<com.mitanor.market.repository.entry.AppJson> Item, int fieldId) {
        switch (fieldId) {
            case 0 :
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
        // Snapshot and reset happen together under the lock so a list change or setItem during the
        // pass sets a bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HostGameItemVM item = mItem;
        java.lang.String itemAppJsonList0WatermarkUrl = null;
        java.lang.String itemAppJsonList2WatermarkUrl = null;
        java.lang.String itemAppJsonList0Remark = null;
        java.lang.String itemAppJsonList1Name = null;
        java.lang.String itemAppJsonList0Name = null;
        java.lang.String itemAppJsonList0Logo = null;
        java.lang.String itemAppJsonList1WatermarkUrl = null;
        java.lang.String itemAppJsonList2Remark = null;
        java.lang.String itemAppJsonList2Logo = null;
        java.lang.String itemAppJsonList2Name = null;
        java.lang.String itemAppJsonList1Logo = null;
        java.lang.String itemAppJsonList1Remark = null;

        // 0x13 is 0x1 | 0x2 | 0x10: a list change, a new item or a full invalidation each rereads
        // all three apps.
        if ((dirtyFlags & 0x13L) != 0) {
            // read item.appJsonList
            ObservableList<AppJson> itemAppJsonList = null;
            if (item != null) {
                itemAppJsonList = item.getAppJsonList();
            }
            // Points observer slot 0 at the current list, so a list the item no longer returns
            // stops triggering rebinds; a null list just unregisters the slot.
            updateRegistration(0, itemAppJsonList);

            // Entries stay null when there is no item or list, which leaves all twelve strings
            // null.
            AppJson itemAppJsonList0 = null;
            AppJson itemAppJsonList1 = null;
            AppJson itemAppJsonList2 = null;
            // Entries 0, 1 and 2 are read directly, so a non-null list is expected to hold at
            // least three apps.
            if (itemAppJsonList != null) {
                // read itemAppJsonList[0]
                itemAppJsonList0 = itemAppJsonList.get(0);
                // read itemAppJsonList[1]
                itemAppJsonList1 = itemAppJsonList.get(1);
                // read itemAppJsonList[2]
                itemAppJsonList2 = itemAppJsonList.get(2);
            }


            // Each entry's fields are read only when that entry is non-null; otherwise its four
            // strings stay null and its views receive null.
            if (itemAppJsonList0 != null) {
                // read itemAppJsonList[0].name
                itemAppJsonList0Name = itemAppJsonList0.getName();
                // read itemAppJsonList[0].logo
                itemAppJsonList0Logo = itemAppJsonList0.getLogo();
                // read itemAppJsonList[0].watermarkUrl
                itemAppJsonList0WatermarkUrl = itemAppJsonList0.getWatermarkUrl();
                // read itemAppJsonList[0].remark
                itemAppJsonList0Remark = itemAppJsonList0.getRemark();
            }

            if (itemAppJsonList1 != null) {
                // read itemAppJsonList[1].name
                itemAppJsonList1Name = itemAppJsonList1.getName();
                // read itemAppJsonList[1].logo
                itemAppJsonList1Logo = itemAppJsonList1.getLogo();
                // read itemAppJsonList[1].watermarkUrl
                itemAppJsonList1WatermarkUrl = itemAppJsonList1.getWatermarkUrl();
                // read itemAppJsonList[1].remark
                itemAppJsonList1Remark = itemAppJsonList1.getRemark();
            }

            if (itemAppJsonList2 != null) {
                // read itemAppJsonList[2].watermarkUrl
                itemAppJsonList2WatermarkUrl = itemAppJsonList2.getWatermarkUrl();
                // read itemAppJsonList[2].name
                itemAppJsonList2Name = itemAppJsonList2.getName();
                // read itemAppJsonList[2].logo
                itemAppJsonList2Logo = itemAppJsonList2.getLogo();
                // read itemAppJsonList[2].remark
                itemAppJsonList2Remark = itemAppJsonList2.getRemark();
            }
        }
        // Same mask as the read block, so views are written exactly when their values were just
        // recomputed.
        if ((dirtyFlags & 0x13L) != 0) {
            // Entry 0 feeds nameView, remarkView, watermarkView and logoView4; entry 1 feeds
            // nameView1, remarkView1 and logoView1; entry 2 feeds nameView2, remarkView2,
            // watermarkView2 and logoView2.
            TextViewBindingAdapter.setText(this.nameView, itemAppJsonList0Name);
            CommonBindingAdapter.loadImage(this.logoView, itemAppJsonList1WatermarkUrl, null);
            CommonBindingAdapter.loadImage(this.logoView4, itemAppJsonList0Logo, null);
            CommonBindingAdapter.loadImage(this.logoView2, itemAppJsonList2Logo, null);
            CommonBindingAdapter.loadImage(this.logoView1, itemAppJsonList1Logo, null);
            TextViewBindingAdapter.setText(this.remarkView2, itemAppJsonList2Remark);
            CommonBindingAdapter.loadImage(this.watermarkView2, itemAppJsonList2WatermarkUrl, null);
            TextViewBindingAdapter.setText(this.remarkView1, itemAppJsonList1Remark);
            TextViewBindingAdapter.setText(this.remarkView, itemAppJsonList0Remark);
            CommonBindingAdapter.loadImage(this.watermarkView, itemAppJsonList0WatermarkUrl, null);
            TextViewBindingAdapter.setText(this.nameView2, itemAppJsonList2Name);
            TextViewBindingAdapter.setText(this.nameView1, itemAppJsonList1Name);
        }
    }
}
