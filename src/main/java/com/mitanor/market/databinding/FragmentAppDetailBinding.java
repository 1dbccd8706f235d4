package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

/**
 * Views of the app detail tab that AppDetailFragment looks up; infoSection is the included info rows.
 */
public abstract class FragmentAppDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.mitanor.market.databinding.IncludeAppDetailInfoBinding infoSection;

  @NonNull
  public final android.widget.TextView activitiesTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView activityRecycler;

  @NonNull
  public final android.widget.TextView adBannerButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout adBannerLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView adGameRecycler;

  @NonNull
  public final android.widget.TextView appDesc;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout appDescLayout;

  @NonNull
  public final android.widget.TextView appDescMore;

  @NonNull
  public final android.widget.TextView appDescTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  @NonNull
  public final android.widget.TextView collectionMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView collectionRecycler;

  @NonNull
  public final android.widget.TextView collectionTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView companyRecycler;

  @NonNull
  public final android.widget.TextView companyTitle;

  @NonNull
  public final android.widget.TextView disclaimerText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView galleryRecycler;

  @NonNull
  public final android.widget.TextView giftView;

  @NonNull
  public final android.widget.TextView googleText;

  @NonNull
  public final android.widget.TextView guideMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView guideRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView labelRecycler;

  @NonNull
  public final android.widget.TextView networkAccelText;

  @NonNull
  public final android.widget.TextView noQuestionsHint;

  @NonNull
  public final android.widget.TextView noQuestionsView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView otherVerRecycler;

  @NonNull
  public final android.widget.TextView otherVersionMore;

  @NonNull
  public final android.widget.TextView otherVersionTitle;

  @NonNull
  public final android.widget.TextView paymentView;

  @NonNull
  public final android.widget.TextView questionContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView questionRecycler;

  @NonNull
  public final android.widget.TextView recommendMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recommendRecycler;

  @NonNull
  public final android.widget.TextView recommendTitle;

  @NonNull
  public final android.widget.TextView shareView;

  @NonNull
  public final android.widget.TextView updateDesc;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout updateDescLayout;

  @NonNull
  public final android.widget.TextView updateDescMore;

  @NonNull
  public final android.widget.TextView updateDescTitle;

  @NonNull
  public final android.widget.TextView videoCourseView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView vipTableRecycler;

  @NonNull
  public final android.widget.TextView warnText;

  @NonNull
  public final android.webkit.WebView webView;

  protected FragmentAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.mitanor.market.databinding.IncludeAppDetailInfoBinding infoSection,
      android.widget.TextView activitiesTitle,
      androidx.recyclerview.widget.RecyclerView activityRecycler,
      android.widget.TextView adBannerButton,
      androidx.constraintlayout.widget.ConstraintLayout adBannerLayout,
      androidx.recyclerview.widget.RecyclerView adGameRecycler,
      android.widget.TextView appDesc,
      androidx.constraintlayout.widget.ConstraintLayout appDescLayout,
      android.widget.TextView appDescMore,
      android.widget.TextView appDescTitle,
      androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
      android.widget.TextView collectionMore,
      androidx.recyclerview.widget.RecyclerView collectionRecycler,
      android.widget.TextView collectionTitle,
      androidx.recyclerview.widget.RecyclerView companyRecycler,
      android.widget.TextView companyTitle,
      android.widget.TextView disclaimerText,
      androidx.recyclerview.widget.RecyclerView galleryRecycler,
      android.widget.TextView giftView,
      android.widget.TextView googleText,
      android.widget.TextView guideMore,
      androidx.recyclerview.widget.RecyclerView guideRecycler,
      androidx.recyclerview.widget.RecyclerView labelRecycler,
      android.widget.TextView networkAccelText,
      android.widget.TextView noQuestionsHint,
      android.widget.TextView noQuestionsView,
      androidx.recyclerview.widget.RecyclerView otherVerRecycler,
      android.widget.TextView otherVersionMore,
      android.widget.TextView otherVersionTitle,
      android.widget.TextView paymentView,
      android.widget.TextView questionContainer,
      androidx.recyclerview.widget.RecyclerView questionRecycler,
      android.widget.TextView recommendMore,
      androidx.recyclerview.widget.RecyclerView recommendRecycler,
      android.widget.TextView recommendTitle,
      android.widget.TextView shareView,
      android.widget.TextView updateDesc,
      androidx.constraintlayout.widget.ConstraintLayout updateDescLayout,
      android.widget.TextView updateDescMore,
      android.widget.TextView updateDescTitle,
      android.widget.TextView videoCourseView,
      androidx.recyclerview.widget.RecyclerView vipTableRecycler,
      android.widget.TextView warnText,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoSection = infoSection;
    this.activitiesTitle = activitiesTitle;
    this.activityRecycler = activityRecycler;
    this.adBannerButton = adBannerButton;
    this.adBannerLayout = adBannerLayout;
    this.adGameRecycler = adGameRecycler;
    this.appDesc = appDesc;
    this.appDescLayout = appDescLayout;
    this.appDescMore = appDescMore;
    this.appDescTitle = appDescTitle;
    this.bottomLayout = bottomLayout;
    this.collectionMore = collectionMore;
    this.collectionRecycler = collectionRecycler;
    this.collectionTitle = collectionTitle;
    this.companyRecycler = companyRecycler;
    this.companyTitle = companyTitle;
    this.disclaimerText = disclaimerText;
    this.galleryRecycler = galleryRecycler;
    this.giftView = giftView;
    this.googleText = googleText;
    this.guideMore = guideMore;
    this.guideRecycler = guideRecycler;
    this.labelRecycler = labelRecycler;
    this.networkAccelText = networkAccelText;
    this.noQuestionsHint = noQuestionsHint;
    this.noQuestionsView = noQuestionsView;
    this.otherVerRecycler = otherVerRecycler;
    this.otherVersionMore = otherVersionMore;
    this.otherVersionTitle = otherVersionTitle;
    this.paymentView = paymentView;
    this.questionContainer = questionContainer;
    this.questionRecycler = questionRecycler;
    this.recommendMore = recommendMore;
    this.recommendRecycler = recommendRecycler;
    this.recommendTitle = recommendTitle;
    this.shareView = shareView;
    this.updateDesc = updateDesc;
    this.updateDescLayout = updateDescLayout;
    this.updateDescMore = updateDescMore;
    this.updateDescTitle = updateDescTitle;
    this.videoCourseView = videoCourseView;
    this.vipTableRecycler = vipTableRecycler;
    this.warnText = warnText;
    this.webView = webView;
  }

  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentAppDetailBinding>inflateInternal(inflater, R.layout.fragment_app_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAppDetailBinding bind(@NonNull View view) {
    return (FragmentAppDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_app_detail);
  }
}
