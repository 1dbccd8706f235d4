/*
 * Concrete binding for the welfare activity item: it maps fourteen views into slots, passes them
 * to the parent fields, and on each bind copies fields of the current AppGift and its app into
 * those views. setGift, or setVariable with id 95, stores the gift, sets dirty bit 0x1 and asks
 * for a rebind; id 96 only stores the item position. executeBindings takes the flags under the
 * lock, derives every displayed value in one pass, and writes them only when bit 0x1 or the
 * invalidate-all bit 0x4 is set.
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
import com.mitanor.market.repository.entry.AppGift;

public class ItemRvWelfareActivity648BindingImpl extends ItemRvWelfareActivity648Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views looked up by resource id get fixed slots 7 to 13 here. Slots 0 to 6 hold the views
        // located through layout tags, the same seven whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvAppTitle, 7);
        sViewsWithIds.put(R.id.idClGameLabel, 8);
        sViewsWithIds.put(R.id.idGameLabelOne, 9);
        sViewsWithIds.put(R.id.idGameLabelTwo, 10);
        sViewsWithIds.put(R.id.idGameLabelThree, 11);
        sViewsWithIds.put(R.id.idClActivityInfo, 12);
        sViewsWithIds.put(R.id.idTvActivityContent, 13);
    }

    public  long mDirtyFlags = -1L;

    public ItemRvWelfareActivity648BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the slot array, indices 0 to 13, one slot per view passed to the
        // parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ItemRvWelfareActivity648BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type. The slot chosen for each argument must agree with
        // both the id table above and the parent constructor's parameter order, or a view lands in
        // the wrong field or the cast fails.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckedTextView) bindings[6]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.gameModImage.setTag(null);
        this.appIcon.setTag(null);
        this.activityHandle.setTag(null);
        this.activityTitle.setTag(null);
        this.appName.setTag(null);
        this.appScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; together with the gift bit 0x1 it forms the 0x5
                // mask tested in executeBindings.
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
            setGift((AppGift) variable);
        }
        else if (96 == variableId) {
            // Casts to Integer, so passing a value of any other type under this id throws
            // ClassCastException.
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable AppGift Gift) {
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets a setter that runs during this pass
        // set a new bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppGift gift = mGift;
        java.lang.String appWatermarkUrl = null;
        java.lang.String appLogo = null;
        java.lang.String giftName = null;
        float appScoreFloat = 0f;
        com.mitanor.market.repository.entry.AppJson giftApp1 = null;
        java.lang.String stringValueOfAppScoreFloat = null;
        boolean appWatermarkUrlEmpty = false;
        boolean giftSnEmpty = false;
        java.lang.String giftSn = null;
        java.lang.String stringGet = null;
        java.lang.String appName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null gift, sn, app and name stay null, and TextUtils.isEmpty(null) is
                // true, so the handle ends up checked with the first of the two labels.
                if (gift != null) {
                    // read gift.sn
                    giftSn = gift.getSn();
                    // read gift.app
                    giftApp1 = gift.getApp();
                    // read gift.name
                    giftName = gift.getName();
                }


                // read TextUtils.isEmpty(gift.sn)
                giftSnEmpty = android.text.TextUtils.isEmpty(giftSn);
            if((dirtyFlags & 0x5L) != 0) {
                // Example: a null or empty sn selects the first label and checked true, while any
                // non-empty sn selects the second label and checked false.
                if(giftSnEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(gift.sn) ? "领取" : "已领取"
                stringGet = ((giftSnEmpty) ? ("领取") : ("已领取"));


                // Without an app the score stays 0f and String.valueOf shows it as "0.0"; a score
                // of 4.5 is shown as "4.5".
                if (giftApp1 != null) {
                    // read gift.app.logo
                    appLogo = giftApp1.getLogo();
                    // read gift.app.score
                    appScoreFloat = giftApp1.getScore();
                    // read gift.app.name
                    appName = giftApp1.getName();
                    // read gift.app.watermarkUrl
                    appWatermarkUrl = giftApp1.getWatermarkUrl();
                }


                // read String.valueOf(gift.app.score)
                stringValueOfAppScoreFloat = java.lang.String.valueOf(appScoreFloat);


                // read !TextUtils.isEmpty(gift.app.watermarkUrl)
                appWatermarkUrlEmpty = !android.text.TextUtils.isEmpty(appWatermarkUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // appWatermarkUrlEmpty is true when the watermark URL has text, so the watermark image
            // is shown only in that case. loadImage is still called with a null URL and no
            // placeholder when there is no watermark.
            CommonBindingAdapter.setVisible(this.gameModImage, appWatermarkUrlEmpty);
            CommonBindingAdapter.loadImage(this.gameModImage, appWatermarkUrl, null);
            CommonBindingAdapter.loadImage(this.appIcon, appLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(appIcon.getContext(), R.drawable.icon_default));
            this.activityHandle.setChecked(giftSnEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityHandle, stringGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTitle, giftName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, appName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appScore, stringValueOfAppScoreFloat);
        }
    }
}
