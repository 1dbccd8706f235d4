/*
 * Binds one app entry to a list row showing a cover image, name, remark and an update line. The
 * constructor casts the views collected by mapBindings, passes them to the base type, and ends
 * with invalidateAll, so the first pass writes every view. setApp stores the entry, sets bit 0x1
 * and requests a rebind. executeBindings then copies and clears mDirtyFlags under the lock, reads
 * the entry's fields, and writes them to the four bound views. setPosition only stores its value
 * and never schedules a rebind.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import app.storage2.DateTimeUtils;

public class ItemRvBlockbusterAppBindingImpl extends ItemRvBlockbusterAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression go into fixed array slots, 5 and 6 here,
        // which the constructor casts to the title TextView and the Space.
        sViewsWithIds.put(R.id.idTvAppTitle, 5);
        sViewsWithIds.put(R.id.idSTitleEnd, 6);
    }

    public ItemRvBlockbusterAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, one more than the highest index used (6); the
        // three-argument constructor then reads the views back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemRvBlockbusterAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, so changing the slot order without
        // changing these casts would throw ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Space) bindings[6]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to locate these bound views.
        this.root.setTag(null);
        this.appCover.setTag(null);
        this.appName.setTag(null);
        this.appRemark.setTag(null);
        this.appUpdateTime.setTag(null);
        // Attaches this binding to the root view, so a later DataBindingUtil.getBinding on the
        // same view returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and lies inside the 0x5 mask, so the next pass writes
            // every view even if no app was set. In that case the texts come out null and the date
            // is formatted from 0.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 goes to setApp and id 96 to setPosition; any other id returns false and changes
        // nothing, which tells the caller the variable does not belong to this layout.
        if (95 == variableId) {
            setApp((com.mitanor.market.repository.entry.AppJsonOfficial) variable);
        } else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApp(@Nullable com.mitanor.market.repository.entry.AppJsonOfficial App) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // mApp after clearing the flags, sees the new entry.
        this.mApp = App;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stored: no dirty bit is set and no rebind is requested, and executeBindings never
        // reads mPosition, so a position change alone does not redraw the row.
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared inside one lock, so a setter running during the
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppJsonOfficial app = this.mApp;
        java.lang.String appUpdateTimeTv2 = null;
        int dataCount = 0;
        java.lang.String appUpdateTimeAppCountString = null;
        java.lang.String avatar = null;
        long updatedAt = 0L;
        java.lang.String timeString = null;
        java.lang.String appFettle = null;
        boolean appIsTran = false;
        java.lang.String appRemark = null;
        java.lang.String appUpdateTimeAppCountStr = null;
        long updated = 0L;
        java.lang.String appName = null;

        // 0x5 is true when the app changed (0x1) or a full rebind was asked for (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null app, every string stays null and updatedAt stays 0. An empty fettle then
            // selects the count branch, and a count of 0 selects the " · 上线" suffix.
            if (app != null) {
                // read app.cover
                avatar = app.getCover();
                // read app.fettle
                appFettle = app.getFettle();
                // read app.updated_at
                updatedAt = app.getUpdatedAt();
                // read app.remark
                appRemark = app.getRemark();
                // read app.name
                appName = app.getName();
            }

            // read TextUtils.isEmpty(app.fettle)
            appIsTran = android.text.TextUtils.isEmpty(appFettle);
            // read app.updated_at * 1000
            updated = updatedAt * 1000;
            // Local bits choose the suffix branch: 0x40 when fettle is empty (the suffix comes
            // from the update count), 0x20 otherwise (the suffix is " · " plus fettle).
            if ((dirtyFlags & 0x5L) != 0) {
                if (appIsTran) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // updated_at is multiplied by 1000 before formatMillisWith, for example 86400 becomes
            // 86400000, so the value reaches the formatter in milliseconds.
            timeString = DateTimeUtils.formatMillisWith(updated, "yyyy-MM-dd");
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // fettle is set: " · " + app.fettle
            appUpdateTimeAppCountStr = " · " + appFettle;
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // read app == null ? 0 : app.desUpdateCount
            dataCount = (app == null ? 0 : app.getDesUpdateCount());
            if ((dirtyFlags & 0x40L) != 0) {
                if (dataCount == 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // no updates yet means the app was just released
            appUpdateTimeAppCountString = dataCount == 0 ? " · 上线" : " · 更新";
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The date string always comes first, then one suffix. If fettle is "hot", the line
            // ends with " · hot"; if fettle is empty and desUpdateCount is 3, it ends with " ·
            // 更新".
            appUpdateTimeTv2 = timeString + (appIsTran ? appUpdateTimeAppCountString : appUpdateTimeAppCountStr);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The icon_default drawable is resolved from the cover view's context on every pass
            // and handed to loadImage together with the cover string.
            CommonBindingAdapter.loadImage(this.appCover, avatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(appCover.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, appName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appRemark, appRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appUpdateTime, appUpdateTimeTv2);
        }

    }

    // dirty flags: 0x1L app changed, 0x4L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
