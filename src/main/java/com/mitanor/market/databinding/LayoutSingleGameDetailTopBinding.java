/*
 * Holds typed handles to the rows and text views of layout_single_game_detail_top, plus one
 * bindable AppDetailInfo variable. The constructor stores the nine views passed in by position.
 * Concrete subclasses decide how setAppDetail stores the value, and getAppDetail reads mAppDetail
 * directly. The static inflate and bind overloads resolve the layout through ViewDataBinding using
 * R.layout.layout_single_game_detail_top.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;

public abstract class LayoutSingleGameDetailTopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final LinearLayout networkLayout;

  @NonNull
  public final TextView networkText;

  @Bindable
  public AppDetailInfo mAppDetail;

  @NonNull
  public final LinearLayout rankingListLayout;

  @NonNull
  public final TextView rankingListText;

  @NonNull
  public final LinearLayout rightAgeLayout;

  @NonNull
  public final LinearLayout scoreListLayout;

  @NonNull
  public final TextView scoreText;

  /**
   * The parameter names differ from the field names: for example, idAppLanguage fills
   * languageLayout and idLlRightAge fills rightAgeLayout. Subclasses must pass the views in
   * exactly this parameter order.
   */
  public LayoutSingleGameDetailTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idAppLanguage, TextView idAppLanguageTv,
      LinearLayout idAppNetwork, TextView idAppNetworkTv, LinearLayout idAppRankingList,
      TextView idAppRankingListTv, LinearLayout idAppScoreList, TextView idAppScoreTv,
      LinearLayout idLlRightAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageLayout = idAppLanguage;
    this.languageText = idAppLanguageTv;
    this.networkLayout = idAppNetwork;
    this.networkText = idAppNetworkTv;
    this.rankingListLayout = idAppRankingList;
    this.rankingListText = idAppRankingListTv;
    this.scoreListLayout = idAppScoreList;
    this.scoreText = idAppScoreTv;
    this.rightAgeLayout = idLlRightAge;
  }

  /**
   * Abstract, so the concrete binding decides how the value is kept and when the views refresh.
   */
  public abstract void setAppDetail(@Nullable AppDetailInfo appDetail);

  @Nullable
  public AppDetailInfo getAppDetail() {
    return mAppDetail;
  }

  @NonNull
  public static LayoutSingleGameDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a null parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSingleGameDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSingleGameDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for its root, cast to this type.
    return ViewDataBinding.<LayoutSingleGameDetailTopBinding>inflateInternal(inflater, R.layout.layout_single_game_detail_top, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSingleGameDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSingleGameDetailTopBinding>inflateInternal(inflater, R.layout.layout_single_game_detail_top, null, false, component);
  }

  public static LayoutSingleGameDetailTopBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated layout_single_game_detail_top.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSingleGameDetailTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns.
    return (LayoutSingleGameDetailTopBinding)bind(component, view, R.layout.layout_single_game_detail_top);
  }
}
