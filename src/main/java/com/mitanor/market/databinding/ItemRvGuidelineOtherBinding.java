/*
 * Declares the abstract binding for the item_rv_guideline_other row. It holds the ivParticipation
 * image view, the tvTitle text view and one bindable GuidelineInfo item, whose setter a subclass
 * supplies. The inflate overloads build the layout through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap an existing view; the shorter forms fill in
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.GuidelineInfo;

public abstract class ItemRvGuidelineOtherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivParticipation;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is a plain public field read by getItem. Assign it through setItem so that the subclass
   * can mark the binding dirty.
   */
  @Bindable
  public GuidelineInfo item;

  /**
   * Stores the two views resolved by the subclass and passes the component, root and local field
   * count to ViewDataBinding.
   */
  public ItemRvGuidelineOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivParticipation, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivParticipation = ivParticipation;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable GuidelineInfo setItem);

  @Nullable
  public GuidelineInfo getItem() {
    return this.item;
  }

  @NonNull
  public static ItemRvGuidelineOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvGuidelineOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvGuidelineOtherBinding>inflateInternal(inflater, R.layout.item_rv_guideline_other, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvGuidelineOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvGuidelineOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ItemRvGuidelineOtherBinding>inflateInternal(inflater, R.layout.item_rv_guideline_other, null, false, component);
  }

  public static ItemRvGuidelineOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvGuidelineOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_guideline_other, because bind resolves
    // the binding by this layout id.
    return (ItemRvGuidelineOtherBinding)bind(component, view, R.layout.item_rv_guideline_other);
  }
}
