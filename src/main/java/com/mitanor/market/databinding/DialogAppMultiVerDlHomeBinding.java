/*
 * Exposes the eleven named views of the dialog_app_multi_ver_dl_home layout as final fields. These
 * are three constraint Groups, three RecyclerViews, four bold description texts, a no-version text
 * and a bottom Space. The groups and lists come in parallel sets named installed, recommend and
 * other. Each bind and inflate overload reaches the data binding base class with this layout's id
 * and casts the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogAppMultiVerDlHomeBinding extends ViewDataBinding {
  @NonNull
  public final Group installedGroup;

  @NonNull
  public final Group otherVerGroup;

  @NonNull
  public final Group recommendVerGroup;

  @NonNull
  public final RecyclerView installedVerList;

  @NonNull
  public final RecyclerView otherVerList;

  @NonNull
  public final RecyclerView recommendVerList;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final MediumBoldTextView installedVerDesc;

  @NonNull
  public final TextView noVerText;

  @NonNull
  public final MediumBoldTextView originDesc;

  @NonNull
  public final MediumBoldTextView otherVerDesc;

  /**
   * Arguments arrive in alphabetical order of the layout ids, and each is assigned to its field by
   * name. The subclass passes its slots in this order, so reordering the parameters means
   * reordering its casts.
   */
  public DialogAppMultiVerDlHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group idGInstalled, Group idGOtherVer, Group idGRecommendVer,
      RecyclerView idRvInstalledVer, RecyclerView idRvOtherVer, RecyclerView idRvRecommendVer,
      Space idSBottom, MediumBoldTextView idTvInstalledVerDesc, TextView idTvNoVer,
      MediumBoldTextView idTvOriginDesc, MediumBoldTextView idTvOtherVerDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.installedGroup = idGInstalled;
    this.otherVerGroup = idGOtherVer;
    this.recommendVerGroup = idGRecommendVer;
    this.installedVerList = idRvInstalledVer;
    this.otherVerList = idRvOtherVer;
    this.recommendVerList = idRvRecommendVer;
    this.bottomSpace = idSBottom;
    this.installedVerDesc = idTvInstalledVerDesc;
    this.noVerText = idTvNoVer;
    this.originDesc = idTvOriginDesc;
    this.otherVerDesc = idTvOtherVerDesc;
  }

  @Deprecated
  public static DialogAppMultiVerDlHomeBinding bind(@NonNull View view,
      @Nullable Object package_) {
    // package_ is handed to the base lookup as the binding component, and the result is cast
    // without a check, so the view must come from dialog_app_multi_ver_dl_home.
    return (DialogAppMultiVerDlHomeBinding)bind(package_, view, R.layout.dialog_app_multi_ver_dl_home);
  }

  public static DialogAppMultiVerDlHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppMultiVerDlHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppMultiVerDlHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppMultiVerDlHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogAppMultiVerDlHomeBinding)inflateInternal(inflater, R.layout.dialog_app_multi_ver_dl_home, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppMultiVerDlHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogAppMultiVerDlHomeBinding)inflateInternal(inflater, R.layout.dialog_app_multi_ver_dl_home, root, attachToRoot, component);
  }
}
