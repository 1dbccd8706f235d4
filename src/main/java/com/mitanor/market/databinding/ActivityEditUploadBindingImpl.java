/*
 * Concrete binding for the edit-upload screen: it locates all 27 views once, then keeps the app
 * logo, name fields, remark, version text, image-count text and title in step with two view models
 * and three observable values inside them. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits, reads
 * the view models, re-registers listeners on the observables it read, and writes only to views
 * whose bits are set. Every flag update happens under the object's lock, so changes that arrive
 * during a rebind are kept for the next pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.AssetsUploadVM;

import binding.CommonBindingAdapter;
import viewmodel.BaseVM;

public class ActivityEditUploadBindingImpl extends ActivityEditUploadBinding {
  /**
   * No included layouts, so mapBindings has nothing to splice in.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 8 to 26 of the bindings array for views that have an id but no bound
   * expression; slots 0 to 7 hold the root and the seven bound views, which are found by tag
   * instead.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.idTl, 8);
    sViewsWithIds.put(R.id.idTvSave, 9);
    sViewsWithIds.put(R.id.idClAppContent, 10);
    sViewsWithIds.put(R.id.idVMidBg, 11);
    sViewsWithIds.put(R.id.idTvNetWorkHit, 12);
    sViewsWithIds.put(R.id.idTvNetWork, 13);
    sViewsWithIds.put(R.id.idTvNoNetWork, 14);
    sViewsWithIds.put(R.id.idTvNoNetWorkLine, 15);
    sViewsWithIds.put(R.id.idTvLanguageHit, 16);
    sViewsWithIds.put(R.id.idTvChinese, 17);
    sViewsWithIds.put(R.id.idTvEnglish, 18);
    sViewsWithIds.put(R.id.idTvLanguageLine, 19);
    sViewsWithIds.put(R.id.idTvClassificationHit, 20);
    sViewsWithIds.put(R.id.idTvClassification, 21);
    sViewsWithIds.put(R.id.idTvClassificationSpace, 22);
    sViewsWithIds.put(R.id.idClRemark, 23);
    sViewsWithIds.put(R.id.idEtRemarkNum, 24);
    sViewsWithIds.put(R.id.idTvImageHit, 25);
    sViewsWithIds.put(R.id.pictures_choose_rv, 26);
  }
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  /**
   * Walks the view tree once through mapBindings into a 27-entry array, indices 0 to 26, before
   * the other constructor casts each slot.
   */
  public ActivityEditUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  /**
   * The 3 passed up is the number of observable slots, matching registration ids 0, 1 and 2 used
   * in executeBindings and onFieldChange; each array index must hold the type it is cast to, or
   * construction throws ClassCastException.
   */
  public ActivityEditUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[24]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.Space) bindings[22]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[19]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        , (android.view.View) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[26]
        );
    // Clears the tags on the bound views now that mapping has used them to find these views.
    this.appLogo.setTag(null);
    this.appNameEdit.setTag(null);
    this.remarkEdit.setTag(null);
    this.imageSizeText.setTag(null);
    this.appNameText.setTag(null);
    this.appVersionText.setTag(null);
    this.titleText.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Links the root view to this binding so bind can look the binding up again from that root.
    setRootTag(root);
    // Marks everything dirty so the first rebind fills every bound view, using null or default
    // values for any view model not yet set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x20 is in every mask executeBindings tests (0x2d, 0x29, 0x2c,
        // 0x32), so this one bit forces every branch and makes any earlier bits redundant.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including one just set by an observable callback, means executeBindings still
    // has work to do.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an id this layout does not use, so a caller setting variables generically
    // can tell it was ignored.
    boolean variableSet = true;
    // 23 and 28 are the same ids the two setters pass to notifyPropertyChanged, so the two places
    // must stay in step.
    if (23 == variableId) {
        setAssetsUploadVm((AssetsUploadVM) variable);
    }
    else if (28 == variableId) {
        setBaseVm((BaseVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBaseVm(@Nullable BaseVM BaseVm) {
    this.mBaseVm = BaseVm;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setAssetsUploadVm(@Nullable AssetsUploadVM AssetsUploadVm) {
    this.mAssetsUploadVm = AssetsUploadVm;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeAssetsUploadVmUploadInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResInfo>) object, fieldId);
        case 1 :
            return onChangeBaseVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeAssetsUploadVmImageSize((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeAssetsUploadVmUploadInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResInfo> AssetsUploadVmUploadInfo, int fieldId) {
    // Only a fieldId of 0 is taken as a change to the whole observable and sets bit 0x1; any other
    // id leaves the flags untouched and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBaseVmTitle(androidx.databinding.ObservableField<java.lang.String> BaseVmTitle, int fieldId) {
    // Same rule, setting bit 0x2, which only the 0x32 mask reads.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeAssetsUploadVmImageSize(androidx.databinding.ObservableInt AssetsUploadVmImageSize, int fieldId) {
    // Same rule, setting bit 0x4, which the 0x2d and 0x2c masks read.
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
    // Copies and clears the flags in one locked step, so a change landing while views are written
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String versionNameapkSize = null;
    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResInfo> assetsUploadVmUploadInfo = null;
    java.lang.String stringVersionapkSize = null;
    java.lang.String assetsUploadVmUploadInfoGetLogo = null;
    java.lang.String apkSize = null;
    androidx.databinding.ObservableField<java.lang.String> baseVmTitle = null;
    java.lang.String baseVmTitleGet = null;
    androidx.databinding.ObservableInt assetsUploadVmImageSize = null;
    long assetsUploadVmUploadInfoGetBytes = 0;
    java.lang.String assetsUploadVmUploadInfoGetTitle = null;
    java.lang.String stringImageSize = null;
    java.lang.String assetsUploadVmUploadInfoGetRemark = null;
    // Each view model field is read once into a local, so the whole pass works on one pair even if
    // a setter runs meanwhile.
    com.mitanor.market.viewmodel.activity.upShare.AssetsUploadVM assetsUploadVm = mAssetsUploadVm;
    com.mitanor.market.repository.entry.UpResInfo assetsUploadVmUploadInfoGet = null;
    java.lang.String assetsUploadVmUploadInfoGetVerName = null;
    int assetsUploadVmImageSizeGet = 0;
    BaseVM baseVm = mBaseVm;

    // 0x2d is the union of 0x29 and 0x2c, so this outer test skips both upload branches when only
    // title bits are set.
    if ((dirtyFlags & 0x2dL) != 0) {

        // Runs when uploadInfo, the upload view model, or the full-invalidate bit changed.
        if((dirtyFlags & 0x29L) != 0) {
                if (assetsUploadVm != null) {
                    // read assetsUploadVm.uploadInfo
                    assetsUploadVmUploadInfo = assetsUploadVm.getUploadInfo();
                }
            // Points slot 0 at the ObservableField just read, so a later change to it reaches
            // onFieldChange(0); with no view model the field stays null and the slot holds no
            // observable.
            updateRegistration(0, assetsUploadVmUploadInfo);


            if(assetsUploadVmUploadInfo != null) {
                // read assetsUploadVm.uploadInfo.get()
                assetsUploadVmUploadInfoGet = assetsUploadVmUploadInfo.get();
            }


                // With a null info object every string stays null and bytes stays 0, yet the texts
                // below are still built, and Java concatenation writes the null version as the
                // word null.
                if (assetsUploadVmUploadInfoGet != null) {
                    // read assetsUploadVm.uploadInfo.get().verName
                    assetsUploadVmUploadInfoGetVerName = assetsUploadVmUploadInfoGet.getVerName();
                    // read assetsUploadVm.uploadInfo.get().title
                    assetsUploadVmUploadInfoGetTitle = assetsUploadVmUploadInfoGet.getTitle();
                    // read assetsUploadVm.uploadInfo.get().remark
                    assetsUploadVmUploadInfoGetRemark = assetsUploadVmUploadInfoGet.getRemark();
                    // read assetsUploadVm.uploadInfo.get().logo
                    assetsUploadVmUploadInfoGetLogo = assetsUploadVmUploadInfoGet.getLogo();
                    // read assetsUploadVm.uploadInfo.get().bytes
                    assetsUploadVmUploadInfoGetBytes = assetsUploadVmUploadInfoGet.getBytes();
                }


                    // read ("版本：") + (assetsUploadVm.uploadInfo.get().verName)
                    stringVersionapkSize = ("版本：") + (assetsUploadVmUploadInfoGetVerName);


                    // read AppHelper.formatFileSize(assetsUploadVm.uploadInfo.get().bytes)
                    apkSize = com.mitanor.market.utils.AppHelper.formatFileSize(assetsUploadVmUploadInfoGetBytes);


                    // read ((("版本：") + (assetsUploadVm.uploadInfo.get().verName)) + (" | 大小：")) + (AppHelper.formatFileSize(assetsUploadVm.uploadInfo.get().bytes))
                    versionNameapkSize = ((stringVersionapkSize) + (" | 大小："))
                            + (apkSize);
            }
        // Runs when the image-count int, the upload view model, or the full-invalidate bit
        // changed; the count is read from getUploadProgress and framed against a fixed 6, so a
        // value of 3 ends the text with 3/6).
        if((dirtyFlags & 0x2cL) != 0) {
                if (assetsUploadVm != null) {
                    // read assetsUploadVm.imageSize
                    assetsUploadVmImageSize = assetsUploadVm.getUploadProgress();
                }
            // Slot 2 follows whichever ObservableInt the current view model returns; if there is
            // none the count stays 0 and the text ends with 0/6).
            updateRegistration(2, assetsUploadVmImageSize);


                if(assetsUploadVmImageSize != null) {
                    // read assetsUploadVm.imageSize.get()
                    assetsUploadVmImageSizeGet = assetsUploadVmImageSize.get();
                }


                // read ("上传相关图片(") + (assetsUploadVm.imageSize.get())
                stringImageSize = ("上传相关图片(") + (assetsUploadVmImageSizeGet);


                // read (("上传相关图片(") + (assetsUploadVm.imageSize.get())) + ("/6)")
                stringImageSize = stringImageSize + ("/6)");
        }
    }
    // Runs for the title bit, a new base view model, or the full-invalidate bit.
    if((dirtyFlags & 0x32L) != 0) {
            if (baseVm != null) {
                // read baseVm.title
                baseVmTitle = baseVm.getTitle();
            }
        // Slot 1 tracks the title field of the current base view model, so a new title refreshes
        // titleText without touching the upload views.
        updateRegistration(1, baseVmTitle);


            if (baseVmTitle != null) {
                // read baseVm.title.get()
                baseVmTitleGet = baseVmTitle.get();
            }
    }
    // View writes use the same masks as the reads above, so every local used here was filled
    // during this pass whenever its branch runs.
    if ((dirtyFlags & 0x29L) != 0) {

        // The logo value goes to CommonBindingAdapter.loadImage with a null third argument, and
        // the title is written to both the editable name field and the name label.
        CommonBindingAdapter.loadImage(this.appLogo, assetsUploadVmUploadInfoGetLogo, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameEdit, assetsUploadVmUploadInfoGetTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEdit, assetsUploadVmUploadInfoGetRemark);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameText, assetsUploadVmUploadInfoGetTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionText, versionNameapkSize);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

        // Writes the image-count text built in the 0x2c branch.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageSizeText, stringImageSize);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // Writes the base view model's title, or null when no base view model or title field is
        // set.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, baseVmTitleGet);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): assetsUploadVm.uploadInfo
      flag 1 (0x2L): baseVm.title
      flag 2 (0x4L): assetsUploadVm.imageSize
      flag 3 (0x8L): assetsUploadVm
      flag 4 (0x10L): baseVm
      flag 5 (0x20L): null
    flag mapping end*/
}
