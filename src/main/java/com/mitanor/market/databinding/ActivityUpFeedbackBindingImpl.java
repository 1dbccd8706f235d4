/*
 * Binds activity_up_feedback's views to an UpFeedbackVM: it resolves fifteen view slots from the
 * inflated tree, watches the model's resInfo field, and fills the game icon, name, creation-date
 * line and version/size line. Three dirty bits drive it: 0x1 when resInfo's value changes, 0x2
 * when a new model is set, and 0x4 from invalidateAll. Setters and change callbacks only set bits
 * under the object lock and request a rebind. executeBindings later takes and clears the bits,
 * re-registers the watched field, recomputes every string and writes them to the views.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.UpFeedbackVM;

public class ActivityUpFeedbackBindingImpl extends ActivityUpFeedbackBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps view IDs to slots 5 to 14 of the bindings array. Slots 0 to 4 (root, icon, name, size,
    // date) are found through layout tags instead, which is why only those views have their tags
    // cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.app_toolbar_title, 6);
    sViewsWithIds.put(R.id.appToolbarSubmit, 7);
    sViewsWithIds.put(R.id.idVLine, 8);
    sViewsWithIds.put(R.id.idRadioAuthorBtn, 9);
    sViewsWithIds.put(R.id.idRadioOfficialBtn, 10);
    sViewsWithIds.put(R.id.problem_type_rv, 11);
    sViewsWithIds.put(R.id.problem_content, 12);
    sViewsWithIds.put(R.id.contact_content, 13);
    sViewsWithIds.put(R.id.pictures_choose_rv, 14);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
   */
  public long dirtyFlags = -1L;

  public ActivityUpFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                       @NonNull View root) {
    // 15 is the length of the slot array, one more than the highest index used (14).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public ActivityUpFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
      , Object[] bindings) {
    // Passes 1 local field because resInfo (id 0) is the only observed value. The array indices
    // must agree with sViewsWithIds and the layout tags; a wrong index casts the wrong view and
    // fails with ClassCastException.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[7]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[6]
        , (android.widget.EditText) bindings[13]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[10]
        , (android.view.View) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.EditText) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
    );
    // Clears the tags mapBindings used to locate the bound views.
    this.gameIcon.setTag(null);
    this.gameName.setTag(null);
    this.gameCreatedAt.setTag(null);
    this.gameSize.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the root view back to this binding so a later lookup on that view returns this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: 0x4 alone satisfies executeBindings' 0x7 mask, and every view is
      // rewritten anyway, so earlier bits add nothing.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Only this binding's own bits count; there are no included bindings to ask.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 72 is handled and routes to setViewModel; any other id returns false, telling the
    // caller that the variable is not part of this layout.
    if (72 == variableId) {
      setViewModel((UpFeedbackVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UpFeedbackVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x2 marks a model swap. The next executeBindings re-registers resInfo, so the listener
      // moves to the new model's field.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the resInfo field registered in executeBindings; any other id is ignored.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelResInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResInfo>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelResInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResInfo> ViewModelResInfo, int fieldId) {
    // fieldId 0 signals that the field's whole value changed. Only that case sets 0x1, and
    // returning true makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags under the lock, so a change that arrives during binding sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelResInfoVerName = null;
    com.mitanor.market.viewmodel.activity.upShare.UpFeedbackVM viewModel = mViewModel;
    android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableGameIconAndroidxAppcompatResourcesGetDrawableViewR2DrawableIconDefault = null;
    java.lang.String viewModelResInfoTitle = null;
    com.mitanor.market.repository.entry.UpResInfo viewModelResInfoGetValue = null;
    java.lang.String viewModelResInfoLogo = null;
    java.lang.String viewModelResInfoVerNameViewContextGetStringViewModelResInfoVerNameGameSizeJavaLangString = null;
    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResInfo> viewModelResInfo = null;
    java.lang.String viewModelResInfoCreatedAtDateTimeUtilsFormatMillisWithGameCreatedAtViewModelResInfoCreatedAtYyyyMmDdGameCreatedAtJavaLangString = null;
    java.lang.String viewModelResInfoBytesFormatFileSizeGameSize = null;
    long viewModelResInfoGetCreatedAtGameCreatedAt = 0;
    long viewModelResInfoBytes = 0;

    // Any of the three bits recomputes everything, since every output depends on resInfo.
    if ((dirtyFlags & 0x7L) != 0) {


      if (viewModel != null) {
        // read viewModel.resInfo
        viewModelResInfo = viewModel.getResInfo();
      }
      // Registers even a null field, so the field watched on a previous model is released.
      updateRegistration(0, viewModelResInfo);
      if (viewModelResInfo != null) {
        // read viewModel.resInfo.get()
        viewModelResInfoGetValue = viewModelResInfo.get();
      }


      // When the model, field or value is missing, the locals keep their defaults: null strings
      // and zero for createdAt and bytes. Those defaults still flow into the formatting below. For
      // example, verName "2.1" yields "V2.1 | " followed by AppHelper.formatFileSize(bytes), while
      // a null verName concatenates as "Vnull". createdAt is multiplied by 1000, formatted as
      // yyyy-MM-dd, and prefixed with a fixed label.
      if (viewModelResInfoGetValue != null) {
        // read viewModel.resInfo.get().createdAt
        viewModelResInfoGetCreatedAtGameCreatedAt = viewModelResInfoGetValue.getCreatedAt();
        // read viewModel.resInfo.get().bytes
        viewModelResInfoBytes = viewModelResInfoGetValue.getBytes();
        // read viewModel.resInfo.get().title
        viewModelResInfoTitle = viewModelResInfoGetValue.getTitle();
        // read viewModel.resInfo.get().verName
        viewModelResInfoVerName = viewModelResInfoGetValue.getVerName();
        // read viewModel.resInfo.get().logo
        viewModelResInfoLogo = viewModelResInfoGetValue.getLogo();
      }


      // read (viewModel.resInfo.get().createdAt) * (1000L)
      viewModelResInfoGetCreatedAtGameCreatedAt = (viewModelResInfoGetCreatedAtGameCreatedAt) * (1000L);
      // read AppHelper.formatFileSize(viewModel.resInfo.get().bytes)
      viewModelResInfoBytesFormatFileSizeGameSize = com.mitanor.market.utils.AppHelper.formatFileSize(viewModelResInfoBytes);
      // read ("V") + (viewModel.resInfo.get().verName)
      viewModelResInfoVerNameViewContextGetStringViewModelResInfoVerNameGameSizeJavaLangString = ("V") + (viewModelResInfoVerName);
      // read DateTimeUtils.formatMillisWith((viewModel.resInfo.get().createdAt) * (1000L), "yyyy-MM-dd")
      viewModelResInfoCreatedAtDateTimeUtilsFormatMillisWithGameCreatedAtViewModelResInfoCreatedAtYyyyMmDdGameCreatedAtJavaLangString = app.storage2.DateTimeUtils.formatMillisWith(viewModelResInfoGetCreatedAtGameCreatedAt, "yyyy-MM-dd");
      // read ((("V") + (viewModel.resInfo.get().verName)) + (" | ")) + (AppHelper.formatFileSize(viewModel.resInfo.get().bytes))
      viewModelResInfoVerNameViewContextGetStringViewModelResInfoVerNameGameSizeJavaLangString = ((viewModelResInfoVerNameViewContextGetStringViewModelResInfoVerNameGameSizeJavaLangString) + (" | ")) + (viewModelResInfoBytesFormatFileSizeGameSize);
      // read ("创建时间：") + (DateTimeUtils.formatMillisWith((viewModel.resInfo.get().createdAt) * (1000L), "yyyy-MM-dd"))
      viewModelResInfoCreatedAtDateTimeUtilsFormatMillisWithGameCreatedAtViewModelResInfoCreatedAtYyyyMmDdGameCreatedAtJavaLangString = ("创建时间：") + (viewModelResInfoCreatedAtDateTimeUtilsFormatMillisWithGameCreatedAtViewModelResInfoCreatedAtYyyyMmDdGameCreatedAtJavaLangString);

      // androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default)
      androidxAppcompatContentResResourcesGetDrawableGameIconAndroidxAppcompatResourcesGetDrawableViewR2DrawableIconDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default);
    }
    // Uses the same mask as the compute block, so views are written only in a pass that also
    // recomputed their values.
    if ((dirtyFlags & 0x7L) != 0) {

      // icon_default is resolved against the icon's own context and passed to loadImage with the
      // logo string, which is null when no info is set.
      binding.CommonBindingAdapter.loadImage(this.gameIcon, viewModelResInfoLogo, androidxAppcompatContentResResourcesGetDrawableGameIconAndroidxAppcompatResourcesGetDrawableViewR2DrawableIconDefault);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, viewModelResInfoTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameCreatedAt, viewModelResInfoCreatedAtDateTimeUtilsFormatMillisWithGameCreatedAtViewModelResInfoCreatedAtYyyyMmDdGameCreatedAtJavaLangString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameSize, viewModelResInfoVerNameViewContextGetStringViewModelResInfoVerNameGameSizeJavaLangString);
    }
  }
}
