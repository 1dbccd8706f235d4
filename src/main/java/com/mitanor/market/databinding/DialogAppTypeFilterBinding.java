/*
 * Holds final references to the seventeen views of the app-type filter dialog, a bindable
 * AppTypeFilterVM slot, and static factories for R.layout.dialog_app_type_filter. The short
 * factories inflateDefault, inflate and bind fetch the default binding component and forward to
 * the deprecated variants that take a component. Those call ViewDataBinding.inflateInternal or
 * bind to build the concrete binding, which fills these fields through the constructor and
 * implements setFilterVm.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.FlowListView;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.AppTypeFilterVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogAppTypeFilterBinding extends ViewDataBinding {
    @NonNull
    public final FlowListView flvSize;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RadioButton rbLanguage01;

    @NonNull
    public final RadioButton rbLanguage02;

    @NonNull
    public final RadioButton rbLanguage03;

    @NonNull
    public final RadioButton rbOrder01;

    @NonNull
    public final RadioButton rbOrder02;

    @NonNull
    public final RadioButton rbOrder03;

    @NonNull
    public final RadioButton rbOrder04;

    @NonNull
    public final RadioGroup rgLanguage;

    @NonNull
    public final RadioGroup rgOrder;

    @NonNull
    public final MediumBoldTextView tvLanguageDesc;

    @NonNull
    public final MediumBoldTextView tvOrderDesc;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final MediumBoldTextView tvSizeDesc;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * Starts null and is replaced by setFilterVm in the subclass; getFilterVm returns it as is.
     */
    @Bindable
    public AppTypeFilterVM mFilterVm;

  /**
   * Arguments are stored by position, so the three language buttons must come before the four
   * order buttons, and the language group before the order group; two values of one type swapped
   * still compile but land in the wrong field.
   */
  public DialogAppTypeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowListView idFlvSize, ImageView idIvClose, RadioButton idRbLanguage01,
      RadioButton idRbLanguage02, RadioButton idRbLanguage03, RadioButton idRbOrder01,
      RadioButton idRbOrder02, RadioButton idRbOrder03, RadioButton idRbOrder04,
      RadioGroup idRgLanguage, RadioGroup idRgOrder, MediumBoldTextView idTvLanguageDesc,
      MediumBoldTextView idTvOrderDesc, TextView idTvReset, MediumBoldTextView idTvSizeDesc,
      TextView idTvSure, MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flvSize = idFlvSize;
    this.ivClose = idIvClose;
    this.rbLanguage01 = idRbLanguage01;
    this.rbLanguage02 = idRbLanguage02;
    this.rbLanguage03 = idRbLanguage03;
    this.rbOrder01 = idRbOrder01;
    this.rbOrder02 = idRbOrder02;
    this.rbOrder03 = idRbOrder03;
    this.rbOrder04 = idRbOrder04;
    this.rgLanguage = idRgLanguage;
    this.rgOrder = idRgOrder;
    this.tvLanguageDesc = idTvLanguageDesc;
    this.tvOrderDesc = idTvOrderDesc;
    this.tvReset = idTvReset;
    this.tvSizeDesc = idTvSizeDesc;
    this.tvSure = idTvSure;
    this.tvTitle = idTvTitle;
  }

  @NonNull
  public static DialogAppTypeFilterBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Leaves the view detached: inflateWithComponent passes a null parent and attachToRoot false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppTypeFilterBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogAppTypeFilterBinding) ViewDataBinding.<DialogAppTypeFilterBinding>inflateInternal(inflater, R.layout.dialog_app_type_filter, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppTypeFilterBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return (DialogAppTypeFilterBinding) ViewDataBinding.<DialogAppTypeFilterBinding>inflateInternal(inflater, R.layout.dialog_app_type_filter, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogAppTypeFilterBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a dialog_app_type_filter layout.
    return (DialogAppTypeFilterBinding) ViewDataBinding.<DialogAppTypeFilterBinding>bind(component, view, R.layout.dialog_app_type_filter);
  }

  @NonNull
  public static DialogAppTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAppTypeFilterBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * May return null before a view model is set or after null is passed.
   */
  @Nullable
  public AppTypeFilterVM getFilterVm() {
    return mFilterVm;
  }

  /**
   * Nullable, so implementations must accept null to detach the view model.
   */
  public abstract void setFilterVm(@Nullable AppTypeFilterVM filterVm);
}
