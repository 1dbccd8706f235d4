/*
 * Declares typed references to the views of the topic-detail fragment layout, plus the
 * TopicDetailVM variable, and provides static factories that inflate or bind that layout as this
 * binding type. Each view field is final and set once in the constructor from its matching
 * argument, so the argument order the subclass passes decides which view lands in which field.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_topic_detaiil. The overloads that take no component use DataBindingUtil's
 * default component. Setting the view model is left abstract, so the concrete binding decides how
 * a new value marks state dirty and schedules a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.overlayavatarlayout.OverlayAvatarLayout;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.TopicDetailVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentTopicDetaiilBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatImageButton aibPublish;
    @NonNull
    public final AppCompatImageButton aibPublishPosts;
    @NonNull
    public final AppCompatImageButton aibPublishQuest;
    @NonNull
    public final AppCompatImageButton aibPublishVideo;
    @NonNull
    public final ViewFlipper announcementFlipper;
    @NonNull
    public final ConstraintLayout clAnnouncement;
    @NonNull
    public final ConstraintLayout clTab;
    @NonNull
    public final ConstraintLayout clTl;
    @NonNull
    public final ConstraintLayout clTopicTop;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * This is a nested binding for an included layout, not a view. The concrete binding registers
     * it as a contained binding and forwards its lifecycle owner and rebinds to it.
     */
    @NonNull
    public final PartTablayoutViewpagerBinding partTablayoutViewpager;
    @NonNull
    public final ImageView icAnnouncement;
    @NonNull
    public final ImageView ivTopicCover;
    @NonNull
    public final InterceptNestedScrollView nsvContent;
    @NonNull
    public final OverlayAvatarLayout ovRelatedGame;
    @NonNull
    public final Space sTop;
    @NonNull
    public final ShapeableImageView sivTopicLogo;
    @NonNull
    public final ShapeableImageView sivTopicLogoTop;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvRelatedGame;
    @NonNull
    public final TextView tvTopicDesc;
    @NonNull
    public final TextView tvTopicFavNum;
    @NonNull
    public final TextView tvTopicMore;
    @NonNull
    public final TextView tvTopicName;
    @NonNull
    public final TextView tvTopicNameTop;
    @NonNull
    public final View vBg;
    @NonNull
    public final View vCoverBg;
    @Bindable
    public TopicDetailVM mTopicDetailVM;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks (3 for the
     * topic-detail binding). Many parameters share a type, such as the nine TextViews and five
     * ConstraintLayouts, so swapping two of them would still compile and would silently assign the
     * wrong views.
     */
    public FragmentTopicDetaiilBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout idAbl, AppCompatImageButton idAibPublish, AppCompatImageButton idAibPublishPosts, AppCompatImageButton idAibPublishQuest, AppCompatImageButton idAibPublishVideo, ViewFlipper idAnnouncementFlipper, ConstraintLayout idClAnnouncement, ConstraintLayout idClTab, ConstraintLayout idClTl, ConstraintLayout idClTopicTop, CollapsingToolbarLayout idCtl, PartTablayoutViewpagerBinding idITab, ImageView idIcAnnouncement, ImageView idIvTopicCover, InterceptNestedScrollView idNsvContent, OverlayAvatarLayout idOvRelatedGame, Space idSTop, ShapeableImageView idSivTopicLogo, ShapeableImageView idSivTopicLogoTop, Toolbar idTl, TextView idTvFollow, TextView idTvRelatedGame, TextView idTvTopicDesc, TextView idTvTopicFavNum, TextView idTvTopicMore, TextView idTvTopicName, TextView idTvTopicNameTop, View idVBg, View idVCoverBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = idAbl;
        this.aibPublish = idAibPublish;
        this.aibPublishPosts = idAibPublishPosts;
        this.aibPublishQuest = idAibPublishQuest;
        this.aibPublishVideo = idAibPublishVideo;
        this.announcementFlipper = idAnnouncementFlipper;
        this.clAnnouncement = idClAnnouncement;
        this.clTab = idClTab;
        this.clTl = idClTl;
        this.clTopicTop = idClTopicTop;
        this.collapsingToolbar = idCtl;
        this.partTablayoutViewpager = idITab;
        this.icAnnouncement = idIcAnnouncement;
        this.ivTopicCover = idIvTopicCover;
        this.nsvContent = idNsvContent;
        this.ovRelatedGame = idOvRelatedGame;
        this.sTop = idSTop;
        this.sivTopicLogo = idSivTopicLogo;
        this.sivTopicLogoTop = idSivTopicLogoTop;
        this.toolbar = idTl;
        this.tvFollow = idTvFollow;
        this.tvRelatedGame = idTvRelatedGame;
        this.tvTopicDesc = idTvTopicDesc;
        this.tvTopicFavNum = idTvTopicFavNum;
        this.tvTopicMore = idTvTopicMore;
        this.tvTopicName = idTvTopicName;
        this.tvTopicNameTop = idTvTopicNameTop;
        this.vBg = idVBg;
        this.vCoverBg = idVCoverBg;
    }

    @NonNull
    public static FragmentTopicDetaiilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTopicDetaiilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTopicDetaiilBinding) inflateInternal(inflater, R.layout.fragment_topic_detaiil, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTopicDetaiilBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTopicDetaiilBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the layout is inflated standalone, with no
        // parent to supply layout params and nothing attached.
        return (FragmentTopicDetaiilBinding) inflateInternal(inflater, R.layout.fragment_topic_detaiil, null, false, component);
    }

    /**
     * Use this for a view already inflated from fragment_topic_detaiil; it wraps that view instead
     * of inflating a new one.
     */
    public static FragmentTopicDetaiilBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTopicDetaiilBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTopicDetaiilBinding) bind(component, view, R.layout.fragment_topic_detaiil);
    }

    @Nullable
    public TopicDetailVM getTopicDetailVM() {
        return mTopicDetailVM;
    }

    /**
     * Implementations must store the value in mTopicDetailVM, because getTopicDetailVM reads only
     * that field.
     */
    public abstract void setTopicDetailVM(@Nullable TopicDetailVM TopicDetailVM);
}
