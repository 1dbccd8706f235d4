/*
 * Holds the views and bindable variables of the out-site rich video list item, built from the
 * item_rv_rich_video_out_site layout. The root, delete icon, video type icon, cover image and
 * title are kept in final fields, next to the position, item and presenter variables. The static
 * inflate and bind methods create an instance from that layout and return it as this type. The
 * concrete subclass supplies the abstract setters and decides which of them refreshes the views.
 * Each getter returns the m-prefixed field as the last setter left it, which may be null.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichVideoOutSite;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvRichVideoOutSiteBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView videoTypeIcon;

    @NonNull
    public final ShapeableImageView videoCover;

    @NonNull
    public final TextView videoTitle;

    @Bindable
    public Integer mPosition;

    @Bindable
    public ItemRichVideoOutSite mItem;

    @Bindable
    public Marker mItemPresenter;

    /**
     * Takes the five views that the subclass has already pulled out of the inflated layout and
     * keeps them in final fields. _localFieldCount goes to the base class unchanged.
     */
    public ItemRvRichVideoOutSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ConstraintLayout idClRoot, ImageView idIvDel, ImageView idIvVideoType, ShapeableImageView idSivVideoCover, TextView idTvVideoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.deleteIcon = idIvDel;
        this.videoTypeIcon = idIvVideoType;
        this.videoCover = idSivVideoCover;
        this.videoTitle = idTvVideoTitle;
    }

    /**
     * Abstract, so the subclass decides whether storing a position also schedules a view refresh.
     */
    public abstract void setPosition(@Nullable Integer position);


    public abstract void setItem(@Nullable ItemRichVideoOutSite item);


    @Nullable
    public Integer getPosition() {
        return mPosition;
    }


    @Nullable
    public ItemRichVideoOutSite getItem() {
        return mItem;
    }

    public abstract void setItemPresenter(@Nullable Marker itemPresenter);


    @Nullable
    public Marker getItemPresenter() {
        return mItemPresenter;
    }

    @NonNull
    public static ItemRvRichVideoOutSiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component from DataBindingUtil, then takes the path of the
        // two-argument form: it inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRichVideoOutSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ItemRvRichVideoOutSiteBinding>inflateInternal(inflater, R.layout.item_rv_rich_video_out_site, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemRvRichVideoOutSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the root's layout params be resolved against it. With attachToRoot
        // true, the new root is added to that parent at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRichVideoOutSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvRichVideoOutSiteBinding>inflateInternal(inflater, R.layout.item_rv_rich_video_out_site, root, attachToRoot, component);
    }

    public static ItemRvRichVideoOutSiteBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from item_rv_rich_video_out_site and reuses the
        // default component instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvRichVideoOutSiteBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvRichVideoOutSiteBinding) bind(component, view, R.layout.item_rv_rich_video_out_site);
    }

}
