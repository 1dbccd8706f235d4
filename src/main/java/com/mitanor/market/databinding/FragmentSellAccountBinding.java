/*
 * Gives typed access to the views of the sell-account layout and to its SellAccountVM view model.
 * The constructor only stores thirteen views that a subclass hands over in a fixed order. The
 * static methods either inflate R.layout.fragment_sell_account or bind a view already inflated
 * from it. The inflate overloads fill in the default binding component and end in inflateInternal,
 * while the bind path ends in the library bind call, so both return the subclass the data binding
 * library maps to this layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.trading.SellAccountVM;

/**
 * Abstract because setViewModel is left to the subclass; the view fields are final, so they are
 * fixed once the constructor has run.
 */
public abstract class FragmentSellAccountBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addGameLayout;

  @NonNull
  public final RelativeLayout childLayout;

  @NonNull
  public final TextView childName;

  @NonNull
  public final EditText commodityDescribe;

  @NonNull
  public final EditText commodityTitle;

  @NonNull
  public final TextView confirmSell;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final EditText gameZone;

  @NonNull
  public final RecyclerView picturesChooseRv;

  @NonNull
  public final TextView rechargeAmount;

  @NonNull
  public final EditText salePrice;

  @NonNull
  public final TextView salePriceHint;

  @NonNull
  public final EditText warehousePassword;

  /**
   * Returned by getViewModel and assigned only by the subclass's setViewModel, so it stays null
   * until that call.
   */
  @Bindable
  public SellAccountVM mViewModel;

  /**
   * The parameters after _localFieldCount must keep this exact order, because the subclass passes
   * them positionally from its mapped bindings array.
   */
  public FragmentSellAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addGameLayout, RelativeLayout childLayout, TextView childName,
      EditText commodityDescribe, EditText commodityTitle, TextView confirmSell, TextView gameName,
      EditText gameZone, RecyclerView picturesChooseRv, TextView rechargeAmount,
      EditText salePrice, TextView salePriceHint, EditText warehousePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGameLayout = addGameLayout;
    this.childLayout = childLayout;
    this.childName = childName;
    this.commodityDescribe = commodityDescribe;
    this.commodityTitle = commodityTitle;
    this.confirmSell = confirmSell;
    this.gameName = gameName;
    this.gameZone = gameZone;
    this.picturesChooseRv = picturesChooseRv;
    this.rechargeAmount = rechargeAmount;
    this.salePrice = salePrice;
    this.salePriceHint = salePriceHint;
    this.warehousePassword = warehousePassword;
  }

  public abstract void setViewModel(@Nullable SellAccountVM viewModel);

  @Nullable
  public SellAccountVM getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static FragmentSellAccountBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a fragment_sell_account layout, so the library
    // returns this binding type.
    return (FragmentSellAccountBinding) bind(component, view, R.layout.fragment_sell_account);
  }

  public static FragmentSellAccountBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSellAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSellAccountBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back unattached and gets no layout
    // params from a parent.
    return inflateInternal(inflater, R.layout.fragment_sell_account, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSellAccountBinding inflateWithComponentAndRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_sell_account, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentSellAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; with false,
    // root only supplies layout params.
    return inflateWithComponentAndRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
