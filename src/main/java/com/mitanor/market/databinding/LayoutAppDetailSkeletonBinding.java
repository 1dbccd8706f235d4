/*
 * Abstract binding for the app-detail skeleton layout. It holds 30 view references, all typed as
 * plain View, and declares no bindable variables. It therefore only gives typed access to those
 * views plus static inflate and bind entry points for layout_app_detail_skeleton. The overloads
 * without a component supply DataBindingUtil's default component and delegate to the
 * component-taking forms.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class LayoutAppDetailSkeletonBinding extends ViewDataBinding {
  /**
   * Every field here is typed only as View, so callers get no widget-specific methods without a
   * cast whose success depends on the layout's declared widget classes.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final View logo;

  @NonNull
  public final View sec1Line1;

  @NonNull
  public final View sec1Line2;

  @NonNull
  public final View sec1More;

  @NonNull
  public final View sec1Title;

  @NonNull
  public final View sec2Gallery1;

  @NonNull
  public final View sec2Gallery2;

  @NonNull
  public final View sec2Line1;

  @NonNull
  public final View sec2Line2;

  @NonNull
  public final View sec2Line3;

  @NonNull
  public final View sec2Title;

  @NonNull
  public final View sec3Line1;

  @NonNull
  public final View sec3Line2;

  @NonNull
  public final View sec3Line3;

  @NonNull
  public final View sec3Title;

  @NonNull
  public final View sec4Card1Img;

  @NonNull
  public final View sec4Card1Text;

  @NonNull
  public final View sec4Card2Img;

  @NonNull
  public final View sec4Card2Text;

  @NonNull
  public final View sec4Card3Img;

  @NonNull
  public final View sec4Card3Text;

  @NonNull
  public final View sec4More;

  @NonNull
  public final View sec4Title;

  @NonNull
  public final View stat1;

  @NonNull
  public final View stat2;

  @NonNull
  public final View stat3;

  @NonNull
  public final View stat4;

  @NonNull
  public final View subtitle;

  @NonNull
  public final View title;

  /**
   * Thirty View parameters arrive in alphabetical order of their id names, from idSkBanner to
   * idSkTitle, and each is assigned to the field with the matching suffix. Because all share the
   * type View, swapping two arguments still compiles but attaches a view to the wrong field.
   */
  public LayoutAppDetailSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View idSkBanner, View idSkLogo, View idSkSec1Line1,
      View idSkSec1Line2, View idSkSec1More, View idSkSec1Title, View idSkSec2Gallery1,
      View idSkSec2Gallery2, View idSkSec2Line1, View idSkSec2Line2, View idSkSec2Line3,
      View idSkSec2Title, View idSkSec3Line1, View idSkSec3Line2, View idSkSec3Line3,
      View idSkSec3Title, View idSkSec4Card1Img, View idSkSec4Card1Text, View idSkSec4Card2Img,
      View idSkSec4Card2Text, View idSkSec4Card3Img, View idSkSec4Card3Text, View idSkSec4More,
      View idSkSec4Title, View idSkStat1, View idSkStat2, View idSkStat3, View idSkStat4,
      View idSkSubtitle, View idSkTitle) {
    // The local field count is the number of observable fields the subclass tracks; the skeleton
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = idSkBanner;
    this.logo = idSkLogo;
    this.sec1Line1 = idSkSec1Line1;
    this.sec1Line2 = idSkSec1Line2;
    this.sec1More = idSkSec1More;
    this.sec1Title = idSkSec1Title;
    this.sec2Gallery1 = idSkSec2Gallery1;
    this.sec2Gallery2 = idSkSec2Gallery2;
    this.sec2Line1 = idSkSec2Line1;
    this.sec2Line2 = idSkSec2Line2;
    this.sec2Line3 = idSkSec2Line3;
    this.sec2Title = idSkSec2Title;
    this.sec3Line1 = idSkSec3Line1;
    this.sec3Line2 = idSkSec3Line2;
    this.sec3Line3 = idSkSec3Line3;
    this.sec3Title = idSkSec3Title;
    this.sec4Card1Img = idSkSec4Card1Img;
    this.sec4Card1Text = idSkSec4Card1Text;
    this.sec4Card2Img = idSkSec4Card2Img;
    this.sec4Card2Text = idSkSec4Card2Text;
    this.sec4Card3Img = idSkSec4Card3Img;
    this.sec4Card3Text = idSkSec4Card3Text;
    this.sec4More = idSkSec4More;
    this.sec4Title = idSkSec4Title;
    this.stat1 = idSkStat1;
    this.stat2 = idSkStat2;
    this.stat3 = idSkStat3;
    this.stat4 = idSkStat4;
    this.subtitle = idSkSubtitle;
    this.title = idSkTitle;
  }

  @NonNull
  public static LayoutAppDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both public inflate shapes share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths with a parent end here with layout_app_detail_skeleton; root and
    // attachToRoot follow LayoutInflater semantics.
    return ViewDataBinding.<LayoutAppDetailSkeletonBinding>inflateInternal(inflater, R.layout.layout_app_detail_skeleton, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAppDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached and gets no parent layout
    // params.
    return ViewDataBinding.<LayoutAppDetailSkeletonBinding>inflateInternal(inflater, R.layout.layout_app_detail_skeleton, null, false, component);
  }

  public static LayoutAppDetailSkeletonBinding bind(@NonNull View view) {
    // Uses the default component, then resolves the binding through the component-taking bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppDetailSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_app_detail_skeleton.
    return (LayoutAppDetailSkeletonBinding)bind(component, view, R.layout.layout_app_detail_skeleton);
  }
}
