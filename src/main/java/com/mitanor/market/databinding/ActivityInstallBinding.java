/*
 * Gives typed, non-null references to the views of R.layout.activity_install so callers can reach
 * them without lookups by id. Unlike the other two bindings it declares no bindable variables, so
 * it has no setters or getters, and the views are driven directly by whoever holds the binding.
 * The static methods either inflate the layout or bind an existing tree. The short forms delegate
 * to deprecated overloads that pass DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Each field is final and assigned exactly once in the constructor.
 */
public abstract class ActivityInstallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Held as a plain View, so only View methods are usable on it without a cast.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final RelativeLayout imageLayoutHint;

  @NonNull
  public final MediumBoldTextView install;

  @NonNull
  public final ImageView installImageHint;

  @NonNull
  public final TextView installerHint;

  @NonNull
  public final LinearLayout installerHintLayout;

  @NonNull
  public final RelativeLayout installerLayout;

  /**
   * Typed as the spinkit library's SpinKitView, so changing the widget in the layout means
   * changing this type and the constructor parameter too.
   */
  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final TextView openBtn;

  @NonNull
  public final MediumBoldTextView openSetting;

  @NonNull
  public final TextView openSettingHint;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Some parameter names carry an id prefix and some do not, but all are matched to fields purely
   * by position. Several share TextView, LinearLayout or RelativeLayout, so a swapped argument
   * compiles and silently wires the wrong view.
   */
  public ActivityInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLayout, TextView closeBtn, LinearLayout idLlBottom, RelativeLayout idRlRoot,
      View idVLine1, RelativeLayout imageLayoutHint, MediumBoldTextView install,
      ImageView installImageHint, TextView installerHint, LinearLayout installerHintLayout,
      RelativeLayout installerLayout, SpinKitView loading, TextView openBtn,
      MediumBoldTextView openSetting, TextView openSettingHint, TextView summary, TextView title) {
    // Must come first; the three binding arguments pass to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.closeBtn = closeBtn;
    this.llBottom = idLlBottom;
    this.rlRoot = idRlRoot;
    this.vLine1 = idVLine1;
    this.imageLayoutHint = imageLayoutHint;
    this.install = install;
    this.installImageHint = installImageHint;
    this.installerHint = installerHint;
    this.installerHintLayout = installerHintLayout;
    this.installerLayout = installerLayout;
    this.loading = loading;
    this.openBtn = openBtn;
    this.openSetting = openSetting;
    this.openSettingHint = openSettingHint;
    this.summary = summary;
    this.title = title;
  }

  @Deprecated
  public static ActivityInstallBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree against this layout's id with the given component; bind below
    // delegates here.
    return (ActivityInstallBinding)bind(component, view, R.layout.activity_install);
  }

  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent-derived layout
    // parameters until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of this layout and supplies the default component.
   */
  public static ActivityInstallBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets its layout parameters apply to the root even when attachToRoot is
    // false.
    return (ActivityInstallBinding)inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityInstallBinding)ViewDataBinding.<ActivityInstallBinding>inflateInternal(inflater, R.layout.activity_install, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id, either here or in the
    // no-parent overload above.
    return (ActivityInstallBinding)ViewDataBinding.<ActivityInstallBinding>inflateInternal(inflater, R.layout.activity_install, root, attachToRoot, component);
  }
}
