/*
 * Turns an ItemNewestRelease into view state for the newest-release row. Setters store a variable;
 * for item data they also set a bit in mDirtyFlags and request a rebind. executeBindings later
 * swaps the flags out under the lock, reads the app JSON from the item's observable field, and
 * derives display text and flags. It writes them to the views only when bit 0x1, 0x4 or 0x20 was
 * set. The observable field is registered as local slot 0, so its changes come back through
 * onFieldChange, and the included game label is slot 1. Invalidation, pending checks, lifecycle
 * owner and execution are each forwarded to that included binding.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.utils.GameTypeUtils;
import com.mitanor.market.viewmodel.rv.item.home.ItemNewestRelease;

import binding.CommonBindingAdapter;

import app.storage2.DateTimeUtils;

import java.util.List;

import localCheatFragment.NumberFormatter;

import presenter2.Marker;

public class ItemRvNewestReleaseBindingImpl extends ItemRvNewestReleaseBinding {

  /**
   * The thirteen slots match the count passed to mapBindings. The included layout_game_label is
   * recorded under parent slot 6 (labelLayout), and its binding is stored in slot 9.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(6, 
            new String[] {"layout_game_label"}, 
            new int[] {9}, 
            new int[] {R.layout.layout_game_label});
    // Views with no binding expressions are found by id and placed in slots 10 to 12; the other
    // slots are found through layout tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.idTvAppTitle, 10);
    sViewsWithIds.put(R.id.idSTitleEnd, 11);
    sViewsWithIds.put(R.id.idIvAppStar, 12);
  }
  // views
  @NonNull
  public final android.widget.ImageView mboundView2;

  /**
   * mapBindings walks the inflated tree once and returns an array indexed by slot, which the
   * second constructor unpacks into fields.
   */
  public ItemRvNewestReleaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ItemRvNewestReleaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 covers slot 0, the app observable field, and slot 1, the included
    // game label.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[8]
        , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.Space) bindings[11]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tags that mapBindings used to find each view. downloadButton's tag is later
    // reused to hold the download URL or id.
    this.labelLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.downloadButton.setTag(null);
    // Registers the included binding so its change reports arrive through onFieldChange slot 1.
    setContainedBinding(this.gameLabel);
    this.appIcon.setTag(null);
    this.appNameText.setTag(null);
    this.updateTimeText.setTag(null);
    this.evaluateNumText.setTag(null);
    this.gameTypeText.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    // Links the root view to this binding so later lookups from that view return it.
    setRootTag(root);
    // Sets flag 0x20, so the first executeBindings fills every view even before any setter runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value rather than OR-ing into it. 0x20 lies inside the
        // 0x25 mask, so every app-derived view is refreshed.
        mDirtyFlags = 0x20L;
    }
    gameLabel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A row whose own flags are clear still reports pending work while its included label has
    // unapplied changes.
    if (gameLabel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id not matched below returns false, telling the caller that this layout has no such
    // variable.
    if (95 == variableId) {
      setItemData((com.mitanor.market.viewmodel.rv.item.home.ItemNewestRelease) variable);
    }
    else if (97 == variableId) {
      setItemPresenter((presenter2.Marker) variable);
    }
    else if (96 == variableId) {
      setItemPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.home.ItemNewestRelease ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
        // 0x4 falls inside the 0x25 mask (0x4 & 0x25 = 0x4), so a new item reloads all app-derived
        // views on the next pass.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemDataApp((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
      case 1 :
        return onChangeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeItemDataApp(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> ItemDataApp, int fieldId) {
    // Field id 0 is a change to the whole observed object; any other field id is ignored and
    // reports no change.
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 marks the app field as changed and is also inside the 0x25 mask.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding GameLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 lies outside the 0x25 mask, so a label change only re-runs the included
          // binding, not this row's own views.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
    // Only stores the value, with no dirty bit and no rebind request. executeBindings never reads
    // position or presenter, so setting them leaves the views as they are.
    this.mItemPosition = ItemPosition;
  }

  @Override
  public void setItemPresenter(@Nullable Marker ItemPresenter) {
    this.mItemPresenter = ItemPresenter;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a setter running during this pass marks
    // work for the next pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemNewestRelease itemData = mItemData;
    String itemDataAppJsonWatermarkUrl = null;
    List<ClassifyInfo> itemDataAppJsonCategories = null;
    String itemDataDownloadUrlOrId = null;
    String itemDataAppJsonScoreText = null;
    boolean itemDataAppJsonCategoriesNull = false;
    boolean itemDataAppJsonHasWatermark = false;
    String itemDataAppJsonUpdateTimeText = null;
    String itemDataAppJsonTypeName = null;
    String itemDataAppJsonName = null;
    String itemDataAppJsonLogo = null;

    // Recomputes only on bit 0x20, 0x4 or 0x1. With the defaults above, a null item leaves name,
    // logo and watermark null, score and type 0, and categories null.
    if ((dirtyFlags & 0x25L) != 0) {
        ObservableField<AppJson> itemDataApp = null;
        AppJson itemDataAppJson = null;
        float itemDataAppJsonScore = 0f;
        long itemDataAppJsonUpdatedAt = 0;
        int itemDataAppJsonType = 0;

        if (itemData != null) {
            // read itemData.app
            itemDataApp = itemData.getAppField();
        }
        // Runs even when the field is null, so the slot 0 listener follows whichever field the
        // current item holds and drops the previous one.
        updateRegistration(0, itemDataApp);

        if (itemDataApp != null) {
            // read itemData.app.get()
            itemDataAppJson = itemDataApp.get();
        }

        if (itemDataAppJson != null) {
            // read itemData.app.get().watermarkUrl
            itemDataAppJsonWatermarkUrl = itemDataAppJson.getWatermarkUrl();
            // read itemData.app.get().score
            itemDataAppJsonScore = itemDataAppJson.getScore();
            // read itemData.app.get().updatedAt
            itemDataAppJsonUpdatedAt = itemDataAppJson.getUpdatedAt();
            // read itemData.app.get().categories
            itemDataAppJsonCategories = itemDataAppJson.getCategories();
            // read itemData.app.get().name
            itemDataAppJsonName = itemDataAppJson.getName();
            // read itemData.app.get().logo
            itemDataAppJsonLogo = itemDataAppJson.getLogo();
            // read itemData.app.get().type
            itemDataAppJsonType = itemDataAppJson.getType();
        }

        // read DownloadUrlUtils.getDownloadUrlOrId(itemData.app.get())
        itemDataDownloadUrlOrId = DownloadUrlUtils.getDownloadUrlOrId(itemDataAppJson);
        // read TextUtils.isEmpty(itemData.app.get().watermarkUrl)
        boolean itemDataAppJsonWatermarkUrlEmpty = TextUtils.isEmpty(itemDataAppJsonWatermarkUrl);
        // read NumberFormatter.format(itemData.app.get().score, "#0.0")
        itemDataAppJsonScoreText = NumberFormatter.format(itemDataAppJsonScore, "#0.0");
        // read (itemData.app.get().updatedAt) * (1000L)
        long itemDataAppJsonUpdatedAtMillis = itemDataAppJsonUpdatedAt * 1000L;
        // read (itemData.app.get().categories) == (null)
        itemDataAppJsonCategoriesNull = itemDataAppJsonCategories == null;
        // read GameTypeUtils.getGameTypeName(itemData.app.get().type)
        itemDataAppJsonTypeName = GameTypeUtils.getGameTypeName(itemDataAppJsonType);
        // Records which branch the categories test takes: 0x80 when the list is null, 0x40 when it
        // exists. This way the emptiness check below reads size only on a non-null list.
        if ((dirtyFlags & 0x25L) != 0) {
            if (itemDataAppJsonCategoriesNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        // The watermark shows only for a non-empty URL. The date text formats updatedAt after the
        // multiply by 1000 above, which turns seconds into milliseconds, e.g. 86,400 becomes
        // 86,400,000, and then appends a fixed suffix.
        itemDataAppJsonHasWatermark = !itemDataAppJsonWatermarkUrlEmpty;
        // read DateTimeUtils.formatMillisWith((itemData.app.get().updatedAt) * (1000L), "yyyy-MM-dd")
        itemDataAppJsonUpdateTimeText = DateTimeUtils.formatMillisWith(itemDataAppJsonUpdatedAtMillis, "yyyy-MM-dd") + " · 上线";
    }

    // read itemData.app.get().categories.size() == 0
    boolean itemDataAppJsonCategoriesSizeZero = ((dirtyFlags & 0x40L) != 0)
        && ((itemDataAppJsonCategories != null ? itemDataAppJsonCategories.size() : 0) == 0);
    // Worked cases: a list holding one entry sets 0x40 with size 1, so empty is false. A null list
    // sets 0x80, so empty is true without reading size. If no bit of 0x25 is set, empty stays
    // false and the view writes below are skipped.
    long itemDataDirtyFlags = dirtyFlags & 0x25L;
    // read (itemData.app.get().categories == null) ? (true) : (itemData.app.get().categories.size() == 0)
    boolean itemDataAppJsonCategoriesEmpty = itemDataDirtyFlags != 0
        ? (itemDataAppJsonCategoriesNull ? true : itemDataAppJsonCategoriesSizeZero)
        : false;

    // Views are written only when their values were derived in this pass; otherwise they keep what
    // an earlier pass wrote.
    if (itemDataDirtyFlags != 0) {
        // The button's tag carries the value from DownloadUrlUtils, taking the tag slot cleared in
        // the constructor.
        this.downloadButton.setTag(itemDataDownloadUrlOrId);
        ImageView appIconView = this.appIcon;
        // The logo load gets icon_default as its fallback drawable, while the watermark load below
        // gets null instead.
        CommonBindingAdapter.loadImage(appIconView, itemDataAppJsonLogo, AppCompatResources.getDrawable(appIconView.getContext(), R.drawable.icon_default));
        TextViewBindingAdapter.setText(this.appNameText, itemDataAppJsonName);
        TextViewBindingAdapter.setText(this.updateTimeText, itemDataAppJsonUpdateTimeText);
        TextViewBindingAdapter.setText(this.evaluateNumText, itemDataAppJsonScoreText);
        // gameTypeText receives true from the category test only when categories are null or
        // empty, and its text is the name GameTypeUtils gives for the app's type.
        CommonBindingAdapter.setVisible(this.gameTypeText, itemDataAppJsonCategoriesEmpty);
        TextViewBindingAdapter.setText(this.gameTypeText, itemDataAppJsonTypeName);
        CommonBindingAdapter.setVisible(this.mboundView2, itemDataAppJsonHasWatermark);
        CommonBindingAdapter.loadImage(this.mboundView2, itemDataAppJsonWatermarkUrl, null);
    }
    // Runs on every pass, even when no own bit was set, so label changes marked with bit 0x2 still
    // reach the included layout.
    executeBindingsOn(gameLabel);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on so the included label binding observes with the row's lifecycle.
    gameLabel.setLifecycleOwner(lifecycleOwner);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
