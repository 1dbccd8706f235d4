/*
 * Fills one attention row from the item's observable info field: the name, a version/size line and
 * the logo, plus the resource's user, which goes to the included user-more layout. Any of setItem,
 * a change in the observed info field, or invalidateAll sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then copies the flags and zeroes them under the lock, and refreshes only
 * the views that those bits select. The included binding is invalidated, checked for pending work
 * and executed together with this one.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.AppHelper;
import binding.CommonBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.attention.AttentionUpResInfo;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionUpRes;
import com.google.android.material.imageview.ShapeableImageView;


public class ItemAttentionUpResBindingImpl extends ItemAttentionUpResBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit meanings: 0x1 means the included binding changed, 0x2 the item's info field changed, 0x4
   * the item was replaced, and 0x10 a full invalidate. executeBindings also adds 0x20 or 0x40 to
   * its local copy for the non-empty or empty name branch.
   */
  public long mDirtyFlags = -1L;

  static {
    // Six slots in all. The include takes slot 4 and the idIvAppBg view takes slot 5; the
    // constructor reads slots 0–3 as the root, logo, name and info views.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"include_common_user_more"},
        new int[] {4},
        new int[] {R.layout.include_common_user_more});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idIvAppBg, 5);
  }

  public ItemAttentionUpResBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemAttentionUpResBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 means slot 0 is the included binding and slot 1 is the item's info
    // ObservableField, matching the cases in onFieldChange. The idIvAppBg view is stored as
    // contentLayout.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[0]
        , (IncludeCommonUserMoreBinding) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (ShapeableImageView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setContainedBinding(this.idUserMore);
    this.idTvName.setTag(null);
    this.idTvInfo.setTag(null);
    this.idIvLogo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x10 is set. This is the one case in which executeBindings also calls setType on
        // the include, and because 0x10 lies inside the 0x16 mask, every view derived from the
        // item is refreshed as well.
        mDirtyFlags = 0x10L;
    }
    idUserMore.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (idUserMore.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (91 == variableId) {
        setItem((ItemAttentionUpRes) variable);
    }
    else if (92 == variableId) {
        setPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    idUserMore.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIdUserMore((com.mitanor.market.databinding.IncludeCommonUserMoreBinding) object, fieldId);
      case 1 :
        return onChangeItemAttentionInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.attention.AttentionUpResInfo>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIdUserMore(IncludeCommonUserMoreBinding IdUserMore, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }
  /**
   * Fires when the item's info field changes. 0x2 lies inside the 0x16 mask, so the next
   * executeBindings re-reads the info without needing a new setItem.
   */
  public final boolean onChangeItemAttentionInfo(ObservableField<AttentionUpResInfo> ItemAttentionInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }

  @Override
  public void setItem(@Nullable ItemAttentionUpRes Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemAttentionUpRes item = mItem;
    boolean nameEmpty = false;
    // 0x16 = 0x10 | 0x4 | 0x2. For example, after setItem only 0x4 is set, and 0x4 & 0x16 = 0x4,
    // so the item's values are recomputed. If 0x1 alone is set, this block is skipped.
    long itemDirtyFlags = dirtyFlags & 0x16L;
    String logo;
    User user;
    String infoText;
    String name;
    if (itemDirtyFlags != 0) {
      ObservableField<AttentionUpResInfo> attentionInfo = null;
      if (item != null) {
        attentionInfo = item.getInfoField();
      }
      // Moves the slot-1 listener onto this item's info field, so that later changes to that field
      // reach onChangeItemAttentionInfo.
      updateRegistration(1, attentionInfo);
      AttentionUpResInfo attentionInfoValue = null;
      if (attentionInfo != null) {
        attentionInfoValue = attentionInfo.get();
      }
      AttentionUpResInfo.concernable concernable = null;
      if (attentionInfoValue != null) {
        concernable = attentionInfoValue.getConcernable();
      }
      long size;
      String version;
      if (concernable != null) {
        name = concernable.getName();
        size = concernable.getSize();
        logo = concernable.getLogo();
        version = concernable.getVersion();
        user = concernable.getUser();
      } else {
        size = 0L;
        user = null;
        name = null;
        logo = null;
        version = null;
      }
      // TextUtils.isEmpty treats null and zero-length names alike, so a missing concernable also
      // leads to the placeholder name below.
      nameEmpty = TextUtils.isEmpty(name);
      String sizeText = AppHelper.formatFileSize(size);
      String versionText = "v" + version;
      if (itemDirtyFlags != 0) {
        dirtyFlags |= nameEmpty ? 64L : 32L;
      }
      String versionPrefix = versionText + "|";
      // For example, version "2.1" with size text S gives "v2.1|" followed by S.
      infoText = versionPrefix + sizeText;
    } else {
      user = null;
      name = null;
      infoText = null;
      logo = null;
    }
    long nameDirtyFlags = 0x16L & dirtyFlags;
    if (nameDirtyFlags != 0) {
      // Placeholder shown when the resource no longer has a name
      if (nameEmpty) {
        name = "该资源已下架";
      }
    } else {
      name = null;
    }
    // setType(1) runs only on a full invalidate, such as the one in the constructor, and never on
    // item changes alone.
    if ((dirtyFlags & 0x10L) != 0) {
        this.idUserMore.setType(1);
    }
    // All four updates share the item mask, so replacing the item or changing its info refreshes
    // the user, name, info and logo together.
    if (nameDirtyFlags != 0) {
      this.idUserMore.setUser(user);
      TextViewBindingAdapter.setText(this.idTvName, name);
      TextViewBindingAdapter.setText(this.idTvInfo, infoText);
      CommonBindingAdapter.loadImage(this.idIvLogo, logo, null);
    }
    // Runs the include's pending bindings after its type and user have been set above.
    executeBindingsOn(idUserMore);
  }
}
