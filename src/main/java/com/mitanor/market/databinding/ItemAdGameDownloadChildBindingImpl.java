/*
 * Fills a child row of the download ad with an app's logo and name, taken from the bound AppJson.
 * setAppJson sets flag 0x1, invalidateAll sets 0x2, and executeBindings clears both under a lock.
 * When either bit is set, it loads a rounded logo into the image and sets the name text. No
 * observable fields are watched, so only setAppJson or invalidateAll cause updates.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

/**
 * Binding implementation for the item_ad_game_download_child layout.
 */
public class ItemAdGameDownloadChildBindingImpl extends ItemAdGameDownloadChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public ItemAdGameDownloadChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: index 0 is the root LinearLayout, index 1 the logo ImageView and
        // index 2 the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemAdGameDownloadChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class's gameLayout is bindings[0], the root itself.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.gameLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate bit alone, which still passes the 0x3
                // mask.
                mDirtyFlags = 0x2L;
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
        // 95 is the id of the item variable
        if (95 == variableId) {
            // Binding variable id 95 is routed to setAppJson in this layout.
            setAppJson((AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppJson(@Nullable AppJson AppJson) {
        this.mAppJson = AppJson;
        synchronized(this) {
            // OR-ing keeps a pending invalidate, so the flags can read 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one lock, so a setAppJson made while binding schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppJson appJson = mAppJson;
        String appJsonLogo = null;
        String AppJsonName = null;

        // The mask 0x3 covers both flags, and the initial all-ones value matches it too.
        if ((dirtyFlags & 0x3L) != 0) {

                if (appJson != null) {
                    // read appJson.logo
                    appJsonLogo = appJson.getLogo();
                    // read appJson.name
                    AppJsonName = appJson.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // getDimension turns dp_14 into pixels for the corner radius, and icon_default is the
            // placeholder. A null appJson passes a null URL.
            CommonBindingAdapter.loadRoundedImageFit(this.mboundView1, appJsonLogo, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icon_default), this.mboundView1.getResources().getDimension(R.dimen.dp_14), null);
            // A null appJson leaves the name null, and that null is passed to setText.
            TextViewBindingAdapter.setText(this.mboundView2, AppJsonName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appJson
        flag 1 (0x2L): null
    flag mapping end*/
}
