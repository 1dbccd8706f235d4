/*
 * Gives typed access to the dialog_rich_parse_video views: a content container, an EditText for a
 * video link, cancel and OK text buttons, a title and a divider view. There is no bindable
 * variable, so the link text has to be read from editVideoLink directly. Every static factory
 * resolves to ViewDataBinding.inflateInternal or bind with R.layout.dialog_rich_parse_video, and
 * those without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogRichParseVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Not bound to any variable; its current text is read straight from this field.
   */
  @NonNull
  public final EditText editVideoLink;

  @NonNull
  public final MediumBoldTextView textCancel;

  @NonNull
  public final MediumBoldTextView textOk;

  @NonNull
  public final MediumBoldTextView textTitle;

  @NonNull
  public final View lineVertical;

  /**
   * Only stores the views; the concrete subclass decides which mapped slot each one comes from.
   */
  public DialogRichParseVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClContent, EditText idEtVideoLink,
      MediumBoldTextView idTvCancel, MediumBoldTextView idTvOk, MediumBoldTextView idTvTitle,
      View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = idClContent;
    this.editVideoLink = idEtVideoLink;
    this.textCancel = idTvCancel;
    this.textOk = idTvOk;
    this.textTitle = idTvTitle;
    this.lineVertical = idVLine;
  }

  @NonNull
  public static DialogRichParseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component entry point that inflates without a parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRichParseVideoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes stay unapplied until the view is placed in
    // a container.
    return (DialogRichParseVideoBinding)ViewDataBinding.<DialogRichParseVideoBinding>inflateInternal(inflater, R.layout.dialog_rich_parse_video, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogRichParseVideoBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through to inflateInternal together with the explicit
    // component.
    return (DialogRichParseVideoBinding)ViewDataBinding.<DialogRichParseVideoBinding>inflateInternal(inflater, R.layout.dialog_rich_parse_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRichParseVideoBinding inflateDefaultWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated form of inflateWithRoot using the default component.
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRichParseVideoBinding bindDefault(@NonNull View view) {
    // Wraps a view already inflated from dialog_rich_parse_video instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRichParseVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under the dialog_rich_parse_video layout id and casts the
    // result.
    return (DialogRichParseVideoBinding)bind(component, view, R.layout.dialog_rich_parse_video);
  }
}
