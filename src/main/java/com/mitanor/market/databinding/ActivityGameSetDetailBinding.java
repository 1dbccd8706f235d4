/*
 * Typed holder for the views of the activity_game_set_detail layout and its one bound variable, a
 * GameSetDetailVM. The inflate and bind factories create or wrap the view tree through
 * ViewDataBinding, passing the default component unless one is given. The constructor then stores
 * each view in a final field. Code reads the view model back through getViewModel, while
 * setViewModel is left to a subclass so that assigning it can also schedule a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.GameSetDetailVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityGameSetDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * In the implementing class, userImg and userImgTl receive the same image, and name and nameTl
     * receive the same text; each member of a pair is kept up to date together with the other.
     */
    @NonNull
    public final ShapedImageView userImg;

    @NonNull
    public final ShapedImageView userImgTl;

    @NonNull
    public final MaterialTextView appsNum;

    @NonNull
    public final AppCompatImageButton publishButton;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ConstraintLayout contentTl;

    @NonNull
    public final ConstraintLayout detail;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final MaterialTextView desc;

    @NonNull
    public final MaterialTextView name;

    @NonNull
    public final TextView nameTl;

    @NonNull
    public final InterceptNestedScrollView contentScroll;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView evaluateTl;

    @NonNull
    public final TextView follow;

    @NonNull
    public final View line;

    @NonNull
    public final View lineTl;

    /**
     * Setting this field directly does not refresh the views; go through setViewModel, which marks
     * the binding dirty and requests a rebind.
     */
    @Bindable
    public GameSetDetailVM viewModel;

    /**
     * _localFieldCount is the number of observables the subclass may register, passed unchanged to
     * ViewDataBinding; the view arguments are stored in the order given, so callers must match
     * this parameter order exactly.
     */
    public ActivityGameSetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout idAbl, ShapedImageView idAcivUserImg, ShapedImageView idAcivUserImgTl, MaterialTextView idAcrbAppsNum, AppCompatImageButton idAibPublish, ConstraintLayout idClContent, ConstraintLayout idClContentTl, ConstraintLayout idClDetail, CollapsingToolbarLayout idCtl, ImageView idIvCover, MaterialTextView idMtvDesc, MaterialTextView idMtvName, TextView idMtvNameTl, InterceptNestedScrollView idNsvContent, Toolbar idTl, TextView idTvEvaluateTl, TextView idTvFollow, View idVLine, View idVLineTl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = idAbl;
        this.userImg = idAcivUserImg;
        this.userImgTl = idAcivUserImgTl;
        this.appsNum = idAcrbAppsNum;
        this.publishButton = idAibPublish;
        this.content = idClContent;
        this.contentTl = idClContentTl;
        this.detail = idClDetail;
        this.collapsingToolbar = idCtl;
        this.cover = idIvCover;
        this.desc = idMtvDesc;
        this.name = idMtvName;
        this.nameTl = idMtvNameTl;
        this.contentScroll = idNsvContent;
        this.toolbar = idTl;
        this.evaluateTl = idTvEvaluateTl;
        this.follow = idTvFollow;
        this.line = idVLine;
        this.lineTl = idVLineTl;
    }

    /**
     * Uses the default binding component; with attachToRoot false the new tree is only measured
     * against root and not added to it.
     */
    @NonNull
    public static ActivityGameSetDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root view is detached and its layout params come
     * from the layout alone.
     */
    @NonNull
    public static ActivityGameSetDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameSetDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Always passes a null parent and false, so this overload never attaches the inflated
        // tree.
        return ViewDataBinding.<ActivityGameSetDetailBinding>inflateInternal(inflater, R.layout.activity_game_set_detail, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityGameSetDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGameSetDetailBinding>inflateInternal(inflater, R.layout.activity_game_set_detail, root, attachToRoot, component);
    }

    /**
     * Wraps a view that was already inflated from activity_game_set_detail; the cast in the
     * overload below assumes that layout.
     */
    public static ActivityGameSetDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameSetDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGameSetDetailBinding)bind(component, view, R.layout.activity_game_set_detail);
    }

    @Nullable
    public GameSetDetailVM getViewModel() {
        return viewModel;
    }

    /**
     * Implementations must store the value and schedule a rebind, because views read the view
     * model only during binding.
     */
    public abstract void setViewModel(@Nullable GameSetDetailVM viewModel);
}
