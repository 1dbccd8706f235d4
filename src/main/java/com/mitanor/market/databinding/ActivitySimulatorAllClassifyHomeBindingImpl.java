/*
 * Binds the all-classify simulator screen's views to its view model. It maps the layout's views
 * into a 13-slot array and hands them to the parent class. It keeps a bit set of pending changes
 * in mDirtyFlags. Setting the view model, or changing the model's observable title, sets a bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock, reads
 * the title and writes it into tvTitle. Only the title text is bound here; the other views are
 * just exposed through the parent's fields.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivitySimulatorAllClassifyHomeBindingImpl extends ActivitySimulatorAllClassifyHomeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  /**
   * Bits: 1 means the observed title changed, 2 means the view model was replaced, and 4 means
   * everything is invalid. The constructor's call to invalidateAll replaces the -1 starting value
   * with 4.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
    // tvTitle; neither is listed here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.idTl, 2);
    sViewsWithIds.put(R.id.idEtSearch, 3);
    sViewsWithIds.put(R.id.idIvSearch, 4);
    sViewsWithIds.put(R.id.idTvCore, 5);
    sViewsWithIds.put(R.id.idIvFiltrate, 6);
    sViewsWithIds.put(R.id.idVLine, 7);
    sViewsWithIds.put(R.id.idClContent, 8);
    sViewsWithIds.put(R.id.idRvAllClassify, 9);
    sViewsWithIds.put(R.id.idSivTitle, 10);
    sViewsWithIds.put(R.id.idIvTransStyle, 11);
    sViewsWithIds.put(R.id.idVpContent, 12);
  }

  public ActivitySimulatorAllClassifyHomeBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            13, sIncludes, sViewsWithIds));
  }

  public ActivitySimulatorAllClassifyHomeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the number of observable slots. executeBindings uses slot 0 for the view model's
    // title.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[10]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        , (android.view.View) bindings[7]
        , (com.mitanor.market.widget.viewpager.NoScrollViewPager) bindings[12]
    );
    this.tvTitle.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Everything is marked dirty so that the first pass sets the title text, even when no view
    // model has been given yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // This binding accepts a variable only for id 176. Any other id leaves the model untouched and
    // returns false.
    if (176 == variableId) {
      setSimulatorVM((com.mitanor.market.viewmodel.activity.simulator.SimulatorAllClassifyHomeVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSimulatorVM(
      @Nullable com.mitanor.market.viewmodel.activity.simulator.SimulatorAllClassifyHomeVM SimulatorVM) {
    this.mSimulatorVM = SimulatorVM;
    synchronized (this) {
      // Flag 2 alone is enough to make executeBindings read the new model's title, since its 0x7
      // mask covers that bit.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object,
            fieldId);
    }
    return false;
  }

  public final boolean onTitleChanged(
      androidx.databinding.ObservableField<java.lang.String> Title,
      int fieldId) {
    // Only field id 0 sets flag 1, so the next pass re-reads title.get(). Any other id is ignored
    // and returns false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and zeroed in one locked step. A change that lands during the pass
      // therefore sets a fresh bit for the next rebind instead of being cleared unseen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxTitleGet = null;
    com.mitanor.market.viewmodel.activity.simulator.SimulatorAllClassifyHomeVM SimulatorVM = this.mSimulatorVM;
    androidx.databinding.ObservableField<java.lang.String> Title = null;

    if ((dirtyFlags & 0x7L) != 0) {


      if (SimulatorVM != null) {
        // read SimulatorVM.title
        Title = SimulatorVM.getTitle();
      }
      // Registering slot 0 again on each pass moves the listener to the current title object. With
      // a null model, Title stays null, the listener is dropped, and tvTitle is given null text.
      updateRegistration(0, Title);


      if (Title != null) {
        // read SimulatorVM.title.get()
        androidxDatabindingViewDataBindingSafeUnboxTitleGet = Title.get();
      }
    }
    // Example: setSimulatorVM(vm) leaves the flags at 2. Since 2 & 0x7 is nonzero, the value of
    // vm.getTitle().get() is written into tvTitle.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxTitleGet);
    }
  }
}
