/*
 * Abstract binding for the include_common_user_more layout. The static inflate and bind helpers
 * create an instance, and the constructor stores five views. Six bindable variables (desc, label,
 * user, type, isGoodAward, descGoodAward) each have an abstract setter and a getter that reads the
 * public field. The subclass setters decide which views react to each value.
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

import com.mitanor.base.repository.User;
import com.mitanor.market.R;

public abstract class IncludeCommonUserMoreBinding extends ViewDataBinding {
   @Deprecated
   @NonNull
   public static IncludeCommonUserMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Casts the result of inflateInternal for include_common_user_more, which relies on that
      // layout mapping to a subclass of this type.
      return (IncludeCommonUserMoreBinding)inflateInternal(inflater, R.layout.include_common_user_more, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static IncludeCommonUserMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates with no parent and attachToRoot false, so the caller must attach the returned
      // root view.
      return (IncludeCommonUserMoreBinding)inflateInternal(inflater, R.layout.include_common_user_more, (ViewGroup)null, false, component);
   }

   @NonNull
   public static IncludeCommonUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses DataBindingUtil's default component, which may be null.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static IncludeCommonUserMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static IncludeCommonUserMoreBinding bind(@NonNull View view) {
      // Wraps an already inflated view instead of inflating a new one.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static IncludeCommonUserMoreBinding bind(@NonNull View view, @Nullable Object component) {
      return (IncludeCommonUserMoreBinding)bind(component, view, R.layout.include_common_user_more);
   }

   /**
    * _localFieldCount is passed straight to ViewDataBinding and tells it how many observable
    * fields the subclass tracks.
    */
   public IncludeCommonUserMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, ImageView idSivUserImg, TextView idTvDesc, TextView idTvUserFollow, TextView idTvUserName) {
      super(_bindingComponent, _root, _localFieldCount);
      this.clRoot = idClRoot;
      this.sivUserImg = idSivUserImg;
      this.tvDesc = idTvDesc;
      this.tvUserFollow = idTvUserFollow;
      this.tvUserName = idTvUserName;
   }

   /**
    * The setters are left to the subclass, which chooses how each new value marks bindings dirty
    * and triggers a rebind.
    */
   public abstract void setDesc(@Nullable String desc);

   public abstract void setLabel(@Nullable String label);

   public abstract void setUser(@Nullable User user);

   public abstract void setType(@Nullable Integer type);

   public abstract void setIsGoodAward(@Nullable Boolean isGoodAward);

   public abstract void setDescGoodAward(@Nullable String descGoodAward);

   /**
    * Returns whatever was last stored, which is null before any setter or direct assignment.
    */
   @Nullable
   public String getDesc() {
      return this.desc;
   }

   @Nullable
   public String getLabel() {
      return this.label;
   }

   @Nullable
   public User getUser() {
      return this.user;
   }

   @Nullable
   public Integer getType() {
      return this.type;
   }

   @Nullable
   public Boolean getIsGoodAward() {
      return this.isGoodAward;
   }

   @Nullable
   public String getDescGoodAward() {
      return this.descGoodAward;
   }

   @NonNull
	public final ConstraintLayout clRoot;
   @NonNull
	public final ImageView sivUserImg;
   @NonNull
	public final TextView tvDesc;
   @NonNull
	public final TextView tvUserFollow;
   @NonNull
	public final TextView tvUserName;
   /**
    * These fields are public and non-final, so writing them directly skips the setters and no
    * rebind happens.
    */
   @Bindable
	public String desc;
   @Bindable
	public String label;
   @Bindable
	public User user;
   /**
    * Nullable Integer: a caller can leave it unset, distinct from any number.
    */
   @Bindable
	public Integer type;
   @Bindable
	public Boolean isGoodAward;
   @Bindable
	public String descGoodAward;
}
