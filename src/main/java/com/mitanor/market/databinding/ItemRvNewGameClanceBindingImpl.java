/*
 * Binds a game card from an ItemRvNewGameClance whose app data sits in an
 * ObservableField<AppJson>. It sets the icon, the name, the watermark image and its visibility,
 * and the download button's tag, and it also drives two included sub-layouts. A new item, an
 * invalidation or a change reported by the observable field raises bits in mDirtyFlags.
 * executeBindings takes those bits under the lock, re-registers a listener on the item's current
 * field, reads the current AppJson and updates the views. Invalidation, the lifecycle owner,
 * pending-binding checks and every bind pass are all forwarded to both included bindings.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvNewGameClance;

import presenter2.Marker;

public class ItemRvNewGameClanceBindingImpl extends ItemRvNewGameClanceBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are seven slots. The two included layouts sit under root slot 0 at slots 5 and 6. No
    // view is looked up by id alone, so sViewsWithIds is null.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0
      , new String[] {"layout_game_label", "layout_game_properties"}
      , new int[] {5, 6}
      , new int[] {R.layout.layout_game_label, R.layout.layout_game_properties});
    sViewsWithIds = null;
  }

  public ItemRvNewGameClanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ItemRvNewGameClanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields are reserved. Id 0 is the item's observable AppJson, and ids 1 and 2 are
    // the label and properties bindings, as onFieldChange routes them.
    super(bindingComponent, root, 3
      , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[3]
      , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[4]
      , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[5]
      , (com.mitanor.market.databinding.LayoutGamePropertiesBinding) bindings[6]
      , (android.widget.ImageView) bindings[2]
      );
    this.gameIcon.setTag(null);
    this.gameLayout.setTag(null);
    this.gameName.setTag(null);
    this.downloadButton.setTag(null);
    // Links each included binding to this one as its containing binding.
    setContainedBinding(this.includeGameLabel);
    setContainedBinding(this.includeGameProperties);
    this.modImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x40, which lies in the 0x49 mask, and then invalidates both included
        // bindings, so the whole card redraws.
        mDirtyFlags = 0x40L;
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
    // Pending work in either included binding also counts, even when this binding's own flags are
    // clear.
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
    // Id 95 sets the item, 97 the presenter and 96 the position. Any other id returns false and
    // changes nothing.
    if (95 == variableId) {
      setItem((ItemRvNewGameClance) variable);
    }
    else if (97 == variableId) {
      setPresenter((Marker) variable);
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
  public void setItem(@Nullable ItemRvNewGameClance Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x8 makes the next pass read item.getAppJson() again and move the listener to that
      // field.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable Integer Position) {
    // The value is only stored: no dirty bit or rebind follows, and executeBindings does not read
    // it. setPresenter below behaves the same way.
    this.mPosition = Position;
  }
  @Override
  public void setPresenter(@Nullable Marker Presenter) {
        this.mPresenter = Presenter;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bindings get the same owner, so any lifecycle-aware data they observe follows
    // this card's lifecycle.
    includeGameLabel.setLifecycleOwner(lifecycleOwner);
    includeGameProperties.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemAppJson((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
      case 1 :
        return onChangeIncludeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
      case 2 :
        return onChangeIncludeGameProperties((com.mitanor.market.databinding.LayoutGamePropertiesBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeItemAppJson(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> ItemAppJson, int fieldId) {
    // For example, calling set on the observed AppJson field reports field id 0. That sets 0x1 and
    // returns true, so a rebind is requested. Other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIncludeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding IncludeGameLabel, int fieldId) {
    // This sets 0x2, and the properties handler sets 0x4. Neither bit is in the 0x49 mask, so
    // these changes do not redo this card's own views.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIncludeGameProperties(com.mitanor.market.databinding.LayoutGamePropertiesBinding IncludeGameProperties, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemAppJsonWatermarkUrl = null;
    java.lang.String itemAppJsonName = null;
    java.lang.String itemAppJsonLogo = null;
    java.lang.String downloadButtonTag = null;
    boolean hasWatermark = false;
    ItemRvNewGameClance item = mItem;

    // 0x49 combines 0x1 (the AppJson field changed), 0x8 (a new item) and 0x40 (invalidate all).
    if ((dirtyFlags & 0x49L) != 0) {
      ObservableField<AppJson> itemAppJson = null;
      if(item != null) {
        // read item.appJson
        itemAppJson = item.getAppJson();
      }
      // This is called even with null, which drops the listener on the previous field. Without it,
      // later set calls on the new field would go unnoticed.
      updateRegistration(0, itemAppJson);

      AppJson itemAppJsonValue = null;
      if(itemAppJson != null) {
        // read itemAppJson.get()
        itemAppJsonValue = itemAppJson.get();
      }
      if(itemAppJsonValue != null) {
        // read itemAppJson.get().watermarkUrl
        itemAppJsonWatermarkUrl = itemAppJsonValue.getWatermarkUrl();
        // read itemAppJson.get().name
        itemAppJsonName = itemAppJsonValue.getName();
        // read itemAppJson.get().logo
        itemAppJsonLogo = itemAppJsonValue.getLogo();
      }

      // The AppJson may be null here. A null or empty watermark URL leaves hasWatermark false,
      // which hides the mod image.
      downloadButtonTag = DownloadUrlUtils.getDownloadUrlOrId(itemAppJsonValue);
      // read !TextUtils.isEmpty(itemAppJson.get().watermarkUrl)
      hasWatermark = !TextUtils.isEmpty(itemAppJsonWatermarkUrl);
    }
    // batch finished
    if ((dirtyFlags & 0x49L) != 0) {
      CommonBindingAdapter.loadImage(this.gameIcon, itemAppJsonLogo, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
      TextViewBindingAdapter.setText(this.gameName, itemAppJsonName);
      this.downloadButton.setTag(downloadButtonTag);
      CommonBindingAdapter.setVisible(this.modImage, hasWatermark);
      CommonBindingAdapter.loadImage(this.modImage, itemAppJsonWatermarkUrl, null);
    }
    // Runs on every pass, whatever the flags, so the included layouts apply their own pending
    // changes after this card's views.
    executeBindingsOn(includeGameLabel);
    executeBindingsOn(includeGameProperties);
  }
  // dirty flags: 0x1 item.appJson, 0x2 includeGameLabel, 0x4 includeGameProperties, 0x8 item, 0x40 invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
