/*
 * Connects the item_rv_personal_space_remark_reply layout to Java code. It holds eleven
 * references, including one nested IncludeCommonUserMoreBinding, and two bindable values: an
 * ItemRvPersonalSpaceReply and a nullable position. Callers get an instance from the inflate
 * overloads, which build the layout, or from bindView, which wraps a view already inflated.
 * Overloads without a component argument pass DataBindingUtil's default component on. A concrete
 * subclass implements setReply and setPosition; getReply and getPosition just return the public
 * fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceReply;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemRvPersonalSpaceRemarkReplyBinding extends ViewDataBinding {
  /**
   * A separate ConstraintLayout reference next to rootLayout, so this inner container can be
   * adjusted on its own.
   */
  @NonNull
  public final ConstraintLayout remarkContentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is the binding of an included layout, of type IncludeCommonUserMoreBinding, which differs
   * from the remark item's IncludeCommonAppUserMoreBinding. Its views are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeCommonUserMoreBinding userMore;

  @NonNull
  public final ConstraintLayout appBgLayout;

  @NonNull
  public final ImageView gameModImage;

  /**
   * Typed as MaterialTextView, while gameTitle right after it is a plain TextView, so the two
   * fields cannot be swapped without matching the classes in the layout.
   */
  @NonNull
  public final MaterialTextView gameName;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final ShapeableImageView gameIcon;

  /**
   * remarkContent, replyContent and replyDesc are three separate TextViews, so the remark text and
   * the reply text are set independently.
   */
  @NonNull
  public final TextView remarkContent;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyDesc;

  /**
   * The bindable reply object. It stays null until setReply runs or the public field is written,
   * and a direct write skips the subclass setter.
   */
  @Bindable
  public ItemRvPersonalSpaceReply mReply;

  @Bindable
  public Integer mPosition;

  /**
   * Stores each argument in a final field in the order received. For example, idClRemarkContent
   * becomes remarkContentLayout and idTvReplyDesc becomes replyDesc. The concrete subclass must
   * pass views in this exact order.
   */
  public ItemRvPersonalSpaceRemarkReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRemarkContent, ConstraintLayout idClRoot,
      IncludeCommonUserMoreBinding idIUser, ConstraintLayout idIvAppBg, ImageView idIvGameMod,
      MaterialTextView idMtvGameName, TextView idMtvGameTitle, ShapeableImageView idSivGameIcon,
      TextView idTvRemarkContent, TextView idTvReplyContent, TextView idTvReplyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remarkContentLayout = idClRemarkContent;
    this.rootLayout = idClRoot;
    this.userMore = idIUser;
    this.appBgLayout = idIvAppBg;
    this.gameModImage = idIvGameMod;
    this.gameName = idMtvGameName;
    this.gameTitle = idMtvGameTitle;
    this.gameIcon = idSivGameIcon;
    this.remarkContent = idTvRemarkContent;
    this.replyContent = idTvReplyContent;
    this.replyDesc = idTvReplyDesc;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public ItemRvPersonalSpaceReply getReply() {
    return mReply;
  }

  /**
   * The setters are abstract, so how position and reply reach the views is decided entirely by the
   * subclass.
   */
  public abstract void setPosition(@Nullable Integer position);

  public abstract void setReply(@Nullable ItemRvPersonalSpaceReply reply);

  @NonNull
  public static ItemRvPersonalSpaceRemarkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvPersonalSpaceRemarkReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvPersonalSpaceRemarkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_rv_personal_space_remark_reply and attaches it to root only when
    // attachToRoot is true. The cast narrows the binding returned to this class.
    return (ItemRvPersonalSpaceRemarkReplyBinding)ViewDataBinding.<ItemRvPersonalSpaceRemarkReplyBinding>inflateInternal(inflater, R.layout.item_rv_personal_space_remark_reply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvPersonalSpaceRemarkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view comes back unattached, and its layout parameters
    // are not resolved against any parent.
    return (ItemRvPersonalSpaceRemarkReplyBinding)ViewDataBinding.<ItemRvPersonalSpaceRemarkReplyBinding>inflateInternal(inflater, R.layout.item_rv_personal_space_remark_reply, null, false, component);
  }

  public static ItemRvPersonalSpaceRemarkReplyBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvPersonalSpaceRemarkReplyBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating one. The view should come from
    // this same layout id.
    return (ItemRvPersonalSpaceRemarkReplyBinding)bind(component, view, R.layout.item_rv_personal_space_remark_reply);
  }
}
