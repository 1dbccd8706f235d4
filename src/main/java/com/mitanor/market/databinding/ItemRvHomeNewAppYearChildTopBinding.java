/*
 * Declares the binding type for the item_rv_home_new_app_year_child_top layout and holds four
 * views: a ConstraintLayout, an ImageView and two MediumBoldTextView fields. The constructor takes
 * those views from a subclass and stores them in final fields. The shorter inflate and bind
 * overloads add DataBindingUtil's default component and call the deprecated overloads, which
 * inflate this layout through inflateInternal or bind an existing view against it.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvHomeNewAppYearChildTopBinding extends ViewDataBinding {

    /**
     * The implementing subclass passes binding slot 1 here; the root itself is kept separately.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout gameLayout;
    @NonNull
    public final android.widget.ImageView ivBg;
    /**
     * tvMonth and tvYear are the two MediumBoldTextView views, filled from slots 3 and 4.
     */
    @NonNull
    public final com.luck.picture.lib.widget.MediumBoldTextView tvMonth;
    @NonNull
    public final com.luck.picture.lib.widget.MediumBoldTextView tvYear;

    public ItemRvHomeNewAppYearChildTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout gameLayout
        , android.widget.ImageView ivBg
        , com.luck.picture.lib.widget.MediumBoldTextView tvMonth
        , com.luck.picture.lib.widget.MediumBoldTextView tvYear
    ) {
        // The views are assigned only after the base constructor has run, so all four fields are
        // set before inflate or bind returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.gameLayout = gameLayout;
        this.ivBg = ivBg;
        this.tvMonth = tvMonth;
        this.tvYear = tvYear;
    }

    @NonNull
    public static ItemRvHomeNewAppYearChildTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in only the default component; the parent and attach flag are passed through as
        // given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppYearChildTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvHomeNewAppYearChildTopBinding>inflateInternal(inflater, R.layout.item_rv_home_new_app_year_child_top, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvHomeNewAppYearChildTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppYearChildTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the inflated view detached.
        return ViewDataBinding.<ItemRvHomeNewAppYearChildTopBinding>inflateInternal(inflater, R.layout.item_rv_home_new_app_year_child_top, null, false, component);
    }

    public static ItemRvHomeNewAppYearChildTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeNewAppYearChildTopBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view against this layout id and casts the result to this type.
        return (ItemRvHomeNewAppYearChildTopBinding)bind(component, view, R.layout.item_rv_home_new_app_year_child_top);
    }
}
