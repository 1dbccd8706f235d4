/*
 * Declares the binding type for the activity_message_settings layout. It holds final references to
 * the app bar and toolbar, the title text and divider lines, the all-messages row with its switch,
 * title and summary, and a frame for content. It declares no bindable variables, so callers only
 * read views from it. Its static bind and inflate methods resolve that layout and return the
 * generated subclass. The overloads without a component fall back to the default component from
 * DataBindingUtil.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityMessageSettingsBinding extends ViewDataBinding {
  /**
   * All view fields are final and are assigned once by the constructor from the subclass's slot
   * array.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout allMessageLayout;

  @NonNull
  public final Switch allMessageSwitch;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View messageSettingsLine;

  @NonNull
  public final MediumBoldTextView messageSettingsTitle;

  @NonNull
  public final TextView switchSummary;

  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final View verticalLine;

  /**
   * The subclass must pass each view in this exact position. Several parameters share a type (two
   * ConstraintLayouts, two MediumBoldTextViews, two Views, two TextViews), so swapping any pair
   * would still compile.
   */
  public ActivityMessageSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ConstraintLayout allMessageLayout,
      Switch allMessageSwitch, ConstraintLayout tabContainer, FrameLayout contentFrame,
      View messageSettingsLine, MediumBoldTextView messageSettingsTitle, TextView switchSummary,
      TextView switchTitle, Toolbar toolbar, MediumBoldTextView titleText, View verticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.allMessageLayout = allMessageLayout;
    this.allMessageSwitch = allMessageSwitch;
    this.tabContainer = tabContainer;
    this.contentFrame = contentFrame;
    this.messageSettingsLine = messageSettingsLine;
    this.messageSettingsTitle = messageSettingsTitle;
    this.switchSummary = switchSummary;
    this.switchTitle = switchTitle;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.verticalLine = verticalLine;
  }

  /**
   * Binds an existing view tree as activity_message_settings with the given component and casts
   * the result to this type.
   */
  @Deprecated
  public static ActivityMessageSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageSettingsBinding)bind(component, view, R.layout.activity_message_settings);
  }

  /**
   * Inflates the layout under root; root only supplies layout parameters unless attachToRoot is
   * true.
   */
  @Deprecated
  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageSettingsBinding>inflateInternal(inflater, R.layout.activity_message_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout parameters are not resolved against a
   * container.
   */
  @Deprecated
  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageSettingsBinding>inflateInternal(inflater, R.layout.activity_message_settings, null, false, component);
  }

  /**
   * Same as the deprecated overload, using the default component.
   */
  public static ActivityMessageSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
