/*
 * Implements the game-update row binding on top of its abstract base. The constructor collects the
 * 17 views of the inflated layout into an array, passes them to the base class and schedules a
 * first full bind. setItem marks a dirty bit and requests a rebind. Later, executeBindings
 * snapshots and clears the bits under the object's lock, derives every text, tag and image value
 * from the AppJson item, and pushes them into the views. position and presenter are only stored
 * and never read during binding, so changing them does not refresh the row.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvGameUpdateBindingImpl extends ItemRvGameUpdateBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that have no binding expression to their slot in the bindings array. Slots 0
   * to 8 hold the views carrying binding tags, and the constructor clears those tags with
   * setTag(null) once mapping is done.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idLlName, 9);
    sViewsWithIds.put(R.id.idTvGameTitle, 10);
    sViewsWithIds.put(R.id.idSNameLeft, 11);
    sViewsWithIds.put(R.id.idMtvGameSign, 12);
    sViewsWithIds.put(R.id.idMtvGameDescPlace, 13);
    sViewsWithIds.put(R.id.idIvGameUpdate, 14);
    sViewsWithIds.put(R.id.idMtvGameUpdate, 15);
    sViewsWithIds.put(R.id.idTvIgnored, 16);
  }

  public ItemRvGameUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the array size: indices 0 to 16 cover the nine tagged views plus the eight id-only
    // views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public ItemRvGameUpdateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match the slot that mapBindings filled; for example, dpbGame is slot 8 and
    // ivGameUpdate is slot 14. A wrong index either throws ClassCastException or silently binds
    // the wrong view of the same type. The local field count is 0 because no observable fields are
    // tracked.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[13]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[12]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[15]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (android.widget.Space) bindings[11]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[16]
        );
    // Clears the tags that mapBindings relied on. After this, dpbGame's tag is free to carry the
    // download URL set in executeBindings.
    this.clRoot.setTag(null);
    this.dpbGame.setTag(null);
    this.ivGameMod.setTag(null);
    this.mtvGameDesc.setTag(null);
    this.mtvGameName.setTag(null);
    this.mtvGameSize.setTag(null);
    this.mtvGameVersion.setTag(null);
    this.mtvNewVersion.setTag(null);
    this.sivGameIcon.setTag(null);
    setRootTag(root);
    // Queues a full first bind, so the views are filled even if setItem is never called. In that
    // case the values are derived from a null item.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidation bit. It falls inside the 0x9 mask tested in
        // executeBindings, so invalidating everything refreshes all views just as an item change
        // does.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the 0x8 left by invalidateAll during
      // construction.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches by numeric variable id: 95 is item (matching notifyPropertyChanged(95)), 97 is
    // presenter and 96 is position. An unrecognised id returns false and leaves every variable
    // untouched. A value of the wrong type throws ClassCastException at the cast.
    if (95 == variableId) {
      setItem((com.mitanor.market.repository.entry.AppJson) variable);
    }
    else if (97 == variableId) {
      setPresenter((presenter2.Marker) variable);
    }
    else if (96 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.mitanor.market.repository.entry.AppJson Item) {
    this.item = Item;
    synchronized(this) {
      // Sets flag 0x1 under the same lock that executeBindings uses to read and clear the flags,
      // so a change arriving during a bind is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners that id 95 changed, then schedules a rebind. The views are updated
    // later by executeBindings, not within this call.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable presenter2.Marker Presenter) {
    // Only stores the value: no dirty bit and no rebind, so the views are not refreshed by this
    // call.
    this.presenter = Presenter;
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    // Like setPresenter, this stores the value for getPosition without triggering any rebind.
    this.position = Position;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered here, so there is never a field change to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and resets the flags in one locked step. A setItem that arrives during the work below
    // sets a fresh bit and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mtvGameSizeAppJsonApkjiaRepairNameMtvGameSizeAppJsonApkjiaRepairNameConcatSizeStr = null;
    java.lang.String itemUpdateDes = null;
    java.lang.String downUrl = null;
    com.mitanor.market.repository.entry.AppJson item = this.item;
    java.lang.String stringFormatMtvGameVersionAppJsonGetVersionMtvNewVersion = null;
    android.text.Spanned fromHtmlMtvGameVersionStringMtvGameVersion = null;
    java.lang.String itemPackge = null;
    java.lang.String itemWatermarkUrl = null;
    java.lang.String appVersionName = null;
    java.lang.String mtvGameVersionString = null;
    java.lang.String sizeStr = null;
    java.lang.String itemLogo = null;
    boolean ivGameModTagEmpty = false;
    boolean ivGameModTagNotEmpty = false;
    java.lang.String itemVersion = null;
    long itemBytes = 0;
    java.lang.String itemName = null;

    // 0x9 combines item (0x1) and full invalidation (0x8). If neither bit is set, nothing is
    // derived or applied.
    if ((dirtyFlags & 0x9L) != 0) {
        // read com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(item)
        downUrl = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(item);

        // For a null item, every string here stays null and itemBytes stays 0, yet
        // getDownloadUrlOrId above and the helper calls below still run with those values.
        if (item != null) {
            // read item.updateDes
            itemUpdateDes = item.getUpdateDes();
            // read item.packge
            itemPackge = item.getPackge();
            // read item.bytes
            itemBytes = item.getBytes();
            // read item.watermarkUrl
            itemWatermarkUrl = item.getWatermarkUrl();
            // read item.logo
            itemLogo = item.getLogo();
            // read item.version
            itemVersion = item.getVersion();
            // read item.name
            itemName = item.getName();
        }

        // read com.mitanor.market.utils.AppHelper.getVersionNameByPackage(item.packge)
        appVersionName = com.mitanor.market.utils.AppHelper.getVersionNameByPackage(itemPackge);
        // read com.mitanor.market.utils.AppHelper.formatFileSize(item.bytes)
        sizeStr = com.mitanor.market.utils.AppHelper.formatFileSize(itemBytes);
        // read TextUtils.isEmpty(item.watermarkUrl)
        ivGameModTagEmpty = android.text.TextUtils.isEmpty(itemWatermarkUrl);
        // read ("->") + (item.version)
        stringFormatMtvGameVersionAppJsonGetVersionMtvNewVersion = "->" + itemVersion;
        // read @string/str_app_version_style with the installed version name
        mtvGameVersionString = mtvGameVersion.getResources().getString(com.mitanor.market.R.string.str_app_version_style, appVersionName);
        // read (sizeStr) + (" | ")
        mtvGameSizeAppJsonApkjiaRepairNameMtvGameSizeAppJsonApkjiaRepairNameConcatSizeStr = (sizeStr) + (" | ");
        // The formatted version text is parsed as HTML, so any markup in the str_app_version_style
        // resource or the version name is rendered as styling rather than shown literally.
        fromHtmlMtvGameVersionStringMtvGameVersion = android.text.Html.fromHtml(mtvGameVersionString);
        // ivGameMod ends up visible only when watermarkUrl is non-empty; TextUtils.isEmpty treats
        // both null and a zero-length string as empty.
        ivGameModTagNotEmpty = !ivGameModTagEmpty;
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
        // The download URL or id is kept as the button's tag rather than displayed, so it can be
        // read back from dpbGame with getTag().
        this.dpbGame.setTag(downUrl);
        CommonBindingAdapter.setVisible(this.ivGameMod, ivGameModTagNotEmpty);
        // The watermark image is loaded with no placeholder, and the load runs even when the view
        // has just been hidden.
        CommonBindingAdapter.loadImage(this.ivGameMod, itemWatermarkUrl, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvGameDesc, itemUpdateDes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvGameName, itemName);
        // The size text is sizeStr followed by " | "; for instance, if formatFileSize returned "12
        // MB", the text would read "12 MB | ".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvGameSize, mtvGameSizeAppJsonApkjiaRepairNameMtvGameSizeAppJsonApkjiaRepairNameConcatSizeStr);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvGameVersion, fromHtmlMtvGameVersionStringMtvGameVersion);
        // The new-version text is the item's version prefixed with "->", so version "2.1" is shown
        // as "->2.1".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvNewVersion, stringFormatMtvGameVersionAppJsonGetVersionMtvNewVersion);
        android.widget.ImageView view = this.sivGameIcon;
        // The icon_default drawable is passed as the fallback image, resolved through
        // AppCompatResources with the icon's own context.
        CommonBindingAdapter.loadImage(view, itemLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), com.mitanor.market.R.drawable.icon_default));
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 3 (0x8L): null
    flag mapping end*/
}
