/*
 * Declares the typed view holder for the recommend-publish layout. It exposes every referenced
 * view of that layout as a final field, holds the bindable RecommendPublishVM, and offers static
 * inflate and bind factories that all resolve to R.layout.activity_recommend_publish. setViewModel
 * is abstract, so a concrete subclass supplies the actual binding logic. Callers create an
 * instance through inflate or bind and then hand it a view model. The view fields are assigned
 * once in the constructor and cannot change afterwards.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.recommend.RecommendPublishVM;
import com.mitanor.market.widget.PLEditText;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityRecommendPublishBinding extends ViewDataBinding {

    /**
     * Only getViewModel reads this field here. How it is written and how a new value triggers a
     * rebind is left to the subclass's setViewModel.
     */
    @Bindable
    public RecommendPublishVM mViewModel;
    // view binding

    // @formatter:off
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView gameIconImage;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView contentScrollView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar ratingScore;

    /**
     * Uses the app's PLEditText widget rather than a plain EditText, and is referenced here only
     * as a view.
     */
    @NonNull
    public final com.mitanor.market.widget.PLEditText appEvaluateEdit;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Holds a nested binding object for an included layout rather than a single view. Its own
     * views are reached through that binding.
     */
    @NonNull
    public final com.mitanor.market.databinding.PartAddImgsBinding remarkAddImgs;

    /**
     * Uses the app's InterceptNestedScrollView, which is a separate type from contentScrollView's
     * NestedScrollView.
     */
    @NonNull
    public final InterceptNestedScrollView emojiScrollView;

    @NonNull
    public final RecyclerView emojiRecycler;

    @NonNull
    public final RecyclerView labelRecycler;

    @NonNull
    public final RecyclerView recentlyEmojiRecycler;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final TextView labelDescText;

    @NonNull
    public final MediumBoldTextView recentlyEmojiTitleText;

    @NonNull
    public final TextView draftsText;

    @NonNull
    public final TextView goodRemarkDescText;

    @NonNull
    public final TextView goodRemarkRuleText;

    @NonNull
    public final TextView goodRemarkRule02Text;

    @NonNull
    public final TextView publishText;

    @NonNull
    public final MediumBoldTextView titleText;

    @NonNull
    public final ConstraintLayout appEvaluateLayout;

    @NonNull
    public final ImageView addEmojiImage;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final ImageView emojiDeleteImage;

    @NonNull
    public final ImageView gameModImage;

    @NonNull
    public final ImageView selectedOfficialImage;

    @NonNull
    public final SwitchCompat useTimeSwitch;

    @NonNull
    public final TextView useTimeDescText;

    @NonNull
    public final View labelBgView;

    @NonNull
    public final View lineView;

    @NonNull
    public final View lineLabelView;

    @NonNull
    public final View lineTopView;
    // @formatter:on

    public ActivityRecommendPublishBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatRatingBar idAcrbScore,
            ConstraintLayout idClContent,
            ConstraintLayout idClLoading,
            ConstraintLayout idClRoot,
            ConstraintLayout idClTop,
            PLEditText idEtAppEvaluate,
            FrameLayout idFlContent,
            PartAddImgsBinding idIRemarkAddImgs,
            ImageView idIvAddEmoji,
            ImageView idIvAddImg,
            ImageView idIvEmojiDelete,
            ImageView idIvGameMod,
            ImageView idIvSelectedOfficial,
            InterceptNestedScrollView idNlEmoji,
            RecyclerView idRvEmoji,
            RecyclerView idRvLabel,
            RecyclerView idRvRecentlyEmoji,
            ConstraintLayout idSAppEvalute,
            Space idSBottom,
            SwitchCompat idScUseTime,
            ShapeableImageView idSivGameIcon,
            NestedScrollView idSvContent,
            Toolbar idTl,
            TextView idTvDrafts,
            TextView idTvGoodRemarkDesc,
            TextView idTvGoodRemarkRule,
            TextView idTvGoodRemarkRule02,
            TextView idTvLabelDesc,
            TextView idTvPublish,
            MediumBoldTextView idTvRecentlyEmojiTitle,
            MediumBoldTextView idTvTitle,
            TextView idTvUseTimeDesc,
            View idVLabelBg,
            View idVLine,
            View idVLineLabel,
            View idVLineTop
    ) {
        // _localFieldCount tells the base class how many observable registration slots the
        // subclass will use.
        super(_bindingComponent, _root, _localFieldCount);

        // The parameters are named after layout ids and stored under descriptive field names, in
        // parameter order rather than field order. For example, idSivGameIcon becomes
        // gameIconImage, idTl becomes toolbar and idSAppEvalute becomes appEvaluateLayout.
        this.ratingScore = idAcrbScore;
        this.contentLayout = idClContent;
        this.loadingLayout = idClLoading;
        this.rootLayout = idClRoot;
        this.topLayout = idClTop;
        this.appEvaluateEdit = idEtAppEvaluate;
        this.contentFrame = idFlContent;
        this.remarkAddImgs = idIRemarkAddImgs;
        this.addEmojiImage = idIvAddEmoji;
        this.addImage = idIvAddImg;
        this.emojiDeleteImage = idIvEmojiDelete;
        this.gameModImage = idIvGameMod;
        this.selectedOfficialImage = idIvSelectedOfficial;
        this.emojiScrollView = idNlEmoji;
        this.emojiRecycler = idRvEmoji;
        this.labelRecycler = idRvLabel;
        this.recentlyEmojiRecycler = idRvRecentlyEmoji;
        this.appEvaluateLayout = idSAppEvalute;
        this.bottomSpace = idSBottom;
        this.useTimeSwitch = idScUseTime;
        this.gameIconImage = idSivGameIcon;
        this.contentScrollView = idSvContent;
        this.toolbar = idTl;
        this.draftsText = idTvDrafts;
        this.goodRemarkDescText = idTvGoodRemarkDesc;
        this.goodRemarkRuleText = idTvGoodRemarkRule;
        this.goodRemarkRule02Text = idTvGoodRemarkRule02;
        this.labelDescText = idTvLabelDesc;
        this.publishText = idTvPublish;
        this.recentlyEmojiTitleText = idTvRecentlyEmojiTitle;
        this.titleText = idTvTitle;
        this.useTimeDescText = idTvUseTimeDesc;
        this.labelBgView = idVLabelBg;
        this.lineView = idVLine;
        this.lineLabelView = idVLineLabel;
        this.lineTopView = idVLineTop;
    }

    /**
     * Left abstract so that each concrete binding decides how a new view model is stored and
     * rebound.
     */
    public abstract void setViewModel(@Nullable RecommendPublishVM vm);
    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public RecommendPublishVM getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent and does not attach the result; the caller adds the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityRecommendPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the process-wide default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts an explicit component instead of the default one, but otherwise behaves like the
     * overload above.
     */
    @Deprecated
    @NonNull
    public static ActivityRecommendPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast relies on the layout id; every inflate overload names the same layout, so all
        // of them return this binding type.
        return (ActivityRecommendPublishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recommend_publish, null, false, component);
    }
    /**
     * Lets the caller supply a parent for layout params and choose whether the view is attached to
     * it immediately.
     */
    @NonNull
    public static ActivityRecommendPublishBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both paths meet at
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRecommendPublishBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object component) {
        // Passes root and attachToRoot through unchanged, so attachToRoot true adds the inflated
        // view to root.
        return (ActivityRecommendPublishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recommend_publish, root, attachToRoot, component);
    }
    /**
     * Binds a view that has already been inflated from this layout, for example one produced by a
     * plain LayoutInflater.
     */
    public static ActivityRecommendPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecommendPublishBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as inflate, so the view passed in is expected to come from
        // activity_recommend_publish.
        return (ActivityRecommendPublishBinding)ViewDataBinding.bind(component, view, R.layout.activity_recommend_publish);
    }
}
