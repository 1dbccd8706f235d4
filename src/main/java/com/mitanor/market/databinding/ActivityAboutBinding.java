/*
 * Gives typed access to the thirteen views of the activity_about layout: four text views, two
 * ImageViews, a LinearLayout, five RelativeLayouts and one RecyclerView. The constructor stores
 * the views it receives and does nothing else. bind and inflate produce an instance through
 * ViewDataBinding. The overloads that take no component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones that accept it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView appCopyright;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final MediumBoldTextView appName;

  @NonNull
  public final TextView appVersionName;

  @NonNull
  public final RelativeLayout checkUpdate;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final RelativeLayout officialWebsite;

  @NonNull
  public final RelativeLayout privacyPolicy;

  @NonNull
  public final RecyclerView qqGroup;

  @NonNull
  public final RelativeLayout shareClient;

  @NonNull
  public final ImageView updateHit;

  @NonNull
  public final RelativeLayout userAgreement;

  /**
   * Parameters come in the alphabetical order of their layout ids, from idAppCopyright to
   * idUserAgreement, and each goes to its matching field; a subclass must keep this order because
   * five parameters are RelativeLayouts and three are TextViews, so a swap would still compile.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idAppCopyright, ImageView idAppLogo, MediumBoldTextView idAppName,
      TextView idAppVersionName, RelativeLayout idChecUpdate, LinearLayout idContent,
      TextView idNewVersion, RelativeLayout idOfficialWebsite, RelativeLayout idPrivacyPolicy,
      RecyclerView idQqGroup, RelativeLayout idShareClient, ImageView idUpdateHit,
      RelativeLayout idUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCopyright = idAppCopyright;
    this.appLogo = idAppLogo;
    this.appName = idAppName;
    this.appVersionName = idAppVersionName;
    this.checkUpdate = idChecUpdate;
    this.content = idContent;
    this.newVersion = idNewVersion;
    this.officialWebsite = idOfficialWebsite;
    this.privacyPolicy = idPrivacyPolicy;
    this.qqGroup = idQqGroup;
    this.shareClient = idShareClient;
    this.updateHit = idUpdateHit;
    this.userAgreement = idUserAgreement;
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding looked up for activity_about is cast to this type, so the view must belong to
    // that layout.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    // Delegates with the default component, which may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root unattached; use the four-argument
    // overload to supply layout parameters from a parent.
    return (ActivityAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as well as being returned.
    return (ActivityAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }
}
