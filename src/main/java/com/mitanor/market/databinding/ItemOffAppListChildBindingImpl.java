/*
 * Binds one AppJson to a list-row layout that also holds an included game-properties binding.
 * Setting the AppJson or invalidating sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears the bits, reads the entry's fields once, and writes name,
 * size, score, logo, cover and watermark into the row's views. Bit 0x1 records a change in the
 * included binding, 0x2 a new AppJson and 0x4 a full invalidation. The included binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.AppHelper;

public class ItemOffAppListChildBindingImpl extends ItemOffAppListChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The array has 11 slots: slot 0 is the root, slots 1 to 6 are views with bound expressions,
    // slot 7 is the included layout_game_properties binding placed under the root, and slots 8 to
    // 10 are the views found by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0
        , new String[]{"layout_game_properties"}
        , new int[]{7}
        , new int[]{R.layout.layout_game_properties});
    sViewsWithIds = new SparseIntArray();
    // Views that have ids but no bound expressions are found by id and stored in slots 8, 9 and
    // 10.
    sViewsWithIds.put(R.id.idSTitleEnd, 8);
    sViewsWithIds.put(R.id.idBarrier, 9);
    sViewsWithIds.put(R.id.game_title, 10);
  }

  public ItemOffAppListChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and fills the 11-slot array that the next constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ItemOffAppListChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 reserves observed field 0 for the included binding. The casts fix
    // which slot becomes which view, so the slot order must match the static tables.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
        , (androidx.constraintlayout.widget.Barrier) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.databinding.LayoutGamePropertiesBinding) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[8]
    );
    // Tags are cleared once the views have been mapped into the array.
    this.gameDownNum.setTag(null);
    this.gameIcon.setTag(null);
    this.gameName.setTag(null);
    this.gameScoreNum.setTag(null);
    this.icon.setTag(null);
    this.clRoot.setTag(null);
    // Makes this binding the container of the include, so the include's changes and rebind
    // requests route through this binding.
    setContainedBinding(this.includeGameProperties);
    this.ivGameMod.setTag(null);
    setRootTag(root);
    // Forces a first full bind, which also replaces the all-ones initial value of mDirtyFlags with
    // 0x4.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing drops pending bits, and nothing is lost because 0x4 alone
      // already selects every expression under mask 0x6.
      mDirtyFlags = 0x4L;
    }
    // The include is invalidated too, so a full refresh also redraws the game-properties views.
    includeGameProperties.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, so a caller waiting for a settled state
    // waits for both bindings.
    if (includeGameProperties.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 95 is the only variable id handled. A value of another type fails the cast with
    // ClassCastException, and any other id leaves state unchanged and returns false.
    if (95 == variableId) {
      setAppJson((AppJson) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAppJson(@Nullable AppJson appJson) {
    // The field is written before the flag is set, so the rebind the flag triggers reads the new
    // entry.
    this.appJson = appJson;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Listeners of this property are told before the rebind is requested.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeGameProperties.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeIncludeGameProperties((com.mitanor.market.databinding.LayoutGamePropertiesBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeIncludeGameProperties(com.mitanor.market.databinding.LayoutGamePropertiesBinding IncludeGameProperties, int fieldId) {
    // Only field id 0 marks the include dirty; any other id is reported as unhandled.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Bit 0x1 lies outside mask 0x6, so a change in the include alone leads only to
      // executeBindingsOn for the include.
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing the flags inside one lock means a change that arrives during this
      // bind sets new bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String AppJsonWatermarkUrlJavaLangString = null;
    com.mitanor.market.repository.entry.AppJson appJson = this.appJson;
    float appJsonScore = 0f;
    boolean appJsonWatermarkUrlBoolean = false;
    java.lang.String stringFormatFileSizeAppJsonBytes = null;
    java.lang.String stringFormatFileSizeAppJsonBytesJavaLangString = null;
    long appJsonBytes = 0L;
    java.lang.String AppJsonLogoJavaLangString = null;
    java.lang.String AppJsonNameJavaLangString = null;
    java.lang.String AppJsonCoverJavaLangString = null;

    // Runs when the AppJson was set (0x2) or everything was invalidated (0x4). A null AppJson
    // leaves the defaults: score 0f, bytes 0 and a null watermark. The score text is then "0.0 ",
    // the size text is formatFileSize(0) plus a space, and the watermark is hidden.
    if ((dirtyFlags & 0x6L) != 0) {

      // Float concatenation builds the score text, so a score of 4.5f becomes "4.5 " with a
      // trailing space. The size text gets the same trailing space.
      if (appJson != null) {
        // read appJson.score
        appJsonScore = appJson.getScore();
        // read appJson.bytes
        appJsonBytes = appJson.getBytes();
        // read appJson.watermarkUrl
        AppJsonWatermarkUrlJavaLangString = appJson.getWatermarkUrl();
        // read appJson.logo
        AppJsonLogoJavaLangString = appJson.getLogo();
        // read appJson.cover
        AppJsonCoverJavaLangString = appJson.getCover();
        // read appJson.name
        AppJsonNameJavaLangString = appJson.getName();
      }

      // read AppHelper.formatFileSize(appJson.bytes)
      stringFormatFileSizeAppJsonBytes = AppHelper.formatFileSize(appJsonBytes);
      // read TextUtils.isEmpty(appJson.watermarkUrl)
      appJsonWatermarkUrlBoolean = TextUtils.isEmpty(AppJsonWatermarkUrlJavaLangString);
      // read appJson.score + " "
      stringFormatFileSizeAppJsonBytesJavaLangString = appJsonScore + " ";
      // read AppHelper.formatFileSize(appJson.bytes) + " "
      stringFormatFileSizeAppJsonBytes = stringFormatFileSizeAppJsonBytes + " ";
      // read !TextUtils.isEmpty(appJson.watermarkUrl)
      appJsonWatermarkUrlBoolean = !appJsonWatermarkUrlBoolean;
    }
    // Uses the same mask as the block above, so views are written only in passes that recomputed
    // the values.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameDownNum, stringFormatFileSizeAppJsonBytes);
      // Logo and cover load through the shared adapter, each with its own default drawable as the
      // third argument.
      binding.CommonBindingAdapter.loadImage(this.gameIcon, AppJsonLogoJavaLangString, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, AppJsonNameJavaLangString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameScoreNum, stringFormatFileSizeAppJsonBytesJavaLangString);
      binding.CommonBindingAdapter.loadImage(this.icon, AppJsonCoverJavaLangString, androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.icon_default_third));
      // The watermark view is shown only when watermarkUrl is non-empty, and its image loads from
      // that same URL with no default drawable.
      binding.CommonBindingAdapter.setVisible(this.ivGameMod, appJsonWatermarkUrlBoolean);
      binding.CommonBindingAdapter.loadImage(this.ivGameMod, AppJsonWatermarkUrlJavaLangString, null);
    }
    // Runs on every pass whatever the flags, so the include executes its own pending bindings.
    executeBindingsOn(includeGameProperties);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
