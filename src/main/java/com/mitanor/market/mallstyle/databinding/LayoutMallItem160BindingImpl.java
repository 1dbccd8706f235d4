/*
 * Binds a MallLogJson into the item160 row. setLog stores the log, sets dirty bit 1 and requests a
 * rebind; invalidateAll, called at the end of construction, sets bit 2 so the first pass runs even
 * without a log. executeBindings takes and clears the flags under the lock and, when either bit is
 * set, writes the status name, a formatted exchange time and the goods name. It enables the status
 * view only for status 1.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitanor.market.mallstyle.BR;
import com.mitanor.market.mallstyle.R;
import com.mitanor.market.mallstyle.mall.MallLogJson;

import com.mitanor.common.widget.ShapedImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class LayoutMallItem160BindingImpl extends LayoutMallItem160Binding {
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
    static {
        // The icon is found by id into slot 4 of the 5-slot array; it has no bound value.
        sViewsWithIds.put(R.id.icon, 4);
    }

    public LayoutMallItem160BindingImpl(@Nullable DataBindingComponent localx, @NonNull View root) {
        this(localx, root, mapBindings(localx, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutMallItem160BindingImpl(DataBindingComponent localx, View root, Object[] bindings) {
        // Slots 4 and 1 become icon and txtTitle; slots 0, 2 and 3 are kept private here.
        super(localx, root, 0, (ShapedImageView) bindings[4], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.log != variableId) {
            return false;
        }
        setLog((MallLogJson) variable);
        return true;
    }

    @Override
    public void setLog(@Nullable MallLogJson Log) {
        this.mLog = Log;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.log);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String statusName;
        // Initialized to null because only the non-null branch assigns it, yet it is formatted in
        // both cases.
        String time = null;
        int status;
        String goodsName;
        boolean enabled = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset under the lock, so a setLog arriving mid-pass leaves its bit set
            // for the next rebind.
            this.mDirtyFlags = 0;
        }
        MallLogJson tmpLog = this.mLog;
        if ((3 & dirtyFlags) != 0) {
            if (tmpLog != null) {
                statusName = tmpLog.statusName;
                time = tmpLog.time;
                status = tmpLog.status;
                goodsName = tmpLog.name;
            } else {
                statusName = null;
                status = 0;
                goodsName = null;
            }
            TextView textView = this.mboundView3;
            // The raw time is substituted into R.string.exchange_time_s using the view's
            // resources; this also runs for a null log, so the format then receives a null
            // argument.
            time = textView.getResources().getString(R.string.exchange_time_s, time);
            // Only status 1 enables mboundView2; 0, which is the null-log default, and any other
            // value disable it.
            enabled = (status == 1);
        } else {
            statusName = null;
            goodsName = null;
        }
        if ((3 & dirtyFlags) != 0) {
            this.mboundView2.setEnabled(enabled);
            TextViewBindingAdapter.setText(this.mboundView2, statusName);
            TextViewBindingAdapter.setText(this.mboundView3, time);
            TextViewBindingAdapter.setText(this.txtTitle, goodsName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object value, int fieldId) {
        return false;
    }
}
