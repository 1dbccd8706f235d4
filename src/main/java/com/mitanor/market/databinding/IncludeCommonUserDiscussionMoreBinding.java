/*
 * Abstract binding for the include_common_user_discussion_more layout. The static inflate and bind
 * helpers create an instance, the constructor stores four views, and user is a bindable field.
 * Subclasses implement setUser so that a new value triggers rebinding, while getUser just reads
 * the field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;

public abstract class IncludeCommonUserDiscussionMoreBinding extends ViewDataBinding {
   @Deprecated
   @NonNull
   public static IncludeCommonUserDiscussionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The cast depends on DataBindingUtil mapping this layout id to a subclass of this type.
      return (IncludeCommonUserDiscussionMoreBinding)inflateInternal(inflater, R.layout.include_common_user_discussion_more, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static IncludeCommonUserDiscussionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates with no parent and attachToRoot false, so the caller must attach the returned
      // root view.
      return (IncludeCommonUserDiscussionMoreBinding)inflateInternal(inflater, R.layout.include_common_user_discussion_more, (ViewGroup)null, false, component);
   }

   @NonNull
   public static IncludeCommonUserDiscussionMoreBinding inflate(@NonNull LayoutInflater inflater) {
      // The non-deprecated overloads pass DataBindingUtil's default component, which may be null.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static IncludeCommonUserDiscussionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static IncludeCommonUserDiscussionMoreBinding bind(@NonNull View view) {
      // Wraps a view that is already inflated instead of inflating a new one.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static IncludeCommonUserDiscussionMoreBinding bind(@NonNull View view, @Nullable Object component) {
      return (IncludeCommonUserDiscussionMoreBinding)bind(component, view, R.layout.include_common_user_discussion_more);
   }

   /**
    * The Impl fills these from slots 0, 3, 1 and 2 of its bindings array, in that order.
    */
   public IncludeCommonUserDiscussionMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout idClRoot, ImageView idIvMore, ImageView idSivUserImg, TextView idTvUserName) {
      super(_bindingComponent, _root, _localFieldCount);
      this.clRoot = idClRoot;
      this.ivMore = idIvMore;
      this.sivUserImg = idSivUserImg;
      this.tvUserName = idTvUserName;
   }

   public abstract void setUser(@Nullable User user);

   @Nullable
   public User getUser() {
      return this.user;
   }

   @NonNull
	public final LinearLayout clRoot;
   @NonNull
	public final ImageView ivMore;
   @NonNull
	public final ImageView sivUserImg;
   @NonNull
	public final TextView tvUserName;
   /**
    * Public and non-final: assigning it directly skips setUser, so no rebind happens.
    */
   @Bindable
	public User user;
}
