/*
 * Declares the binding for the fragment_simulator_game_detail layout. It holds final references to
 * the layout's views and one bindable AppJsonSimulator model in appSimulator. Instances normally
 * come from the static inflate or bind factories, which pass the layout id to ViewDataBinding and
 * cast the result to this type. A model is set through the abstract setAppSimulator.
 * FragmentSimulatorGameDetailBindingImpl implements it by storing the model, raising a dirty bit
 * and scheduling executeBindings, which copies the model's values into a subset of these views.
 * The ad, other-version and same-game sections are never written by the Impl and are only exposed
 * here for other code to reach.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.widget.AppDetailMediaBanner;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentSimulatorGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView adRecyclerView;

  @NonNull
  public final MediumBoldTextView warnTitle;

  @NonNull
  public final TextView appDesc;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final LinearLayout headerTextLayout;

  @NonNull
  public final ConstraintLayout otherVersionsLayout;

  @NonNull
  public final LinearLayout sameGamesLayout;

  @NonNull
  public final ConstraintLayout simulatorInfoLayout;

  /**
   * The Impl shows this view only when the model's watermark URL is non-empty, and loads that URL
   * into it as a rounded image.
   */
  @NonNull
  public final ImageView modIcon;

  @NonNull
  public final AppDetailMediaBanner mediaBanner;

  @NonNull
  public final RecyclerView appLabelList;

  @NonNull
  public final RecyclerView otherVersionsList;

  @NonNull
  public final RecyclerView sameGameList;

  @NonNull
  public final TextView adMoreText;

  @NonNull
  public final MediumBoldTextView adTitle;

  @NonNull
  public final MediumBoldTextView sameGameTitle;

  @NonNull
  public final MediumBoldTextView gameInfoTitle;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView otherVersionsMore;

  @NonNull
  public final MediumBoldTextView otherVersionsTitle;

  /**
   * The Impl fills this with the restricted age followed by a plus sign, so an age of 12 reads
   * "12+".
   */
  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView ageDescText;

  /**
   * Despite the field name, the Impl writes the game serial here, or a fixed placeholder string
   * when the serial is null or empty.
   */
  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView companyDescText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView privacyDescText;

  /**
   * The Impl writes the game region here, or a different fixed placeholder string when the region
   * is null or empty.
   */
  @NonNull
  public final TextView regionText;

  @NonNull
  public final TextView regionDescText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView sizeDescText;

  @NonNull
  public final TextView updateTimeText;

  @NonNull
  public final TextView updateTimeDescText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView versionDescText;

  @NonNull
  public final WebView redactWebView;

  @NonNull
  public final ShapeableImageView logoImage;

  /**
   * The Impl makes this layout visible only when the model's warn HTML is non-empty.
   */
  @NonNull
  public final LinearLayoutCompat editDescLayout;

  @NonNull
  public final ConstraintLayout gameIntroLayout;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final MediumBoldTextView nameText;

  @NonNull
  public final TextView titleText;

  /**
   * Current model, or null; getAppSimulator and the Impl's executeBindings read it. Assigning the
   * field directly raises no dirty bit and schedules no rebind, so the views keep their old values
   * until setAppSimulator or invalidateAll runs.
   */
  @Bindable
  public AppJsonSimulator appSimulator;

  /**
   * Each view argument is stored in the field at the same position. The Impl supplies them from
   * the array that the library maps out of the inflated layout, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public FragmentSimulatorGameDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appDetailAdRv, MediumBoldTextView appDetailInfoWarnTitle,
      TextView idAppDesc, ConstraintLayout idClAppDetailAd, LinearLayout idClHeaderText,
      ConstraintLayout idClOtherVersions, LinearLayout idClSameGames,
      ConstraintLayout idClSimulatorGameOtherInfo, ImageView idIvGameMod,
      AppDetailMediaBanner idMediaBanner, RecyclerView idRvAppLable, RecyclerView idRvOtherVersions,
      RecyclerView idRvSameGame, TextView idTvAdGameMore, MediumBoldTextView idTvAppDetailAdTitle,
      MediumBoldTextView idTvAppSameGameTitle, MediumBoldTextView idTvGameInfoTitle,
      TextView idTvHint, TextView idTvOtherVersionsMore,
      MediumBoldTextView idTvOtherVersionsTitle, TextView idTvSimulatorGameAge,
      TextView idTvSimulatorGameAgeDesc, TextView idTvSimulatorGameCompany,
      TextView idTvSimulatorGameCompanyDesc, TextView idTvSimulatorGamePrivacy,
      TextView idTvSimulatorGamePrivacyDesc, TextView idTvSimulatorGameRegion,
      TextView idTvSimulatorGameRegionDes, TextView idTvSimulatorGameSize,
      TextView idTvSimulatorGameSizeDesc, TextView idTvSimulatorGameUpdateTime,
      TextView idTvSimulatorGameUpdateTimeDesc, TextView idTvSimulatorGameVer,
      TextView idTvSimulatorGameVerDesc, WebView idWvAppDetailInfoRedact,
      ShapeableImageView imageLogo, LinearLayoutCompat layoutEditDesc,
      ConstraintLayout layoutGameIntro, TextView txtGameLanguage, MediumBoldTextView txtGameName,
      TextView txtGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adRecyclerView = appDetailAdRv;
    this.warnTitle = appDetailInfoWarnTitle;
    this.appDesc = idAppDesc;
    this.adContainer = idClAppDetailAd;
    this.headerTextLayout = idClHeaderText;
    this.otherVersionsLayout = idClOtherVersions;
    this.sameGamesLayout = idClSameGames;
    this.simulatorInfoLayout = idClSimulatorGameOtherInfo;
    this.modIcon = idIvGameMod;
    this.mediaBanner = idMediaBanner;
    this.appLabelList = idRvAppLable;
    this.otherVersionsList = idRvOtherVersions;
    this.sameGameList = idRvSameGame;
    this.adMoreText = idTvAdGameMore;
    this.adTitle = idTvAppDetailAdTitle;
    this.sameGameTitle = idTvAppSameGameTitle;
    this.gameInfoTitle = idTvGameInfoTitle;
    this.hintText = idTvHint;
    this.otherVersionsMore = idTvOtherVersionsMore;
    this.otherVersionsTitle = idTvOtherVersionsTitle;
    this.ageText = idTvSimulatorGameAge;
    this.ageDescText = idTvSimulatorGameAgeDesc;
    this.companyText = idTvSimulatorGameCompany;
    this.companyDescText = idTvSimulatorGameCompanyDesc;
    this.privacyText = idTvSimulatorGamePrivacy;
    this.privacyDescText = idTvSimulatorGamePrivacyDesc;
    this.regionText = idTvSimulatorGameRegion;
    this.regionDescText = idTvSimulatorGameRegionDes;
    this.sizeText = idTvSimulatorGameSize;
    this.sizeDescText = idTvSimulatorGameSizeDesc;
    this.updateTimeText = idTvSimulatorGameUpdateTime;
    this.updateTimeDescText = idTvSimulatorGameUpdateTimeDesc;
    this.versionText = idTvSimulatorGameVer;
    this.versionDescText = idTvSimulatorGameVerDesc;
    this.redactWebView = idWvAppDetailInfoRedact;
    this.logoImage = imageLogo;
    this.editDescLayout = layoutEditDesc;
    this.gameIntroLayout = layoutGameIntro;
    this.languageText = txtGameLanguage;
    this.nameText = txtGameName;
    this.titleText = txtGameTitle;
  }

  /**
   * Null is accepted. The Impl then binds the views as for an empty model: age shows "0+", serial
   * and region get placeholders, and the other texts and URLs are null.
   */
  public abstract void setAppSimulator(@Nullable AppJsonSimulator AppDetail);

  @Nullable
  public AppJsonSimulator getAppSimulator() {
    return appSimulator;
  }

  /**
   * Uses the process-wide default DataBindingComponent. With attachToRoot true the inflated layout
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_simulator_game_detail through ViewDataBinding.inflateInternal with an
   * explicit component. The cast relies on the library returning a subclass of this binding for
   * that layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentSimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (FragmentSimulatorGameDetailBinding)ViewDataBinding.<FragmentSimulatorGameDetailBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_detail, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller must place the returned root
   * view into a hierarchy itself.
   */
  @NonNull
  public static FragmentSimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (FragmentSimulatorGameDetailBinding)ViewDataBinding.<FragmentSimulatorGameDetailBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_detail, null, false, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_simulator_game_detail instead of inflating a new
   * one, using the default component.
   */
  public static FragmentSimulatorGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks ViewDataBinding to bind the given view against this layout id with the given component,
   * then casts the result to this type.
   */
  @Deprecated
  public static FragmentSimulatorGameDetailBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (FragmentSimulatorGameDetailBinding)ViewDataBinding.<FragmentSimulatorGameDetailBinding>bind(_bindingComponent, view, R.layout.fragment_simulator_game_detail);
  }
}
