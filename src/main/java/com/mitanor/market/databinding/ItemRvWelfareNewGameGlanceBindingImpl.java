/*
 * Binds an AppJson to the new-game-glance item: the icon, the watermark image, the name, and a
 * date line built from createdAt. The shared state is one bit set, mDirtyFlags, guarded by
 * synchronized(this). invalidateAll and setData set bits and request a rebind, and executeBindings
 * takes and clears the bits before writing the views. Nothing is observed and nothing is included,
 * so onFieldChange never dirties anything.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.repository.entry.AppJson;

import app.storage2.DateTimeUtils;

import presenter2.Marker;

public class ItemRvWelfareNewGameGlanceBindingImpl extends ItemRvWelfareNewGameGlanceBinding {

  /**
   * With no includes and no views located only by id, mapBindings finds all five views through
   * their tags.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public ItemRvWelfareNewGameGlanceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemRvWelfareNewGameGlanceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the container, 1 the icon, 2 the watermark image, 3 the name and 4 the time; the
    // local field count is 0 because nothing is observed.
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.gameIcon.setTag(null);
    this.gameLayout.setTag(null);
    this.gameMod.setTag(null);
    this.gameName.setTag(null);
    this.gameTime.setTag(null);
    setRootTag(root);
    // The first full bind comes from invalidateAll setting 0x8, which is inside the 0xa mask.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // Unlike the net-flag item, there are no child bindings to invalidate before the rebind
    // request.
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
    // variable ids: 96 position, 95 data, 97 presenter
    if (96 == variableId) {
      // The ids match those of the net-flag item, so one adapter can set the same three variables
      // on either binding.
      setPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setData((AppJson) variable);
    }
    else if (97 == variableId) {
      setPresenter((Marker) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // mPosition is not read while binding, so the setter only stores it.
    this.mPosition = Position;
  }
  @Override
  public void setData(@Nullable AppJson Data) {
    this.mData = Data;
    synchronized(this) {
      // 0x2 combines with the invalidate-all bit 0x8 to make the 0xa mask.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable Marker Presenter) {
    this.mPresenter = Presenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, so every change notification is ignored.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The snapshot is taken and cleared under the lock, so a setData that arrives during binding
      // sets a bit for a later pass.
      mDirtyFlags = 0;
    }
    java.lang.String dataWatermarkUrl = null;
    com.mitanor.market.repository.entry.AppJson data = mData;
    boolean dataBooleanIsEmptyWatermarkUrl = false;
    java.lang.String dataName = null;
    long createdAt = 0;
    java.lang.String dataLogo = null;
    java.lang.String formatMonthDayDataCreatedAt1000StringIs = null;

    if ((dirtyFlags & 0xaL) != 0) {



        // createdAt is multiplied by 1000L before DateTimeUtils.formatMonthDay, so 2 becomes 2000.
        // With null data it stays 0, so the time text is still built from formatMonthDay(0) plus
        // the fixed suffix rather than cleared.
        if (data != null) {
          // read data.watermarkUrl
          dataWatermarkUrl = data.getWatermarkUrl();
          // read data.logo
          dataLogo = data.getLogo();
          // read data.createdAt
          createdAt = data.getCreatedAt();
          // read data.name
          dataName = data.getName();
        }


        // read !TextUtils.isEmpty(data.watermarkUrl)
        dataBooleanIsEmptyWatermarkUrl = !TextUtils.isEmpty(dataWatermarkUrl);
        // read DateTimeUtils.formatMonthDay(data.createdAt * 1000L)

        formatMonthDayDataCreatedAt1000StringIs = (DateTimeUtils.formatMonthDay(createdAt * 1000L)) + (" \u4e0a\u7ebf");
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // Unlike the net-flag item, the icon gets null as its third argument.
      CommonBindingAdapter.loadImage(this.gameIcon, dataLogo, null);
      // The flag is true only for a non-empty watermark URL; null and "" both pass false.
      CommonBindingAdapter.setVisible(this.gameMod, dataBooleanIsEmptyWatermarkUrl);
      CommonBindingAdapter.loadImage(this.gameMod, dataWatermarkUrl, null);
      TextViewBindingAdapter.setText(this.gameName, dataName);
      TextViewBindingAdapter.setText(this.gameTime, formatMonthDayDataCreatedAt1000StringIs);
    }
  }
  // dirty bits: 0x2 data, 0x8 invalidate all
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
