/*
 * Binds a MallGoodsJson into the item159 row. setGoods stores the goods, sets dirty bit 1 and
 * requests a rebind; invalidateAll sets bit 2; executeBindings takes and clears the flags under
 * the lock and, if either bit is set, derives display values from the goods and writes them to
 * seven views. Two fields drive the visibilities: canExchange decides the exchange button, and
 * surplusCount decides which of the remaining-count group and the sold-out label is shown. A null
 * goods reads as zero counts, no exchange and null texts.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitanor.market.mallstyle.BR;
import com.mitanor.market.mallstyle.R;
import com.mitanor.market.mallstyle.mall.MallGoodsJson;

import com.mitanor.common.widget.ShapedImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class LayoutMallItem159BindingImpl extends LayoutMallItem159Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView7;
    static {
        // The icon has no expression, so mapBindings locates it by id into slot 8 of the 9-slot
        // array.
        sViewsWithIds.put(R.id.icon, 8);
    }

    public LayoutMallItem159BindingImpl(@Nullable DataBindingComponent localx, @NonNull View root) {
        this(localx, root, mapBindings(localx, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutMallItem159BindingImpl(DataBindingComponent localx, View root, Object[] bindings) {
        // Slots 4, 8, 6, 5 and 1 go to the base fields in constructor order; 0, 2, 3 and 7 stay
        // private because only this class writes to them.
        super(localx, root, 0, (TextView) bindings[4], (ShapedImageView) bindings[8], (LinearLayout) bindings[6],
                (TextView) bindings[5], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.btnExchange.setTag(null);
        this.llRemained.setTag(null);
        this.llUnremained.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which alone passes the (3 & flags) check, so all
            // views are rewritten.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.goods != variableId) {
            return false;
        }
        setGoods((MallGoodsJson) variable);
        return true;
    }

    @Override
    public void setGoods(@Nullable MallGoodsJson Goods) {
        this.mGoods = Goods;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.goods);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String remark;
        String beansText;
        String surplusText;
        String tmpGoodsName;
        int beansCount;
        int tmpSurplusCount;
        boolean tmpCanExchange;
        int remainedVisible;
        int unremainedVisible;
        int btnExchangeVisible;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MallGoodsJson tmpGoods = this.mGoods;
        // Either a new goods (bit 1) or a full invalidate (bit 2) makes every view be recomputed;
        // there is no per-field tracking.
        if ((3 & dirtyFlags) != 0) {
            if (tmpGoods != null) {
                beansCount = tmpGoods.beansCount;
                tmpSurplusCount = tmpGoods.surplusCount;
                tmpCanExchange = tmpGoods.canExchange;
                remark = tmpGoods.remark;
                tmpGoodsName = tmpGoods.name;
            } else {
                // Null goods falls back to defaults: beansText becomes "0", the surplus is 0 so
                // the sold-out label shows, and the exchange button is gone.
                beansCount = 0;
                tmpSurplusCount = 0;
                tmpCanExchange = false;
                remark = null;
                tmpGoodsName = null;
            }
            if ((3 & dirtyFlags) != 0) {
                if (tmpCanExchange) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Counts are shown as plain decimal strings; for example beansCount 120 and
            // surplusCount 3 give "120" and "3".
            beansText = String.valueOf(beansCount);
            boolean soldOut = (tmpSurplusCount == 0);
            boolean hasRemained = (tmpSurplusCount != 0);
            surplusText = String.valueOf(tmpSurplusCount);
            // 0 is View.VISIBLE and 8 is View.GONE, so a goods that cannot be exchanged removes
            // the button from the layout rather than disabling it.
            if (tmpCanExchange) {
                btnExchangeVisible = 0;
            } else {
                btnExchangeVisible = 8;
            }
            if ((3 & dirtyFlags) != 0) {
                if (soldOut) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (hasRemained) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // the "sold out" view shows only when nothing is left, the remaining count otherwise
            if (soldOut) {
                unremainedVisible = 0;
            } else {
                unremainedVisible = 8;
            }
            // Worked case: surplusCount 3 gives soldOut false and hasRemained true, so llRemained
            // is VISIBLE and llUnremained GONE; surplusCount 0 flips both. Any nonzero value,
            // negative included, counts as remaining.
            if (hasRemained) {
                remainedVisible = 0;
            } else {
                remainedVisible = 8;
            }
        } else {
            // These defaults never reach the views, because the write block below runs under the
            // same flag test.
            remark = null;
            beansText = null;
            remainedVisible = 0;
            unremainedVisible = 0;
            surplusText = null;
            tmpGoodsName = null;
            btnExchangeVisible = 0;
        }
        if ((3 & dirtyFlags) != 0) {
            this.btnExchange.setVisibility(btnExchangeVisible);
            this.llRemained.setVisibility(remainedVisible);
            this.llUnremained.setVisibility(unremainedVisible);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so rebinding the same goods does not reset the text.
            TextViewBindingAdapter.setText(this.mboundView2, remark);
            TextViewBindingAdapter.setText(this.mboundView3, beansText);
            TextViewBindingAdapter.setText(this.mboundView7, surplusText);
            TextViewBindingAdapter.setText(this.txtTitle, tmpGoodsName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object value, int fieldId) {
        return false;
    }
}
