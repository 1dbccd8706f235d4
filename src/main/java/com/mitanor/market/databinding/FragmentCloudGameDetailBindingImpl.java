/*
 * Keeps the description text and two section containers of the cloud game detail layout in step
 * with CloudGameDetailVM. Construction maps the view tree into an array, assigns the views to
 * fields and calls invalidateAll. setViewModel, invalidateAll and changes to the model's appDetail
 * field each set a bit in mDirtyFlags and schedule a rebind. executeBindings then takes and clears
 * the flags under the lock, reads appDetail once, re-registers it as observed field 0, and writes
 * the content text and the visibility of the warning and recommended-apps containers. The flags
 * are read and written only inside synchronized(this).
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.activity.cloudgame.CloudGameDetailVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

import java.util.List;

public class FragmentCloudGameDetailBindingImpl extends FragmentCloudGameDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slots 4 to 12 come from ids, while
    // slots 0 to 3 hold the root and the views that are bound without an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idIvTopActive, 4);
    sViewsWithIds.put(R.id.idOfficialTrendTitle, 5);
    sViewsWithIds.put(R.id.idWvAppDetailInfoRedact, 6);
    sViewsWithIds.put(R.id.idClAppDesc, 7);
    sViewsWithIds.put(R.id.idAppDesTitle, 8);
    sViewsWithIds.put(R.id.idTvAppDescMore, 9);
    sViewsWithIds.put(R.id.idRvAppLable, 10);
    sViewsWithIds.put(R.id.idListGallery, 11);
    sViewsWithIds.put(R.id.app_detail_similar_rv, 12);
  }
  @NonNull
  public final NestedScrollView mboundView0;
  @NonNull
  public final LinearLayout mboundView1;
  @NonNull
  public final LinearLayout mboundView3;
  // dirty flag
  public long mDirtyFlags = -1L;

  public FragmentCloudGameDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the size of the bindings array (slots 0 to 12), matching the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public FragmentCloudGameDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count, the single observable slot used by appDetail; the array
    // slots are cast in the order the superclass constructor expects.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[12]
        , (MediumBoldTextView) bindings[8]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[11]
        , (MediumBoldTextView) bindings[5]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[9]
        , (WebView) bindings[6]
        );
    // Clears the tags that marked these views for lookup during mapBindings.
    this.appDesc.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    // Ties the root view to this binding so that bind can find it later.
    setRootTag(root);
    // Replaces the initial -1 flags with 0x4 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means full refresh; it lies inside the 0x7 mask that executeBindings checks, so
        // every bound view is rewritten.
        mDirtyFlags = 0x4L;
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
    // 215 is the same id that setViewModel passes to notifyPropertyChanged; any other id returns
    // false so the caller knows the variable does not belong to this layout.
    if (215 == variableId) {
      setViewModel((CloudGameDetailVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CloudGameDetailVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks the view model as replaced; it is set before the rebind is requested so that
      // the next executeBindings sees it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(215);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the appDetail observable that executeBindings registers.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAppDetail((ObservableField<AppDetailInfo>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelAppDetail(ObservableField<AppDetailInfo> ViewModelAppDetail, int fieldId) {
    // Property id 0 signals that the whole value of the ObservableField changed, which sets bit
    // 0x1; returning true asks for a rebind, and other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means a change that arrives during the view
    // updates sets new bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<AppJson> viewModelAppDetailRecommendApps = null;
    String viewModelAppDetailContent = null;
    boolean viewModelAppDetailRecommendAppsSizeGt0 = false;
    int viewModelAppDetailRecommendAppsSize = 0;
    boolean viewModelAppDetailWarnHtmlIsEmpty = false;
    boolean viewModelAppDetailWarnHtmlNotEmpty = false;
    String viewModelAppDetailWarnHtml = null;
    ObservableField<AppDetailInfo> viewModelAppDetail = null;
    AppDetailInfo viewModelAppDetailGetValue = null;
    CloudGameDetailVM viewModel = this.viewModel;

    // Any of the three bits causes the whole chain to be re-read from viewModel.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.appDetail
            viewModelAppDetail = viewModel.getAppDetail();
        }


        // Re-registering on each pass moves observation to whatever appDetail the current model
        // holds; a null value unregisters slot 0.
        updateRegistration(0, viewModelAppDetail);


        if (viewModelAppDetail != null) {
            // read viewModel.appDetail.get()
            viewModelAppDetailGetValue = viewModelAppDetail.get();
        }


        // When the view model, appDetail or its value is null, all three reads stay null.
        if (viewModelAppDetailGetValue != null) {
            // read viewModel.appDetail.get().recommendApps
            viewModelAppDetailRecommendApps = viewModelAppDetailGetValue.getRecommendApps();
            // read viewModel.appDetail.get().content
            viewModelAppDetailContent = viewModelAppDetailGetValue.getContent();
            // read viewModel.appDetail.get().warnHtml
            viewModelAppDetailWarnHtml = viewModelAppDetailGetValue.getWarnHtml();
        }


        // read viewModel.appDetail.get().recommendApps.size()
        viewModelAppDetailRecommendAppsSize = ((viewModelAppDetailRecommendApps) != null) ? viewModelAppDetailRecommendApps.size() : 0;
        // read TextUtils.isEmpty(viewModel.appDetail.get().warnHtml)
        viewModelAppDetailWarnHtmlIsEmpty = TextUtils.isEmpty(viewModelAppDetailWarnHtml);
        // read viewModel.appDetail.get().recommendApps.size() > 0
        viewModelAppDetailRecommendAppsSizeGt0 = (viewModelAppDetailRecommendAppsSize) > (0);
        // Missing data hides both sections: a null or empty warnHtml makes isEmpty true, so
        // NotEmpty is false, and null recommendApps counts as size 0, so Gt0 is false, while a
        // list of 3 gives 3 > 0 and shows it.
        viewModelAppDetailWarnHtmlNotEmpty = !viewModelAppDetailWarnHtmlIsEmpty;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Sets the description text, which is null when no detail is loaded.
        TextViewBindingAdapter.setText(this.appDesc, viewModelAppDetailContent);
        // mboundView1 shows only when warnHtml has text, and mboundView3 only when there is at
        // least one recommended app.
        CommonBindingAdapter.setVisible(this.mboundView1, viewModelAppDetailWarnHtmlNotEmpty);
        CommonBindingAdapter.setVisible(this.mboundView3, viewModelAppDetailRecommendAppsSizeGt0);
    }
  }
}
