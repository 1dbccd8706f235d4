/*
 * Typed handle for the item_rv_app_other_ver_dl_merge layout, which the list row includes. It
 * holds seven final views: three ImageViews, a ProgressBar, a ShapeableImageView and two
 * TextViews. It declares no bindable variables, so callers set these views directly. Instances
 * come from the inflate and bind factories, which defer to ViewDataBinding and cast the result to
 * this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvAppOtherVerDlMergeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAppType;

    @NonNull
    public final ImageView ivRecommend;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ProgressBar pbBg;

    @NonNull
    public final ShapeableImageView sivAppIcon;

    @NonNull
    public final TextView tvAppVerName;

    @NonNull
    public final TextView tvStatusDesc;

    /**
     * Each field is final and set once here; the subclass passes the values in from its mapped
     * bindings array.
     */
    public ItemRvAppOtherVerDlMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView idIvAppType, ImageView idIvRecommend, ImageView idIvStatus, ProgressBar idPbBg,
            ShapeableImageView idSivAppIcon, TextView idTvAppVerName, TextView idTvStatusDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAppType = idIvAppType;
        this.ivRecommend = idIvRecommend;
        this.ivStatus = idIvStatus;
        this.pbBg = idPbBg;
        this.sivAppIcon = idSivAppIcon;
        this.tvAppVerName = idTvAppVerName;
        this.tvStatusDesc = idTvStatusDesc;
    }

    /**
     * Follows the same attach rules as LayoutInflater: with attachToRoot false the views are not
     * added to root.
     */
    @NonNull
    public static ItemRvAppOtherVerDlMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppOtherVerDlMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemRvAppOtherVerDlMergeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_app_other_ver_dl_merge, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvAppOtherVerDlMergeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppOtherVerDlMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvAppOtherVerDlMergeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_app_other_ver_dl_merge, null, false, component);
    }

    /**
     * Wraps a view hierarchy already inflated from item_rv_app_other_ver_dl_merge; the cast
     * assumes ViewDataBinding returns this layout's binding.
     */
    public static ItemRvAppOtherVerDlMergeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes component straight to ViewDataBinding.bind; the one-argument overload supplies
     * DataBindingUtil's default component instead.
     */
    @Deprecated
    public static ItemRvAppOtherVerDlMergeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvAppOtherVerDlMergeBinding) ViewDataBinding.bind(component, view,
                R.layout.item_rv_app_other_ver_dl_merge);
    }
}
