/*
 * Holds typed references to the views of the app detail layout, plus the AppDetailVM that layout
 * binds to, so callers reach views as fields instead of by id lookup. Code gets an instance from
 * one of the static inflate methods, which inflate R.layout.fragment_app_detail, or from bind on a
 * view already inflated from that layout. Either path ends in ViewDataBinding, which has to
 * produce a concrete subclass because this class is abstract, and that subclass calls the
 * constructor here with each view in positional order. After that the caller hands over a view
 * model through setAppDetailVm, and getAppDetailVm reads back whatever was last stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.appDetail.AppDetailVM;

/**
 * Abstract because setAppDetailVm has no body here; the concrete subclass owns the logic that
 * pushes the view model into the views. Every view field is final and set once in the constructor,
 * so a binding stays tied to one inflated view tree and is replaced, not updated, when the layout
 * is inflated again.
 */
public abstract class FragmentAppDetailBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier takes its position from the farthest edge of the views it
   * references, so views constrained to it move when any referenced view grows.
   */
  @NonNull
  public final Barrier barrierInfo;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to the views the group references,
   * which lets one call show or hide that whole set together.
   */
  @NonNull
  public final Group groupExtra;

  @NonNull
  public final ConstraintLayout layoutDevelopers;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutPermissions;

  @NonNull
  public final ConstraintLayout layoutRating;

  @NonNull
  public final ConstraintLayout layoutVersion;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RecyclerView recyclerComments;

  @NonNull
  public final RecyclerView recyclerDetailA;

  @NonNull
  public final RecyclerView recyclerDetailB;

  @NonNull
  public final RecyclerView recyclerDetailC;

  @NonNull
  public final RecyclerView recyclerFeatures;

  @NonNull
  public final RecyclerView recyclerGallery;

  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final RecyclerView recyclerRelated;

  @NonNull
  public final RecyclerView recyclerTags;

  @NonNull
  public final RecyclerView recyclerTop;

  /**
   * textDetailA through textDetailJ are declared and passed to the constructor in the same letter
   * order, unlike the textExtra fields below.
   */
  @NonNull
  public final TextView textDetailA;

  @NonNull
  public final TextView textDetailB;

  @NonNull
  public final TextView textDetailC;

  @NonNull
  public final TextView textDetailD;

  @NonNull
  public final TextView textDetailE;

  @NonNull
  public final TextView textDetailF;

  @NonNull
  public final TextView textDetailG;

  @NonNull
  public final TextView textDetailH;

  @NonNull
  public final TextView textDetailI;

  @NonNull
  public final TextView textDetailJ;

  /**
   * The textExtra fields are declared in string order, so textExtra10 to textExtra19 sit before
   * textExtra2, while the constructor takes them in numeric order from textExtra1 to textExtra22;
   * keep both orders in mind when matching a field to its argument.
   */
  @NonNull
  public final TextView textExtra1;

  @NonNull
  public final TextView textExtra10;

  @NonNull
  public final TextView textExtra11;

  @NonNull
  public final TextView textExtra12;

  @NonNull
  public final TextView textExtra13;

  @NonNull
  public final TextView textExtra14;

  @NonNull
  public final TextView textExtra15;

  @NonNull
  public final TextView textExtra16;

  @NonNull
  public final TextView textExtra17;

  @NonNull
  public final TextView textExtra18;

  @NonNull
  public final TextView textExtra19;

  @NonNull
  public final TextView textExtra2;

  @NonNull
  public final TextView textExtra20;

  @NonNull
  public final TextView textExtra21;

  @NonNull
  public final TextView textExtra22;

  @NonNull
  public final TextView textExtra3;

  @NonNull
  public final TextView textExtra4;

  @NonNull
  public final TextView textExtra5;

  @NonNull
  public final TextView textExtra6;

  @NonNull
  public final TextView textExtra7;

  @NonNull
  public final TextView textExtra8;

  @NonNull
  public final TextView textExtra9;

  @NonNull
  public final TextView textFooterA;

  @NonNull
  public final TextView textFooterB;

  @NonNull
  public final TextView textFooterC;

  @NonNull
  public final TextView textFooterD;

  @NonNull
  public final TextView textLabelA;

  @NonNull
  public final TextView textLabelB;

  @NonNull
  public final TextView textLabelC;

  @NonNull
  public final TextView textLabelD;

  @NonNull
  public final TextView textLabelE;

  @NonNull
  public final TextView textLabelF;

  @NonNull
  public final TextView textRating;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textSummary;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUpdate;

  @NonNull
  public final TextView textVersion;

  /**
   * Binding object for a layout included inside this one rather than a single view; the included
   * views are reached through this nested binding's own fields.
   */
  @NonNull
  public final LayoutAppVersionInformationBinding versionInfo;

  // The views AppDetailFragment looks up by these names; several are the same views as fields
  // above (appDesc is textUpdate, updateDesc is textExtra22, updateDescLayout is layoutDevelopers).
  @NonNull
  public final com.mitanor.market.databinding.IncludeAppDetailInfoBinding infoSection;

  /**
   * From here to warnText the fields follow a second naming scheme, but each is still filled from
   * the constructor parameter of the same name.
   */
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

  @Bindable
  public AppDetailVM mAppDetailVm;

  public FragmentAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerTop, TextView textTitle, TextView textSubtitle, TextView textSummary,
      RecyclerView recyclerGallery, RecyclerView recyclerTags, RecyclerView recyclerComments,
      TextView textRating, TextView textSize, TextView textUpdate, Barrier barrierInfo,
      ConstraintLayout layoutHeader, ConstraintLayout layoutInfo, ConstraintLayout layoutRating,
      ConstraintLayout layoutPermissions, ConstraintLayout layoutDevelopers, Group groupExtra,
      RecyclerView recyclerRelated, RecyclerView recyclerImages, RecyclerView recyclerFeatures,
      TextView textVersion, ConstraintLayout layoutVersion, TextView textLabelA, TextView textLabelB,
      TextView textLabelC, TextView textLabelD, TextView textLabelE, TextView textLabelF,
      RecyclerView recyclerDetailA, RecyclerView recyclerDetailB, RecyclerView recyclerDetailC,
      TextView textDetailA, TextView textDetailB, TextView textDetailC, TextView textDetailD,
      TextView textDetailE, TextView textDetailF, TextView textDetailG, TextView textDetailH,
      TextView textDetailI, TextView textDetailJ, TextView textExtra1, TextView textExtra2,
      TextView textExtra3, TextView textExtra4, TextView textExtra5, TextView textExtra6,
      TextView textExtra7, TextView textExtra8, TextView textExtra9, TextView textExtra10,
      TextView textExtra11, TextView textExtra12, TextView textExtra13, TextView textExtra14,
      TextView textExtra15, TextView textExtra16, TextView textExtra17, TextView textExtra18,
      TextView textExtra19, TextView textExtra20, TextView textExtra21, TextView textExtra22,
      TextView textFooterA, TextView textFooterB, TextView textFooterC, TextView textFooterD,
      LayoutAppVersionInformationBinding versionInfo, WebView webview,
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
      android.widget.TextView warnText) {
    // _localFieldCount tells ViewDataBinding how many observable fields it tracks for this
    // binding; the root view and component go to the base class, which keeps them for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierInfo = barrierInfo;
    this.groupExtra = groupExtra;
    this.layoutDevelopers = layoutDevelopers;
    this.layoutHeader = layoutHeader;
    this.layoutInfo = layoutInfo;
    this.layoutPermissions = layoutPermissions;
    this.layoutRating = layoutRating;
    this.layoutVersion = layoutVersion;
    // The one assignment whose names differ: the parameter is spelled webview and the field
    // webView, so a text search for either spelling alone misses the link.
    this.webView = webview;
    this.recyclerComments = recyclerComments;
    this.recyclerDetailA = recyclerDetailA;
    this.recyclerDetailB = recyclerDetailB;
    this.recyclerDetailC = recyclerDetailC;
    this.recyclerFeatures = recyclerFeatures;
    this.recyclerGallery = recyclerGallery;
    this.recyclerImages = recyclerImages;
    this.recyclerRelated = recyclerRelated;
    this.recyclerTags = recyclerTags;
    this.recyclerTop = recyclerTop;
    this.textDetailA = textDetailA;
    this.textDetailB = textDetailB;
    this.textDetailC = textDetailC;
    this.textDetailD = textDetailD;
    this.textDetailE = textDetailE;
    this.textDetailF = textDetailF;
    this.textDetailG = textDetailG;
    this.textDetailH = textDetailH;
    this.textDetailI = textDetailI;
    this.textDetailJ = textDetailJ;
    // Each store pairs a field with the parameter of the same name, so these lines follow the
    // field list rather than the parameter list, and reordering them changes nothing.
    this.textExtra1 = textExtra1;
    this.textExtra10 = textExtra10;
    this.textExtra11 = textExtra11;
    this.textExtra12 = textExtra12;
    this.textExtra13 = textExtra13;
    this.textExtra14 = textExtra14;
    this.textExtra15 = textExtra15;
    this.textExtra16 = textExtra16;
    this.textExtra17 = textExtra17;
    this.textExtra18 = textExtra18;
    this.textExtra19 = textExtra19;
    this.textExtra2 = textExtra2;
    this.textExtra20 = textExtra20;
    this.textExtra21 = textExtra21;
    this.textExtra22 = textExtra22;
    this.textExtra3 = textExtra3;
    this.textExtra4 = textExtra4;
    this.textExtra5 = textExtra5;
    this.textExtra6 = textExtra6;
    this.textExtra7 = textExtra7;
    this.textExtra8 = textExtra8;
    this.textExtra9 = textExtra9;
    this.textFooterA = textFooterA;
    this.textFooterB = textFooterB;
    this.textFooterC = textFooterC;
    this.textFooterD = textFooterD;
    this.textLabelA = textLabelA;
    this.textLabelB = textLabelB;
    this.textLabelC = textLabelC;
    this.textLabelD = textLabelD;
    this.textLabelE = textLabelE;
    this.textLabelF = textLabelF;
    this.textRating = textRating;
    this.textSize = textSize;
    this.textSubtitle = textSubtitle;
    this.textSummary = textSummary;
    this.textTitle = textTitle;
    this.textUpdate = textUpdate;
    this.textVersion = textVersion;
    this.versionInfo = versionInfo;
    // infoSection is stored like the view fields; the views inside it are read through the nested
    // binding, not through fields of this class.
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
    // warnText is also the last constructor parameter; Java matches these arguments only by
    // position, so the caller must supply it last as well.
    this.warnText = warnText;
  }

  /**
   * Returns the stored reference as it stands: null before any setAppDetailVm call or after one
   * that passed null. It performs no lookup or rebinding of its own.
   */
  @Nullable
  public AppDetailVM getAppDetailVm() {
    return mAppDetailVm;
  }

  /**
   * Declared without a body, so what storing a model does to the views, including a null one, is
   * defined by the concrete subclass; the base class only holds the field that getAppDetailVm
   * reads.
   */
  public abstract void setAppDetailVm(@Nullable AppDetailVM appDetailVm);

  /**
   * root supplies the parent whose layout parameters are applied to the inflated root view, and
   * attachToRoot decides whether the view is also added to it. Passing false with a non-null
   * parent keeps those parameters without attaching.
   */
  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(); all three non-deprecated entry points
    // use this same default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_app_detail under root and returns the binding built for
    // it; the explicit type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<FragmentAppDetailBinding>inflateInternal(inflater, R.layout.fragment_app_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. LayoutInflater then does not apply the layout parameters from the XML
   * root, so the caller must set them if it later adds the view to a container.
   */
  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attachToRoot, so the result is always a detached
    // view tree.
    return ViewDataBinding.<FragmentAppDetailBinding>inflateInternal(inflater, R.layout.fragment_app_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_app_detail, for example one a fragment
   * got from its own inflate call, using the default component.
   */
  public static FragmentAppDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for view under the fragment_app_detail
    // layout id, and the result is cast to this class before it is returned.
    return (FragmentAppDetailBinding) ViewDataBinding.<FragmentAppDetailBinding>bind(component, view, R.layout.fragment_app_detail);
  }
}
