/*
 * Implements the other-entry item binding with a dirty mask: setOtherUp sets bit 0x1,
 * invalidateAll sets 0x4, and both request a rebind. executeBindings takes and clears the mask
 * under the object's lock. If 0x1 or 0x4 was set, it writes otherUp's name into gameName and hands
 * its logo, with the icon_default drawable, to CommonBindingAdapter.loadImage for gameIcon.
 * Construction maps the three tagged views, clears their tags and forces a first full pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResDetailsInfo;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvUpResDetailOtherBindingImpl extends ItemRvUpResDetailOtherBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemRvUpResDetailOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemRvUpResDetailOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // In the mapBindings array, index 0 is the content layout, 1 the icon and 2 the name text.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (ShapeableImageView) bindings[1]
        );
    this.gameName.setTag(null);
    this.appContentLayout.setTag(null);
    this.gameIcon.setTag(null);
    setRootTag(root);
    // Turns the all-ones starting mask into 0x4, so the first pass fills both the name and the
    // icon.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Id 95 selects otherUp and 96 selects position; any other id returns false, and a value of
    // the wrong type throws ClassCastException.
    if (95 == variableId) {
      setOtherUp((UpResDetailsInfo.OtherUp) variable);
    }
    else if (96 == variableId) {
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.position = Position;
  }

  @Override
  public void setOtherUp(@Nullable UpResDetailsInfo.OtherUp OtherUp) {
    this.otherUp = OtherUp;
    synchronized(this) {
      // Example: an empty mask becomes 0x1; 0x1 & 0x5 is nonzero, so the next pass reloads the
      // name and the icon.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and zero under the lock, so a setOtherUp that runs during the view writes keeps its bit
    // for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UpResDetailsInfo.OtherUp otherUp = this.otherUp;
    String otherUpLogo = null;
    String otherUpName = null;

    if ((dirtyFlags & 0x5L) != 0) {
                // A null otherUp leaves both strings null, and those nulls are still passed to the
                // text and image calls.
                if (otherUp != null) {
                    // read otherUp.logo
                    otherUpLogo = otherUp.getLogo();
                    // read otherUp.name
                    otherUpName = otherUp.getName();
                }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.gameName, otherUpName);
            // The drawable is looked up from the icon's context on every pass that reaches this
            // line.
            CommonBindingAdapter.loadImage(this.gameIcon, otherUpLogo, AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
        }
    }
  }
  // dirty bits: 0x1 otherUp changed, 0x4 full rebind
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
