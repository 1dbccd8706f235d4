/*
 * Fills an item view from an ItemRvWelfareActivityInfiniteCoupon: the app's icon, name, score,
 * file size and watermark, a tag on the download button, plus an included game label binding.
 * setItem sets dirty bit 0x4, a change in the item's observable app sets 0x1, and invalidateAll
 * sets 0x20; executeBindings rereads the app and updates these views whenever any of those bits is
 * set. The nested label binding is invalidated, asked for pending work and executed alongside this
 * one, and receives the same lifecycle owner.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvWelfareActivityInfiniteCoupon;

import presenter2.Marker;

public class ItemRvWelfareActivityInfiniteCouponBindingImpl extends ItemRvWelfareActivityInfiniteCouponBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ten binding slots; the include registers layout_game_label under the root at slot 7, so its
    // binding rather than its view lands there.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
      new String[] {"layout_game_label"},
      new int[] {7},
      new int[] {R.layout.layout_game_label});
    sViewsWithIds = new SparseIntArray();
    // The title and spacer views carry ids but no expressions, so they take the last slots, 8 and
    // 9.
    sViewsWithIds.put(R.id.idTvAppTitle, 8);
    sViewsWithIds.put(R.id.idSTitleEnd, 9);
  }

  public ItemRvWelfareActivityInfiniteCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  public ItemRvWelfareActivityInfiniteCouponBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two local observable fields: slot 0 watches the item's app field and slot 1 the included
    // label binding.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
        , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Space) bindings[9]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        );
    this.rootLayout.setTag(null);
    this.downloadButton.setTag(null);
    // Links the nested binding to this one so it rebinds under this binding's control.
    setContainedBinding(this.gameLabel);
    this.gameModImage.setTag(null);
    this.appIcon.setTag(null);
    this.appNameText.setTag(null);
    this.appScoreText.setTag(null);
    this.appSizeText.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the views get filled even before an item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit, one of the three bits in the 0x25 item mask.
        mDirtyFlags = 0x20L;
    }
    // Also invalidates the included label, so a full refresh reaches it too.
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
    // Pending work in the nested label counts as pending for this binding as well.
    if (gameLabel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Numeric ids route 95 to the item, 97 to the presenter and 96 to the position; any other id
    // returns false.
    if (95 == variableId) {
      setItem((ItemRvWelfareActivityInfiniteCoupon) variable);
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
  public void setPosition(@Nullable Integer Position) {
    // Only stored; no dirty bit, so a new position alone does not redraw.
    this.mPosition = Position;
  }
  @Override
  public void setPresenter(@Nullable Marker Presenter) {
    // Only stored; nothing in executeBindings reads the presenter.
    this.mPresenter = Presenter;
  }
  @Override
  public void setItem(@Nullable ItemRvWelfareActivityInfiniteCoupon Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x4 marks a new item, which forces rereading its app field.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the nested label observes with the same lifecycle.
    gameLabel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the registration slots: 0 for the item's app field, 1 for the label
    // binding; any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeItemApp((ObservableField<AppJson>) object, fieldId);
      case 1 :
        return onChangeGameLabel((LayoutGameLabelBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeItemApp(ObservableField<AppJson> ItemApp, int fieldId) {
    // A change with field id 0 sets bit 0x1, which the 0x25 mask picks up so the app's data is
    // redrawn.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeGameLabel(LayoutGameLabelBinding GameLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 is outside the 0x25 mask, so a label change only leads to the unconditional
          // executeBindingsOn call below.
          mDirtyFlags |= 0x2L;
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
    float score = 0.0F;
    ItemRvWelfareActivityInfiniteCoupon item = mItem;
    // 0x25 is 0x1 for an app change, 0x4 for a new item and 0x20 for a full refresh.
    long itemDirty = dirtyFlags & 0x25L;
    String watermarkUrl;
    String name;
    String logo;
    String downloadTag;
    String scoreLabel;
    String sizeLabel;
    boolean hasWatermark;

    if (itemDirty != 0) {
        ObservableField<AppJson> itemApp = null;
        if (item != null) {
            itemApp = item.getAppJson();
        }
        // Re-registers slot 0 on the current item's app field, replacing whatever field was
        // watched before, so later app changes call onChangeItemApp.
        updateRegistration(0, itemApp);

        AppJson app = null;
        if (itemApp != null) {
            app = itemApp.get();
        }

        long bytes;
        if (app != null) {
            watermarkUrl = app.getWatermarkUrl();
            score = app.getScore();
            bytes = app.getBytes();
            name = app.getName();
            logo = app.getLogo();
        } else {
            bytes = 0L;
            watermarkUrl = null;
            name = null;
            logo = null;
        }
        // Computed even when app is null; whatever this returns becomes the download button's tag.
        downloadTag = DownloadUrlUtils.getDownloadUrlOrId(app);
        boolean watermarkEmpty = TextUtils.isEmpty(watermarkUrl);
        // Concatenation gives the float's string form, for example 4.5F becomes "4.5", and 0.0
        // when the app is null.
        scoreLabel = "" + score;
        // Formats the byte count for display; a null app passes 0 bytes.
        sizeLabel = AppHelper.formatFileSize(bytes);
        hasWatermark = !watermarkEmpty;
    } else {
        hasWatermark = false;
        downloadTag = null;
        watermarkUrl = null;
        name = null;
        scoreLabel = null;
        logo = null;
        sizeLabel = null;
    }
    if (itemDirty != 0) {
        // The tag is written together with the other views so the button always matches the app
        // shown.
        this.downloadButton.setTag(downloadTag);
        CommonBindingAdapter.setVisible(this.gameModImage, hasWatermark);
        CommonBindingAdapter.loadImage(this.gameModImage, watermarkUrl, null);
        CommonBindingAdapter.loadImage(this.appIcon, logo, AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default));
        TextViewBindingAdapter.setText(this.appNameText, name);
        TextViewBindingAdapter.setText(this.appScoreText, scoreLabel);
        TextViewBindingAdapter.setText(this.appSizeText, sizeLabel);
    }
    // Runs the nested label's pending bindings on every pass, whether or not this item changed.
    executeBindingsOn(gameLabel);
  }
  // pending rebind bits, all set until the first binding
  public long mDirtyFlags = 0xffffffffffffffffL;
}
