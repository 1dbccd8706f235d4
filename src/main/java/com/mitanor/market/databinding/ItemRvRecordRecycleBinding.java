/*
 * Gives typed access to the views of the item_rv_record_recycle layout and to one bindable
 * AccountRecycleInfo. It also offers static factories that either inflate that layout or attach to
 * a view already inflated from it. Overloads without a component fall back to DataBindingUtil's
 * default component and end in inflateInternal or the base bind with the same layout id. The
 * concrete subclass fills the view fields through the constructor and implements setItemData, and
 * getItemData reads back what that setter stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvRecordRecycleBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clView;
    @NonNull
    public final ShapeableImageView ivLogo;
    @NonNull
    public final TextView mtvGameAccount;
    @NonNull
    public final TextView mtvGameZone;
    @NonNull
    public final TextView tvDelRecord;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameTitle;
    @NonNull
    public final TextView tvJidou;
    @NonNull
    public final TextView tvRedemption;
    @NonNull
    public final TextView tvTime;
    /**
     * Set through setItemData and read by the binding pass, so it stays null until a record is
     * supplied; assigning this public field directly schedules no rebind.
     */
    @Bindable
    public AccountRecycleInfo mItemData;

    /**
     * The views arrive already looked up, and _localFieldCount sizes the base class's table of
     * observed fields.
     */
    public ItemRvRecordRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clView, ShapeableImageView ivLogo, TextView mtvGameAccount,
            TextView mtvGameZone, TextView tvDelRecord, TextView tvGameName, TextView tvGameTitle,
            TextView tvJidou, TextView tvRedemption, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clView = clView;
        this.ivLogo = ivLogo;
        this.mtvGameAccount = mtvGameAccount;
        this.mtvGameZone = mtvGameZone;
        this.tvDelRecord = tvDelRecord;
        this.tvGameName = tvGameName;
        this.tvGameTitle = tvGameTitle;
        this.tvJidou = tvJidou;
        this.tvRedemption = tvRedemption;
        this.tvTime = tvTime;
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind, which is what makes the
     * row's text change.
     */
    public abstract void setItemData(@Nullable AccountRecycleInfo itemData);

    @Nullable
    public AccountRecycleInfo getItemData() {
        return mItemData;
    }

    @NonNull
    public static ItemRvRecordRecycleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the returned view is not
     * added to it.
     */
    @NonNull
    public static ItemRvRecordRecycleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvRecordRecycleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding
                .<ItemRvRecordRecycleBinding>inflateInternal(inflater, R.layout.item_rv_record_recycle,
                        root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root view gets no layout parameters from a container.
     */
    @NonNull
    @Deprecated
    public static ItemRvRecordRecycleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding
                .<ItemRvRecordRecycleBinding>inflateInternal(inflater, R.layout.item_rv_record_recycle,
                        null, false, component);
    }

    public static ItemRvRecordRecycleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if view is the root of an item_rv_record_recycle layout, whose id is
     * passed so the base bind can match the view to it.
     */
    @Deprecated
    public static ItemRvRecordRecycleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvRecordRecycleBinding) bind(component, view, R.layout.item_rv_record_recycle);
    }
}
