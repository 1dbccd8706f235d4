/*
 * Holds typed references to the views of the activity_up_res_remark_reply layout, three nested
 * bindings for its included layouts, and four bindable variables: a Remark, an UpResRemarkReplyVM,
 * a BaseVM click handler and an SrlCommonVM. The getters only return the stored fields. The
 * setters are abstract, so storing a variable and scheduling a rebind are left to the concrete
 * subclass. The static inflate and bind methods all resolve through ViewDataBinding to the same
 * layout id, and they differ only in parent, attach flag and component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.viewmodel.activity.upShare.UpResRemarkReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;

public abstract class ActivityUpResRemarkReplyBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EditText etContent;

  /**
   * Views of the included item layout are reached through this nested binding, not through fields
   * of this class.
   */
  @NonNull
  public final ItemRvUpResDetailRemarkItemBinding itemRemark;

  /**
   * Same arrangement for the included layout typed IncludeSrlCommonBinding; its own variables are
   * set on it directly.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final InterceptNestedScrollView scrollView;

  @NonNull
  public final ShapeableImageView ivShape;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final MediumBoldTextView tvHeader;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vBg;

  /**
   * Declared last among the fields but passed right after itemRemark in the constructor, so the
   * constructor's parameter order is the one that counts.
   */
  @NonNull
  public final PartAddImgsBinding partAddImgs;

  @Bindable
  public Remark mRemark;

  @Bindable
  public UpResRemarkReplyVM mVm;

  /**
   * Typed as the base class BaseVM, so any of its subclasses can be bound as the click handler.
   */
  @Bindable
  public BaseVM mClickHandler;

  @Bindable
  public SrlCommonVM mSrlVm;

  /**
   * Arguments are matched by position; a caller must follow this parameter order, which differs
   * from the field order for partAddImgs and includeSrl. The int count tells the base class how
   * many observable slots to track.
   */
  public ActivityUpResRemarkReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ConstraintLayout clRoot,
      CoordinatorLayout coordinator, ConstraintLayout clContent,
      CollapsingToolbarLayout collapsingToolbar, EditText etContent,
      ItemRvUpResDetailRemarkItemBinding itemRemark, PartAddImgsBinding partAddImgs,
      IncludeSrlCommonBinding includeSrl, ImageView ivAvatar,
      InterceptNestedScrollView scrollView, ShapeableImageView ivShape, Toolbar toolbar,
      MediumBoldTextView tvTitle, TextView tvName, TextView tvTime, TextView tvContent,
      TextView tvCount, TextView tvAction, MediumBoldTextView tvHeader, View vLine, View vDivider,
      View vBottom, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clRoot = clRoot;
    this.coordinator = coordinator;
    this.clContent = clContent;
    this.collapsingToolbar = collapsingToolbar;
    this.etContent = etContent;
    this.itemRemark = itemRemark;
    this.partAddImgs = partAddImgs;
    this.includeSrl = includeSrl;
    this.ivAvatar = ivAvatar;
    this.scrollView = scrollView;
    this.ivShape = ivShape;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvAction = tvAction;
    this.tvHeader = tvHeader;
    this.vLine = vLine;
    this.vDivider = vDivider;
    this.vBottom = vBottom;
    this.vBg = vBg;
  }

  /**
   * Abstract, so how the new remark is stored and when the views update is up to the concrete
   * subclass.
   */
  public abstract void setRemark(@Nullable Remark remark);

  @Nullable
  public Remark getRemark() {
    return mRemark;
  }

  public abstract void setVm(@Nullable UpResRemarkReplyVM vm);

  @Nullable
  public UpResRemarkReplyVM getVm() {
    return mVm;
  }

  /**
   * The click handler is set separately from the view model, so the two can be different objects.
   */
  public abstract void setClickHandler(@Nullable BaseVM clickHandler);

  @Nullable
  public BaseVM getClickHandler() {
    return mClickHandler;
  }

  public abstract void setSrlVm(@Nullable SrlCommonVM srlVm);

  @Nullable
  public SrlCommonVM getSrlVm() {
    return mSrlVm;
  }

  /**
   * Fills in the process-wide default component; the returned root is not attached to any parent.
   */
  @NonNull
  public static ActivityUpResRemarkReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpResRemarkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityUpResRemarkReplyBinding>inflateInternal(inflater, R.layout.activity_up_res_remark_reply, null, false, component);
  }

  @NonNull
  public static ActivityUpResRemarkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpResRemarkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root is used only for
    // the call and nothing is attached.
    return ViewDataBinding.<ActivityUpResRemarkReplyBinding>inflateInternal(inflater, R.layout.activity_up_res_remark_reply, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityUpResRemarkReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpResRemarkReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the binding that matches this layout is chosen, and the cast
    // relies on the view having come from activity_up_res_remark_reply.
    return (ActivityUpResRemarkReplyBinding)bind(component, view, R.layout.activity_up_res_remark_reply);
  }
}
