/*
 * Holds final references to the nine views of the app-update dialog, among them a
 * DownloadProgressButton and a Space, plus a bindable AppUpdateDialogVM slot, and offers static
 * factories for R.layout.dialog_app_update. inflateDefault, inflate and bind take the default
 * binding component and forward to the deprecated variants that take a component. Those build the
 * concrete binding through ViewDataBinding.inflateInternal or bind, and that subclass fills the
 * fields through the constructor and implements setUpdateDialogVm.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.dialog.AppUpdateDialogVM;

public abstract class DialogAppUpdateBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancelUpdate;

    @NonNull
    public final DownloadProgressButton dlDownloadButton;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView tvWifiDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpdateContent;

    @NonNull
    public final TextView tvVersionCode;

    @NonNull
    public final RelativeLayout rlVersionCode;

    @NonNull
    public final TextView tvVersionSize;

    @Bindable
    public AppUpdateDialogVM mUpdateDialogVm;

  /**
   * Parameter names differ from field names, and fields are filled by position: the six TextViews
   * land in tvCancelUpdate, tvWifiDesc, tvTitle, tvUpdateContent, tvVersionCode and tvVersionSize
   * in that order, so swapping two still compiles but shows text in the wrong view.
   */
  public DialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelUpdate, DownloadProgressButton dlView, Space idSPlace, TextView idTvWifiDesc,
      TextView title, TextView updateContent, TextView versionCode, RelativeLayout versionCodeRl,
      TextView versionSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelUpdate = cancelUpdate;
    this.dlDownloadButton = dlView;
    this.spacer = idSPlace;
    this.tvWifiDesc = idTvWifiDesc;
    this.tvTitle = title;
    this.tvUpdateContent = updateContent;
    this.tvVersionCode = versionCode;
    this.rlVersionCode = versionCodeRl;
    this.tvVersionSize = versionSize;
  }

  @NonNull
  public static DialogAppUpdateBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, leaving the caller to place
    // the root view.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppUpdateBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogAppUpdateBinding) ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppUpdateBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogAppUpdateBinding) ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogAppUpdateBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a dialog_app_update layout.
    return (DialogAppUpdateBinding) ViewDataBinding.<DialogAppUpdateBinding>bind(component, view, R.layout.dialog_app_update);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAppUpdateBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public AppUpdateDialogVM getUpdateDialogVm() {
    // Null until a view model is set.
    return mUpdateDialogVm;
  }

  /**
   * Accepts null to clear the view model.
   */
  public abstract void setUpdateDialogVm(@Nullable AppUpdateDialogVM updateDialogVm);
}
