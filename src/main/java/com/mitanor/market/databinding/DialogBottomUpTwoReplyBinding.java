/*
 * Declares the views of the dialog_bottom_up_two_reply layout as final fields, holds two bindable
 * view-model variables, and offers inflate and bind factories for that layout. The constructor
 * only stores the views and included bindings it is given. Subclasses supply those from the mapped
 * layout and implement the two abstract setters, while the getters just return the stored fields.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, using
 * DataBindingUtil's default component when none is passed, and bind follows the same component
 * route.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogBottomUpTwoReplyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOneReply;
    @NonNull
    public final android.widget.LinearLayout clRoot;
    @NonNull
    public final android.widget.EditText etReplyContent;
    /**
     * Holds the binding of an included layout, not a plain view.
     */
    @NonNull
    public final com.mitanor.market.databinding.PartAddImgsBinding partAddImgs;
    /**
     * Also the binding of an included layout, so its own views are reached through it.
     */
    @NonNull
    public final com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding includeUser;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivImage;
    /**
     * Filled from the constructor parameter named rv.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReply;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImages;
    @NonNull
    public final android.widget.Space sEndDesc;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;
    @NonNull
    public final android.widget.TextView tvCreateDate;
    @NonNull
    public final android.widget.TextView tvDeviceName;
    @NonNull
    public final android.widget.TextView tvIpRegion;
    @NonNull
    public final android.widget.TextView tvLikeNum;
    @NonNull
    public final android.widget.TextView tvReplyContent;
    @NonNull
    public final android.widget.TextView tvReplyNum;
    @NonNull
    public final android.widget.TextView tvReplySend;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View vLineSrl;
  /**
   * Written by the subclass's setSrlCommonVM and returned as is by getSrlCommonVM.
   */
  @Bindable
  public com.mitanor.market.viewmodel.part.SrlCommonVM mSrlCommonVM;
  /**
   * Written by the subclass's setTwoReplyVM and returned as is by getTwoReplyVM.
   */
  @Bindable
  public com.mitanor.market.viewmodel.dialog.DiscussionRemarkTwoReplyVM mTwoReplyVM;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, and it goes only to
   * ViewDataBinding. The remaining arguments are stored one to one into the fields.
   */
  public DialogBottomUpTwoReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clOneReply, android.widget.LinearLayout clRoot, android.widget.EditText etReplyContent, com.mitanor.market.databinding.PartAddImgsBinding partAddImgs, com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding includeUser, android.widget.ImageView ivClose, android.widget.ImageView ivImage, androidx.recyclerview.widget.RecyclerView rv, androidx.recyclerview.widget.RecyclerView rvImages, android.widget.Space sEndDesc, com.scwang.smart.refresh.layout.SmartRefreshLayout srl, android.widget.TextView tvCreateDate, android.widget.TextView tvDeviceName, android.widget.TextView tvIpRegion, android.widget.TextView tvLikeNum, android.widget.TextView tvReplyContent, android.widget.TextView tvReplyNum, android.widget.TextView tvReplySend, android.widget.TextView tvTitle, android.view.View vLineSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOneReply = clOneReply;
    this.clRoot = clRoot;
    this.etReplyContent = etReplyContent;
    this.partAddImgs = partAddImgs;
    this.includeUser = includeUser;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.rvReply = rv;
    this.rvImages = rvImages;
    this.sEndDesc = sEndDesc;
    this.srl = srl;
    this.tvCreateDate = tvCreateDate;
    this.tvDeviceName = tvDeviceName;
    this.tvIpRegion = tvIpRegion;
    this.tvLikeNum = tvLikeNum;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyNum = tvReplyNum;
    this.tvReplySend = tvReplySend;
    this.tvTitle = tvTitle;
    this.vLineSrl = vLineSrl;
  }
  /**
   * Left to the subclass, which decides how a new value marks bindings for a rebind.
   */
  public abstract void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM);
  @Nullable
  public com.mitanor.market.viewmodel.part.SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }
  public abstract void setTwoReplyVM(@Nullable com.mitanor.market.viewmodel.dialog.DiscussionRemarkTwoReplyVM twoReplyVM);
  @Nullable
  public com.mitanor.market.viewmodel.dialog.DiscussionRemarkTwoReplyVM getTwoReplyVM() {
    return mTwoReplyVM;
  }
    @NonNull
    public static DialogBottomUpTwoReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component held by DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBottomUpTwoReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot keep LayoutInflater's meaning. With attachToRoot false, root only
        // supplies layout params and the view stays detached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogBottomUpTwoReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogBottomUpTwoReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_up_two_reply, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogBottomUpTwoReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the view is inflated detached and gets no parent layout params.
        return (DialogBottomUpTwoReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_up_two_reply, null, false, component);
    }

    public static DialogBottomUpTwoReplyBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBottomUpTwoReplyBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of bind is cast to this type, so the view must come from this layout.
        return (DialogBottomUpTwoReplyBinding)bind(component, view, R.layout.dialog_bottom_up_two_reply);
    }

}
