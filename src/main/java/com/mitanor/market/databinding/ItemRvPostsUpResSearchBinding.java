/*
 * Holds the views of the item_rv_posts_up_res_search layout: nine final references and three
 * bindable variables. The static inflate and bind methods pass this layout id to the framework and
 * use the default component unless one is given. The getters return the stored variables directly.
 * Each setter is abstract and left to a subclass, which decides whether setting a value triggers a
 * redraw.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResInfo;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvPostsUpResSearchBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView appIconImage;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView appSizeText;
    @NonNull
    public final TextView appVersionText;
    @NonNull
    public final TextView selectText;
    @NonNull
    public final TextView uploaderText;
    @NonNull
    public final View lineView;
    @NonNull
    public final View lineBottomView;
    // variables
    @Bindable
    public UpResInfo mUpResInfo;
    /**
     * The bindable fields are public and nullable, and they are assigned only through a subclass's
     * setters.
     */
    @Bindable
    public Marker mPresenter;
    @Bindable
    public Integer mItemPosition;
    /**
     * _localFieldCount tells the parent how many observed objects the subclass watches; the views
     * arrive already cast.
     */
    public ItemRvPostsUpResSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , ShapeableImageView appIconImage
            , TextView appNameText
            , TextView appSizeText
            , TextView appVersionText
            , TextView selectText
            , TextView uploaderText
            , View lineView
            , View lineBottomView
    ) {
        // The parent stores the component, root and observer count before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.appIconImage = appIconImage;
        this.appNameText = appNameText;
        this.appSizeText = appSizeText;
        this.appVersionText = appVersionText;
        this.selectText = selectText;
        this.uploaderText = uploaderText;
        this.lineView = lineView;
        this.lineBottomView = lineBottomView;
    }

    @NonNull
    public static ItemRvPostsUpResSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false the root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvPostsUpResSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this class's layout id, so the framework returns the binding registered for
        // that layout.
        return ViewDataBinding.<ItemRvPostsUpResSearchBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_posts_up_res_search, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvPostsUpResSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Chains to the overload that inflates with a null root and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvPostsUpResSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvPostsUpResSearchBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_posts_up_res_search, null, false, component);
    }

    public static ItemRvPostsUpResSearchBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvPostsUpResSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_rv_posts_up_res_search.
        return (ItemRvPostsUpResSearchBinding) bind(component, view, R.layout.item_rv_posts_up_res_search);
    }

    @Nullable
    public UpResInfo getUpResInfo() {
        return mUpResInfo;
    }

    /**
     * Abstract; whether setting the info triggers a rebind depends on the subclass.
     */
    public abstract void setUpResInfo(@Nullable UpResInfo upResInfo);

    @Nullable
    public Marker getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable Marker presenter);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemPosition(@Nullable Integer ItemPosition);
}
