/*
 * Connects the item_rv_personal_space_remark layout to Java code. It holds eighteen references,
 * fixed at construction: sixteen views plus two nested bindings for included layouts. It also
 * holds two bindable values, an ItemRvPersonalSpaceRemark and a nullable position. The inflate
 * overloads create the views from the layout, and bindView wraps an existing tree. Overloads
 * without a component argument forward DataBindingUtil's default component to the ones that take
 * it. The concrete subclass implements setRemark and setPosition, while the getters only read the
 * public fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceRemark;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvPersonalSpaceRemarkBinding extends ViewDataBinding {
  /**
   * This field is declared as an AppCompatRatingBar, so the view in the layout must be of that
   * class or a subclass for the reference passed in to fit.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is the binding of an included layout, not a view. The views inside that include are
   * reached through this binding's own fields, not through fields in this class.
   */
  @NonNull
  public final PartRemarkListImgsBinding remarkImgs;

  /**
   * Also a nested include binding, of type IncludeCommonAppUserMoreBinding. Its own views and
   * values are set through it.
   */
  @NonNull
  public final IncludeCommonAppUserMoreBinding userMore;

  /**
   * Typed as a ConstraintLayout, so code can add constraints or children to it as a container.
   */
  @NonNull
  public final ConstraintLayout appBgLayout;

  @NonNull
  public final ImageView gameModImage;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView momentIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView appScore;

  @NonNull
  public final TextView appTime;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView momentCount;

  @NonNull
  public final TextView remarkContent;

  /**
   * likeView and momentView are plain View references, set separately from the icon and count
   * views next to them.
   */
  @NonNull
  public final View likeView;

  @NonNull
  public final View momentView;

  /**
   * The bindable remark object for this item. It stays null until setRemark runs or the public
   * field is assigned directly.
   */
  @Bindable
  public ItemRvPersonalSpaceRemark mRemark;

  /**
   * The value is a boxed Integer, so null means no position was given.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Copies each reference into a final field in the order given. For example, idIRemarkImgs
   * becomes remarkImgs, idTvLikeNums becomes likeCount and idVMoment becomes momentView. With
   * eighteen same-typed neighbours, an argument out of order would silently point a field at the
   * wrong view.
   */
  public ItemRvPersonalSpaceRemarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRatingBar idAcrbScore, ConstraintLayout idClRoot,
      PartRemarkListImgsBinding idIRemarkImgs, IncludeCommonAppUserMoreBinding idIUser,
      ConstraintLayout idIvAppBg, ImageView idIvGameMod, ImageView idIvLike, ImageView idIvMoment,
      TextView idMtvGameName, TextView idMtvGameTitle, ShapeableImageView idSivGameIcon,
      TextView idTvAppScore, TextView idTvAppTime, TextView idTvLikeNums, TextView idTvMomentNums,
      TextView idTvRemarkContent, View idVLike, View idVMoment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = idAcrbScore;
    this.rootLayout = idClRoot;
    this.remarkImgs = idIRemarkImgs;
    this.userMore = idIUser;
    this.appBgLayout = idIvAppBg;
    this.gameModImage = idIvGameMod;
    this.likeIcon = idIvLike;
    this.momentIcon = idIvMoment;
    this.gameName = idMtvGameName;
    this.gameTitle = idMtvGameTitle;
    this.gameIcon = idSivGameIcon;
    this.appScore = idTvAppScore;
    this.appTime = idTvAppTime;
    this.likeCount = idTvLikeNums;
    this.momentCount = idTvMomentNums;
    this.remarkContent = idTvRemarkContent;
    this.likeView = idVLike;
    this.momentView = idVMoment;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public ItemRvPersonalSpaceRemark getRemark() {
    return mRemark;
  }

  public abstract void setPosition(@Nullable Integer position);

  /**
   * The subclass supplies the setter logic. Writing mRemark directly skips whatever that logic
   * applies to the views.
   */
  public abstract void setRemark(@Nullable ItemRvPersonalSpaceRemark remark);

  @NonNull
  public static ItemRvPersonalSpaceRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvPersonalSpaceRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvPersonalSpaceRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_rv_personal_space_remark under root, attaching only when attachToRoot
    // is true. The cast narrows the binding returned to this type.
    return (ItemRvPersonalSpaceRemarkBinding)ViewDataBinding.<ItemRvPersonalSpaceRemarkBinding>inflateInternal(inflater, R.layout.item_rv_personal_space_remark, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvPersonalSpaceRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree that the caller must add to a parent.
    return (ItemRvPersonalSpaceRemarkBinding)ViewDataBinding.<ItemRvPersonalSpaceRemarkBinding>inflateInternal(inflater, R.layout.item_rv_personal_space_remark, null, false, component);
  }

  public static ItemRvPersonalSpaceRemarkBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvPersonalSpaceRemarkBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view instead of inflating. The view should be the root built from this
    // same layout id.
    return (ItemRvPersonalSpaceRemarkBinding)bind(component, view, R.layout.item_rv_personal_space_remark);
  }
}
