/*
 * Fills the net-flag item's icon, name and watermark image from an AppJson and leaves two included
 * layouts to their own bindings. The shared state is mDirtyFlags, a bit set guarded by
 * synchronized(this). setData and invalidateAll set bits and request a rebind, and onFieldChange
 * sets bits when an included binding reports a change. executeBindings snapshots and clears those
 * bits, then writes only the views whose bits are set. Position and presenter are stored but never
 * read while binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

public class ItemRvWelfareNetFlagBindingImpl extends ItemRvWelfareNetFlagBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: slot 0 is the root, which includes layout_game_label in slot 4 and
    // layout_game_properties in slot 5, and game_title is located by id into slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"layout_game_label", "layout_game_properties"},
        new int[] {4, 5},
        new int[] {R.layout.layout_game_label,
            R.layout.layout_game_properties});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.game_title, 6);
  }

  public ItemRvWelfareNetFlagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ItemRvWelfareNetFlagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves observer slots 0 and 1 for the two included bindings,
    // matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[4]
        , (com.mitanor.market.databinding.LayoutGamePropertiesBinding) bindings[5]
        , (android.widget.ImageView) bindings[2]
        );
    // Clears the binding tags that mapBindings used to find these views, so the tags do not stay
    // on the live views.
    this.gameIcon.setTag(null);
    this.gameLayout.setTag(null);
    this.gameName.setTag(null);
    // Links each included binding to this one, so the includes take part in this binding's
    // rebinds.
    setContainedBinding(this.includeGameLabel);
    setContainedBinding(this.includeGameProperties);
    this.gameMod.setTag(null);
    setRootTag(root);
    // Forces the first full bind, because 0x20 lies inside the 0x28 mask that executeBindings
    // tests.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, which drops pending include bits; the next two lines invalidate
      // the includes directly to make up for that.
      mDirtyFlags = 0x20L;
    }
    includeGameLabel.invalidateAll();
    includeGameProperties.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in either include counts even when this binding's own bits are clear.
    if (includeGameLabel.hasPendingBindings()) {
      return true;
    }
    if (includeGameProperties.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable ids: 96 position, 95 data, 97 presenter
    if (96 == variableId) {
      setPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setData((AppJson) variable);
    }
    else if (97 == variableId) {
      setPresenter((Marker) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell that the variable is not declared for
      // this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // executeBindings never reads mPosition, so this setter only stores the value and schedules
    // nothing.
    this.mPosition = Position;
  }
  @Override
  public void setData(@Nullable AppJson Data) {
    this.mData = Data;
    synchronized(this) {
      // 0x8 falls inside the 0x28 mask, so the next pass rebinds the icon, name and watermark;
      // requestRebind only schedules that pass.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable Marker Presenter) {
    // mPresenter is not read in executeBindings either, so no dirty bit or rebind follows.
    this.mPresenter = Presenter;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included bindings use the same lifecycle owner as this one.
    includeGameLabel.setLifecycleOwner(lifecycleOwner);
    includeGameProperties.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
      case 1 :
        return onChangeIncludeGameProperties((com.mitanor.market.databinding.LayoutGamePropertiesBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeGameLabel(LayoutGameLabelBinding IncludeGameLabel, int fieldId) {
    // Only fieldId 0 marks the include dirty. Bit 0x1 lies outside 0x28, so it drives
    // executeBindingsOn for the include but does not rebind this item's own views.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIncludeGameProperties(LayoutGamePropertiesBinding IncludeGameProperties, int fieldId) {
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
      // Snapshots and clears under the lock, so a setData that arrives during the pass sets a
      // fresh bit and gets a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.AppJson data = mData;
    java.lang.String watermarkUrl = null;
    java.lang.String logo = null;
    boolean dataBooleanIsEmptyWatermarkUrl = false;
    java.lang.String name = null;

    if ((dirtyFlags & 0x28L) != 0) {



        // With null data all three strings stay null and the flag stays false, so both loadImage
        // calls receive null and setVisible receives false.
        if (data != null) {
          // read data.watermarkUrl
          watermarkUrl = data.getWatermarkUrl();
          // read data.logo
          logo = data.getLogo();
          // read data.name
          name = data.getName();
        }


        // read !TextUtils.isEmpty(data.watermarkUrl)
        dataBooleanIsEmptyWatermarkUrl = !TextUtils.isEmpty(watermarkUrl);
    }
    // Tests the same mask as above, which computed the values; this block applies them. For
    // example, a null or "" watermarkUrl passes false to setVisible, while "a.png" passes true.
    if ((dirtyFlags & 0x28L) != 0) {

      // gameIcon receives the icon_default drawable, resolved from its context on every pass, as
      // its third argument, whereas gameMod receives null.
      CommonBindingAdapter.loadImage(this.gameIcon, logo, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
      TextViewBindingAdapter.setText(this.gameName, name);
      CommonBindingAdapter.setVisible(this.gameMod, dataBooleanIsEmptyWatermarkUrl);
      CommonBindingAdapter.loadImage(this.gameMod, watermarkUrl, null);
    }
    // Runs on every pass, so the included layouts apply their own pending changes even when this
    // item's bits are clear.
    executeBindingsOn(includeGameLabel);
    executeBindingsOn(includeGameProperties);
  }
  // dirty bits: 0x1 label include, 0x2 properties include, 0x8 data, 0x20 invalidate all
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
