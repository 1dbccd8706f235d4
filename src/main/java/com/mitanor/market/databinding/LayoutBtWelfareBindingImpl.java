/*
 * Binds one AppDetailInfo to three count TextViews in the welfare layout, writing the card, coupon
 * and notice counts as numbers in parentheses such as "(2)". Setting the info through
 * setAppDetailInfo, or through setVariable with id 15, sets dirty bit 0x1 and asks for a rebind.
 * invalidateAll sets bit 0x2 instead. A later executeBindings takes and clears the flags under the
 * object lock and, when either bit is set, reads the info and writes all three texts. The
 * constructor receives the views in the array built by mapBindings: slots 4 to 9 follow
 * sViewsWithIds, and slots 0 to 3 hold the root and the three count views.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppActivities;
import com.mitanor.market.repository.entry.AppDetailInfo;

import java.util.List;

public class LayoutBtWelfareBindingImpl extends LayoutBtWelfareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 4 to 9 are listed here, and
        // slots 0 to 3 are filled without an id entry, which gives the 10 slots requested from
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idFlWelfareCoupon, 4);
        sViewsWithIds.put(R.id.idllWelfare, 5);
        sViewsWithIds.put(R.id.idWelfareCouponName, 6);
        sViewsWithIds.put(R.id.idWelfareCouponBadge, 7);
        sViewsWithIds.put(R.id.idWelfareGiftCl, 8);
        sViewsWithIds.put(R.id.idWelfareActivityCl, 9);
    }

    public LayoutBtWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns a 10-slot array. The second
        // constructor casts each slot to the type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LayoutBtWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Nothing is observed, which is why
        // onFieldChange returns false for every id.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[3]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the tags that mapBindings used to locate these bound views, so later code finds
        // them through the fields and not through their tags.
        this.welfareActivityNum.setTag(null);
        this.welfareCouponNum.setTag(null);
        this.welfareGiftNum.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces the first executeBindings to write text even if no info is ever set. With a null
        // info, all three views show "(0)".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped. This loses nothing, because
        // executeBindings tests both bits together with the mask 0x3.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the appDetailInfo variable, the same id reported by notifyPropertyChanged. Any
        // other id returns false, which tells the caller this layout has no such variable.
        if (15 == variableId) {
            setAppDetailInfo((AppDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppDetailInfo(@Nullable AppDetailInfo AppJson) {
        // The field is written before the flag, so the pass triggered by the flag reads the new
        // value.
        this.mAppDetailInfo = AppJson;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding that variable 15 changed.
        notifyPropertyChanged(15);
        // Schedules executeBindings for later instead of binding now. Several setter calls in a
        // row therefore lead to one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // during binding sets a bit again and so triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String welfareCouponCount = null;
        String welfareGiftCount = null;
        String welfareActivityCount = null;
        AppDetailInfo appDetailInfo = mAppDetailInfo;

        // 0x3 covers both the info-changed bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
                int cardNum = 0;
                int couponNum = 0;
                List<AppActivities> notices = null;

                // With a null info, the counts stay 0 and notices stays null.
                if (appDetailInfo != null) {
                    // read appDetailInfo.cardNum
                    cardNum = appDetailInfo.getCardNum();
                    // read appDetailInfo.couponNum
                    couponNum = appDetailInfo.getCouponNum();
                    // read appDetailInfo.notices
                    notices = appDetailInfo.getNotices();
                }

                // A null notice list counts as 0. For example, a list of 3 notices gives "(3)".
                int noticesSize = notices != null ? notices.size() : 0;

                // read "(" + (appDetailInfo.cardNum) + ")"
                welfareGiftCount = ("(") + (cardNum) + (")");
                // read "(" + (appDetailInfo.couponNum) + ")"
                welfareCouponCount = ("(") + (couponNum) + (")");
                // read "(" + (appDetailInfo.notices.size()) + ")"
                welfareActivityCount = ("(") + (noticesSize) + (")");
        }
        // The texts are written only when a bit was set. A pass with both bits clear leaves the
        // views unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.welfareActivityNum, welfareActivityCount);
            TextViewBindingAdapter.setText(this.welfareCouponNum, welfareCouponCount);
            TextViewBindingAdapter.setText(this.welfareGiftNum, welfareGiftCount);
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appDetailInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
