/*
 * Fills a recent-app row from an AppJson: the icon, a watermark badge, the first tip text, a
 * month-day label, a today or not-today marker image, and the visibility of the date view. setApp
 * stores the value, sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits
 * under a lock and recomputes every value when 0x1 or the full-invalidation bit 0x4 is set. Within
 * one pass, 0x10 gates the read of the first tip. setPosition only stores its value.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import app.storage2.DateTimeUtils;

public class ItemRvOnlineRecentAppBindingImpl extends ItemRvOnlineRecentAppBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. The divider and the name text view are found by id into
        // slots 7 and 8 of the nine-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 7);
        sViewsWithIds.put(R.id.idTvGameName, 8);
    }

    public ItemRvOnlineRecentAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRvOnlineRecentAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Binding tags are cleared on the seven tagged views; the divider and the name view in
        // slots 7 and 8 are not touched.
        this.rootLayout.setTag(null);
        this.gameModImage.setTag(null);
        this.todayTypeImage.setTag(null);
        this.gameIcon.setTag(null);
        this.appDesc.setTag(null);
        this.recommendType.setTag(null);
        this.date.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with only the full-invalidation bit, so
                // the first pass computes every value, even from a null app.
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
            setApp((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (96 == variableId) {
            // Id 96 is cast to Integer. Any id other than 95 or 96 returns false.
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApp(@Nullable AppJson App) {
        this.mApp = App;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so only the setters
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppJson app = mApp;
        java.util.List<java.lang.String> appTips = null;
        boolean appIndex = false;
        java.lang.String appWatermarkUrl = null;
        java.lang.String appLogo = null;
        long appCreatedAt = 0;
        int appTipsSize = 0;
        int appIndexVisibility = 0;
        boolean appWatermarkUrlIsEmpty = false;
        long appCreatedAtMillis = 0;
        boolean appTipsSizeGt0 = false;
        java.lang.String createdDate = null;
        java.lang.String createdMonthDay = null;
        boolean createdToday = false;
        android.graphics.drawable.Drawable todayTypeDrawable = null;
        java.lang.String appTipsI0 = null;
        java.lang.String appTipsText = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null app leaves tips null, isIndex false, both URLs null and createdAt 0. The
                // row then shows the placeholder text, hides the badge and makes the date view
                // invisible.
                if (app != null) {
                    // read app.tips
                    appTips = app.getTips();
                    // read app.isIndex()
                    appIndex = app.isIndex();
                    // read app.watermarkUrl
                    appWatermarkUrl = app.getWatermarkUrl();
                    // read app.logo
                    appLogo = app.getLogo();
                    // read app.getCreatedAt()
                    appCreatedAt = app.getCreatedAt();
                }
            // The lines below multiply createdAt by 1000, so a value of 90 becomes 90000 ms. That
            // millisecond value is formatted twice: as yyyy-MM-dd for the today check and as MM-dd
            // for the label.
            if((dirtyFlags & 0x5L) != 0) {
                if(appIndex) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read app.tips.size()
                appTipsSize = appTips != null ? appTips.size() : 0;
                // read app.isIndex() ? View.VISIBLE : View.INVISIBLE
                appIndexVisibility = appIndex ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read TextUtils.isEmpty(app.watermarkUrl)
                appWatermarkUrlIsEmpty = android.text.TextUtils.isEmpty(appWatermarkUrl);
                // read app.getCreatedAt() * 1000L
                appCreatedAtMillis = appCreatedAt * 1000L;
                // read app.tips.size() > 0
                appTipsSizeGt0 = appTipsSize > 0;
                // creation date formatted as "yyyy-MM-dd"
                createdDate = DateTimeUtils.formatMillisWith(appCreatedAtMillis, "yyyy-MM-dd");
                // creation date formatted as "MM-dd"
                createdMonthDay = DateTimeUtils.formatMillisWith(appCreatedAtMillis, "MM-dd");
            if((dirtyFlags & 0x5L) != 0) {
                // Bit 0x10 is set only when the tips list has at least one entry, which is the
                // only case in which the later get(0) runs. An empty or null list takes 0x8
                // instead.
                if(appTipsSizeGt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // whether the creation date is today's date
                createdToday = android.text.TextUtils.equals(createdDate, DateTimeUtils.formatNow("yyyy-MM-dd"));
            // The today check compares full yyyy-MM-dd strings, so the same month and day in
            // another year does not count as today.
            if((dirtyFlags & 0x5L) != 0) {
                if(createdToday) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // Both drawables are resolved against the marker view's context. The chosen one is
                // applied with the other view updates at the end of the pass.
                todayTypeDrawable = createdToday ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.todayTypeImage.getContext(), R.drawable.ic_app_online_today) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.todayTypeImage.getContext(), R.drawable.ic_app_online_not_today);
        }

        // Reading the first tip only under 0x10 keeps get(0) away from an empty list. For example,
        // a list of size 0 leaves appTipsI0 null.
        if ((dirtyFlags & 0x10L) != 0) {

                if (appTips != null) {
                    // read app.tips.get(0)
                    appTipsI0 = appTips.get(0);
                }
        }

        // With no tips, the description gets the fixed placeholder literal instead of a tip.
        if ((dirtyFlags & 0x5L) != 0) {

                // read app.tips.size() > 0 ? app.tips.get(0) : "暂无信息"
                appTipsText = appTipsSizeGt0 ? appTipsI0 : "暂无信息";
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The watermark badge is visible only when watermarkUrl is non-empty, and its image is
            // loaded with a null fallback drawable.
            CommonBindingAdapter.setVisible(this.gameModImage, !appWatermarkUrlIsEmpty);
            CommonBindingAdapter.loadImage(this.gameModImage, appWatermarkUrl, ((android.graphics.drawable.Drawable)null));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.todayTypeImage, todayTypeDrawable);
            CommonBindingAdapter.loadImage(this.gameIcon, appLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appDesc, appTipsText);
            // recommendType shows the MM-dd creation label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendType, createdMonthDay);
            // INVISIBLE rather than GONE, so the date view keeps its space in the layout when
            // isIndex is false.
            this.date.setVisibility(appIndexVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): app
        flag 2 (0x4L): null
        flag 3 (0x8L): app.tips.size() > 0 is false
        flag 4 (0x10L): app.tips.size() > 0 is true
        flag 5 (0x20L): app.isIndex() is false
        flag 6 (0x40L): app.isIndex() is true
        flag 7 (0x80L): creation date is not today
        flag 8 (0x100L): creation date is today
    flag mapping end*/
}
