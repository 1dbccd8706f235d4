/*
 * Declares the typed handle for the rich video row: ten non-null views and three bindable values,
 * an ItemRichVideo, a position and a Marker. The constructor takes the views in a fixed parameter
 * order, which a subclass must follow when it picks them from its bindings array. The static bind
 * and inflate methods pass item_rv_rich_video to ViewDataBinding and cast the result to this type.
 * Getters return the public fields, while the setters are abstract.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichVideo;
import com.mitanor.market.widget.progress.LineProView;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvRichVideoBinding extends ViewDataBinding {

    /**
     * The row's root view, which the subclass passes as bindings[0].
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView delImage;
    @NonNull
    public final ImageView playTypeImage;
    @NonNull
    public final ImageView refreshImage;
    /**
     * Typed as LineProView, so the layout must hold that widget or the subclass's cast fails.
     */
    @NonNull
    public final LineProView loadingView;
    /**
     * Space views are exposed like the others even though they carry no content.
     */
    @NonNull
    public final Space endSpace;
    @NonNull
    public final Space startSpace;
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final TextView failedReasonText;
    @NonNull
    public final TextView selectCoverText;
    @Bindable
    public ItemRichVideo itemData;
    @Bindable
    public Integer itemPosition;
    @Bindable
    public Marker itemPresenter;

    /**
     * Parameter order is part of the contract: a subclass that passes two views of the same type
     * in swapped order, such as two of the three ImageViews, still compiles but binds the wrong
     * fields.
     */
    public ItemRvRichVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView delImage
        , ImageView playTypeImage
        , ImageView refreshImage
        , LineProView loadingView
        , Space endSpace
        , Space startSpace
        , ShapeableImageView coverImage
        , TextView failedReasonText
        , TextView selectCoverText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.delImage = delImage;
        this.playTypeImage = playTypeImage;
        this.refreshImage = refreshImage;
        this.loadingView = loadingView;
        this.endSpace = endSpace;
        this.startSpace = startSpace;
        this.coverImage = coverImage;
        this.failedReasonText = failedReasonText;
        this.selectCoverText = selectCoverText;
    }

    @Deprecated
    public static ItemRvRichVideoBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_rv_rich_video.
        return (ItemRvRichVideoBinding)bind(component, view, R.layout.item_rv_rich_video);
    }

    public static ItemRvRichVideoBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvRichVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and with attachToRoot false the parent only lends layout
        // parameters.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvRichVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places the root.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRichVideoBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvRichVideoBinding)inflateInternal(inflater, R.layout.item_rv_rich_video, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvRichVideoBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvRichVideoBinding)inflateInternal(inflater, R.layout.item_rv_rich_video, null, false, component);
    }

    @Nullable
    public Integer getItemPosition() {
        return itemPosition;
    }

    /**
     * The subclass stores the value in itemPosition.
     */
    public abstract void setItemPosition(@Nullable Integer itemPosition);
    @Nullable
    public ItemRichVideo getItemData() {
        return itemData;
    }

    /**
     * The subclass stores the value in itemData.
     */
    public abstract void setItemData(@Nullable ItemRichVideo itemData);
    @Nullable
    public Marker getItemPresenter() {
        return itemPresenter;
    }

    /**
     * The subclass stores the value in itemPresenter.
     */
    public abstract void setItemPresenter(@Nullable Marker itemPresenter);
}
