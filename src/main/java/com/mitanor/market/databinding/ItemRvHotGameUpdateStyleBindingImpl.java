/*
 * Binds one AppJson entry to a row of five views: an icon, a mod badge image, a name text and a
 * line that joins the update time and the size, all inside a RelativeLayout. A caller hands the
 * entry in through setVariable or setAppJson, which stores it, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x8 instead. executeBindings later takes and clears the
 * dirty bits under the object lock, reads each AppJson field once, builds the display strings and
 * writes them to the views. The position and the Marker view model are only stored and never cause
 * a rebind.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.utils.AppHelper;

import app.storage2.DateTimeUtils;

public class ItemRvHotGameUpdateStyleBindingImpl extends ItemRvHotGameUpdateStyleBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Maps the inflated root into a five-slot view array, with no included layouts and no id table,
   * then passes that array to the constructor below.
   */
  public ItemRvHotGameUpdateStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * The slot order must match the base constructor's parameters: slot 0 is the RelativeLayout
   * root, 1 the icon, 2 the mod badge, 3 the size text and 4 the name text.
   */
  public ItemRvHotGameUpdateStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // The view tags are cleared once the array has been mapped, and setRootTag then records this
    // binding on the root view.
    this.gameIcon.setTag(null);
    this.gameLayout.setTag(null);
    this.gameMod.setTag(null);
    this.gameName.setTag(null);
    this.gameSize.setTag(null);
    setRootTag(root);
    // Schedules the first full bind. It also replaces the all-ones starting value of mDirtyFlags
    // with the single invalidate bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 means every view is stale. executeBindings tests it together with 0x1 through
        // the 0x9 mask.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * Returns true while any dirty bit is set, which is the span between a setter or invalidateAll
   * and the next executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The numeric id picks the setter: 95 goes to the AppJson entry, 97 to the Marker view model and
   * 96 to the position. Any other id returns false and changes nothing, and a value of the wrong
   * type throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (95 == variableId) {
      setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
    }
    else if (97 == variableId) {
      setViewModel((presenter2.Marker) variable);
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
  public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
    this.mAppJson = ItemData;
    synchronized(this) {
      // This is the only setter that sets a dirty bit, so only a new entry or invalidateAll
      // redraws the row.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners under id 95, the same id that setVariable routes to this setter.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  /**
   * Stores the value without setting a dirty bit or asking for a rebind, and executeBindings never
   * reads it.
   */
  @Override
  public void setPosition(@Nullable java.lang.Integer ItemPosition) {
    this.mPosition = ItemPosition;
  }

  @Override
  public void setViewModel(@Nullable presenter2.Marker ItemPresenter) {
    this.mViewModel = ItemPresenter;
  }

  /**
   * No observable fields are watched, so a field change never marks this binding dirty.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the same lock the setters use, so a set that lands
    // after this point keeps its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The entry is read once into a local, so the whole pass works on one reference even if
    // setAppJson runs meanwhile.
    final com.mitanor.market.repository.entry.AppJson appJson = mAppJson;
    long androidxDatabindingViewDataBindingSafeUnboxLongAppJsonUpdatedAt = 0;
    java.lang.String appJsonWatermarkUrl = null;
    java.lang.String gameSizeJavaLangStringValueOfAndroidxDatabindingViewDataBindingSafeUnboxBytesDateTimeUtilsFormatSmartMillisAndroidxDatabindingViewDataBindingSafeUnboxLongAppJsonUpdatedAt1000 = null;
    java.lang.String appJsonName = null;
    java.lang.String appJsonLogo = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxStringUtilsIsEmptyAppJsonWatermarkUrl = false;
    java.lang.String gameSizeLongToStringAppJsonBytes = null;
    long appJsonBytes = 0;
    java.lang.String dateTimeUtilsFormatSmartMillisAndroidxDatabindingViewDataBindingSafeUnboxLongAppJsonUpdatedAt1000 = null;
    java.lang.String gameSizeJavaLangStringValueOfAndroidxDatabindingViewDataBindingSafeUnboxBytesDateTimeUtilsFormatSmartMillisAndroidxDatabindingViewDataBindingSafeUnboxLongAppJsonUpdatedAt = null;

    // Runs when the entry changed (0x1) or everything was invalidated (0x8). updatedAt is
    // multiplied by 1000 before formatSmartMillis, so 1,700,000,000 becomes 1,700,000,000,000. Two
    // spaces and the formatted byte size are then appended to that text. The watermark flag ends
    // up true only when watermarkUrl is non-empty.
    if ((dirtyFlags & 0x9L) != 0) {

            // With a null entry each local keeps its default: bytes and updatedAt stay 0 and the
            // strings stay null, and the formatting still runs on those zeros.
            if (appJson != null) {
                // read appJson.updatedAt
                androidxDatabindingViewDataBindingSafeUnboxLongAppJsonUpdatedAt = appJson.getUpdatedAt();
                // read appJson.bytes
                appJsonBytes = appJson.getBytes();
                // read appJson.watermarkUrl
                appJsonWatermarkUrl = appJson.getWatermarkUrl();
                // read appJson.logo
                appJsonLogo = appJson.getLogo();
                // read appJson.name
                appJsonName = appJson.getName();
            }

            // read AppHelper.formatFileSize(appJson.bytes)
            gameSizeLongToStringAppJsonBytes = AppHelper.formatFileSize(appJsonBytes);

            // read TextUtils.isEmpty(appJson.watermarkUrl)
            androidxDatabindingViewDataBindingSafeUnboxStringUtilsIsEmptyAppJsonWatermarkUrl = TextUtils.isEmpty(appJsonWatermarkUrl);
            // read DateTimeUtils.formatSmartMillis(appJson.updatedAt * 1000)
            dateTimeUtilsFormatSmartMillisAndroidxDatabindingViewDataBindingSafeUnboxLongAppJsonUpdatedAt1000 = DateTimeUtils.formatSmartMillis(androidxDatabindingViewDataBindingSafeUnboxLongAppJsonUpdatedAt * 1000);
        // read DateTimeUtils.formatSmartMillis(appJson.updatedAt * 1000) + "  "
        gameSizeJavaLangStringValueOfAndroidxDatabindingViewDataBindingSafeUnboxBytesDateTimeUtilsFormatSmartMillisAndroidxDatabindingViewDataBindingSafeUnboxLongAppJsonUpdatedAt1000 = (dateTimeUtilsFormatSmartMillisAndroidxDatabindingViewDataBindingSafeUnboxLongAppJsonUpdatedAt1000) + ("  ");
        // read (DateTimeUtils.formatSmartMillis(appJson.updatedAt * 1000) + "  ") + AppHelper.formatFileSize(appJson.bytes)
        gameSizeJavaLangStringValueOfAndroidxDatabindingViewDataBindingSafeUnboxBytesDateTimeUtilsFormatSmartMillisAndroidxDatabindingViewDataBindingSafeUnboxLongAppJsonUpdatedAt = (gameSizeJavaLangStringValueOfAndroidxDatabindingViewDataBindingSafeUnboxBytesDateTimeUtilsFormatSmartMillisAndroidxDatabindingViewDataBindingSafeUnboxLongAppJsonUpdatedAt1000) + (gameSizeLongToStringAppJsonBytes);
            // read !TextUtils.isEmpty(appJson.watermarkUrl)
            androidxDatabindingViewDataBindingSafeUnboxStringUtilsIsEmptyAppJsonWatermarkUrl = !androidxDatabindingViewDataBindingSafeUnboxStringUtilsIsEmptyAppJsonWatermarkUrl;
    }
    // The views are written under the same mask, so setting only the position or the view model
    // leaves them untouched.
    if ((dirtyFlags & 0x9L) != 0) {

        // The icon gets the entry's logo URL, with the icon_default drawable and the dp_16
        // dimension as the extra arguments.
        binding.CommonBindingAdapter.loadRoundedImageFit(this.gameIcon, appJsonLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default), this.gameIcon.getResources().getDimension(R.dimen.dp_16), null);
        // The mod badge is visible only when watermarkUrl is non-empty, but the image load on the
        // next line runs in both cases and passes no fallback drawable.
        binding.CommonBindingAdapter.setVisible(this.gameMod, androidxDatabindingViewDataBindingSafeUnboxStringUtilsIsEmptyAppJsonWatermarkUrl);
        binding.CommonBindingAdapter.loadRoundedImageFit(this.gameMod, appJsonWatermarkUrl, null, 0f, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, appJsonName);
        // The size line reads as the time text, two spaces, then the file size.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameSize, gameSizeJavaLangStringValueOfAndroidxDatabindingViewDataBindingSafeUnboxBytesDateTimeUtilsFormatSmartMillisAndroidxDatabindingViewDataBindingSafeUnboxLongAppJsonUpdatedAt);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
