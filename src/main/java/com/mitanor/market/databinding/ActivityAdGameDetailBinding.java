/*
 * Declares typed references to the ad game detail screen's views, from the collapsing toolbar and
 * video player to the download button and gallery lists. It also declares two bindable variables,
 * a view-model and a ColorDrawable background. A subclass maps the inflated layout into these
 * fields through the positional constructor and implements both setters, while the getters only
 * read the backing fields. The static inflate and bind methods all resolve to
 * R.layout.activity_ad_game_detail and cast the result to this type.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.activity.appDetail.AdGameDetailVM;
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Abstract, so instances come from the static factories, which return the subclass registered for
 * this layout.
 */
public abstract class ActivityAdGameDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout companyLayout;

    @NonNull
    public final RecyclerView companyRecycler;

    @NonNull
    public final TextView toolbarSubtitle;

    @NonNull
    public final MediumBoldTextView toolbarTitle;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView permissionsNum;

    @NonNull
    public final DownloadProgressButton downloadButton;

    @NonNull
    public final TextView gamePrivacy;

    @NonNull
    public final JzvdStdVolume gameVideo;

    @NonNull
    public final MediumBoldTextView appDesTitle;

    @NonNull
    public final TextView appDesc;

    @NonNull
    public final ConstraintLayout clAppDesc;

    @NonNull
    public final ConstraintLayout clTlParent;

    @NonNull
    public final ImageView gameCover;

    @NonNull
    public final RecyclerView galleryList;

    @NonNull
    public final InterceptNestedScrollView contentScroll;

    @NonNull
    public final TextView appDescMore;

    @NonNull
    public final TextView appSize;

    @NonNull
    public final TextView appVersion;

    /**
     * Typed only as View, so callers must not assume a specific widget class.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final ShapeableImageView logoImage;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MediumBoldTextView gameName;

    @NonNull
    public final TextView gameTitle;

    /**
     * Set through setVm so the subclass can mark the binding dirty; a direct write triggers no
     * rebind from this class.
     */
    @Bindable
    public AdGameDetailVM mVm;

    /**
     * Held as a ColorDrawable, so only a solid-color drawable can be bound here.
     */
    @Bindable
    public ColorDrawable mBackground;

    /**
     * Arguments are positional and several share a type, so a subclass passing them out of order
     * would silently put views in the wrong fields.
     */
    public ActivityAdGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout companyLayout, RecyclerView companyRecycler, TextView toolbarSubtitle,
        MediumBoldTextView toolbarTitle, AppBarLayout appBar, ConstraintLayout bottomLayout, TextView companyName,
        CollapsingToolbarLayout collapsingToolbar, TextView permissionsNum, DownloadProgressButton downloadButton,
        TextView gamePrivacy, JzvdStdVolume gameVideo, MediumBoldTextView appDesTitle, TextView appDesc,
        ConstraintLayout clAppDesc, ConstraintLayout clTlParent, ImageView gameCover, RecyclerView galleryList,
        InterceptNestedScrollView contentScroll, TextView appDescMore, TextView appSize, TextView appVersion,
        View bottomView, ShapeableImageView logoImage, CoordinatorLayout rootLayout, Toolbar toolbar,
        MediumBoldTextView gameName, TextView gameTitle) {
        // _localFieldCount sets how many observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.companyLayout = companyLayout;
        this.companyRecycler = companyRecycler;
        this.toolbarSubtitle = toolbarSubtitle;
        this.toolbarTitle = toolbarTitle;
        this.appBar = appBar;
        this.bottomLayout = bottomLayout;
        this.companyName = companyName;
        this.collapsingToolbar = collapsingToolbar;
        this.permissionsNum = permissionsNum;
        this.downloadButton = downloadButton;
        this.gamePrivacy = gamePrivacy;
        this.gameVideo = gameVideo;
        this.appDesTitle = appDesTitle;
        this.appDesc = appDesc;
        this.clAppDesc = clAppDesc;
        this.clTlParent = clTlParent;
        this.gameCover = gameCover;
        this.galleryList = galleryList;
        this.contentScroll = contentScroll;
        this.appDescMore = appDescMore;
        this.appSize = appSize;
        this.appVersion = appVersion;
        this.bottomView = bottomView;
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.gameName = gameName;
        this.gameTitle = gameTitle;
    }

    public abstract void setVm(@Nullable AdGameDetailVM vm);

    /**
     * Null until setVm has been called with a view-model.
     */
    @Nullable
    public AdGameDetailVM getVm() {
        return mVm;
    }

    /**
     * Implementations store the drawable in mBackground and schedule a rebind.
     */
    public abstract void setBackground(@Nullable ColorDrawable background);

    /**
     * Returns the bound drawable, or null before setBackground is called.
     */
    @Nullable
    public ColorDrawable getBackground() {
        return mBackground;
    }

    @NonNull
    public static ActivityAdGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAdGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller adds the root to a window or container itself.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityAdGameDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the parent for layout params and leaves attachment to the flag.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAdGameDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal picks the binding for this layout id, and the cast assumes it is this
        // type.
        return (ActivityAdGameDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ad_game_detail,
                parent, attachToParent, bindingComponent);
    }

    public static ActivityAdGameDetailBinding bind(@NonNull View view) {
        // For a view already inflated from activity_ad_game_detail, such as one set with
        // setContentView.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAdGameDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for this view's layout, then casts it.
        return (ActivityAdGameDetailBinding)bind(bindingComponent, view, R.layout.activity_ad_game_detail);
    }
}
