/*
 * Holds direct references to every view with an id in the activity_collection_detail layout, plus
 * the CollectionDetailVM the layout's expressions read. Callers get an instance from one of the
 * static inflate or bind factories, and those factories delegate to ViewDataBinding, which builds
 * the view tree and calls a concrete subclass's constructor. The views are assigned once in that
 * constructor and never change. The view model is attached later through setViewModel and read
 * back with getViewModel.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.collection.CollectionDetailVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Abstract because setViewModel has no body here; the concrete binding created for this layout
 * supplies it. Code holding this type reaches the views through the final fields rather than
 * through findViewById lookups.
 */
public abstract class ActivityCollectionDetailBinding extends ViewDataBinding {
    @Bindable
    public CollectionDetailVM mViewModel;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout contentTlLayout;
    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView collectionPublishImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView noDataImage;
    /**
     * Kept as the custom scroll view type, not a plain ScrollView, so callers can reach that
     * class's own members without casting.
     */
    @NonNull
    public final InterceptNestedScrollView contentScrollView;
    @NonNull
    public final RecyclerView appsRecyclerView;
    @NonNull
    public final RecyclerView previousSpecialRecyclerView;
    @NonNull
    public final RecyclerView replyListRecyclerView;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final ShapeableImageView userImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MediumBoldTextView allReplyDescText;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView followNumText;
    @NonNull
    public final TextView followedNumText;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final TextView previousMoreText;
    @NonNull
    public final MediumBoldTextView previousTitleText;
    @NonNull
    public final TextView remarkMoreText;
    @NonNull
    public final TextView replyMoreText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final View bottomCommentView;
    @NonNull
    public final View bottomFollowView;
    @NonNull
    public final View bottomShareView;
    @NonNull
    public final View line03View;
    @NonNull
    public final View line04View;
    @NonNull
    public final View line05View;
    @NonNull
    public final View lineTlView;

    /**
     * Receives views that are already located, in the fixed order the factories' underlying
     * binding expects. Reordering parameters of the same type, such as the many TextView ones,
     * would silently swap fields.
     */
    public ActivityCollectionDetailBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, AppBarLayout appBar, ConstraintLayout contentLayout,
                                           ConstraintLayout contentTlLayout, ConstraintLayout detailLayout,
                                           CollapsingToolbarLayout collapsingToolbar, ImageView collectionPublishImage,
                                           ImageView coverImage, ImageView noDataImage,
                                           InterceptNestedScrollView contentScrollView, RecyclerView appsRecyclerView,
                                           RecyclerView previousSpecialRecyclerView, RecyclerView replyListRecyclerView,
                                           ShapeableImageView image, ShapeableImageView userImage, Toolbar toolbar,
                                           MediumBoldTextView allReplyDescText, TextView commentText,
                                           TextView descText, TextView followText, TextView followNumText,
                                           TextView followedNumText, ImageView moreImage, TextView noDataText,
                                           TextView previousMoreText, MediumBoldTextView previousTitleText,
                                           TextView remarkMoreText, TextView replyMoreText, TextView titleText,
                                           TextView userNameText, View bottomCommentView, View bottomFollowView,
                                           View bottomShareView, View line03View, View line04View,
                                           View line05View, View lineTlView) {
        // _localFieldCount tells ViewDataBinding how many observable fields the layout's
        // expressions track, so it can size its listener storage; it must run before any field
        // assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.contentTlLayout = contentTlLayout;
        this.detailLayout = detailLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.collectionPublishImage = collectionPublishImage;
        this.coverImage = coverImage;
        this.noDataImage = noDataImage;
        this.contentScrollView = contentScrollView;
        this.appsRecyclerView = appsRecyclerView;
        this.previousSpecialRecyclerView = previousSpecialRecyclerView;
        this.replyListRecyclerView = replyListRecyclerView;
        this.image = image;
        this.userImage = userImage;
        this.toolbar = toolbar;
        this.allReplyDescText = allReplyDescText;
        this.commentText = commentText;
        this.descText = descText;
        this.followText = followText;
        this.followNumText = followNumText;
        this.followedNumText = followedNumText;
        this.moreImage = moreImage;
        this.noDataText = noDataText;
        this.previousMoreText = previousMoreText;
        this.previousTitleText = previousTitleText;
        this.remarkMoreText = remarkMoreText;
        this.replyMoreText = replyMoreText;
        this.titleText = titleText;
        this.userNameText = userNameText;
        this.bottomCommentView = bottomCommentView;
        this.bottomFollowView = bottomFollowView;
        this.bottomShareView = bottomShareView;
        this.line03View = line03View;
        this.line04View = line04View;
        this.line05View = line05View;
        this.lineTlView = lineTlView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller owns the root, for example by
     * passing getRoot() to setContentView.
     */
    @NonNull
    public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated only because of the explicit component argument; the non-deprecated overloads
     * pass DataBindingUtil.getDefaultComponent() here.
     */
    @NonNull
    @Deprecated
    public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false means the root's layout_ attributes are not
        // resolved against any container.
        return ViewDataBinding.<ActivityCollectionDetailBinding>inflateInternal(
                inflater, R.layout.activity_collection_detail, null, false, component);
    }

    /**
     * With a non-null parent the root gets layout params from that parent; attachToParent true
     * also adds the root to it.
     */
    @NonNull
    public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent, @Nullable Object component) {
        // Same inflation path as the parentless overload, differing only in how the root is
        // placed.
        return ViewDataBinding.<ActivityCollectionDetailBinding>inflateInternal(
                inflater, R.layout.activity_collection_detail, parent, attachToParent, component);
    }

    /**
     * Binds to a view tree inflated elsewhere from the same layout, rather than inflating a new
     * one.
     */
    public static ActivityCollectionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCollectionDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding type registered for
        // R.layout.activity_collection_detail.
        return (ActivityCollectionDetailBinding)bind(component, view, R.layout.activity_collection_detail);
    }

    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    @Nullable
    public CollectionDetailVM getViewModel() {
        return mViewModel;
    }

    /**
     * Left to the concrete binding, which decides how the model is stored in mViewModel and when
     * bound views refresh.
     */
    public abstract void setViewModel(@Nullable CollectionDetailVM viewModel);
}
