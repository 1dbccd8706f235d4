/*
 * Fills the personal game-set card from its collection variable: the cover image, the title, the
 * favourite count, a formatted app count, and a status label and icon chosen by the isShow value.
 * setCollection sets bit 0x1 in mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings then snapshots and clears the bits, reads the collection once and writes all six
 * bound views through the binding adapters. Number and handler are only stored.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;

import presenter2.Marker;

public class ItemRvPersonalGameSetBindingImpl extends ItemRvPersonalGameSetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views without a binding tag are found by id and get the slots after the tagged ones:
    // idClRoot at 7 and idVBg at 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idClRoot, 7);
    sViewsWithIds.put(R.id.idVBg, 8);
  }

  private long mDirtyFlags = -1L;

  public ItemRvPersonalGameSetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: 0 to 6 come from binding tags, 7 and 8 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemRvPersonalGameSetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the layout root, is the card; rootLayout is the inner ConstraintLayout from slot 7.
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.mitanor.common.widget.ShapedImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[8]
        );
    // Only the seven tagged views have binding tags to remove, so rootLayout and backgroundView
    // are skipped.
    this.appsNumText.setTag(null);
    this.cardView.setTag(null);
    this.statusIcon.setTag(null);
    this.titleText.setTag(null);
    this.favNumText.setTag(null);
    this.coverImage.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit and setCollection adds 0x1. executeBindings tests 0x9, so
        // either bit rewrites all six bound views.
        mDirtyFlags = 8L;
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
    // variable ids: 55 collection, 56 number, 57 handler
    if (55 == variableId) {
      setCollection((CollectionInfo) variable);
    }
    else if (57 == variableId) {
      setHandler((Marker) variable);
    }
    else if (56 == variableId) {
      setNumber((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNumber(@Nullable Integer Number) {
    this.mNumber = Number;
  }

  @Override
  public void setCollection(@Nullable CollectionInfo Collection) {
    this.mCollection = Collection;
    synchronized(this) {
      // The bit is set before requestRebind so the scheduled pass picks up the new collection.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable Marker Handler) {
    this.mHandler = Handler;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen in one locked step, so a setter called during this pass leaves
      // its bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.CollectionInfo collection = mCollection;
    java.lang.String collectionCover = null;
    java.lang.String appsNumTextResourcesGetStringR_String_game_set_apps_num = null;
    Drawable statusIconDrawable = null;
    java.lang.String statusTextValue = null;
    java.lang.String stringFavNumCollectionFavNum = null;
    java.lang.String collectionTitle = null;
    int collectionFavNum = 0;
    int collectionSpecialsCount = 0;
    int collectionIsShow = 0;
    boolean collectionIsShowInt0 = false;

    if ((dirtyFlags & 0x9L) != 0) {
        // With collection null every read is skipped: favNum 0 shows "0", the app count is
        // formatted with 0, the title is cleared, and isShow 0 selects the hidden status.
        if (collection != null) {
            // read collection.cover
            collectionCover = collection.getCover();
            // read collection.favNum
            collectionFavNum = collection.getFavNum();
            // read collection.specialsCount
            collectionSpecialsCount = collection.getSpecialsCount();
            // read collection.title
            collectionTitle = collection.getTitle();
            // read collection.isShow
            collectionIsShow = collection.getIsShow();
        }

        // read "" + collection.favNum
        stringFavNumCollectionFavNum = "" + collectionFavNum;
        // The count is boxed into the format arguments of game_set_apps_num; a specialsCount of 5
        // reaches the string's placeholder as 5.
        appsNumTextResourcesGetStringR_String_game_set_apps_num = appsNumText.getResources().getString(R.string.game_set_apps_num, Integer.valueOf(collectionSpecialsCount));
        // read collection.isShow == 0
        collectionIsShowInt0 = collectionIsShow == 0;

        if((dirtyFlags & 0x9L) != 0) {
            if(collectionIsShowInt0) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }

        // hidden collections show the private label and icon, others the public ones
        statusTextValue = collectionIsShowInt0 ? "\u9690\u85cf" : "\u516c\u5f00";
        // Only an isShow of exactly 0 takes the private icon. A value of 1, 2 or a negative number
        // takes ic_game_set_public, matching the label chosen above.
        statusIconDrawable = AppCompatResources.getDrawable(statusIcon.getContext(), collectionIsShowInt0 ? R.drawable.ic_game_set_private : R.drawable.ic_game_set_public);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        TextViewBindingAdapter.setText(this.appsNumText, appsNumTextResourcesGetStringR_String_game_set_apps_num);
        ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
        TextViewBindingAdapter.setText(this.titleText, collectionTitle);
        TextViewBindingAdapter.setText(this.favNumText, stringFavNumCollectionFavNum);
        // icon_default is resolved on each pass and handed to loadImage as its fallback; a null
        // cover reaches loadImage unchanged.
        CommonBindingAdapter.loadImage(this.coverImage, collectionCover, AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.icon_default));
        TextViewBindingAdapter.setText(this.statusText, statusTextValue);
    }
  }
}
