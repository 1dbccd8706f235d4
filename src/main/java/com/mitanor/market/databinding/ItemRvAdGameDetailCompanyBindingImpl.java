/*
 * Binds an AdGameInfo to a row of three views: the root RelativeLayout, a ShapeableImageView icon
 * and a TextView name. setGameInfo stores the value, sets dirty bit 0x2 and requests a rebind.
 * executeBindings then snapshots and clears mDirtyFlags under the lock. When bit 0x2 or the
 * all-views bit 0x8 is set, it reads the icon and the appInfo name and pushes them to the views.
 * The position and presenter variables are only stored and never read here, so setting them causes
 * no view update.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AdGameInfo;

import presenter2.Marker;

public class ItemRvAdGameDetailCompanyBindingImpl extends ItemRvAdGameDetailCompanyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x2 means the game info changed and 0x8 means every binding must be redone; the
     * constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemRvAdGameDetailCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three tagged views into slots 0 to 2 (root, icon, name); there are
        // no includes or id-only views, hence the two null tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemRvAdGameDetailCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.gameIcon.setTag(null);
        this.gameName.setTag(null);
        this.companyLayout.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings fill the icon and name
        // even if setGameInfo is never called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 96 is position, 95 game info and 97 presenter; any other id
        // returns false so the caller knows this layout lacks that variable. A value of the wrong
        // type throws ClassCastException at the cast.
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setGameInfo((AdGameInfo) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable AdGameInfo ItemData) {
        this.mGameInfo = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AdGameInfo gameInfoGetAppInfo = null;
        java.lang.String gameInfoGetIcon = null;
        java.lang.String gameInfoName = null;
        com.mitanor.market.repository.entry.AdGameInfo gameInfo = this.mGameInfo;
        com.mitanor.market.repository.entry.AdGameInfo.AppInfoDTO gameInfoAppInfo = null;

        // 0xa is 0x2 | 0x8, so this runs after setGameInfo or invalidateAll. A null gameInfo or
        // null appInfo leaves the icon or name null, and those nulls are still pushed to the views
        // below, replacing the previous row content.
        if ((dirtyFlags & 0xaL) != 0) {
            // read gameInfo
            gameInfoGetAppInfo = gameInfo;
            // read gameInfo.getIcon()
            if (gameInfoGetAppInfo != null) {
                        // read gameInfo.getIcon()
                gameInfoGetIcon = gameInfoGetAppInfo.getIcon();
                        // read gameInfo.getAppInfo()
                gameInfoAppInfo = gameInfoGetAppInfo.getAppInfo();
            }
            // read gameInfo.appInfo.name
            if (gameInfoAppInfo != null) {
                        // read gameInfo.appInfo.name
                gameInfoName = gameInfoAppInfo.getName();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // icon_default is resolved from the icon's context on each pass and handed to
            // loadImage as the third argument.
            CommonBindingAdapter.loadImage(this.gameIcon, gameInfoGetIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, gameInfoName);
        }
    }
}
