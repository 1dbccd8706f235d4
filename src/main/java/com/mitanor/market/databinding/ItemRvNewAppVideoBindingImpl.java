/*
 * Implements the video item binding: it shows the app's cover image, and it shows the player only
 * when the app has a non-empty video URL. The app data sits in an ObservableField of AppJson.
 * setItemData sets bit 0x2 and invalidateAll bit 0x4, and a later set on that field sets bit 0x1
 * through onFieldChange. On each pass executeBindings moves the listener to the current field,
 * then reads the cover and video and updates both views. Bits are set and cleared under the
 * binding's lock.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppVideo;

public class ItemRvNewAppVideoBindingImpl extends ItemRvNewAppVideoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // idClRoot has an id but no binding expression, so mapBindings locates it by id and puts it in
    // slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idClRoot, 3);
  }

  public ItemRvNewAppVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 the shadow root, 1 the cover, 2 the player, 3 the inner layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemRvNewAppVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, is reserved for itemData.getAppInfo().
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.mitanor.market.widget.JzvdStdVolume) bindings[2]
        , (com.lihang.ShadowLayout) bindings[0]
        );
    // clRoot is not among these because it was located by id rather than by a binding tag.
    this.ivAppCover.setTag(null);
    this.jsvAppVideo.setTag(null);
    this.slRoot.setTag(null);
    setRootTag(root);
    // Sets only the invalidate-all bit, so the first pass loads the cover and the player
    // visibility.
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
    // Only id 95 is accepted, since this layout declares no position variable.
    if (95 == variableId) {
      setItemData((ItemRvHomeNewAppVideo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable ItemRvHomeNewAppVideo ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      // Bit 0x2 flags the new item; executeBindings then reads its app info and moves the field
      // listener to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Slot 0 is the app info field registered in executeBindings.
        case 0 :
            return onVideoFieldChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
    }
    return false;
  }
  public final boolean onVideoFieldChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> ItemDataAppInfo, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is the whole-value change an ObservableField reports on set; returning true lets
      // the parent schedule a rebind, while other ids return false.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under the lock means a change that arrives mid-update sets fresh
      // bits.
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppVideo itemData = mItemData;
    boolean itemDataAppInfoVideoIsEmpty = false;
    java.lang.String itemDataAppInfoCover = null;
    com.mitanor.market.repository.entry.AppJson itemDataAppInfoGet = null;
    java.lang.String itemDataAppInfoVideo = null;
    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> itemDataAppInfo = null;

    // Mask 0x7 includes the field bit, so replacing the AppJson inside the same field refreshes
    // the views even when itemData itself is unchanged.
    if ((dirtyFlags & 0x7L) != 0) {



                if (itemData != null) {
                    // read itemData.getAppInfo()
                    itemDataAppInfo = itemData.getAppInfo();
                }
                // Called even when the field is null: registering null drops the listener on a
                // previous item's field, and a non-null field is watched from now on.
                updateRegistration(0, itemDataAppInfo);


                if (itemDataAppInfo != null) {
                    // read itemData.getAppInfo().get()
                    itemDataAppInfoGet = itemDataAppInfo.get();
                }


                // A null item, field or AppJson leaves both the cover and the video null.
                if (itemDataAppInfoGet != null) {
                    // read itemData.getAppInfo().get().getVideo()
                    itemDataAppInfoVideo = itemDataAppInfoGet.getVideo();
                    // read itemData.getAppInfo().get().getCover()
                    itemDataAppInfoCover = itemDataAppInfoGet.getCover();
                }


                // read TextUtils.isEmpty(itemData.getAppInfo().get().getVideo())
                itemDataAppInfoVideoIsEmpty = android.text.TextUtils.isEmpty(itemDataAppInfoVideo);
                // read !TextUtils.isEmpty(itemData.getAppInfo().get().getVideo())
                itemDataAppInfoVideoIsEmpty = !itemDataAppInfoVideoIsEmpty;
    }
    // Despite its name, the flag ends true when the video is non-empty: a null video gives isEmpty
    // true, which is negated to false and hides the player, while any non-empty URL shows it. The
    // cover string goes to loadImage together with the ic_app_detail_place_holder drawable.
    if ((dirtyFlags & 0x7L) != 0) {

        CommonBindingAdapter.loadImage(this.ivAppCover, itemDataAppInfoCover, AppCompatResources.getDrawable(this.ivAppCover.getContext(), R.drawable.ic_app_detail_place_holder));
        CommonBindingAdapter.setVisible(this.jsvAppVideo, itemDataAppInfoVideoIsEmpty);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemData.AppInfo
      flag 1 (0x2L): itemData
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
