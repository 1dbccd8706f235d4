/*
 * Binds the item_welfare_tab layout, which holds ten fixed icon-and-name slots, to a single
 * ItemWelfareTab value. The static inflate and bind helpers create the instance through
 * ViewDataBinding.inflateInternal or bind with R.layout.item_welfare_tab. setTab supplies the tab,
 * and its body comes from a concrete subclass. The slot count is fixed by the fields, so showing
 * more than ten entries takes layout and field changes, not just different data.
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
import com.mitanor.market.viewmodel.rv.item.welfare.ItemWelfareTab;

public abstract class ItemWelfareTabBinding extends ViewDataBinding {
  /**
   * The fields run in text order (1, 10, 2 and so on up to 9) rather than numeric order. Slot 10
   * therefore sits directly after slot 1, both here and in the constructor.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon10;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView icon9;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name10;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView name4;

  @NonNull
  public final TextView name5;

  @NonNull
  public final TextView name6;

  @NonNull
  public final TextView name7;

  @NonNull
  public final TextView name8;

  @NonNull
  public final TextView name9;

  /**
   * This single bindable value serves all ten slots. getTab returns it unchanged, and it is null
   * until set.
   */
  @Bindable
  public ItemWelfareTab mTab;

  /**
   * Every one of the twenty view parameters is an ImageView or a TextView, so only position ties
   * each one to its field. For example, idIvIcon10 is the second view argument, which matches the
   * field order above.
   */
  public ItemWelfareTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idIvIcon1, ImageView idIvIcon10, ImageView idIvIcon2, ImageView idIvIcon3,
      ImageView idIvIcon4, ImageView idIvIcon5, ImageView idIvIcon6, ImageView idIvIcon7,
      ImageView idIvIcon8, ImageView idIvIcon9, TextView idTvName1, TextView idTvName10,
      TextView idTvName2, TextView idTvName3, TextView idTvName4, TextView idTvName5,
      TextView idTvName6, TextView idTvName7, TextView idTvName8, TextView idTvName9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = idIvIcon1;
    // The second assignment is slot 10, mirroring the text order of the parameters, not slot 2.
    this.icon10 = idIvIcon10;
    this.icon2 = idIvIcon2;
    this.icon3 = idIvIcon3;
    this.icon4 = idIvIcon4;
    this.icon5 = idIvIcon5;
    this.icon6 = idIvIcon6;
    this.icon7 = idIvIcon7;
    this.icon8 = idIvIcon8;
    this.icon9 = idIvIcon9;
    this.name1 = idTvName1;
    this.name10 = idTvName10;
    this.name2 = idTvName2;
    this.name3 = idTvName3;
    this.name4 = idTvName4;
    this.name5 = idTvName5;
    this.name6 = idTvName6;
    this.name7 = idTvName7;
    this.name8 = idTvName8;
    this.name9 = idTvName9;
  }

  /**
   * This is abstract, and the body comes from a concrete subclass. A null tab is permitted by the
   * annotation.
   */
  public abstract void setTab(@Nullable ItemWelfareTab tab);

  @Nullable
  public ItemWelfareTab getTab() {
    return mTab;
  }

  @Deprecated
  public static ItemWelfareTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWelfareTabBinding)bind(component, view, R.layout.item_welfare_tab);
  }

  @Deprecated
  @NonNull
  public static ItemWelfareTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the root's layout_ attributes get no parent
    // LayoutParams.
    return (ItemWelfareTabBinding)inflateInternal(inflater, R.layout.item_welfare_tab, null, false, component);
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent() and delegates to the two-argument bind.
   */
  public static ItemWelfareTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemWelfareTabBinding)inflateInternal(inflater, R.layout.item_welfare_tab, root, attachToRoot, component);
  }
}
