/*
 * Binds activity_local_resource to a LocalResourceVM. The search box text follows
 * viewModel.searchContent in both directions, and the toolbar binding receives the view model.
 * Four dirty bits track what changed: the toolbar, the searchContent field, the view model, and a
 * full-rebind marker. setViewModel and onFieldChange set bits, and executeBindings copies and
 * clears them under the lock, then updates only the views whose masks match. User edits travel
 * back through searchInputandroidTextAttrChanged into the same ObservableField. The resulting
 * change notification sets bit 0x2, which pushes the text to the box again on the next pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class ActivityLocalResourceBindingImpl extends ActivityLocalResourceBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, contains the include_app_toolbar_common include, and its binding is placed
    // in slot 2.
    sIncludes.setIncludes(0, 
                new String[] {"include_app_toolbar_common"},
                new int[] {2},
                new int[] {R.layout.include_app_toolbar_common});
    // Views located by id only. Slot 1 is not listed here, yet the search box is read from
    // bindings[1], so that slot comes from a tag on the view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idVLine, 3);
    sViewsWithIds.put(R.id.idClContent, 4);
    sViewsWithIds.put(R.id.idRvContent, 5);
    sViewsWithIds.put(R.id.idIvNoData, 6);
    sViewsWithIds.put(R.id.idTvNoData, 7);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // Writes the search box text back into viewModel.searchContent
  public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Reads the box's current text. A null view model or a null searchContent field makes
          // the edit go nowhere, with no error.
          java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(searchInput);
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.searchContent != null
          boolean viewModelSearchContentJavaLangObjectNull = false;
          // viewModel.searchContent
          androidx.databinding.ObservableField<java.lang.String> viewModelSearchContent = null;
          // viewModel
          com.mitanor.market.viewmodel.activity.upShare.LocalResourceVM viewModel = mViewModel;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {




              viewModelSearchContent = viewModel.getSearchContent();

              viewModelSearchContentJavaLangObjectNull = (viewModelSearchContent) != (null);
              if (viewModelSearchContentJavaLangObjectNull) {




                  // Setting the field fires its change callback, which ends in
                  // onChangeViewModelSearchContent setting bit 0x2.
                  viewModelSearchContent.set(((java.lang.String) (callbackArg0)));
              }
          }
      }
  };

  public ActivityLocalResourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots cover indices 0 to 7: the root, the search box, the toolbar binding, and the
    // five views listed by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ActivityLocalResourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields: slot 0 is routed to the toolbar and slot 1 to
    // viewModel.searchContent, as onFieldChange shows.
    super(bindingComponent, root, 2
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.EditText) bindings[1]
      , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[2]
      , (android.widget.ImageView) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.TextView) bindings[7]
      , (android.view.View) bindings[3]
      );
    // The root is kept in its own field because the parent class has no field for slot 0.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.searchInput.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit. It matches every mask in executeBindings, so the first pass
        // also installs the text watcher.
        mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 100 is accepted, and it goes to setViewModel. Any other id returns false and changes
    // nothing.
    if (100 == variableId) {
        setViewModel((com.mitanor.market.viewmodel.activity.upShare.LocalResourceVM) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.upShare.LocalResourceVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 makes the next pass re-read searchContent and pass the new model to the toolbar.
        mDirtyFlags |= 0x4L;
    }
    // Observers of property 100 on this binding are told before the rebind is requested.
    notifyPropertyChanged(100);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
      case 1 :
        // Slot 1 holds whatever ObservableField executeBindings last registered, so the cast
        // matches what updateRegistration stored.
        return onChangeViewModelSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeViewModelSearchContent(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchContent, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x2 falls inside mask 0xe only. A searchContent change therefore updates the box
          // text but never touches the toolbar.
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared inside one lock. Bits set while the pass runs survive for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      androidx.databinding.ObservableField<java.lang.String> viewModelSearchContent = null;
      com.mitanor.market.viewmodel.activity.upShare.LocalResourceVM viewModel = mViewModel;
      java.lang.String viewModelSearchContentJavaLangObjectGet = null;

      // Mask 0xe covers searchContent, the view model and full rebind. For example, after only
      // setViewModel the flags are 0x4, and 0x4 & 0xe = 0x4, so this block runs.
      if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchContent
                    viewModelSearchContent = viewModel.getSearchContent();
                }
                // Moves observation in slot 1 to the current field, or to nothing when it is null.
                // A later swap of the view model's field would otherwise leave the old field
                // watched.
                updateRegistration(1, viewModelSearchContent);


                if (viewModelSearchContent != null) {
                    // read viewModel.searchContent.get()
                    viewModelSearchContentJavaLangObjectGet = viewModelSearchContent.get();
                }
      }
      if ((dirtyFlags & 0xeL) != 0) {

          // TextViewBindingAdapter.setText leaves the box alone when the text is unchanged, so a
          // value that came from the user does not reset the cursor or loop.
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchContentJavaLangObjectGet);
      }
      if ((dirtyFlags & 0x8L) != 0) {

          // The listener object never changes, so it is attached only on a full rebind. With flags
          // 0x4, 0x4 & 0x8 = 0 and this step is skipped.
          androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
      }
      // Mask 0xc covers the view model and full rebind. With flags 0x2, 0x2 & 0xc = 0, so the
      // toolbar keeps its model.
      if ((dirtyFlags & 0xcL) != 0) {

          this.toolbar.setBaseVM(viewModel);
      }
      // The toolbar's own pending bindings run last, after it has received the current view model.
      executeBindingsOn(toolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): viewModel.searchContent
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
