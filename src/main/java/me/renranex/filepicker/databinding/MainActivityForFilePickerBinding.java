/*
 * Abstract binding for the main_activity_for_file_picker layout, exposing its views as final
 * fields and offering static factories. The inflate variants call inflateInternal with this
 * layout's id, and bind attaches to a view tree that already exists. Variants without a component
 * argument pass DataBindingUtil.getDefaultComponent. The concrete subclass finds the views and
 * passes them to the constructor; DataBinderMapperImpl creates it once the root tag matches.
 */
package me.renranex.filepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.renranex.filepicker.R;
import me.renranex.filepicker.widget.RecyclerViewFilePicker;

public abstract class MainActivityForFilePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final ConstraintLayout clTlParent;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final View idVLine;

  /**
   * The file list uses the custom RecyclerViewFilePicker, while the navigation list is a plain
   * RecyclerView.
   */
  @NonNull
  public final RecyclerViewFilePicker rvListFilePicker;

  @NonNull
  public final RecyclerView rvNavFilePicker;

  @NonNull
  public final ConstraintLayout rvScvParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvToolbarTitleFilePicker;

  /**
   * The parameter order is not the field order, because rvScvParent comes before clTlParent.
   * Subclasses must pass views in parameter order or the two ConstraintLayout fields get swapped.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  public MainActivityForFilePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, TextView btnSelectAll, ConstraintLayout rvScvParent,
      ConstraintLayout clTlParent, Toolbar idToolbar, View idVLine,
      RecyclerViewFilePicker rvListFilePicker, RecyclerView rvNavFilePicker,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvToolbarTitleFilePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnSelectAll = btnSelectAll;
    this.clTlParent = clTlParent;
    this.idToolbar = idToolbar;
    this.idVLine = idVLine;
    this.rvListFilePicker = rvListFilePicker;
    this.rvNavFilePicker = rvNavFilePicker;
    this.rvScvParent = rvScvParent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvToolbarTitleFilePicker = tvToolbarTitleFilePicker;
  }

  /**
   * root supplies layout parameters; when attachToRoot is true the inflated tree is also added to
   * root.
   */
  @NonNull
  public static MainActivityForFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityForFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityForFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the data binding framework and returns the binding that the
    // mapper creates for this layout id.
    return ViewDataBinding.<MainActivityForFilePickerBinding>inflateInternal(inflater, R.layout.main_activity_for_file_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityForFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityForFilePickerBinding>inflateInternal(inflater, R.layout.main_activity_for_file_picker, null, false, component);
  }

  /**
   * The view must be this layout's root and carry its layout tag, or the mapper throws.
   */
  public static MainActivityForFilePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityForFilePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, chosen by layout id; the cast holds because
    // the mapper builds MainActivityForFilePickerBindingImpl for this id.
    return (MainActivityForFilePickerBinding)bind(component, view, R.layout.main_activity_for_file_picker);
  }
}
