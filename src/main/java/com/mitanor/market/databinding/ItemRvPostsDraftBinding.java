/*
 * Describes the views of the draft list item layout item_rv_posts_draft and three bindable values:
 * the position, the DraftBean and a Marker handler. The static bind and inflate methods route
 * through ViewDataBinding with this layout id and cast the result back to this type. The
 * no-component overloads add DataBindingUtil's default component. The setters are abstract, so the
 * subclass decides how each value reaches the views; the getters only return the public fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DraftBean;
import com.mitanor.richeditor.RichTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvPostsDraftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ShapeableImageView logoImage;

  /**
   * The draft body is a RichTextView from the rich editor library, and the title is the picture
   * library's MediumBoldTextView, so styling and text APIs differ from a plain TextView.
   */
  @NonNull
  public final RichTextView contentView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final Space logoSpace;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView msgDateText;

  @NonNull
  public final MediumBoldTextView titleText;

  /**
   * Public bindable fields, read back by the getters. Write them through the setters so the
   * subclass can schedule a rebind.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public DraftBean mDraftData;

  /**
   * The Marker handler is held for the layout's bindings; this class only stores it and never
   * calls it.
   */
  @Bindable
  public Marker mActionHandler;

  /**
   * Each view argument is stored once in its field, in the order given; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  public ItemRvPostsDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ImageView idIvDel, ShapeableImageView idIvLogo,
      RichTextView idRetContent, RecyclerView idRvContent, Space idSLogo, TextView idTvDesc,
      TextView idTvMsgDate, MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = idClRoot;
    this.deleteImage = idIvDel;
    this.logoImage = idIvLogo;
    this.contentView = idRetContent;
    this.contentList = idRvContent;
    this.logoSpace = idSLogo;
    this.descText = idTvDesc;
    this.msgDateText = idTvMsgDate;
    this.titleText = idTvTitle;
  }

  /**
   * All three setters accept null, and what null shows is left to the subclass.
   */
  public abstract void setPosition(@Nullable Integer position);

  public abstract void setDraftData(@Nullable DraftBean draftData);

  public abstract void setActionHandler(@Nullable Marker actionHandler);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public DraftBean getDraftData() {
    return mDraftData;
  }

  @Nullable
  public Marker getActionHandler() {
    return mActionHandler;
  }

  @Deprecated
  public static ItemRvPostsDraftBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for an already inflated view of this
    // layout.
    return (ItemRvPostsDraftBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_posts_draft);
  }

  public static ItemRvPostsDraftBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the four-argument inflateWithComponent with DataBindingUtil's default component;
   * pass the parent as root with attachToRoot false inside an adapter.
   */
  @NonNull
  public static ItemRvPostsDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvPostsDraftBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvPostsDraftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_posts_draft, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvPostsDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params reach the root view.
   */
  @Deprecated
  @NonNull
  public static ItemRvPostsDraftBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvPostsDraftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_posts_draft, null, false, component);
  }
}
