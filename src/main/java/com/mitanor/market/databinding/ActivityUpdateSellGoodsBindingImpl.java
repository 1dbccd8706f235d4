/*
 * Fills the sell-goods layout from UpdateSellGoodsVM. Five texts are copied one way from the view
 * model's gameInfo ObservableField, and the nested toolbar binding runs on the same rebind cycle.
 * setGoodsVm and the gameInfo field callback only set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots the bits, re-registers on the current gameInfo field and writes
 * the texts. No text watcher is installed, so what the user types is not copied back into
 * gameInfo.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.viewmodel.activity.trading.UpdateSellGoodsVM;

public class ActivityUpdateSellGoodsBindingImpl extends ActivityUpdateSellGoodsBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // 15 slots: slot 0 is the root and holds the toolbar include placed in slot 6. Slots 1 to 5
    // are views with bound text, and slots 7 to 14 are views that only need an id.
    sIncludes = new IncludedLayouts(15);
    sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {6},
            new int[] {R.layout.include_app_toolbar_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_divider, 7);
    sViewsWithIds.put(R.id.add_game, 8);
    sViewsWithIds.put(R.id.child_layout, 9);
    sViewsWithIds.put(R.id.child_name, 10);
    sViewsWithIds.put(R.id.recharge_amount, 11);
    sViewsWithIds.put(R.id.sale_price_hint, 12);
    sViewsWithIds.put(R.id.pictures_choose_rv, 13);
    sViewsWithIds.put(R.id.confirm_sell, 14);
  }

  /**
   * Root RelativeLayout from slot 0; executeBindings never writes to it.
   */
  @NonNull
  public final RelativeLayout mboundView01;

  // Dirty flags: 0x1 toolbar include, 0x2 gameInfo field, 0x4 goodsVm, 0x8 full rebind
  public long mDirtyFlags = -1L;

  public ActivityUpdateSellGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public ActivityUpdateSellGoodsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 observed local fields: slot 0 for the toolbar binding and slot 1 for gameInfo. Indices
    // must match the tables, for example gameName is slot 1, gameZone 2, salePrice 3,
    // commodityTitle 4 and commodityDescribe 5.
    super(bindingComponent, root, 2, (RelativeLayout) bindings[8], (RelativeLayout) bindings[9], (TextView) bindings[10], (EditText) bindings[5], (EditText) bindings[4], (TextView) bindings[14], (TextView) bindings[1], (EditText) bindings[2], (IncludeAppToolbarCommonBinding) bindings[6], (RecyclerView) bindings[13], (TextView) bindings[11], (EditText) bindings[3], (TextView) bindings[12], (View) bindings[7]);
    this.commodityDescribe.setTag(null);
    this.commodityTitle.setTag(null);
    this.gameName.setTag(null);
    this.gameZone.setTag(null);
    setContainedBinding(this.appToolbarBinding);
    this.mboundView01 = (RelativeLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.salePrice.setTag(null);
    setRootTag(root);
    // A full rebind comes first, so the five texts are written once even before any view model is
    // set, all null at that point.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone is enough, because the 0xe mask in executeBindings includes it.
        mDirtyFlags = 0x8L;
    }
    appToolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (appToolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 79 is recognised and returns true at once; every other id returns false.
      if (79 == variableId) {
          setGoodsVm((UpdateSellGoodsVM) variable);
          return true;
      } else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setGoodsVm(@Nullable UpdateSellGoodsVM goodsVm) {
      // Changing the model sets 0x4, which lies inside 0xe, so every bound text is recomputed from
      // the new model's gameInfo.
      this.mGoodsVm = goodsVm;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(79);
      super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    appToolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the toolbar binding and slot 1 the gameInfo field; only fieldId 0, a whole-object
    // change, sets a bit.
    switch (localFieldId) {
      case 0 :
        return onToolbarFieldChange((IncludeAppToolbarCommonBinding) object, fieldId);
      case 1 :
        return onGoodsGameInfoFieldChange((ObservableField<TradingGameInfo>) object, fieldId);
    }
    return false;
  }
  public final boolean onToolbarFieldChange(IncludeAppToolbarCommonBinding InculdeAppToolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Putting a new TradingGameInfo into gameInfo arrives here with fieldId 0 and sets 0x2, so the
   * next pass re-reads all five properties.
   */
  public final boolean onGoodsGameInfoFieldChange(ObservableField<TradingGameInfo> GoodsGameInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copied and cleared under the lock, so bits set during this pass trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String goodsGameInfoDescribe = null;
    java.lang.String goodsGameInfoGameZone = null;
    java.lang.String goodsGameInfoTitle = null;
    java.lang.String goodsGameInfoGameName = null;
    com.mitanor.market.repository.entry.TradingGameInfo goodsGameInfoGet = null;
    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.TradingGameInfo> goodsGameInfo = null;
    java.lang.String goodsGameInfoPrice = null;
    com.mitanor.market.viewmodel.activity.trading.UpdateSellGoodsVM goodsVm = mGoodsVm;

    // 0xe = 0x2 | 0x4 | 0x8: gameInfo changed, the model was replaced, or a full rebind is due. A
    // toolbar change alone (0x1) skips the texts and only runs the toolbar binding below.
    if ((dirtyFlags & 0xeL) != 0) {



                if (goodsVm != null) {
                    // read goodsVm.gameInfo
                    goodsGameInfo = goodsVm.getGameInfo();
                }
                // Moves the slot 1 listener to the current gameInfo field; with a null model, null
                // is passed and the slot is left unobserved.
                updateRegistration(1, goodsGameInfo);


                if (goodsGameInfo != null) {
                    // read goodsVm.gameInfo.get()
                    goodsGameInfoGet = goodsGameInfo.get();
                }


                // If the model, its field or the field's value is null, all five strings stay
                // null, and each of the five views below receives null.
                if (goodsGameInfoGet != null) {
                    // read goodsVm.gameInfo.get().describe
                    goodsGameInfoDescribe = goodsGameInfoGet.getDescribe();
                    // read goodsVm.gameInfo.get().gameZone
                    goodsGameInfoGameZone = goodsGameInfoGet.getGameZone();
                    // read goodsVm.gameInfo.get().title
                    goodsGameInfoTitle = goodsGameInfoGet.getTitle();
                    // read goodsVm.gameInfo.get().gameName
                    goodsGameInfoGameName = goodsGameInfoGet.getGameName();
                    // read goodsVm.gameInfo.get().price
                    goodsGameInfoPrice = goodsGameInfoGet.getPrice();
                }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Runs only in the 0xe cases; whatever was typed into these EditTexts is overwritten
        // whenever gameInfo or the model changes.
        TextViewBindingAdapter.setText(this.commodityDescribe, goodsGameInfoDescribe);
        TextViewBindingAdapter.setText(this.commodityTitle, goodsGameInfoTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, goodsGameInfoGameName);
        TextViewBindingAdapter.setText(this.gameZone, goodsGameInfoGameZone);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salePrice, goodsGameInfoPrice);
    }
    // Runs the toolbar binding's pending work on every pass, including passes caused only by 0x1.
    executeBindingsOn(appToolbarBinding);
  }
}
