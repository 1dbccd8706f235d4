/*
 * Concrete binding for the sell-account layout: it finds the views by id, hands them to the parent
 * constructor and tracks rebinding through a dirty-flag word. The first constructor calls
 * mapBindings to fill a fourteen-slot array, with slot 0 holding the root and slots 1 to 13 the
 * ids listed in sViewsWithIds. The second constructor then reads those slots by index. No layout
 * expressions are bound, so executeBindings only clears the flags and setViewModel only stores the
 * model.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.trading.SellAccountVM;

public class FragmentSellAccountBindingImpl extends FragmentSellAccountBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; the indexes must match the casts in the
   * second constructor, e.g. R.id.commodity_title maps to 9, and bindings[9] feeds commodityTitle.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.add_game, 1);
    sViewsWithIds.put(R.id.game_name, 2);
    sViewsWithIds.put(R.id.child_layout, 3);
    sViewsWithIds.put(R.id.child_name, 4);
    sViewsWithIds.put(R.id.recharge_amount, 5);
    sViewsWithIds.put(R.id.game_zone, 6);
    sViewsWithIds.put(R.id.sale_price, 7);
    sViewsWithIds.put(R.id.sale_price_hint, 8);
    sViewsWithIds.put(R.id.commodity_title, 9);
    sViewsWithIds.put(R.id.commodity_describe, 10);
    sViewsWithIds.put(R.id.warehouse_password, 11);
    sViewsWithIds.put(R.id.pictures_choose_rv, 12);
    sViewsWithIds.put(R.id.confirm_sell, 13);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Starts with all bits set so the binding counts as pending; the constructor's invalidateAll
   * then replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public FragmentSellAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the slot count: the root plus the thirteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public FragmentSellAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (RelativeLayout) bindings[3],
        (TextView) bindings[4], (EditText) bindings[10], (EditText) bindings[9],
        (TextView) bindings[13], (TextView) bindings[2], (EditText) bindings[6],
        (RecyclerView) bindings[12], (TextView) bindings[5], (EditText) bindings[7],
        (TextView) bindings[8], (EditText) bindings[11]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it; setRootTag then ties this binding to
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Written under this object's lock, as in every other access to the flags in this class.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 214 is the generated variable id of the view model
    if (214 == variableId) {
      // A non-null value that is not a SellAccountVM throws ClassCastException at this cast.
      setViewModel((SellAccountVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SellAccountVM ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // no bound expressions; only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
