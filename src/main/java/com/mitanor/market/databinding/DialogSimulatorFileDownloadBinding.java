/*
 * Gives typed access to the views of the dialog_simulator_file_download layout. Unlike the other
 * dialog bindings, it keeps the ConstraintLayout root in a field of its own, rootLayout. The other
 * fields hold a DownloadProgressButton, a close ImageView, and title, content, description and
 * progress text views. bind, inflate and inflateWithRoot add the library's default component and
 * call the component-taking variants. Those variants cast the data binding library's result to
 * this class. A concrete subclass locates the seven views and passes them to the constructor,
 * which fixes them in final fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.MyMediumBoldTextView;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;

public abstract class DialogSimulatorFileDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DownloadProgressButton downloadButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final MyMediumBoldTextView titleText;

  /**
   * The first view parameter, idClRoot, is the root of the layout itself, not a child. The rest
   * follow the alphabetical order of their ids. _localFieldCount is the number of observed fields.
   */
  public DialogSimulatorFileDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbDownload,
      ImageView idIvClose, TextView idTvContent, TextView idTvDesc, TextView idTvProgress,
      MyMediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.downloadButton = idDpbDownload;
    this.closeImage = idIvClose;
    this.contentText = idTvContent;
    this.descText = idTvDesc;
    this.progressText = idTvProgress;
    this.titleText = idTvTitle;
  }

  @Deprecated
  public static DialogSimulatorFileDownloadBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view inflated from the download layout rather than making a new one.
    // The cast narrows the library's ViewDataBinding result.
    return (DialogSimulatorFileDownloadBinding)bind(component, view, R.layout.dialog_simulator_file_download);
  }

  public static DialogSimulatorFileDownloadBinding bind(@NonNull View view) {
    // getDefaultComponent returns the component given to DataBindingUtil.setDefaultComponent, or
    // null if none was given.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSimulatorFileDownloadBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated root is added to root. Otherwise root, when present,
    // only provides layout parameters.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSimulatorFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so rootLayout has no layout parameters until it is
    // added somewhere.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorFileDownloadBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to inflateWithRootAndComponent with a null parent and attachToRoot false.
    return (DialogSimulatorFileDownloadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_simulator_file_download, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorFileDownloadBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DialogSimulatorFileDownloadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_simulator_file_download, root, attachToRoot, component);
  }
}
