/*
 * Pulls the four item views out of the inflated layout and records changed inputs in a dirty-bit
 * mask. setSimulator and invalidateAll set bits and request a rebind. executeBindings copies and
 * clears the mask under the lock, then writes the simulator's logo and name into the image and
 * text views. Position and presenter are stored but never read while binding.
 */
package com.mitanor.market.databinding;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import presenter2.Marker;

public class ItemRvSimulatorHomeAppHorDlBindingImpl extends ItemRvSimulatorHomeAppHorDlBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the download button is found by view id, into slot 3. Slots 0 to 2 are located by their
    // binding tags, which the constructor clears after mapping.
    sViewsWithIds.put(R.id.idDpbGame, 3);
  }

  /**
   * Bit 0x2 marks a new simulator and 0x8 a full invalidate. The -1 start value is overwritten by
   * invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1L;

  public ItemRvSimulatorHomeAppHorDlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemRvSimulatorHomeAppHorDlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.container.setTag(null);
    this.logoView.setTag(null);
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 94, 95 and 96 select simulator, position and presenter. Any other id returns false,
    // telling the caller this layout has no such variable.
    if (95 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (94 == variableId) {
      setSimulator((com.mitanor.market.repository.entry.AppJsonSimulator) variable);
    }
    else if (96 == variableId) {
      setPresenter((Marker) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSimulator(@Nullable com.mitanor.market.repository.entry.AppJsonSimulator Simulator) {
    this.simulator = Simulator;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    // Stores the value without setting a dirty bit or notifying, so this call alone schedules no
    // rebind.
    this.position = Position;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String simulatorGetLogo = null;
    com.mitanor.market.repository.entry.AppJsonSimulator simulator = this.simulator;
    java.lang.String simulatorGetName = null;

    // Mask 0xa is 0x2 | 0x8, so either a new simulator or a full invalidate rebinds. With a null
    // simulator, logo and name stay null and are still written, so a reused row does not keep the
    // previous item's values.
    if ((dirtyFlags & 0xaL) != 0) {
      if (simulator != null) {
        // read simulator.logo
        simulatorGetLogo = simulator.getLogo();
        // read simulator.name
        simulatorGetName = simulator.getName();
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Besides the logo string, passes the icon_default drawable and the dp_16 dimension
      // converted to pixels by getDimension; the last argument is null.
      binding.CommonBindingAdapter.loadRoundedImageCenterCrop(this.logoView, simulatorGetLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoView.getContext(), R.drawable.icon_default), this.logoView.getResources().getDimension(R.dimen.dp_16), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, simulatorGetName);
    }
  }

  @Override
  public void setPresenter(@Nullable Marker Presenter) {
    this.presenter = Presenter;
  }
}
