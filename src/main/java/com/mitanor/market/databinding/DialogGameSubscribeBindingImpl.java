/*
 * Binds one AppJson to the game-subscribe dialog's views and keeps an included game-label binding
 * in step with it. The constructor locates the views once through mapBindings into a 15-slot
 * array. setApp and invalidateAll record what changed as bits in mDirtyFlags and schedule a
 * rebind. executeBindings then takes and clears those bits under the object lock, reads the app's
 * fields, writes them to the views and finally runs the included binding's own pending work.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class DialogGameSubscribeBindingImpl extends DialogGameSubscribeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 2 (gameLayout) holds an include of layout_game_label whose binding goes into slot 8.
    // The size matches the 15 slots mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(2, new String[]{"layout_game_label"},
        new int[]{8}, new int[]{R.layout.layout_game_label});
    // Views with ids but no expressions take slots 9 to 14, after the tagged views in slots 0 to
    // 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTitleView, 9);
    sViewsWithIds.put(R.id.idTitle, 10);
    sViewsWithIds.put(R.id.idIvClose, 11);
    sViewsWithIds.put(R.id.game_title, 12);
    sViewsWithIds.put(R.id.idBottomView, 13);
    sViewsWithIds.put(R.id.idDownloadBtn, 14);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  // flag 0 (0x1L): idIncludeGameLabel, flag 1 (0x2L): app, flag 2 (0x4L): invalidate all
  public long mDirtyFlags = -1L;

  public DialogGameSubscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public DialogGameSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers the included label binding, observed as local field id 0 in
    // onFieldChange. Each cast relies on its slot holding the view kind listed.
    super(bindingComponent, root, 1
        , (ShapeableImageView) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (MediumBoldTextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        , (View) bindings[13]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[14]
        , (LayoutGameLabelBinding) bindings[8]
        , (ImageView) bindings[11]
        , (TextView) bindings[10]
        , (View) bindings[9]
        );
    // Clears the tags mapBindings used to find these views, leaving each view's tag free.
    this.gameIcon.setTag(null);
    this.gameLayout.setTag(null);
    this.gameMod.setTag(null);
    this.gameName.setTag(null);
    this.gameScoreNum.setTag(null);
    this.gameSize.setTag(null);
    this.idCover.setTag(null);
    setContainedBinding(this.idIncludeGameLabel);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts at -1, with every bit set. This call replaces that with the
    // invalidate-all bit and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // An assignment is enough because bit 0x4 makes executeBindings reread every app field.
      mDirtyFlags = 4L;
    }
    idIncludeGameLabel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts, since executeBindings runs it at its end.
    if (idIncludeGameLabel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (95 == variableId) {
      setApp((AppJson) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setApp(@Nullable AppJson ItemData) {
    // The field is written before the flag is raised, so the rebind requested below reads the new
    // AppJson. A null value is accepted and binds the defaults.
    this.mApp = ItemData;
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
        return onChangeGameLabel((LayoutGameLabelBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means the whole included binding changed and sets bit 0x1. executeBindings does not
   * test that bit, so the child is refreshed through executeBindingsOn. Other ids return false and
   * mark nothing.
   */
  public final boolean onChangeGameLabel(LayoutGameLabelBinding GameLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.idIncludeGameLabel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the lock means a change arriving while views are
    // written sets fresh bits and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidOptionalNameBytes = null;

    float appScore = 0.0f;
    java.lang.String appName = null;
    boolean androidXAppJavaLangStringTextViewTextEmptyGameModGoneGameModVisible = false;
    long appBytes = 0L;
    AppJson app = mApp;
    java.lang.String stringValueOfAppScore = null;
    java.lang.String appCover = null;
    java.lang.String appWatermarkUrl = null;
    java.lang.String appLogo = null;

    // 0x6 covers the app bit (0x2) and the invalidate-all bit (0x4).
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null app every local keeps its default: bytes 0, score 0.0f and null strings, so
        // the score text reads "0.0". A score of 4.5f becomes "4.5" through string concatenation.
        if (app != null) {
          // read app.cover
          appCover = app.getCover();
          // read app.bytes
          appBytes = app.getBytes();
          // read app.watermarkUrl
          appWatermarkUrl = app.getWatermarkUrl();
          // read app.logo
          appLogo = app.getLogo();
          // read app.score
          appScore = app.getScore();
          // read app.name
          appName = app.getName();
        }


        // read AppHelper.formatFileSize(app.bytes)
        androidOptionalNameBytes = AppHelper.formatFileSize(appBytes);


        // read !TextUtils.isEmpty(app.watermarkUrl)
        androidXAppJavaLangStringTextViewTextEmptyGameModGoneGameModVisible = !TextUtils.isEmpty(appWatermarkUrl);
        // read app.score+""
        stringValueOfAppScore = appScore+"";
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The icon and cover get icon_default, resolved from each view's own context, as the third
      // argument; the badge below gets null there.
      CommonBindingAdapter.loadImage(this.gameIcon, appLogo, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
      // Passes true only when the watermark URL is neither null nor empty.
      CommonBindingAdapter.setVisible(this.gameMod, androidXAppJavaLangStringTextViewTextEmptyGameModGoneGameModVisible);
      CommonBindingAdapter.loadImage(this.gameMod, appWatermarkUrl, null);
      TextViewBindingAdapter.setText(this.gameName, appName);
      TextViewBindingAdapter.setText(this.gameScoreNum, stringValueOfAppScore);
      TextViewBindingAdapter.setText(this.gameSize, androidOptionalNameBytes);
      CommonBindingAdapter.loadImage(this.idCover, appCover, AppCompatResources.getDrawable(this.idCover.getContext(), R.drawable.icon_default));
    }
    // Runs on every call, even when no bits were set here, so the included layout's own changes
    // still reach its views.
    executeBindingsOn(idIncludeGameLabel);
  }
}
