/*
 * Holds the views and bindable variables of the rich video preview list item, built from the
 * item_rv_rich_video_preview layout. The root, card, video type icon, JzvdStdVolumeLink player and
 * title are kept in final fields, next to the position, ItemRichVideo and presenter variables. The
 * static inflate and bind methods create an instance from that layout, and the subclass supplies
 * the abstract setters. Each getter returns the m-prefixed field as stored, which may be null.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichVideo;
import com.mitanor.market.widget.JzvdStdVolumeLink;

import presenter2.Marker;

public abstract class ItemRvRichVideoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView videoCard;

    @NonNull
    public final ImageView videoTypeIcon;

    /**
     * No binding method here writes to this player view; it is only exposed as a field.
     */
    @NonNull
    public final JzvdStdVolumeLink videoPlayer;

    @NonNull
    public final TextView videoTitle;

    @Bindable
    public Integer mPosition;

    @Bindable
    public ItemRichVideo mItem;

    @Bindable
    public Marker mItemPresenter;

    /**
     * Takes the five views that the subclass located in the inflated layout and keeps them in
     * final fields. _localFieldCount goes to the base class unchanged.
     */
    public ItemRvRichVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ConstraintLayout idClRoot, CardView idCvVideo, ImageView idIvVideoType, JzvdStdVolumeLink idJsvVideo, TextView idTvVideoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.videoCard = idCvVideo;
        this.videoTypeIcon = idIvVideoType;
        this.videoPlayer = idJsvVideo;
        this.videoTitle = idTvVideoTitle;
    }

    public abstract void setPosition(@Nullable Integer position);


    /**
     * Abstract, so whether a new item changes any view is decided by the subclass.
     */
    public abstract void setItem(@Nullable ItemRichVideo item);


    @Nullable
    public Integer getPosition() {
        return mPosition;
    }


    @Nullable
    public ItemRichVideo getItem() {
        return mItem;
    }

    public abstract void setItemPresenter(@Nullable Marker itemPresenter);


    @Nullable
    public Marker getItemPresenter() {
        return mItemPresenter;
    }

    @NonNull
    public static ItemRvRichVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil and inflates with no parent and no
        // attaching, through the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRichVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ItemRvRichVideoPreviewBinding>inflateInternal(inflater, R.layout.item_rv_rich_video_preview, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemRvRichVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A given parent is used to resolve the root's layout params. With attachToRoot true, the
        // root is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRichVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return ViewDataBinding.<ItemRvRichVideoPreviewBinding>inflateInternal(inflater, R.layout.item_rv_rich_video_preview, root, attachToRoot, component);
     }

    public static ItemRvRichVideoPreviewBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from item_rv_rich_video_preview, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
     }

    @Deprecated
    public static ItemRvRichVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvRichVideoPreviewBinding) bind(component, view, R.layout.item_rv_rich_video_preview);
     }
}
