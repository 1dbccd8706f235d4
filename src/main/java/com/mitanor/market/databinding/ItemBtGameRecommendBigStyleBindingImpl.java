/*
 * Fills the big-style recommendation card from the item's observable appInfo, copying the name,
 * remark, cover and logo of the AppJson it holds into two text views and two rounded images. Three
 * bits in mDirtyFlags record what changed: appInfo contents, the item, or a full refresh. setItem
 * and onItemDataChanged raise bits under the object lock and request a rebind, and executeBindings
 * takes and clears the bits before it touches any view. The appInfo listener is re-registered on
 * every pass, so replacing the item also moves observation to the new item's field.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemBtGameRecommendBigStyle;

public class ItemBtGameRecommendBigStyleBindingImpl extends ItemBtGameRecommendBigStyleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The bottom background is mapped by its resource id into slot 5, and it is the one view whose
    // tag the constructor does not clear.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idBottomBg, 5);
  }

  @SuppressWarnings("unchecked")
  public ItemBtGameRecommendBigStyleBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,
        sViewsWithIds));
  }
  public ItemBtGameRecommendBigStyleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the superclass parameter order, e.g. slot 4 is the description text and
    // slot 3 the name; the local field count of 1 reserves the single observable slot used for
    // appInfo.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.contentLayout.setTag(null);
    this.gameCover.setTag(null);
    this.gameDes.setTag(null);
    this.gameIcon.setTag(null);
    this.gameName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, leaving only the full-refresh bit 0x4, which the 0x7 mask in
        // executeBindings still catches.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 95 is accepted; any other id returns false and leaves the state alone.
    if (95 == variableId) {
      setItem((ItemBtGameRecommendBigStyle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ItemBtGameRecommendBigStyle Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemDataChanged((ObservableField<AppJson>) object, fieldId);
    }
    return false;
  }
  public final boolean onItemDataChanged(ObservableField<AppJson> ItemDataInfo, int fieldId) {
    // An ObservableField reports a set as fieldId 0, so a new AppJson marks bit 0x1; other ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags inside the lock means a change that arrives during the pass
    // sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemAppInfoName = null;
    java.lang.String itemAppInfoRemark = null;
    com.mitanor.market.repository.entry.AppJson itemAppInfoGet = null;
    java.lang.String itemAppInfoLogo = null;
    java.lang.String itemAppInfoCover = null;
    com.mitanor.market.viewmodel.rv.item.choiceness.ItemBtGameRecommendBigStyle item = mItem;
    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> itemAppInfo1 = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (item != null) {
          // read item.appInfo
          itemAppInfo1 = item.getAppInfo();
        }
        // Ties local field 0 to the current appInfo field; when the item or its field is null the
        // previous registration is dropped, so the old item's updates stop arriving.
        updateRegistration(0, itemAppInfo1);


        if (itemAppInfo1 != null) {
          // read item.appInfo.get()
          itemAppInfoGet = itemAppInfo1.get();
        }


        if (itemAppInfoGet != null) {
          // read item.appInfo.get().name
          itemAppInfoName = itemAppInfoGet.getName();
          // read item.appInfo.get().remark
          itemAppInfoRemark = itemAppInfoGet.getRemark();
          // read item.appInfo.get().cover
          itemAppInfoCover = itemAppInfoGet.getCover();
          // read item.appInfo.get().logo
          itemAppInfoLogo = itemAppInfoGet.getLogo();
        }
    }
    // Any of the three bits reaches this block; e.g. setItem leaves 0x2, and 0x2 & 0x7 = 0x2, so
    // all four views are rebound, with null strings when no AppJson is present.
    if ((dirtyFlags & 0x7L) != 0) {

      // The cover is rounded with the dp_7 dimension on its TOP corners, and the icon with dp_10
      // and a null corner type; each has its own fallback drawable.
      CommonBindingAdapter.loadRoundedImageFit(this.gameCover, itemAppInfoCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameCover.getContext(), R.drawable.icon_default_third), this.gameCover.getResources().getDimension(R.dimen.dp_7), jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameDes, itemAppInfoRemark);
      CommonBindingAdapter.loadRoundedImageFit(this.gameIcon, itemAppInfoLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default), this.gameIcon.getResources().getDimension(R.dimen.dp_10), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemAppInfoName);
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item.appInfo
      flag 1 (0x2L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
