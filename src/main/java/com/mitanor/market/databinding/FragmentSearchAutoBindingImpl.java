/*
 * Binds a search-suggestion layout to a SearchAutoVM, using the view model's loading
 * ObservableBoolean to drive an ImageView and a TextView through CommonBindingAdapter.setVisible.
 * Setting the view model, or a change in that observable, ORs a bit into mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the lock, re-registers the
 * observable in local slot 0, and applies its value to both views. The RecyclerView is handed to
 * the superclass for callers to use and is not bound here.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentSearchAutoBindingImpl extends FragmentSearchAutoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the RecyclerView with id auto_search is looked up by
        // id, and mapBindings puts it in slot 3 of the bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auto_search, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty bits: 0x1 the view model's observable, 0x2 the view model, 0x4 rebind everything
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 4-slot array: slot 0 the root layout,
     * slots 1 and 2 the image and text views, slot 3 the id-mapped RecyclerView.
     */
    public FragmentSearchAutoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentSearchAutoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses for the loading field.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Once the array is filled the views no longer need their binding tags, so the tags are
        // reset to null.
        this.idIvNoData.setTag(null);
        this.idTvNoData.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the current state even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone still passes the 0x7 mask in executeBindings,
                // so every binding reruns.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the local flags count, because this layout has no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 212 is handled, routed to setSearchAutoVM. Any other id returns false,
            // telling the caller the variable is not used by this layout.
            if (212 == variableId) {
                setSearchAutoVM((com.mitanor.market.viewmodel.fragment.search.SearchAutoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchAutoVM(@Nullable com.mitanor.market.viewmodel.fragment.search.SearchAutoVM SearchAutoVM) {
        // Stores the model first, then flags 0x2 under the lock before requesting a rebind, so the
        // pending pass reads the new model. A null model is accepted, and both views then receive
        // false.
        this.mSearchAutoVM = SearchAutoVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the loading observable registered in executeBindings. Other slot
                // ids are not used and return false.
                return onNoDataVisibleChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported with field id 0 marks 0x1 and returns true so the change leads to a
     * rebind. Other field ids are ignored.
     */
    public final boolean onNoDataVisibleChange(androidx.databinding.ObservableBoolean NoDataVisible, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear happens under the lock. A change that arrives during this pass sets
            // fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when the model or its loading observable is null, so both views then receive
        // false.
        boolean androidxDatabindingViewDataBindingSafeUnboxSearchAutoVMLoa = false;
        com.mitanor.market.viewmodel.fragment.search.SearchAutoVM searchAutoVM = mSearchAutoVM;
        androidx.databinding.ObservableBoolean searchAutoVMLoading = null;

        // 0x7 covers all three bits, so an observable change, a model change or a full
        // invalidation all reach this block.
        if ((dirtyFlags & 0x7L) != 0) {



                if (searchAutoVM != null) {
                    // read SearchAutoVM.loading
                    searchAutoVMLoading = searchAutoVM.getLoading();
                }
                // Runs even when the observable is null, so the listener on a previous model's
                // observable is replaced or dropped when the model changes or is cleared.
                updateRegistration(0, searchAutoVMLoading);


                if (searchAutoVMLoading != null) {
                    // read SearchAutoVM.loading.get()
                    androidxDatabindingViewDataBindingSafeUnboxSearchAutoVMLoa = searchAutoVMLoading.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views get the same flag. For example, loading true gives setVisible(view, true)
            // for the image and the text alike.
            CommonBindingAdapter.setVisible(this.idIvNoData, androidxDatabindingViewDataBindingSafeUnboxSearchAutoVMLoa);
            CommonBindingAdapter.setVisible(this.idTvNoData, androidxDatabindingViewDataBindingSafeUnboxSearchAutoVMLoa);
        }
    }
}
